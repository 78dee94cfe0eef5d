/*
 * Draws a group header row of the brand grid, showing the title that AppUtils.getBrandNameByType
 * returns for the group's title type; this binder sets no click listener.
 */
package com.velratro.tmc.hotel.viewbinder.FilterBrand;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.HotelNewFileBean;
import com.velratro.tmc.utils.AppUtils;

import me.drakeet.multitype.ItemViewBinder;

public class HotelNewFileBeanViewBinder extends ItemViewBinder<HotelNewFileBean, HotelNewFileBeanViewBinder.ViewHolder> {
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_hotel_new_file_bean_view_binder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HotelNewFileBean item) {
        // Only the text is set, so header rows carry no selection state; the grid's span lookup
        // gives them a full row.
        holder.filterMenuTv.setText(AppUtils.getBrandNameByType(item.getTitleType()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView filterMenuTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
