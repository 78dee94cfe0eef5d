/*
 * Holds one selectable hour for the booking page as a mutable, Serializable bean that only stores
 * values and computes nothing.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/**
 * One arrival-time choice of the hotel booking page (hour of the day).
 */
public class HotelNewTimeBean implements Serializable {
    private int time;
    private String name;
    private boolean checked;

    public HotelNewTimeBean() {
    }

    /**
     * Sets only the hour, so name stays null and checked stays false until their setters are
     * called.
     */
    public HotelNewTimeBean(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
