package com.velratro.tmc.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The letter index at the side of the country list; it is the city list's bar, with the same
 * "热门" and A to Z entries and the same listener.
 */
public class HotelSideBarForCounty extends HotelSideBar {

    /**
     * Attributes pass straight to HotelSideBar. Only the layout constructor exists.
     */
    public HotelSideBarForCounty(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
