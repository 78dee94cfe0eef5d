package com.velratro.tmc.common.dialog;

/**
 * One hour choice of a time list, e.g. the latest arrival hour of a hotel booking (0-23).
 */
public class SelectDate {

    /**
     * Hour of day, shown without padding; for example, 9 shows as "9:00".
     */
    private int time;

    public SelectDate(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
