package com.velratro.tmc.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Back handling for screens that know which screen started them (MvpActivity.ACTIVITY_FROM).
 */
public class NiceActivityBackUtil {
    private static final String TAG = "NiceActivityBackUtil";

    private NiceActivityBackUtil() {
    }

    /**
     * A screen that can report its own class name and the one of the screen that started it.
     */
    public interface INiceBack {
        Context getContext();

        String getMeName();

        String getFromName();
    }

    /**
     * When the finishing screen is the last one of its task, the screen it came from is started
     * again, so going back returns there instead of leaving the app.
     */
    public static void finish(INiceBack iNiceBack) {
        Context context = iNiceBack.getContext();
        String fromName = iNiceBack.getFromName();
        // Does nothing when there is no activity or no source screen, or when the screen was
        // started from its own class, which would only start it again.
        if (!(context instanceof Activity) || fromName == null || fromName.isEmpty()
                || fromName.equals(iNiceBack.getMeName())) {
            return;
        }
        Activity activity = (Activity) context;
        // When the activity is not the task root, the source screen is still below it in the task.
        if (activity.isTaskRoot()) {
            try {
                // fromName must be a full class name.
                Intent intent = new Intent(activity, Class.forName(fromName));
                activity.startActivity(intent);
            } catch (ClassNotFoundException e) {
                // An unknown class is only logged. This method never finishes the activity; the
                // caller does that.
                Log.e(TAG, "finish: " + fromName, e);
            }
        }
    }
}
