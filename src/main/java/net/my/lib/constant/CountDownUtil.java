package net.my.lib.constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date helpers of the order count-downs.
 */
public class CountDownUtil {

    /**
     * What a count-down reports: the time left split into days, hours, minutes and seconds, and the
     * end.
     */
    public interface OnCountDownCallBack {
        void onProcess(int day, int hour, int minute, int second);

        void onFinish();
    }

    /**
     * The milliseconds left, in decimal, of the seven days that follow the time "yyyy-MM-dd HH:mm:ss"
     * (as com.velratro.tmc.utils.TimeDownUtil.dateToStamp counts them).
     */
    public static String dateToStamp(String date) throws ParseException {
        // The pattern must match exactly, or ParseException is thrown. The time is read in the
        // device's time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // The seven days are 604,800,000 ms, which fits in an int. If the time was one day ago,
        // about 518,400,000 remain. The result is negative once seven days have passed.
        return String.valueOf(format.parse(date).getTime() + 7 * 24 * 60 * 60 * 1000 - System.currentTimeMillis());
    }
}
