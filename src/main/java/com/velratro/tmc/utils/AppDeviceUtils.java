/*
 * Static reads of device facts, each computed on every call from Build constants or from system
 * services of Utils.getContext(); nothing is cached. getNetworkType asks ConnectivityManager for
 * the active network and, for a mobile connection, passes the subtype to getMobileType to get its
 * generation.
 */
package com.velratro.tmc.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * The device facts sent with requests: system version, screen size, model and network type.
 */
public class AppDeviceUtils {

    /**
     * The kind of network the device is on.
     */
    public enum NetworkType {
        /**
         * MOBILE_UNKNOWN also covers connected networks that are neither ethernet, Wi-Fi nor
         * mobile.
         */
        ETHERNET, WIFI, MOBILE_4G, MOBILE_3G, MOBILE_2G, MOBILE_UNKNOWN, NONE
    }

    private AppDeviceUtils() {
    }

    /**
     * The Android version name, e.g. "9".
     */
    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth() {
        // Taken from the resources' display metrics, so the width follows the current orientation.
        return Utils.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the whole screen in pixels, status and navigation bars included.
     */
    public static int getAllScreenHeight() {
        WindowManager wm = (WindowManager) Utils.getContext().getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager, this falls back to ScreenUtils.getScreenHeight.
        if (wm == null) {
            return ScreenUtils.getScreenHeight();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics measures the whole display rather than the app's area, which is why the
        // bars are included.
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * The device model, e.g. "Pixel 3".
     */
    public static String getModel() {
        // A null model gives an empty text rather than null, and any other model is trimmed.
        return Build.MODEL == null ? "" : Build.MODEL.trim();
    }

    /**
     * The network the device is connected through; NONE when it has no connection.
     */
    public static NetworkType getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network and a network that is not connected both give NONE.
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.ETHERNET;
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return getMobileType(info.getSubtype());
            default:
                // Any other connection type, such as TYPE_BLUETOOTH, is reported as
                // MOBILE_UNKNOWN.
                return NetworkType.MOBILE_UNKNOWN;
        }
    }

    private static NetworkType getMobileType(int subtype) {
        // Subtypes are grouped by generation, e.g. EDGE gives MOBILE_2G, HSPA gives MOBILE_3G, and
        // LTE or IWLAN give MOBILE_4G; a subtype not listed gives MOBILE_UNKNOWN.
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkType.MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetworkType.MOBILE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetworkType.MOBILE_4G;
            default:
                return NetworkType.MOBILE_UNKNOWN;
        }
    }
}
