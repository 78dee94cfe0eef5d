/*
 * Lists options for a star/price dialog in one of two modes fixed at construction. In star mode
 * each row shows the option's description. In price mode only the first row shows its description
 * and the other rows show a price range. Each bean's checked flag sets the row's background, text
 * color and check icon, and the adapter only reads that flag, never changes it.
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
import com.velratro.tmc.hotel.bean.HotelCheckedBean;

import java.util.List;

public class HotelStarAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<HotelCheckedBean> lists;
    /**
     * True for star mode, false for price mode; it decides how row text is built.
     */
    private boolean fromStar;

    public HotelStarAdapter(Context context, List<HotelCheckedBean> starBeans, boolean fromStar) {
        this.context = context;
        this.lists = starBeans;
        this.fromStar = fromStar;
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
        // Inflate only when there is no view to recycle; a reused view brings its holder in the
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_star_price_dialog_layout, parent, false);
            holder = new StarViewHolder();
            holder.tvContent = (TextView) convertView.findViewById(R.id.item_content_tv);
            holder.ivState = (ImageView) convertView.findViewById(R.id.item_checked_iv);
            convertView.setTag(holder);
        } else {
            holder = (StarViewHolder) convertView.getTag();
        }

        HotelCheckedBean bean = lists.get(position);

        // Both states are set on every call so that a recycled row never keeps the previous
        // option's styling.
        if (bean.isChecked()) {
            holder.tvContent.setBackgroundResource(R.drawable.dialog_star_corner_checked_bg);
            holder.tvContent.setTextColor(ContextCompat.getColor(context, R.color.text_color_d21478));
            holder.ivState.setVisibility(View.VISIBLE);
        } else {
            holder.tvContent.setBackgroundResource(R.drawable.dialog_star_corner_default_bg);
            holder.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_333));
            holder.ivState.setVisibility(View.GONE);
        }

        //由星级进入的列表，都将星级描述展示出来
        if (fromStar) {
            holder.tvContent.setText(bean.getContent());
        } else {//由价格进入的列表，第一项展示描述，其他展示价格范围
            // Price mode treats index 0 as a descriptive entry; later rows build a range from min
            // and max, e.g. 200 and 400 give "¥200 - ¥400".
            if (position == 0) {
                holder.tvContent.setText(bean.getContent());
            } else {
                holder.tvContent.setText("¥" + bean.getMinValue() + " - " + "¥" + bean.getMaxValue());
            }
        }
        return convertView;
    }

    /**
     * Caches the text and check icon of one row; stored as the row view's tag.
     */
    class StarViewHolder {
        TextView tvContent;
        ImageView ivState;
    }
}
