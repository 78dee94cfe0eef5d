/*
 * Renders one Url.DebugUrl per row, showing its name and address, and hands the tap to the
 * listener given at construction. The holder's views are filled by ButterKnife.bind, which uses
 * the matching binding class.
 */
package com.velratro.tmc.debug;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.utils.Url;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;

public class DebugUrlViewBinder extends BaseClickItemViewBinder<Url.DebugUrl, DebugUrlViewBinder.ViewHolder> {
    public DebugUrlViewBinder(OnItemAllClickListener<Url.DebugUrl> clickListener) {
        super(clickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_debug_url_layout, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Url.DebugUrl item) {
        // The name goes in the description view and the URL in the URL view.
        holder.urlDescTv.setText(item.getName());
        holder.urlTv.setText(item.getUrl());
        // The click listener is built on each bind from the item and the holder's current
        // position, so a recycled row gets a listener for its new item.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.url_tv)
        TextView urlTv;
        @BindView(R.id.url_desc_tv)
        TextView urlDescTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
