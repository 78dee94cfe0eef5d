/*
 * Shows the trailing "add" entry of the picture grid: each ImageLoadBeanAdd item gets a fixed
 * inflated layout, and a tap anywhere on that row view is passed to the shared click listener.
 */
package com.velratro.tmc.common.component.nine_pic;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;

public class ImageLoadBeanAddViewBinder extends BaseClickItemViewBinder<ImageLoadBeanAdd, ImageLoadBeanAddViewBinder.ViewHolder> {

    public ImageLoadBeanAddViewBinder(OnItemAllClickListener<ImageLoadBeanAdd> clickListener) {
        super(clickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_image_load_bean_add, parent, false);
        return new ViewHolder(root);
    }

    /**
     * The handler is made on each bind from the item and the holder's position at that moment, so
     * a recycled holder gets a handler for its new item and position.
     */
    @Override
    protected void onBindViewHolder(final ViewHolder holder, ImageLoadBeanAdd item) {
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
