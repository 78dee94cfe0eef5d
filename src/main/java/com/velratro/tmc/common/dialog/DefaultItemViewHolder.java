/*
 * Binds Integer values to rows that show the number followed by a fixed unit string, reusing the
 * day-row layout, and routes taps to the given click listener.
 */
package com.velratro.tmc.common.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;

public class DefaultItemViewHolder extends BaseClickItemViewBinder<Integer, DefaultItemViewHolder.ViewHolder> {
    public DefaultItemViewHolder(String unit, OnItemAllClickListener<Integer> clickListener) {
        super(clickListener);
        this.unit = unit;
    }

    /**
     * Starts at 0, the int default, unlike the -1 start in the other binders.
     */
    private int currOld;
    private String unit = "";

    public int getCurrOld() {
        return currOld;
    }

    public void setCurr(int curr) {
        this.currOld = this.curr;

        this.curr = curr;
    }

    private int curr = 0;

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.dialog_item_date_day, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Integer item) {
        // Plain string concatenation: 15 with unit "x" shows "15x", and a null unit shows "null"
        // after the number.
        holder.showTv.setText(item + unit);
        // The listener returned here is dropped. Returning false leaves the touch unconsumed, so
        // the click listener set below still gets the tap.
        holder.itemView.setOnTouchListener((v, event) -> {
            clickListener.onItemClick(item);
            return false;
        });
        holder.itemView.setOnClickListener(clickListener.onItemClick(item));
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView showTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
