package com.telvobex.allforoneiolllkit.iolllfunction;

import android.view.View;

/**
 * View helpers.
 */
public class ViewUtil {

    /**
     * Gives every non-null view the same visibility.
     */
    public static void setVisibleOrGoneOfViews(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            // Null entries are skipped, so optional views can be passed as they are.
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
