/*
 * Rows are built in code with no layout file: a vertical LinearLayout with 12dp padding and three
 * TextViews made by text(), kept in a ViewHolder stored in the tag. getView fills them from a
 * PlaneListBean. nonNull turns null strings into empty text, so the word "null" never appears in a
 * row.
 */
package com.velratro.tmc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.plane.bean.PlaneListBean;

import java.util.List;

/**
 * Rows of the recommended lower-fare flights: airline and flight, times and airports, and the
 * lowest fare.
 */
public class RecommentPlaneListAdapter extends BaseAdapter {

    private final Context context;
    private final List<PlaneListBean> list;

    public RecommentPlaneListAdapter(Context context, List<PlaneListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public PlaneListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A row is built only when none can be reused. The three TextViews are stacked in the
            // order they are added: flight, route, price.
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int padding = dp(12);
            row.setPadding(padding, padding, padding, padding);
            holder = new ViewHolder();
            holder.flight = text(row, 14, "#383F4F");
            holder.route = text(row, 15, "#383F4F");
            holder.price = text(row, 16, "#D21478");
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PlaneListBean bean = list.get(position);
        // Carrier name and flight are joined by one space; when both are missing, only the space
        // remains.
        holder.flight.setText(nonNull(bean.getCarriername()) + " " + nonNull(bean.getAirline()));
        // Departure time and airport, a dash, then arrival time and airport, for example "08:00
        // PEK — 10:30 SHA".
        holder.route.setText(nonNull(bean.getDepttime()) + " " + nonNull(bean.getOrgname()) + " — "
                + nonNull(bean.getArritime()) + " " + nonNull(bean.getArriname()));
        // With no low fare the price line is blank; otherwise it is "¥" followed by the price, for
        // example ¥580.
        holder.price.setText(bean.getLow() == null ? "" : "¥" + bean.getLow().getPrice());
        return convertView;
    }

    private TextView text(LinearLayout parent, int sp, String color) {
        TextView tv = new TextView(context);
        // The size is in sp, so it follows the user's font scale. parseColor takes the #RRGGBB
        // strings passed above.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        parent.addView(tv);
        return tv;
    }

    private int dp(float value) {
        // dp is converted to pixels with the screen density and truncated; for example, 12dp at
        // density 3.0 gives 36px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    static class ViewHolder {
        TextView flight;
        TextView route;
        TextView price;
    }
}
