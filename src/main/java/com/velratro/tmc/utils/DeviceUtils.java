/*
 * Answers device questions from Android system services and resources: whether a network is
 * connected, whether a given service class is running, whether external storage is mounted, the
 * screen size in pixels and the installed version name. maxString compares two dotted version
 * strings number by number, treating missing or unreadable parts as zero.
 */
package com.velratro.tmc.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * Device facts: network, screen size, storage, running services and the app version.
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can give null, which is read as no network.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // An active network that is not yet connected, for example still connecting, counts as
        // offline.
        return info != null && info.isConnected();
    }

    public static boolean checkNetWork(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isNull(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every running service with no cap; a match needs the exact
        // fully qualified class name.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (info.service != null && className.equals(info.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isSDCardAvailable() {
        // Only the read-write mounted state counts; read-only storage gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static DisplayMetrics getDisplayMetrics() {
        // Uses the context from Utils rather than an activity, so the sizes are those of the
        // current configuration.
        return Utils.getContext().getResources().getDisplayMetrics();
    }

    public static int deviceWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static int deviceHeight() {
        return getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The app's version name, e.g. "3.2.1".
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string stands for an unknown version.
            return "";
        }
    }

    /**
     * True when version a is higher than version b, comparing the dot-separated numbers in turn
     * ("3.10.0" is higher than "3.9.2").
     */
    public static boolean maxString(String a, String b) {
        // split takes a regular expression, so the dot is escaped; a and b must not be null.
        String[] as = a.split("\\.");
        String[] bs = b.split("\\.");
        // The shorter version is padded with zeros, so "3.2" and "3.2.0" compare equal.
        int n = Math.max(as.length, bs.length);
        for (int i = 0; i < n; i++) {
            int x = i < as.length ? parse(as[i]) : 0;
            int y = i < bs.length ? parse(bs[i]) : 0;
            if (x != y) {
                // Example: "3.10.0" against "3.9.2" is equal at 3, then 10 > 9 gives true.
                return x > y;
            }
        }
        // Equal versions give false.
        return false;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            // A part that is not a number counts as 0, so "3.2b" against "3.1" reads as 3.0
            // against 3.1 and gives false.
            return 0;
        }
    }
}
