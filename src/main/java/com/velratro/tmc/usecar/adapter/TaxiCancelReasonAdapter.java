/*
 * Holds a list of cancel-reason strings for a RecyclerView and reports its size as the item count.
 */
package com.velratro.tmc.usecar.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class TaxiCancelReasonAdapter extends RecyclerView.Adapter<TaxiCancelReasonAdapter.CancelViewHolder> {

    private List<String> lists;
    public  TaxiCancelReasonAdapter(List<String> lists){
        this.lists=lists;
    }
    @Override
    public CancelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(CancelViewHolder holder, int position) {

    }
    /**
     * A null list counts as zero items.
     */
    @Override
    public int getItemCount() {
        return lists!=null?lists.size():0;
    }

    public static class CancelViewHolder extends RecyclerView.ViewHolder{
        TextView tvCancelReason;
        public CancelViewHolder(View itemView) {
            super(itemView);
        }
    }
}
