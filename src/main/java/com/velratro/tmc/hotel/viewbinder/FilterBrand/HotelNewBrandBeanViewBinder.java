/*
 * Draws one brand cell of the grid: the brand's showName, with a checked or default background and
 * text colour chosen from the bean's checked flag. Taps go to the click listener passed in, with
 * the holder's position at tap time, and that listener decides what the checked flags become; this
 * binder only reads them.
 */
package com.velratro.tmc.hotel.viewbinder.FilterBrand;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.hotel.bean.HotelNewFileBean;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;

public class HotelNewBrandBeanViewBinder extends BaseClickItemViewBinder<HotelNewFileBean.HotelNewBrandBean, HotelNewBrandBeanViewBinder.ViewHolder> {

    public HotelNewBrandBeanViewBinder(OnItemAllClickListener<HotelNewFileBean.HotelNewBrandBean> clickListener) {
        super(clickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        super.onCreateViewHolder(inflater, parent);
        View view = inflater.inflate(R.layout.item_hotel_new_brand_view_binder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HotelNewFileBean.HotelNewBrandBean item) {
        holder.itemContentTv.setText(item.showName());
        // Both branches set background and text colour, so a recycled view that showed a checked
        // brand is fully reset.
        if (item.isChecked()) {
            holder.itemContentTv.setBackgroundResource(R.drawable.dialog_star_corner_checked_bg);
            holder.itemContentTv.setTextColor(ContextCompat.getColor(context, R.color.text_color_d21478));
        } else {
            holder.itemContentTv.setBackgroundResource(R.drawable.dialog_star_corner_default_bg);
            holder.itemContentTv.setTextColor(ContextCompat.getColor(context, R.color.color_333));
        }
        // getPosition is read when the tap happens, so it stays correct after items shift; the
        // parent uses it to find the group range.
        holder.itemContentTv.setOnClickListener(v -> {
            clickListener.onItemClick(item, getPosition(holder));
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemContentTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
