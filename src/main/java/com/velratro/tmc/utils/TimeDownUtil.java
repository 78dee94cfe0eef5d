/*
 * Runs Android CountDownTimer countdowns toward or from a timestamp and reports progress through
 * callbacks. Each start overload turns its timestamp into milliseconds and builds a timer into the
 * shared mTimer. It then calls onFinish at once when the target is outside the allowed window, or
 * starts the timer. onDestroy cancels whichever timer is current.
 */
package com.velratro.tmc.utils;

import android.os.CountDownTimer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.my.lib.constant.CountDownUtil;

public class TimeDownUtil {

    /**
     * Parses s as a local date-time and returns, as a string, the milliseconds left until seven
     * days after it. The result is negative once that week has passed, and a malformed s throws
     * ParseException.
     */
    public static String dateToStamp(String s) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts + 7 * 24 * 60 * 60 * 1000 - System.currentTimeMillis());
        return res;
    }

    private CountDownTimer mTimer;
    private int interval = 1000;

    public void start(long timeStamp, int duration, int differ, OnCountDownNewCallBack callBack) {
        // A 13-digit value is taken as milliseconds. Any other length is multiplied by duration,
        // so a duration of 1000 turns seconds into milliseconds.
        boolean isLengthThirteen = String.valueOf(timeStamp).length() == 13;
        timeStamp = isLengthThirteen ? timeStamp : timeStamp * duration;
        long differ1 = System.currentTimeMillis();
        // This timer always runs 5000 ms in 1000 ms ticks, whatever timeStamp is. It is started
        // only when the current time is within differ ms of timeStamp, before or after.
        mTimer = getNewTimer(5000, 1000, callBack);
        if ((Math.abs(differ1 - timeStamp) > differ)) {
            if (callBack != null) {
                callBack.onFinish();
            }
        } else {
            mTimer.start();
        }

    }

    public void start(long timeStamp, int differHour, CountDownUtil.OnCountDownCallBack callBack) {
        // differHour is multiplied by 1000 and then used in milliseconds, both as the window and
        // as the offset added to timeStamp. For example, 60 gives a deadline 60000 ms after
        // timeStamp.
        differHour *= 1000;
        boolean isLengthThirteen = String.valueOf(timeStamp).length() == 13;
        timeStamp = isLengthThirteen ? timeStamp : timeStamp * interval;
        long differ = differHour + timeStamp;
        long differ1 = System.currentTimeMillis();
        mTimer = getTimer(differ - differ1, interval, callBack);
        if ((Math.abs(differ1 - timeStamp) > differHour)) {
            if (callBack != null) {
                callBack.onFinish();
            }
        } else {
            mTimer.start();
        }


    }

    private CountDownTimer getNewTimer(long maxTime, long differTime, OnCountDownNewCallBack callBack) {
        return new CountDownTimer(maxTime, differTime) {
            @Override
            public void onTick(long l) {
                System.out.println("mmmmmmm" + l);
                callBack.onProcess(l);
            }

            @Override
            public void onFinish() {
                callBack.onFinish();
            }
        };
    }


    private CountDownTimer getTimer(long futureTime, long nowTime, CountDownUtil.OnCountDownCallBack callBack) {
        return new CountDownTimer(futureTime, nowTime) {
            @Override
            public void onTick(long l) {

                int day, hour, minute, second;

                // l / nowTime counts whole ticks, which are seconds with the 1000 ms interval. For
                // l = 3725000 that gives 3725, so minute 62 and second 5, which the step below
                // turns into hour 1 and minute 2.
                minute = (int) (l / nowTime / 60);
                second = (int) (l / nowTime % 60);

                if (minute > 60) {
                    hour = minute / 60;
                    minute %= 60;
                } else {
                    hour = 0;
                }
                if (hour > 24) {
                    day = hour / 24;
                    hour %= 24;
                } else {
                    day = 0;
                }


                if (callBack != null) {
                    callBack.onProcess(day, hour, minute, second);
                }
            }

            @Override
            public void onFinish() {
                if (callBack != null) {
                    callBack.onFinish();
                }
            }
        };
    }

    public void start(long futureTime, CountDownUtil.OnCountDownCallBack callBack) {


        long nowTime = System.currentTimeMillis();

        // futureTime is in absolute milliseconds. A past value skips the timer and calls onFinish
        // immediately.
        mTimer = getTimer(futureTime - nowTime, interval, callBack);

        if ((futureTime < nowTime)) {
            if (callBack != null) {
                callBack.onFinish();
            }
        } else {
            mTimer.start();
        }


    }

    /**
     * Each start replaces mTimer, so this cancels only the most recent timer.
     */
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public interface OnCountDownNewCallBack {
        void onProcess(long time);

        void onFinish();
    }
}
