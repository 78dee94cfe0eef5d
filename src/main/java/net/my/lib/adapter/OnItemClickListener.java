package net.my.lib.adapter;

import android.view.View;

/** Click on one data row of a {@link RecyclerAdapter}; position counts data rows only. */
public interface OnItemClickListener {
    /**
     * position is the adapter position minus the header count, so 0 is the first data row even
     * when headers are shown.
     */
    void onItemClick(RecyclerAdapter adapter, View convertView, int position);
}
