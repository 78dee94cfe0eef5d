/*
 * Shows one picture of the grid. It loads the item's URL into the image with Glide and covers the
 * picture with a mask when the item is not online. Taps on the image and on the delete button go
 * to separate callbacks of the shared listener.
 */
package com.velratro.tmc.common.component.nine_pic;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.bumptech.glide.Glide;

public class ImageLoadBeanViewBinder extends BaseClickItemViewBinder<ImageLoadBean, ImageLoadBeanViewBinder.ViewHolder> {

    public ImageLoadBeanViewBinder(OnItemAllClickListener<ImageLoadBean> clickListener) {
        super(clickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_image_load_bean, parent, false);
        // The inherited context field is set here because onBindViewHolder hands it to Glide, so a
        // holder must be created through this method before any bind.
        context = root.getContext();
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, ImageLoadBean item) {
        Glide.with(context).load(item.getImageUrl()).into(holder.imageView);
        // Example: isOnLine() true gives GONE, so the picture shows bare; false makes the mask
        // visible over it.
        holder.imageViewMaskView.setVisibility(item.isOnLine() ? View.GONE : View.VISIBLE);

        // Both handlers capture the item and the position it has at bind time.
        holder.delBtn.setOnClickListener(clickListener.onDelClick(item, getPosition(holder)));
        holder.imageView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.image_view_mask_view)
        View imageViewMaskView;
        @BindView(R.id.del_btn)
        ImageView delBtn;


        /**
         * ButterKnife.bind fills the three annotated fields from itemView, and they stay null
         * until it returns.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
