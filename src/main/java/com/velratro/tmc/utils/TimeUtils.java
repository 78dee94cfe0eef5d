package com.velratro.tmc.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the booking screens. Day strings are "yyyy-MM-dd"; "yyyyMMdd" and strings
 * with a time ("yyyy-MM-dd HH:mm[:ss]") are read as well.
 */
public class TimeUtils {

    /**
     * Indexed by DAY_OF_WEEK - 1; Calendar.SUNDAY is 1, so Sunday comes first.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Only indexes 0 to 10; numberUtil uses them for single digits and for tens.
     */
    private static final String[] NUMBERS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private TimeUtils() {
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Reads a day (and time, if any) written with or without separators; null when it cannot.
     */
    static Date parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Separators are dropped, so "2021-05-01", "20210501" and "2021/05/01 10:30" are all read.
        // "2021-5-1" has only 6 digits and gives null. "2021-05-01 9:30" has 11 digits and is read
        // as the day only.
        String digits = text.replaceAll("[^0-9]", "");
        String pattern;
        if (digits.length() >= 14) {
            pattern = "yyyyMMddHHmmss";
            digits = digits.substring(0, 14);
        } else if (digits.length() >= 12) {
            pattern = "yyyyMMddHHmm";
            digits = digits.substring(0, 12);
        } else if (digits.length() >= 8) {
            pattern = "yyyyMMdd";
            digits = digits.substring(0, 8);
        } else {
            return null;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects "20211301" rather than rolling it over into the next year.
            sdf.setLenient(false);
            return sdf.parse(digits);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Local midnight of the day read, so comparisons ignore the time of day.
     */
    private static Date dayOf(String text) {
        Date date = parse(text);
        if (date == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static String getToday() {
        return format(new Date(), "yyyy-MM-dd");
    }

    public static String getTomorrow() {
        return getLaterDay(getToday(), 1);
    }

    /**
     * The day after date, e.g. "2021-01-31" gives "2021-02-01".
     */
    public static String getTomorrow(String date) {
        return getLaterDay(date, 1);
    }

    /**
     * The day days after date, e.g. ("2021-01-30", 3) gives "2021-02-02".
     */
    public static String getLaterDay(String date, int days) {
        return getDateByCostDays(date, days, "yyyy-MM-dd");
    }

    /**
     * The day days after date, written with pattern; "" when date cannot be read.
     */
    public static String getDateByCostDays(String date, int days, String pattern) {
        Date day = dayOf(date);
        if (day == null) {
            // "" rather than null, so callers can show the result directly.
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(c.getTime(), pattern);
    }

    /**
     * Number of days from start to end (negative when end is earlier), e.g. a stay from
     * "2021-05-01" to "2021-05-03" gives 2.
     */
    public static int compareDay(String start, String end) {
        Date a = dayOf(start);
        Date b = dayOf(end);
        if (a == null || b == null) {
            // An unreadable day gives 0, the same as the same day.
            return 0;
        }
        // Rounded rather than truncated, because a span crossing a daylight-saving change is an
        // hour short or long. For example, 47 hours still counts as 2 days.
        return Math.round((b.getTime() - a.getTime()) / 86400000f);
    }

    public static String date2Format(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * The date written with toPattern after reading it with fromPattern; the text itself when it
     * does not match fromPattern.
     */
    public static String dateToFormat(String date, String fromPattern, String toPattern) {
        try {
            // This formatter is lenient and reads only as much of the text as fromPattern needs.
            return format(new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date), toPattern);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * The date written with pattern, e.g. ("2021-05-01", "MM月dd日") gives "05月01日".
     */
    public static String get(String date, String pattern) {
        Date d = parse(date);
        return d == null ? "" : format(d, pattern);
    }

    public static long getTimeStamp(String date, String pattern) {
        try {
            // 0 when the text cannot be read with pattern, or is null.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Seconds since the epoch at the start of that day.
     */
    public static long getDateFormatToLong(String date) {
        Date d = dayOf(date);
        // Divided by 1000, so the result is in seconds, unlike getDateToLong.
        return d == null ? 0 : d.getTime() / 1000;
    }

    /**
     * Milliseconds since the epoch at the start of that day.
     */
    public static long getDateToLong(String date) {
        Date d = dayOf(date);
        return d == null ? 0 : d.getTime();
    }

    /**
     * The day of a millisecond time, "yyyy-MM-dd".
     */
    public static String getdetailTime(long time) {
        return format(new Date(time), "yyyy-MM-dd");
    }

    public static String getYYMMDDFormat(long time) {
        return format(new Date(time), "yyyy-MM-dd");
    }

    public static String getyyyyMMddHHmm(long time) {
        return format(new Date(time), "yyyy-MM-dd HH:mm");
    }

    /**
     * A millisecond time given as text, written "yyyy-MM-dd HH:mm".
     */
    public static String SimpleDateFormatToLong2(String time) {
        try {
            return format(new Date(Long.parseLong(time)), "yyyy-MM-dd HH:mm");
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String getMMDDByTimeStamp2(long time) {
        return format(new Date(time), "MM-dd");
    }

    /**
     * Nights between two millisecond times, e.g. "2晚".
     */
    public static String setDayNum(long arrival, long departure) {
        // Calendar days, not 24-hour spans. Arrival at 23:00 and departure at 01:00 the next day
        // give "1晚".
        return compareDay(format(new Date(arrival), "yyyy-MM-dd"), format(new Date(departure), "yyyy-MM-dd")) + "晚";
    }

    public static String getMMdd(String date) {
        return get(date, "MM-dd");
    }

    public static String getMMddFormat(String date) {
        return get(date, "MM月dd日");
    }

    /**
     * "yyyy-MM-dd" of a date picker's year, month (0 based) and day.
     */
    public static String getyyyy_MM_ddByDate(int year, int month, int day) {
        // Picker months start at 0, hence month + 1. (2021, 0, 5) gives "2021-01-05".
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
    }

    /**
     * Weekday of a day, e.g. "周一".
     */
    public static String getWeekDay(String date) {
        Date d = parse(date);
        if (d == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * "今天" or "明天" for those days, the weekday otherwise.
     */
    public static String getTomorrowWeekDay(String date) {
        int days = compareDay(getToday(), date);
        // The parse check is needed because compareDay gives 0 for an unreadable date, which would
        // otherwise show "今天".
        if (parse(date) != null && days == 0) {
            return "今天";
        } else if (parse(date) != null && days == 1) {
            return "明天";
        }
        return getWeekDay(date);
    }

    /**
     * The number in Chinese numerals, e.g. 3 gives "三" and 12 gives "十二".
     */
    public static String numberUtil(int number) {
        if (number >= 0 && number <= 10) {
            return NUMBERS[number];
        } else if (number < 20) {
            // Numbers 11 to 19 leave off the leading 一: 15 gives "十五".
            return "十" + NUMBERS[number % 10];
        } else if (number < 100) {
            // 20 gives "二十" and 35 gives "三十五". Numbers from 100 up fall through to plain digits.
            return NUMBERS[number / 10] + "十" + (number % 10 == 0 ? "" : NUMBERS[number % 10]);
        }
        return String.valueOf(number);
    }
}
