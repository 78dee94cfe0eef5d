package net.my.lib.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import net.my.lib.base.SRApplication;

/**
 * Application-wide helpers of the lib module: the application context, the app version and the
 * device id the lib server identifies a phone by.
 */
public class AppUtils {

    /**
     * The lib's application object doubles as the app-wide context, so callers need no context of
     * their own.
     */
    public static Context getAppContext() {
        return SRApplication.getInstance();
    }

    /**
     * Never returns null: an empty string comes back when the package manager cannot find the
     * app's own package.
     */
    public static String getVersionName() {
        Context context = getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The device id: the system's Android id of this device.
     */
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing setting comes back as null, and mapping it to an empty string lets getIMEIS
        // upper-case it without a null check.
        return id == null ? "" : id;
    }

    /**
     * The device id in the form the order requests send it (upper case).
     */
    public static String getIMEIS(Context context) {
        return getIMEI(context).toUpperCase();
    }
}
