package com.velratro.tmc.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date arithmetic on "yyyy-MM-dd HH:mm:ss" times for the hotel and date-picker screens.
 */
public class TimeUtil {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    private TimeUtil() {
    }

    /**
     * Local midnight today, then moved by offsetDays; Calendar.add keeps the zeroed time, so the
     * result is midnight of the target day.
     */
    private static long dayStart(int offsetDays) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, offsetDays);
        return c.getTimeInMillis();
    }

    /**
     * Start of the day n days before today, in milliseconds.
     */
    public static long getLastDay(int n) {
        return dayStart(-n);
    }

    /**
     * Start of the day n days after today (0 is today), in milliseconds.
     */
    public static long getNextDay(int n) {
        return dayStart(n);
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time; null when it does not match.
     */
    public static Date string2Date(String time) {
        // A new formatter on every call, because SimpleDateFormat must not be shared between
        // threads.
        return string2Date(time, new SimpleDateFormat(FULL, Locale.CHINA));
    }

    public static Date string2Date(String time, SimpleDateFormat format) {
        try {
            // A null time throws NullPointerException, which is turned into null here. Only the
            // start of the text has to match.
            return format.parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String date2String(Date date, SimpleDateFormat format) {
        // date must not be null.
        return format.format(date);
    }

    /**
     * The day of a date, "yyyy-MM-dd".
     */
    public static String date2String1(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * The time days later, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String dataAddDay(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(FULL, Locale.CHINA).format(c.getTime());
    }

    public static Date dataReduceDayForDate(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c.getTime();
    }

    /**
     * A "yyyy-MM-dd" day written with pattern; the text itself when it is not such a day.
     */
    public static String stringToString(String date, String pattern) {
        Date d = string2Date(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        return d == null ? date : new SimpleDateFormat(pattern, Locale.CHINA).format(d);
    }

    /**
     * True when now lies between dayStart ("yyyy-MM-dd 00:00:00") and hour o'clock of that day,
     * i.e. in the small hours of that day.
     */
    public static boolean nowInBeforeDawn(String dayStart, int hour) {
        Date start = string2Date(dayStart);
        if (start == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        // Long arithmetic keeps hour * 3600000 from overflowing int. With hour 6 the window is
        // 00:00 up to, but not including, 06:00.
        return now >= start.getTime() && now < start.getTime() + hour * 3600000L;
    }

    /**
     * True when the chosen latest arrival time lies in the guarantee window of the check-in day:
     * from startTime o'clock to endTime o'clock, where the window ends on the following day when
     * tomorrow is set.
     */
    public static boolean nowInStartAndEndOriginal(String checkIn, String lastTime, Integer startTime, Integer endTime,
                                                   boolean tomorrow) {
        Date day = string2Date(checkIn, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        Date last = string2Date(lastTime);
        // The null checks must come first, because startTime and endTime are unboxed in the sums
        // below.
        if (day == null || last == null || startTime == null || endTime == null) {
            return false;
        }
        // For check-in 2021-05-01, startTime 18, endTime 6 and tomorrow true, the window is
        // 2021-05-01 18:00 to 2021-05-02 06:00. Both ends count.
        long start = day.getTime() + startTime * 3600000L;
        long end = day.getTime() + (tomorrow ? 86400000L : 0) + endTime * 3600000L;
        return last.getTime() >= start && last.getTime() <= end;
    }
}
