// Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent: events are not sent anywhere.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    /**
     * Drops the event; Umeng's agent records it.
     */
    public static void onEvent(Context context, String eventId) {
    }
}
