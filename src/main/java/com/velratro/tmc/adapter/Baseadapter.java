/*
 * Base for ListView adapters that recycle rows. A new row is inflated from layoutId, getViewHolder
 * builds its holder once, and the holder is stored as the view's tag. Each reuse reads that tag
 * back, and then bindViews fills the row for the position.
 */
package com.velratro.tmc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are inflated from one layout and kept in a holder made by
 * getViewHolder; bindViews fills a row.
 */
public abstract class Baseadapter<T, VH> extends BaseAdapter {

    protected Context context;
    protected List<T> list;
    protected int layoutId;

    @SuppressWarnings("unchecked")
    public Baseadapter(Context context, List<? extends T> list, int layoutId) {
        this.context = context;
        // A null list becomes an empty list, so getCount returns 0. A list that is given is kept
        // by reference, not copied.
        this.list = list == null ? new ArrayList<T>() : (List<T>) list;
        this.layoutId = layoutId;
    }

    protected abstract VH getViewHolder(View convertView);

    protected abstract void bindViews(VH holder, int position);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it; the ListView adds it itself.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = getViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Every recycled row was made in the branch above, so its tag is the holder for this
            // layout.
            holder = (VH) convertView.getTag();
        }
        bindViews(holder, position);
        return convertView;
    }
}
