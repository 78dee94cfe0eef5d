package com.velratro.tmc.views;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/**
 * The card that frames the train trip on the order and approval screens; the layout puts the
 * card's rows inside it and the screen fills them.
 */
public class TrainDetailCardView extends CardView {

    public TrainDetailCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
