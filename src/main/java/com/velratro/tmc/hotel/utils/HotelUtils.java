package com.velratro.tmc.hotel.utils;

import android.text.TextUtils;

import com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO;

/**
 * Text helpers of the hotel pages.
 */
public class HotelUtils {

    /**
     * The value, or the default when the value is empty or "null".
     */
    public static String isUnEmpty(String value, String defaultValue) {
        // "null" is text some replies carry for a missing value. For example, isUnEmpty("null",
        // "-") gives "-", but isUnEmpty(" ", "-") gives " " because blanks are not empty.
        return TextUtils.isEmpty(value) || "null".equals(value) ? defaultValue : value;
    }

    /**
     * The name of the hotel's star rate ("1" to "5" stars; anything else reads as economy).
     */
    public static String getStarRateName(HotelDetailDTO detail) {
        String starRate = detail == null ? null : detail.getStarRate();
        if (starRate == null) return "经济型";
        // Trimmed first, so " 4 " reads as four stars. "4.5", "" or "0" fall to economy.
        switch (starRate.trim()) {
            case "5":
                return "五星级";
            case "4":
                return "四星级";
            case "3":
                return "三星级";
            case "2":
                return "二星级";
            case "1":
                return "一星级";
            default:
                return "经济型";
        }
    }
}
