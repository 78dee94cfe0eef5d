package com.velratro.tmc.views;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/**
 * The card that frames the hotel stay on the order and approval screens; the layout puts the
 * card's rows inside it and the screen fills them.
 */
public class HotelDetailCardView extends CardView {

    public HotelDetailCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
