/*
 * Keeps the selected day, hour and minute positions for a picker and filters candidate hours and
 * minutes against an optional start and end time. getHoursByRole filters 0 to 23 by the start hour
 * and end hour on the matching day, then by any HOUR rule. getMinsByRole filters the minute list
 * by the start or end minute when both the day and the selected hour match, then by any MIN rule.
 * days and the positions must be set first, and hours must be refreshed before minutes.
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

public class SelectDateTimeDialogModelCopy extends Model<SelectDateTimeDialogModelCopy> {
    private static final String TAG = "SelectDateTimeDialogMod";
    /**
     * Index into days. It is read by both bound checks whenever the related time is nonzero.
     */
    private int daySelectPosetion;
    /**
     * Index into roleHours. The minute check reads it without a size check.
     */
    private int hourSelectPosetion;
    private int minSelectPosetion;
    /**
     * 0 disables the lower bound. The same applies to endTime for the upper bound.
     */
    private long startTime;
    private long endTime;
    private ArrayList<Integer> hours = new ArrayList<Integer>() {{
        for (int i = 0; i < 24; i++) {
            add(i);
        }
    }};
    private ArrayList<Integer> roleHours = new ArrayList<>();
    private ArrayList<Long> roleDays = new ArrayList<>();
    private ArrayList<Integer> roleMins = new ArrayList<>();
    private ArrayList<Long> days = new ArrayList<>();
    /**
     * Candidate minutes 0 to 90, which is 91 entries.
     */
    private ArrayList<Integer> mins = new ArrayList<Integer>() {{
        for (int i = 0; i < 91; i++) {
            add(i);
        }
    }};
    /**
     * Optional per-type filters. Only HOUR and MIN are consulted, and a missing one accepts
     * everything.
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
        // roleHours is cleared and refilled in place, so a list returned by an earlier call
        // changes too.
        roleHours.clear();

        Observable.fromIterable(hours)
                .filter(integer -> {
                    // On the start's day, hours below the start hour are dropped. Example: start
                    // 09:40 keeps 9 to 23.
                    return frontierTimeHFilterForHours(true, integer, startTime);
                })
                .filter(integer -> {
                    // On the end's day, hours above the end hour are dropped. Example: end 17:05
                    // keeps 0 to 17.
                    return frontierTimeHFilterForHours(false, integer, endTime);
                })
                .filter(integer -> {
                    return hoursHFilter(integer);
                }).subscribe(roleHours::add
                , Throwable::printStackTrace);
        Log.i(TAG, "getHoursByRole: " + roleHours);
        return roleHours;
    }

    private boolean frontierTimeHFilterForHours(boolean isStart, Integer integer, long compareTime) {
        if (0 == compareTime) {
            return true;
        }
        Log.i(TAG, "frontierTimeHFilterForHours: " + longToFormat(compareTime, "dd") + " 、、" + longToFormat(days.get(daySelectPosetion), "dd"));
        // Only the day-of-month numbers are compared.
        if (longToFormat(compareTime, "dd") == longToFormat(days.get(daySelectPosetion), "dd")) {
            return startTimeHFilter(isStart, longToFormat(compareTime, "HH"), integer);
        }
        return true;
    }

    private boolean frontierTimeHFilterForMins(boolean isStart, Integer integer, long compareTime) {
        // This log formats the time even when it is 0, because it runs before the zero check.
        Log.i(TAG, "frontierTimeHFilterForMins: " + TimeUtils.longToString(compareTime, "yyyy-MM-dd HH:mm")
                + "】、、、、integer" + integer);
        if (0 == compareTime) {
            return true;
        }
        boolean day = longToFormat(compareTime, "dd") == longToFormat(days.get(daySelectPosetion), "dd");
        // If hourSelectPosetion is not a valid index, get throws on the first minute. The error
        // callback then ends the stream and roleMins comes back empty.
        boolean hours = longToFormat(compareTime, "HH") == roleHours.get(hourSelectPosetion);
        // Start keeps minutes at or after the start minute, and end keeps those at or before the
        // end minute. Example: start 14:20 with hour 14 selected keeps 20 to 90.
        boolean isOverFilter = startTimeHFilter(isStart, longToFormat(compareTime, "mm"), integer);
        Log.i(TAG, "frontierTimeHFilterForMins: " + "day:"+day + " hours: " + hours + " start " + isStart + " isOver" + isOverFilter);
        if (day && hours) {
            return isOverFilter;
        }
        return true;
    }

    private int longToFormat(long time, String format) {
        // Parses the formatted digits as an int, so "07" gives 7. Text that is not a number throws
        // NumberFormatException.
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
        // Uses the roleHours produced by the latest getHoursByRole call.
        roleMins.clear();

        // This runs synchronously over the in-memory list, so roleMins is complete when the method
        // returns.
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
        return Any.ins(roleMap.get(DateTimeType.MIN)).whenNull(() -> value -> true).it.run(integer);
    }

    public void setRole(DateTimeType type, IFunction.RunR<Integer, Boolean> r) {
        // Overwrites any earlier rule of the same type. The change applies on the next filtering
        // call.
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
     * When isStart is true, the bound passes if it is at most the candidate; otherwise it passes
     * if it is at least the candidate. Example: start minute 20 admits 20 but not 19.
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
