package com.velratro.tmc.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * One toast at a time: a new message replaces the text of the toast already showing.
 */
public class ToastUtils {

    /**
     * One shared toast, built on the application context so that the static field holds no
     * activity.
     */
    private static Toast toast;

    private ToastUtils() {
    }

    public static void showTextToast(String msg) {
        showTextToast(Utils.getContext(), msg);
    }

    public static void showTextToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            // Changing the text of the toast already showing replaces the message instead of
            // queueing another toast.
            toast.setText(msg);
        }
        toast.show();
    }
}
