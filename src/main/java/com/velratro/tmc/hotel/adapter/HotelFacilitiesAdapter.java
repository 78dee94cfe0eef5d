package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Grid of a hotel's facilities, one name per cell.
 */
public class HotelFacilitiesAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> facilities;

    public HotelFacilitiesAdapter(Context context, List<String> facilities) {
        this.context = context;
        this.facilities = facilities;
    }

    @Override
    public int getCount() {
        return facilities == null ? 0 : facilities.size();
    }

    @Override
    public Object getItem(int position) {
        return facilities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(13);
        textView.setText(facilities.get(position).trim());
        return textView;
    }
}
