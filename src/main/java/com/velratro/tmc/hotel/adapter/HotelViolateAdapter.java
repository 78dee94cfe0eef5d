/*
 * Shows reason items as selectable rows. Each bean's checked flag picks the row's background, text
 * color and check-icon visibility. The row text is the reason name, or the user's own description
 * when the item is the "其他原因" entry and that description is filled in. Selection lives in the
 * beans, so callers change the flags and refresh the list to update the rows.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.HotelNewWeiReasonBean;

import java.util.List;

public class HotelViolateAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<HotelNewWeiReasonBean> lists;

    public HotelViolateAdapter(Context context, List<HotelNewWeiReasonBean> starBeans) {
        this.context = context;
        this.lists = starBeans;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // A null list yields zero rows.
        return lists != null ? lists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StarViewHolder holder;
        // Fresh rows are inflated and their views cached in the tag; recycled rows reuse that
        // holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_violate_layout, parent, false);
            holder = new StarViewHolder();
            holder.tvContent = (TextView) convertView.findViewById(R.id.item_content_tv);
            holder.ivState = (ImageView) convertView.findViewById(R.id.item_checked_iv);
            convertView.setTag(holder);
        } else {
            holder = (StarViewHolder) convertView.getTag();
        }

        HotelNewWeiReasonBean bean = lists.get(position);

        // Both branches reset background, color and icon because recycled rows may carry the other
        // state.
        if (bean.isChecked()) {
            holder.tvContent.setBackgroundResource(R.drawable.item_violate_corner_checked_bg);
            holder.tvContent.setTextColor(ContextCompat.getColor(context, R.color.text_color_d21478));
            holder.ivState.setVisibility(View.VISIBLE);
        } else {
            holder.tvContent.setBackgroundResource(R.drawable.item_violate_corner_default_bg);
            holder.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_333));
            holder.ivState.setVisibility(View.GONE);
        }
        // Name "其他原因" with description "X" shows "X"; with an empty or null description it shows
        // "其他原因"; any other name shows the name even if a description is set.
        holder.tvContent.setText("其他原因".equals(bean.getName()) && !TextUtils.isEmpty(bean.getOtherReasonDesc()) ? bean.getOtherReasonDesc() : bean.getName());
        return convertView;
    }

    /**
     * Caches one row's text and check icon; stored as the row view's tag.
     */
    class StarViewHolder {
        TextView tvContent;
        ImageView ivState;
    }
}
