package net.my.lib.util;

import android.widget.Toast;

/**
 * Short toast on the application context, so it can be shown from any page or callback.
 */
public class ToastUtil {

    private static Toast toast;

    public static void show(String msg) {
        if (msg == null) {
            return;
        }
        // Cancelling the previous toast makes a new message replace it instead of waiting behind
        // it.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(AppUtils.getAppContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
