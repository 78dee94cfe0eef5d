/*
 * List adapter that shows each city's getNameCn value in a TextView and highlights the cities
 * whose isCheck flag is set. refresh swaps in a new list and triggers a redraw, and getCount
 * treats a null list as empty. getView inflates the row layout only when no recycled view is
 * passed in. It caches the TextView in a ViewHolder stored as the view's tag, so recycled rows
 * skip findViewById.
 */
package com.velratro.tmc.hotel.bean;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.Utils;

import java.util.List;

public class HotelHotCityAdapter extends BaseAdapter {
    private List<HotelNewCityBean.CityListBean> hotCityList;
    private LayoutInflater inflater;

    /**
     * Replaces the backing list by reference, then calls notifyDataSetChanged so the list view
     * asks again for the count and the rows.
     */
    public void refresh(List<HotelNewCityBean.CityListBean> hotCityList) {
        this.hotCityList = hotCityList;
        notifyDataSetChanged();
    }

    public HotelHotCityAdapter(Context context, List<HotelNewCityBean.CityListBean> hotCityList) {
        inflater = LayoutInflater.from(context);
        this.hotCityList = hotCityList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list view requests no items from it.
        return hotCityList != null ? hotCityList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return hotCityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_hot_city, parent, false);
            holder.tv_city_name = (TextView) convertView.findViewById(R.id.tv_city_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_city_name.setText(hotCityList.get(position).getNameCn());
        // Colors are set in both branches because a recycled view still carries the previous row's
        // colors.
        if (hotCityList.get(position).isCheck()) {
            holder.tv_city_name.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_city_name.setBackgroundColor(Utils.getColor(R.color.colorPrimary));
        } else {
            holder.tv_city_name.setTextColor(Color.parseColor("#999999"));
            holder.tv_city_name.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_city_name;
    }
}
