/*
 * Binds each TrainsBean to a recycled row. The four fixed seat views take the first four entries
 * of seatlist, and slots without an entry are hidden, so a fifth seat class is never shown. Every
 * shown seat, sold out or not, reports its tap to the listener given at construction with the
 * train and the seat index. The list is held, not copied, so the caller's changes appear after
 * notifyDataSetChanged.
 */
package com.velratro.tmc.train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.train.bean.TrainListBean;
import com.velratro.tmc.utils.Utils;

import java.util.List;

/**
 * Rows of the train list: departure and arrival with their stations, the train and its running
 * time, the lowest fare, and up to four seat classes with their fare and the tickets left; a seat
 * with tickets is tapped to book it.
 */
public class TrainListAdapter extends BaseAdapter {

    /**
     * A seat class of a train was tapped.
     */
    public interface OnSeatClickListener {
        /**
         * seatPosition indexes the train's seatlist and runs from 0 to 3.
         */
        void onSeatClick(TrainListBean.TrainsBean train, int seatPosition);
    }

    /**
     * The row layout has exactly four seat slots, and this length bounds the seat loop.
     */
    private static final int[] SEAT_IDS = {R.id.item_train_seat1, R.id.item_train_seat2, R.id.item_train_seat3, R.id.item_train_seat4};

    private final LayoutInflater inflater;
    /**
     * Must not be null, since getCount calls size on it.
     */
    private final List<TrainListBean.TrainsBean> trains;
    private final OnSeatClickListener listener;

    public TrainListAdapter(Context context, List<TrainListBean.TrainsBean> trains, OnSeatClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.trains = trains;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return trains.size();
    }

    @Override
    public Object getItem(int position) {
        return trains.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.item_train_list, parent, false);
        final TrainListBean.TrainsBean train = trains.get(position);
        text(row, R.id.item_train_from_time, train.getFromTime());
        text(row, R.id.item_train_from_station, train.getFromStation());
        // For example, toTime "06:10" with arrivalDays 1 shows "06:10 +1"; 0 or less adds nothing.
        text(row, R.id.item_train_to_time, train.getToTime() + (train.getArrivalDays() > 0 ? " +" + train.getArrivalDays() : ""));
        text(row, R.id.item_train_to_station, train.getToStation());
        text(row, R.id.item_train_code, train.getTrainNo());
        text(row, R.id.item_train_run_time, train.getRunTime());
        text(row, R.id.item_train_price, "¥" + train.getLowestPrice() + "起");
        List<TrainListBean.SeatlistBean> seats = train.getSeatlist();
        for (int i = 0; i < SEAT_IDS.length; i++) {
            TextView seatTv = row.findViewById(SEAT_IDS[i]);
            // A surplus slot is hidden and its listener cleared, so a recycled row cannot fire a
            // click for an earlier train.
            if (seats == null || i >= seats.size()) {
                seatTv.setVisibility(View.INVISIBLE);
                seatTv.setOnClickListener(null);
                continue;
            }
            TrainListBean.SeatlistBean seat = seats.get(i);
            // For example, seatNum 12 gives "余12张" in dark text, while 0 gives "无票" in grey.
            boolean left = seat.getSeatNum() > 0;
            seatTv.setVisibility(View.VISIBLE);
            seatTv.setText(seat.getSeatName() + " ¥" + seat.getPrice() + "\n" + (left ? "余" + seat.getSeatNum() + "张" : "无票"));
            seatTv.setTextColor(Utils.getColor(left ? "#333333" : "#BBBBBB"));
            // A final copy of the index, for the click lambda to capture.
            final int seatPosition = i;
            seatTv.setOnClickListener(v -> listener.onSeatClick(train, seatPosition));
        }
        return row;
    }

    private static void text(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}
