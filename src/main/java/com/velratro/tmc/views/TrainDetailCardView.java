/*
 * Builds its whole content in code, with no layout file. init makes one padded horizontal row of
 * three equal columns with three text lines in each, and keeps the nine TextViews in fields. The
 * setters write those fields and the getters read them back as plain strings.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.DensityUtils;

/**
 * The card that shows one train trip on the order and approval screens: departure time, station
 * and date on the left, train number, running time and seat type in the middle, arrival time,
 * station and date on the right. Each getter reads back what its setter shows.
 */
public class TrainDetailCardView extends CardView {

    /**
     * Left column lines, top to bottom, in the order init creates them.
     */
    private TextView startTime, startStation, startDate;
    /**
     * Middle column lines, top to bottom.
     */
    private TextView trainCode, runTime, seat;
    /**
     * Right column lines, top to bottom.
     */
    private TextView endTime, endStation, endDate;

    /**
     * Passes null attributes, so a card made in code gets the same children as one inflated from a
     * layout.
     */
    public TrainDetailCardView(Context context) {
        this(context, null);
    }

    public TrainDetailCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // 15 dp of padding on every side, converted to pixels for the current screen.
        int padding = DensityUtils.dp2px(context, 15);
        row.setPadding(padding, padding, padding, padding);

        // Each column's gravity aligns its lines: the left column to the start, the middle one
        // centred, the right one to the end.
        LinearLayout start = column(context, Gravity.START);
        // text adds each line to its column in call order, so these calls set the top-to-bottom
        // order; the sizes are in sp.
        startTime = text(start, 22, R.color.color_333);
        startStation = text(start, 15, R.color.color_333);
        startDate = text(start, 12, R.color.color_999);

        LinearLayout middle = column(context, Gravity.CENTER_HORIZONTAL);
        trainCode = text(middle, 14, R.color.color_333);
        runTime = text(middle, 12, R.color.color_999);
        seat = text(middle, 12, R.color.color_666);

        LinearLayout end = column(context, Gravity.END);
        endTime = text(end, 22, R.color.color_333);
        endStation = text(end, 15, R.color.color_333);
        endDate = text(end, 12, R.color.color_999);

        row.addView(start);
        row.addView(middle);
        row.addView(end);
        // The row is the card's only child.
        addView(row);
    }

    private static LinearLayout column(Context context, int gravity) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(gravity);
        // Zero width with weight 1 gives each column a third of the row, whatever the length of
        // its text.
        column.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return column;
    }

    private static TextView text(LinearLayout parent, int sp, int color) {
        TextView tv = new TextView(parent.getContext());
        // Size in sp, so it follows the user's font scale.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(ContextCompat.getColor(parent.getContext(), color));
        parent.addView(tv);
        return tv;
    }

    public String getStart_station() {
        // Returns the shown text as a String; every getter below does the same.
        return startStation.getText().toString();
    }

    public void setStart_station(String start_station) {
        startStation.setText(start_station);
    }

    public String getStart_time() {
        return startTime.getText().toString();
    }

    public void setStart_time(String start_time) {
        startTime.setText(start_time);
    }

    public String getEnd_station() {
        return endStation.getText().toString();
    }

    public void setEnd_station(String end_station) {
        endStation.setText(end_station);
    }

    public String getEnd_time() {
        return endTime.getText().toString();
    }

    public void setEnd_time(String end_time) {
        endTime.setText(end_time);
    }

    public String getRun_time() {
        return runTime.getText().toString();
    }

    public void setRun_time(String run_time) {
        runTime.setText(run_time);
    }

    public String getStart_date() {
        return startDate.getText().toString();
    }

    public void setStart_date(String start_date) {
        startDate.setText(start_date);
    }

    public String getEnd_date() {
        return endDate.getText().toString();
    }

    public void setEnd_date(String end_date) {
        endDate.setText(end_date);
    }

    /**
     * Reads the top line of the middle column.
     */
    public String getTraincode() {
        return trainCode.getText().toString();
    }

    public void setTraincode(String traincode) {
        trainCode.setText(traincode);
    }

    /**
     * Reads the bottom line of the middle column.
     */
    public String getSeatType() {
        return seat.getText().toString();
    }

    public void setSeatType(String seatType) {
        seat.setText(seatType);
    }
}
