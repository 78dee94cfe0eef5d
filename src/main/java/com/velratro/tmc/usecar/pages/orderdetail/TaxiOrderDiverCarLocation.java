/*
 * A serializable value of one car position for an order, set and read through its accessors.
 * Latitude, longitude and direction are boxed Doubles, so a value never set reads as null rather
 * than 0.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import java.io.Serializable;

/**
 * Where the car of a car order is now.
 */
public class TaxiOrderDiverCarLocation implements Serializable {
    private String orderNo;
    private Double latitude;
    private Double longitude;
    private Double direction;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getDirection() {
        return direction;
    }

    public void setDirection(Double direction) {
        this.direction = direction;
    }
}
