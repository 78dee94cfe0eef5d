/*
 * Converts density-independent sizes to pixels.
 */
package net.my.lib.util;

import android.content.Context;

/**
 * Size conversions for views.
 */
public class ViewUtil {

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5, plus 0.5 is 5.0,
        // so 5 rather than a truncated 4.
        return (int) (dp * density + 0.5f);
    }
}
