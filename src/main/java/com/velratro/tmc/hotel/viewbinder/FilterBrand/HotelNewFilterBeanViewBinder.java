/*
 * Draws one left-menu entry: its name, with a white background and accent text when the entry is
 * selected and a transparent background with dark text otherwise. Taps are handed to the listener
 * with the current position; in FilterBrandFilterBarViewBinder that listener rebuilds the grid and
 * moves the selection.
 */
package com.velratro.tmc.hotel.viewbinder.FilterBrand;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;

public class HotelNewFilterBeanViewBinder extends BaseClickItemViewBinder<HotelNewFilterBean, HotelNewFilterBeanViewBinder.ViewHolder> {
    public HotelNewFilterBeanViewBinder(OnItemAllClickListener<HotelNewFilterBean> clickListener) {
        super(clickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_filter_menu_bean, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HotelNewFilterBean item) {
        holder.filterMenuTv.setText(item.getName());
        // The "#00ffffff" value has zero alpha, so an unselected entry shows whatever lies behind
        // it.
        holder.filterMenuTv.setBackgroundColor(Color.parseColor(item.isSelect() ? "#ffffff" : "#00ffffff"));
        holder.filterMenuTv.setTextColor(Color.parseColor(item.isSelect() ? "#D21478" : "#383F4F"));
        // Set on each bind so a recycled view reports the bean now bound to it.
        holder.filterMenuTv.setOnClickListener(v -> {
            clickListener.onItemClick(item, getPosition(holder));
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView filterMenuTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
