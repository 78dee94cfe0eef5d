/*
 * Binds Long millisecond timestamps to day rows. Each row shows the month and day followed by a
 * weekday label and passes taps to the click listener given at construction.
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
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;

import java.util.Date;

public class DayItemViewHolder extends BaseClickItemViewBinder<Long, DayItemViewHolder.ViewHolder> {
    public DayItemViewHolder(OnItemAllClickListener<Long> clickListener) {
        super(clickListener);
    }

    private int curr = 0;
    /**
     * Stays -1 until the first setCurr.
     */
    private int currOld=-1;

    public int getCurrOld() {
        return currOld;
    }

    /**
     * Shifts the current value into currOld: after setCurr(3) and then setCurr(5), curr is 5 and
     * currOld is 3.
     */
    public void setCurr(int curr) {
        this.currOld=this.curr;
        this.curr = curr;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.dialog_item_date_day, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Long item) {


                // The timestamp is formatted twice: once for display, and once as yyyy-MM-dd for
                // the weekday lookup, whose text is appended after the trailing space.
                holder.showTv.setText(TimeUtils.date2Format(new Date(item), "MM月dd日 ")
                        + com.velratro.tmc.utils.blankj.TimeUtils.getTomorrowWeekDay(TimeUtils.date2Format(new Date(item), "yyyy-MM-dd")));
                // onItemClick builds a listener for this item, which is set on the text view
                // rather than the whole row.
                holder.showTv.setOnClickListener(clickListener.onItemClick(item));
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView showTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
