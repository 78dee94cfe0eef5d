/*
 * Shows hot cities as single text cells taken from a replaceable list. A checked city is drawn as
 * white text on blue, and every other city as grey text on white.
 */
package com.velratro.tmc.usecar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.usecar.bean.CarCitiesBean;

import java.util.List;

public class HotCityCarAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CarCitiesBean.CityBean> hotCityList;

    /**
     * Swaps in the new list reference and redraws all cells.
     */
    public void refresh(List<CarCitiesBean.CityBean> list) {
        hotCityList = list;
        notifyDataSetChanged();
    }
    public HotCityCarAdapter(Context context, List<CarCitiesBean.CityBean> hotCityList) {
        inflater = LayoutInflater.from(context);
        this.hotCityList = hotCityList;
    }


    @Override
    public int getCount() {
        return hotCityList.size();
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
        View view = convertView;

        // Rows are inflated without a parent and tagged with their holder, so recycled views skip
        // findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_hot_city, null);
            holder.tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_city_name.setText(hotCityList.get(position).getName());
        // Both branches set both the text and background colour, so a recycled cell never keeps
        // the highlight of the city it showed before.
        if (hotCityList.get(position).isCheck()){
            holder.tv_city_name.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_city_name.setBackgroundColor(Color.parseColor("#2772ff"));
        }
        else{
            holder.tv_city_name.setTextColor(Color.parseColor("#999999"));
            holder.tv_city_name.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        return view;
    }

    /**
     * Holds the one text view per cell.
     */
    class ViewHolder {
        TextView tv_city_name;
    }


}
