/*
 * Draws a list of hotel location choices, one text row per HotelListLocationBean with a check
 * mark. A row whose bean is checked shows its name in the theme colour with the mark visible;
 * other rows show black text with the mark hidden. The adapter only reads the checked flag, so the
 * flag is kept in the beans.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.HotelListLocationBean;

import java.util.List;

/**
 * 酒店位置选择ListView适配器
 */

public class HotelNewLocationAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<HotelListLocationBean> lists;

    public HotelNewLocationAdapter(Context context, List<HotelListLocationBean> lists) {
        this.context = context;
        this.lists = lists;
        inflater = LayoutInflater.from(context);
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
     * Recycled rows reuse the holder stored in their tag, so the two lookups run only once per
     * inflated row.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HotelLocationViewHolder holder;
        if (null == view) {
            view = inflater.inflate(R.layout.item_hotel_keyword_search_location, viewGroup, false);
            holder = new HotelLocationViewHolder();
            holder.tvContent = (TextView) view.findViewById(R.id.item_picker_text);
            holder.ivChecked = (ImageView) view.findViewById(R.id.item_location_chose_flag);
            view.setTag(holder);
        } else {
            holder = (HotelLocationViewHolder) view.getTag();
        }
        HotelListLocationBean bean = lists.get(i);
        holder.tvContent.setText(bean.getNameCn());
        // Both the text colour and the check-mark visibility are set in each branch, so a reused
        // row never keeps the mark or colour of an earlier item.
        if (bean.isChecked()) {
            holder.tvContent.setTextColor(ContextCompat.getColor(context, R.color.appTheme1));
            holder.ivChecked.setVisibility(View.VISIBLE);
        } else {
            holder.tvContent.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.ivChecked.setVisibility(View.GONE);
        }
        return view;
    }

    class HotelLocationViewHolder {
        TextView tvContent;
        ImageView ivChecked;
    }
}
