/*
 * Draws the left-hand category list of the hotel filter screen, one text row per
 * HotelFiltLeftBean. Each row's look comes from the bean's selected flag, so a selection change
 * shows up once the row is bound again.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.HotelFiltLeftBean;

import java.util.List;

/**
 * 酒店筛选页面  左侧ListView适配器
 */

public class HotelFiltLeftAdapter extends BaseAdapter {

    private Context context;
    private List<HotelFiltLeftBean> lists;
    private LayoutInflater inflater;
    /**
     * Background colours resolved once in the constructor: white marks the selected row, the light
     * grey shade marks the others.
     */
    private int CHECKED_COLOR, UNCHECKED_COLOR;

    public HotelFiltLeftAdapter(Context context, List<HotelFiltLeftBean> lists) {
        this.context = context;
        this.lists = lists;
        inflater = LayoutInflater.from(context);

        CHECKED_COLOR = context.getResources().getColor(R.color.white);
        UNCHECKED_COLOR = context.getResources().getColor(R.color.shape_color_f1f3f8);
    }

    @Override
    public int getCount() {
        if (lists != null) {
            return lists.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Both the background and the text colour are set in each branch, so a recycled row loses the
     * styling of the item it showed before.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FiltLeftViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_hotel_filt_left, viewGroup, false);
            holder = new FiltLeftViewHolder();
            holder.tvLeft = (TextView) view.findViewById(R.id.hotel_filt_left_tv);
            view.setTag(holder);
        } else {
            holder = (FiltLeftViewHolder) view.getTag();
        }
        HotelFiltLeftBean filtLeftBean = lists.get(i);
        holder.tvLeft.setText(filtLeftBean.getLeftContent());
        if (filtLeftBean.isSelected()) {
            holder.tvLeft.setBackgroundColor(CHECKED_COLOR);
        } else {
            holder.tvLeft.setBackgroundColor(UNCHECKED_COLOR);
        }
        // Selected text uses the text_color_d21478 resource and unselected text uses color_333;
        // unlike the backgrounds, these are looked up on every bind.
        if (filtLeftBean.isSelected()) {
            holder.tvLeft.setTextColor(ContextCompat.getColor(context, R.color.text_color_d21478));

        } else {
            holder.tvLeft.setTextColor(ContextCompat.getColor(context, R.color.color_333));
        }
        return view;
    }

    class FiltLeftViewHolder {
        TextView tvLeft;
    }
}
