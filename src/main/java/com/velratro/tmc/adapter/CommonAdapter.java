/*
 * ListView adapter that hands row reuse to CommonViewHolder.get and row filling to the subclass's
 * convert. The list is held by reference, and a null list counts as empty.
 */
package com.velratro.tmc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over one row layout; convert fills a row from its item.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;
    protected int layoutId;

    public CommonAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    public abstract void convert(CommonViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView returns the holder in its tag; a null one causes layoutId to be
        // inflated into a new holder.
        CommonViewHolder holder = CommonViewHolder.get(context, convertView, parent, layoutId);
        // The item is fetched through getItem, so the position must be below getCount.
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
