/*
 * Completes BaseTableAdapter with a single section, inflates the library's cell and header layouts
 * in code and listens to its own cell clicks. Subclasses bind rows by section and row, and
 * override onCellClick to react to clicks.
 */
package net.my.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.my.lib.R;

/**
 * Single-section table adapter using the library's default cell and header layouts.
 */
public abstract class TableAdapter extends BaseTableAdapter<ViewHolder, TableCell, TableHeader> implements BaseTableAdapter.OnCellClickListener {

    public TableAdapter(Context context) {
        // The layout id is -1 because the create methods below inflate the views. The adapter
        // registers itself so that onCellClick receives clicks.
        super(context, -1);
        setOnCellClickListener(this);
    }

    @Override
    protected void convertHead(TableHeader holder, IndexPath indexPath) {
        // Headers get no title here, which hides their title view.
        holder.setTitle(null);
    }

    @Override
    protected TableHeader onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new TableHeader(createHeaderView(parent));
    }

    @Override
    protected TableCell onCreateCellViewHolder(ViewGroup parent, int viewType) {
        return new TableCell(createCellView(parent));
    }

    private View createCellView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.lib_table_cell, parent, false);
    }

    private View createHeaderView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.lib_table_header, parent, false);
    }

    @Override
    public void convert(ViewHolder holder, Object item) {}

    @Override
    protected int numberOfSections() {
        return 1;
    }

    @Override
    protected abstract void convert(TableCell holder, IndexPath indexPath);

    @Override
    public void onCellClick(IndexPath indexPath) {
    }

}
