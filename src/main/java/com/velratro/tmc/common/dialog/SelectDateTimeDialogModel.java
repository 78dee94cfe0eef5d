/*
 * Holds the day, hour and minute choices for a picker and works out which hours and minutes may be
 * chosen. getHoursByRole passes the hours 0 to 23 through an optional start bound, an optional end
 * bound and an optional HOUR rule. getMinsByRole passes the minutes through the same bounds and an
 * optional MIN rule. The day checks read days at daySelectPosetion, and the minute check reads
 * roleHours at hourSelectPosetion. So callers fill days and set the positions first, and refresh
 * the hours before the minutes.
 */
package com.velratro.tmc.common.dialog;

import android.util.Log;

import com.velratro.tmc.utils.blankj.TimeUtils;
import com.iolll.telvobex.ifunction.Any;
import com.iolll.telvobex.ifunction.IFunction;
import com.telvobex.allforoneiolllkit.iolllfunction.Model;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectDateTimeDialogModel extends Model<SelectDateTimeDialogModel> {
    private static final String TAG = "SelectDateTimeDialogMod";
    /**
     * Index into days. It must be valid whenever startTime or endTime is nonzero, because the day
     * comparisons read days at this index.
     */
    private int daySelectPosetion;
    /**
     * Index into roleHours, the filtered list, not into hours.
     */
    private int hourSelectPosetion;
    private int minSelectPosetion;
    /**
     * 0 means no lower bound. Any other value is formatted by TimeUtils to get its day, hour and
     * minute.
     */
    private long startTime;
    private long endTime;
    private ArrayList<Integer> hours = new ArrayList<Integer>() {{
        for (int i = 0; i < 24; i++) {
            add(i);
        }
    }};
    /**
     * Result buffer for getHoursByRole. It is cleared and refilled in place, so a caller that
     * holds the returned list sees it change on the next call.
     */
    private ArrayList<Integer> roleHours = new ArrayList<>();
    private ArrayList<Long> roleDays = new ArrayList<>();
    private ArrayList<Integer> roleMins = new ArrayList<>();
    private ArrayList<Long> days = new ArrayList<>();
    /**
     * Minutes 0 to 59 inclusive, which is 60 entries.
     */
    private ArrayList<Integer> mins = new ArrayList<Integer>() {{
        for (int i = 0; i < 60; i++) {
            add(i);
        }
    }};
    /**
     * Extra filters keyed by type. Only the HOUR and MIN entries are read here.
     */
    private Map<DateTimeType, IFunction.RunR<Integer, Boolean>> roleMap = new HashMap<>();

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getDaySelectPosetion() {
        return daySelectPosetion;
    }

    public void setDaySelectPosetion(int daySelectPosetion) {
        this.daySelectPosetion = daySelectPosetion;
    }

    public int getHourSelectPosetion() {
        return hourSelectPosetion;
    }

    public void setHourSelectPosetion(int hourSelectPosetion) {
        this.hourSelectPosetion = hourSelectPosetion;
    }

    public int getMinSelectPosetion() {
        return minSelectPosetion;
    }

    public void setMinSelectPosetion(int minSelectPosetion) {
        this.minSelectPosetion = minSelectPosetion;
    }

    public Map<DateTimeType, IFunction.RunR<Integer, Boolean>> getRoleMap() {
        return roleMap;
    }

    public void setRoleMap(Map<DateTimeType, IFunction.RunR<Integer, Boolean>> roleMap) {
        this.roleMap = roleMap;
    }

    public ArrayList<Integer> getHoursByRole() {
        roleHours.clear();

        Log.i(TAG, "getHoursByRole: " + hours);
        // fromIterable over an in-memory list with no scheduler runs synchronously, so roleHours
        // is complete on return. If a filter throws, for example on a bad day index, the error
        // callback ends the stream and only the hours added before that remain.
        Observable.fromIterable(hours)
                .filter(integer -> {
                    // For the start bound, hours before the start hour are dropped on the start's
                    // day. The start hour itself stays only if the start minute is 49 or less, and
                    // that minute check compares the hour alone, not the day. Example: a start of
                    // 14:55 keeps 15 to 23, while 14:30 keeps 14 to 23.
                    return frontierTimeHFilterForHours(true, integer, startTime) && frontierTimeHFilterForMinsForHours(true, integer, startTime);
                })
                .filter(integer -> {
                    // For the end bound, hours after the end hour are dropped on the end's day. An
                    // end of 18:10 keeps 0 to 18.
                    return frontierTimeHFilterForHours(false, integer, endTime);
                })
                .filter(integer -> {
                    return hoursHFilter(integer);
                }).subscribe(roleHours::add
                , Throwable::printStackTrace);
        Log.i(TAG, "getHoursByRole: " + roleHours);
        return roleHours;
    }

    private boolean frontierTimeHFilterForMinsForHours(boolean isStart, Integer integer, long selectTime) {
        if (0 == selectTime) {
            return true;
        }
        boolean hours = longToFormat(selectTime, "HH") == integer;
        Log.i(TAG, "frontierTimeHFilterForMinsForHours: " + integer + "ee " + longToFormat(selectTime, "HH"));
        if (hours) {
            boolean isOverFilter = startTimeHFilter(isStart, longToFormat(selectTime, "mm"), 49);
            Log.i(TAG, "frontierTimeHFilterForMins: " + "day: " + " hours: " + hours + " start " + isStart + " isOver" + isOverFilter);
            return isOverFilter;
        }
        return true;
    }

    private boolean frontierTimeHFilterForHours(boolean isStart, Integer integer, long compareTime) {
        if (0 == compareTime) {
            return true;
        }
        Log.i(TAG, (longToFormat(compareTime, "dd") == longToFormat(days.get(daySelectPosetion), "dd")) + "frontierTimeHFilterForHours: " + TimeUtils.longToString(compareTime, "dd-HH:mm") + " 、、" + longToFormat(days.get(daySelectPosetion), "dd"));
        Log.i(TAG, startTimeHFilter(isStart, longToFormat(compareTime, "HH"), integer) + "frontierTimeHFilterForHours: " + longToFormat(compareTime, "HH") + " ii " + integer);
        // Only the day-of-month numbers parsed from dd are compared.
        if (longToFormat(compareTime, "dd") == longToFormat(days.get(daySelectPosetion), "dd")) {
            return startTimeHFilter(isStart, longToFormat(compareTime, "HH"), integer);
        }
        return true;
    }

    private boolean frontierTimeHFilterForMins(boolean isStart, Integer integer, long compareTime) {
        if (0 == compareTime) {
            return true;
        }
        boolean day = longToFormat(compareTime, "dd") == longToFormat(days.get(daySelectPosetion), "dd");
        // The size check means that when roleHours has no entry at hourSelectPosetion, the hour
        // does not match and every minute is kept.
        boolean hours = roleHours.size() > hourSelectPosetion && (longToFormat(compareTime, "HH") == roleHours.get(hourSelectPosetion));
        // For a start bound this keeps minutes at or after the start minute, and for an end bound
        // minutes at or before the end minute. Example: a start of 14:20 with hour 14 selected
        // keeps 20 to 59.
        boolean isOverFilter = startTimeHFilter(isStart, longToFormat(compareTime, "mm"), integer);
        if (day && hours) {
            return isOverFilter;
        }
        return true;
    }

    /**
     * Formats the time with the pattern and parses the digits, so "09" becomes 9. Integer.valueOf
     * throws NumberFormatException if the formatted text is not a number.
     */
    private int longToFormat(long time, String format) {
        return Integer.valueOf(TimeUtils.longToString(time, format));
    }


    private boolean startTimeHFilter(boolean isStart, long startTime, long endTime, String format) {
        if (0 != startTime) {
            return startTimeHFilter(isStart, Integer.valueOf(TimeUtils.longToString(startTime, format)), Integer.valueOf(TimeUtils.longToString(endTime, format)));
        }
        return true;
    }

    public ArrayList<Integer> getHours() {
        return hours;
    }

    public ArrayList<Long> getDays() {
        return days;
    }

    public ArrayList<Integer> getMins() {
        return mins;
    }

    public ArrayList<Integer> getMinsByRole() {
        // Reads the selected hour from roleHours, so call getHoursByRole first for the current
        // day.
        roleMins.clear();

        Observable.fromIterable(mins)
                .filter(integer -> {
                    return frontierTimeHFilterForMins(true, integer, startTime);
                })
                .filter(integer -> {
                    return frontierTimeHFilterForMins(false, integer, endTime);
                })
                .filter(integer -> {
                    return minHFilter(integer);
                }).subscribe(roleMins::add
                , Throwable::printStackTrace);
        Log.i(TAG, "getMinsByRole: " + roleMins);
        return roleMins;
    }

    private boolean minHFilter(Integer integer) {
        // If no MIN rule is registered, whenNull is given an accept-all predicate.
        return Any.ins(roleMap.get(DateTimeType.MIN)).whenNull(() -> value -> true).it.run(integer);
    }

    public void setRole(DateTimeType type, IFunction.RunR<Integer, Boolean> r) {
        // Replaces any rule already stored for the same type. The new rule takes effect on the
        // next getHoursByRole or getMinsByRole call.
        roleMap.put(type, r);
    }


    public enum DateTimeType {
        DAY, HOUR, MIN
    }

    private boolean hoursHFilter(Integer integer) {
        return Any.ins(roleMap.get(DateTimeType.HOUR)).whenNull(() -> value -> true).it.run(integer);
    }

    public void setHours(ArrayList<Integer> hours) {
        this.hours = hours;
    }

    public void setDays(ArrayList<Long> days) {
        this.days = days;
    }

    public void setMins(ArrayList<Integer> mins) {
        this.mins = mins;
    }

    public ArrayList<Integer> getRoleHours() {
        return roleHours;
    }

    public void setRoleHours(ArrayList<Integer> roleHours) {
        this.roleHours = roleHours;
    }

    public ArrayList<Long> getRoleDays() {
        return roleDays;
    }

    public void setRoleDays(ArrayList<Long> roleDays) {
        this.roleDays = roleDays;
    }

    public ArrayList<Integer> getRoleMins() {
        return roleMins;
    }

    public void setRoleMins(ArrayList<Integer> roleMins) {
        this.roleMins = roleMins;
    }

    /**
     * Shared comparison for the bounds. When isStart is true it returns true if the bound value is
     * at most the candidate; otherwise it returns true if the bound is at least the candidate.
     * Example: start hour 14 keeps 15, while end hour 14 rejects 15.
     */
    private boolean startTimeHFilter(boolean isStart, int startTime, int endTime) {
        boolean isOverFilter;
        if (isStart) {
            isOverFilter = startTime <= endTime;
        } else {
            isOverFilter = startTime >= endTime;
        }
        return isOverFilter;
    }
}
