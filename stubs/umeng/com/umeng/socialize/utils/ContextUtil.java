// Stand-in for Umeng share's com.umeng.socialize.utils.ContextUtil: the running application's
// package name, read from the process's current application.
package com.umeng.socialize.utils;

import android.app.Application;

public final class ContextUtil {

    private ContextUtil() {
    }

    public static String getPackageName() {
        Application application = currentApplication();
        return application != null ? application.getPackageName() : null;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
