/*
 * Shows one HotelListLocationBean as a tappable row in a single-choice list, reusing the sort
 * list's row layout. The label is the bean's getNameCn text, and the bean's selected flag sets the
 * text colour and the check icon on the right. Taps go to the listener passed to the constructor,
 * which the city filter panel uses to move the selection.
 */
package com.velratro.tmc.hotel.viewbinder.FilterCity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.hotel.bean.HotelListLocationBean;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;

public class FilterCityCellDataViewBinder extends BaseClickItemViewBinder<HotelListLocationBean, FilterCityCellDataViewBinder.ViewHolder> {

    public FilterCityCellDataViewBinder(OnItemAllClickListener<HotelListLocationBean> clickListener) {
        super(clickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The parent is passed only for layout parameters; attachToRoot is false because
        // RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_filter_sort_cell_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, HotelListLocationBean s) {
        // The listener is set again on every bind so that it captures the bean shown now. The
        // position comes from getPosition when the tap happens, not when the row is bound.
        holder.nameTv.setOnClickListener(v -> clickListener.onItemClick(s, getPosition(holder)).onClick(v));
        holder.nameTv.setText(s.getNameCn());
        // Both branches set a colour, pink when selected and grey otherwise, so a recycled row
        // does not keep the previous bean's colour.
        holder.nameTv.setTextColor(Color.parseColor(s.isSelect() ? "#D21478" : "#383F4F"));
        Utils.setDrawaleRight(holder.nameTv, s.isSelect() ? Utils.getDrawable(R.drawable.hotel_filter_check_ic) : null);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;

        ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
