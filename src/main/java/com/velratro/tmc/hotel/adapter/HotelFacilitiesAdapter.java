/*
 * Turns a list of facility code strings into grid cells. Each code is looked up in a fixed name
 * table and shown by name, or shown as the raw code when the table has no name for it.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;

import java.util.List;

/**
 * Grid of a hotel's facilities, one name per cell; the facilities come as the codes that the hotel
 * detail reads (1 to 4 internet, 5 and 6 parking, 13 meeting room, 14 luggage).
 */
public class HotelFacilitiesAdapter extends BaseAdapter {

    /**
     * Indexed by code; empty entries mark codes with no name.
     */
    private static final String[] NAMES = {"", "免费WiFi", "收费WiFi", "免费宽带", "收费宽带", "免费停车", "收费停车",
            "", "", "", "", "", "", "会议室", "行李寄存"};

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
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_hotel_new_brand_view_binder, parent, false);
        // Surrounding spaces are trimmed before the lookup.
        String code = facilities.get(position).trim();
        // Only one or two digits are parsed; anything else becomes 0, whose entry is empty. So "5"
        // shows the free-parking name, while "7", "20" (past the table's 15 entries) and "wifi"
        // are shown as they stand.
        int index = code.matches("\\d{1,2}") ? Integer.parseInt(code) : 0;
        ((TextView) view.findViewById(R.id.item_content_tv)).setText(index < NAMES.length && !NAMES[index].isEmpty() ? NAMES[index] : code);
        return view;
    }
}
