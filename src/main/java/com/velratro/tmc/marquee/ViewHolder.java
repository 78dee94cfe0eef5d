/*
 * Wraps one item view and caches findViewById results by id in a SparseArray, so repeated lookups
 * of an id search the view tree only once.
 */
package com.velratro.tmc.marquee;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * One marquee item's view, with its child views looked up once.
 */
public class ViewHolder {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with a ClassCastException at the
        // caller. An id not found in the layout stores null, so it is searched again on every
        // call.
        return (V) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
}
