/*
 * Shows each AirStopoverDTO as one clickable text row in a multitype RecyclerView list.
 * onCreateViewHolder inflates the row layout, the ViewHolder constructor has ButterKnife fill
 * showTv, and onBindViewHolder writes the stop's text and attaches the click handler. A separate
 * pair of counters records the current and previous index passed through setCurr.
 */
package com.velratro.tmc.common.dialog;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.usecar.bean.AirStopoverDTO;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;

public class CarNewItemViewHolder extends BaseClickItemViewBinder<AirStopoverDTO, CarNewItemViewHolder.ViewHolder> {

    private int curr = 0;
    /**
     * Stays -1 until the first setCurr call; after that it holds the value curr had before that
     * call.
     */
    private int currOld = -1;

    public int getCurrOld() {
        return currOld;
    }

    public CarNewItemViewHolder(OnItemAllClickListener<AirStopoverDTO> clickListener) {
        super(clickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_item_date_day, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AirStopoverDTO item) {
        // The text is the origin and destination terminals joined by "-", then two spaces, then
        // departure and arrival times joined by "-".
        holder.showTv.setText(item.getOrgtermname() + "-" + item.getDsttermname() + "  " + item.getDepttime() + "-" + item.getArritime());
        // The OnClickListener comes from the inherited clickListener's onItemClick for this item,
        // so every rebind installs a listener for the newly bound item.
        holder.showTv.setOnClickListener(clickListener.onItemClick(item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView showTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Shifts the old value before storing the new one: starting from curr 0, setCurr(3) leaves
     * currOld 0 and curr 3, then setCurr(5) leaves currOld 3.
     */
    public void setCurr(int curr) {
        this.currOld = this.curr;
        this.curr = curr;
    }
}
