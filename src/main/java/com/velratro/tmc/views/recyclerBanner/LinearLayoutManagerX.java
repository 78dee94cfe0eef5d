package com.velratro.tmc.views.recyclerBanner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The vertical list layout the banner dialogs and filter panels give their RecyclerViews.
 */
public class LinearLayoutManagerX extends LinearLayoutManager {

    public LinearLayoutManagerX(Context context) {
        // Not reversed: the first item is at the top.
        super(context, VERTICAL, false);
    }
}
