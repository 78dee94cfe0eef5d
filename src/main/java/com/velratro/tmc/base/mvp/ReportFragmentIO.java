package com.velratro.tmc.base.mvp;

import android.app.Activity;
import android.arch.lifecycle.ReportFragment;

/**
 * Makes sure the activity carries the lifecycle's reporting fragment, so its LifecycleRegistry
 * receives the activity's lifecycle events.
 */
public class ReportFragmentIO {

    private ReportFragmentIO() {
    }

    public static void injectIfNeededIn(Activity activity) {
        // A null activity is ignored.
        if (activity != null) {
            // Adds the fragment only when the activity does not hold it yet, so repeated calls are
            // harmless.
            ReportFragment.injectIfNeededIn(activity);
        }
    }
}
