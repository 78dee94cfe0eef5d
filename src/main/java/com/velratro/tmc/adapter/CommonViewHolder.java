/*
 * Holds one inflated row and caches its child views by id, so findViewById runs once per id for
 * each row. The setters return this so calls can chain, as in holder.setText(a, s).setVisible(b,
 * true).
 */
package com.velratro.tmc.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The row of a CommonAdapter, with its child views looked up once.
 */
public class CommonViewHolder {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Tagging the row with its holder lets get() find the holder again when the ListView
        // recycles this row.
        convertView.setTag(this);
    }

    /**
     * The holder of a recycled row, or of a new row inflated from layoutId.
     */
    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId);
        }
        // The tag is expected to be a CommonViewHolder, which holds for any row built by the
        // constructor above.
        return (CommonViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // The first call for an id searches the row and caches the result. An id that is not in
        // the row caches null, so the search repeats on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // This cast is unchecked: a caller who asks for the wrong view class gets a
        // ClassCastException where the result is assigned.
        return (V) view;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public CommonViewHolder setVisible(int viewId, boolean visible) {
        // Hiding uses GONE, so the view also gives up its space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
