package com.velratro.tmc.utils.blankj;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers for the date/time pickers and the car screens.
 */
public class TimeUtils {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private TimeUtils() {
    }

    public static String date2Format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The text read with pattern; null when it does not match.
     */
    public static Date string2Date(String time, String pattern) {
        try {
            // Lenient parsing, and only the start of the text has to match.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String longToString(long time, String pattern) {
        return date2Format(new Date(time), pattern);
    }

    /**
     * The time written with toPattern after reading it with fromPattern; the text itself when it
     * does not match fromPattern.
     */
    public static String dateToFormat(String time, String fromPattern, String toPattern) {
        Date date = string2Date(time, fromPattern);
        return date == null ? time : date2Format(date, toPattern);
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm" time (seconds, when given, are read too); 0 when it
     * cannot be read.
     */
    public static long getyyMMddhhmmToLong(String time) {
        // The pattern with seconds is tried first. The minutes pattern would also accept
        // "HH:mm:ss" text, because trailing text is ignored, and the seconds would be lost.
        Date date = string2Date(time, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            date = string2Date(time, "yyyy-MM-dd HH:mm");
        }
        return date == null ? 0 : date.getTime();
    }

    private static Date day(String date) {
        Date d = string2Date(date, "yyyy-MM-dd");
        if (d == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * Days from the first "yyyy-MM-dd" day to the second; 0 for the same day.
     */
    public static int compareDay(String start, String end) {
        Date a = day(start);
        Date b = day(end);
        if (a == null || b == null) {
            return 0;
        }
        // Rounded so that a day changed by daylight saving still counts as one.
        return Math.round((b.getTime() - a.getTime()) / 86400000f);
    }

    /**
     * "今天" or "明天" for those days, the weekday otherwise ("yyyy-MM-dd" days).
     */
    public static String getTomorrowWeekDay(String date) {
        // An unreadable day returns "" here, because compareDay would give 0 for it and show "今天".
        Date d = day(date);
        if (d == null) {
            return "";
        }
        int days = compareDay(date2Format(new Date(), "yyyy-MM-dd"), date);
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "明天";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Indexed by DAY_OF_WEEK - 1, with Sunday first.
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
