/*
 * Holds two extra order values, seatNum and carGroupName, as plain strings.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/**
 * Extra data of a car order.
 */
public class ExtendData implements Serializable {
    /**
     * Stored as text, so nothing checks that the seat count is numeric.
     */
    private String seatNum;
    private String carGroupName;

    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public String getCarGroupName() {
        return carGroupName;
    }

    public void setCarGroupName(String carGroupName) {
        this.carGroupName = carGroupName;
    }
}
