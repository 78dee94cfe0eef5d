// Stand-in for JPush's cn.jpush.android.api.JPushInterface: there is no push service here, so
// there is nothing to stop.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private JPushInterface() {
    }

    /**
     * Does nothing here, where JPush's stopPush stops its push service.
     */
    public static void stopPush(Context context) {
    }
}
