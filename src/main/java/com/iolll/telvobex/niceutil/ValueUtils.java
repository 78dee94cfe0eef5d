package com.iolll.telvobex.niceutil;

import android.text.TextUtils;

/**
 * Value checks and defaults for request fields.
 */
public class ValueUtils {

    /**
     * Same rule as NiceUtil.isEmpty: null, empty text, collection, map or array, or a number 0.
     */
    public static boolean isEmpty(Object value) {
        return NiceUtil.isEmpty(value);
    }

    /**
     * The text, or "" when it is null.
     */
    public static String vDefault(String value) {
        return value == null ? "" : value;
    }

    /**
     * The text, or the default when it is null or empty.
     */
    public static String vDefault(String value, String defaultValue) {
        // Empty text also takes the default, unlike vDefault(value).
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * The number, or 0 when it is null.
     */
    public static Integer vDefault(Integer value) {
        // Returns a boxed 0 rather than null, so callers can unbox the result.
        return value == null ? 0 : value;
    }

    /**
     * The number, or 0 when it is null.
     */
    public static Double vDefault(Double value) {
        return value == null ? 0d : value;
    }
}
