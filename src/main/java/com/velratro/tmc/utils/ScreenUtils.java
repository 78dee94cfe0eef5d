/*
 * Reads the screen height in pixels from the display metrics of Utils.getContext().
 */
package com.velratro.tmc.utils;

public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Screen height in pixels.
     */
    public static int getScreenHeight() {
        return Utils.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
