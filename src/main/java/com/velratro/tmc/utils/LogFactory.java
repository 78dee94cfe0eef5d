package com.velratro.tmc.utils;

import android.util.Log;

/**
 * Debug logging under the app's tag, or under a tag of the caller's.
 */
public class LogFactory {

    private static final String TAG = "tmc";

    private LogFactory() {
    }

    public static void d(String msg) {
        // String.valueOf logs a null msg as "null", because Log.d throws on a null message.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        // String.valueOf logs a null msg as "null", because Log.d throws on a null message.
        Log.d(tag, String.valueOf(msg));
    }
}
