/*
 * Both overloads start the given activity class with an empty intent and the request code; the
 * result comes back to the activity or fragment that started it.
 */
package net.my.lib.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Starts a page of the lib module for a result.
 */
public class IntentUtil {

    public static void startForResult(Activity activity, Class<?> clazz, int requestCode) {
        activity.startActivityForResult(new Intent(activity, clazz), requestCode);
    }

    public static void startForResult(Fragment fragment, Class<?> clazz, int requestCode) {
        // The fragment's own method is used so the result reaches the fragment's onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.getContext(), clazz), requestCode);
    }
}
