/*
 * init builds one vertical column of three text rows inside the card, and the setters write into
 * those rows: the name, the room, and a stay line made from two day strings. Both constructors run
 * init, so the rows exist before any setter is called.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.DensityUtils;
import com.velratro.tmc.utils.TimeUtils;

/**
 * The card that shows the hotel stay on the order and approval screens: the hotel's name, the
 * room, and the check-in and check-out days with the number of nights.
 */
public class HotelDetailCardView extends CardView {

    private TextView hotelName, roomName, date;

    /**
     * This constructor is for creating the card in code; passing null attrs means no XML
     * attributes are read.
     */
    public HotelDetailCardView(Context context) {
        this(context, null);
    }

    public HotelDetailCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils.dp2px(context, 15);
        column.setPadding(padding, padding, padding, padding);
        // The rows stack in call order: hotel name, room, dates.
        hotelName = text(column, 17, R.color.color_333);
        roomName = text(column, 14, R.color.color_666);
        date = text(column, 14, R.color.color_666);
        addView(column);
    }

    /**
     * The color argument is a colour resource id, resolved through ContextCompat, not an ARGB
     * value.
     */
    private static TextView text(LinearLayout parent, int sp, int color) {
        TextView tv = new TextView(parent.getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(ContextCompat.getColor(parent.getContext(), color));
        parent.addView(tv);
        return tv;
    }

    public void setHotelName(String name) {
        hotelName.setText(name);
    }

    public void setRoomName(String name) {
        roomName.setText(name);
    }

    /**
     * Shows the stay, e.g. "入住 05月01日  离店 05月03日  共2晚".
     */
    public void setDate(String checkIn, String checkOut) {
        // The number of nights comes from TimeUtils.compareDay on the same two strings that are
        // formatted for display.
        date.setText(String.format("入住 %s  离店 %s  共%d晚", TimeUtils.getMMddFormat(checkIn),
                TimeUtils.getMMddFormat(checkOut), TimeUtils.compareDay(checkIn, checkOut)));
    }
}
