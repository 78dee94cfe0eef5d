/*
 * Grid adapter for city names. Each cell comes from item_hot_city, and its single name TextView is
 * stored as the cell's tag instead of a holder object. The city list is held by reference, and a
 * null list gives no cells.
 */
package com.velratro.tmc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.train.bean.CitiesBean;

import java.util.List;

/**
 * Grid of city names (hot cities, recently chosen cities).
 */
public class HotCityAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<CitiesBean.CityBean> cities;

    public HotCityAdapter(Context context, List<CitiesBean.CityBean> cities) {
        this.inflater = LayoutInflater.from(context);
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView name;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_hot_city, parent, false);
            name = convertView.findViewById(R.id.tv_city_name);
            // The tag is the name TextView itself, which is read back when the cell is reused.
            convertView.setTag(name);
        } else {
            name = (TextView) convertView.getTag();
        }
        // Only the city's name is bound; a null name leaves the cell blank.
        name.setText(cities.get(position).getName());
        return convertView;
    }
}
