/*
 * Each call opens the private preference file by name through the application context; writes use
 * apply, so they return before the value reaches disk while reads right after already see the new
 * value.
 */
package net.my.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the lib module, kept in its own shared preferences file.
 */
public class SpUtil {

    /**
     * File name of the store; changing it would lose all stored values.
     */
    private static final String NAME = "net_my_lib_sp";

    private static SharedPreferences sp() {
        return AppUtils.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
