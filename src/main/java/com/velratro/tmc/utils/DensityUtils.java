/*
 * Converts dp to whole pixels by the screen density, rounding to the nearest pixel; the
 * one-argument form uses Utils' context.
 */
package com.velratro.tmc.utils;

import android.content.Context;

/**
 * dp to pixels.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dp2px(Utils.getContext(), dp);
    }
}
