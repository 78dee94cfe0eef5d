/*
 * Keeps at most one row of a shared list expanded, remembers its index and tells the adapter which
 * rows changed.
 */
package com.velratro.tmc.usecar.pages.cancelreason;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

class SelectOneUtil
{
    private RecyclerView.Adapter adapter;

    private ArrayList<ISeleceOne> datas = new ArrayList<>();

    /**
     * -1 means nothing is selected.
     */
    private int lastPosition = -1;

    public SelectOneUtil(RecyclerView.Adapter adapter, ArrayList<ISeleceOne> datas)
    {
        this.adapter = adapter;
        this.datas = datas;
    }


    /**
     * Collapses the previous row before expanding the new one. For example, select(2) then
     * select(0) collapses row 2, expands row 0 and leaves lastPosition at 0. The position must be
     * a valid index into datas.
     */
    public void select(int position)
    {
        if (lastPosition != -1)
        {
            unSelect(lastPosition);
        }
        lastPosition = position;
        datas.get(position).expand();
        adapter.notifyItemChanged(position);
    }

    public void unSelect()
    {
        unSelect(lastPosition);
        lastPosition = -1;
    }

    public void unSelect(int position)
    {
        if (position != -1)
        {
            datas.get(position).unExpand();
            adapter.notifyItemChanged(position);
        }
    }

    public int getSelectPosition()
    {
        return lastPosition;
    }


}
