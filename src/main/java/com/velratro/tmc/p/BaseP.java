package com.velratro.tmc.p;

import android.content.Context;

/**
 * Base of the screen presenters of this package: they work with the screen's context.
 */
public class BaseP {

    /**
     * The screen's context. PHotelDetail casts it to Activity to start the calendar for a result.
     */
    protected Context context;

    public BaseP(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
