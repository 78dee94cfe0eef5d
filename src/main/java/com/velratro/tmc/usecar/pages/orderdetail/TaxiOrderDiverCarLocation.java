package com.velratro.tmc.usecar.pages.orderdetail;

import java.io.Serializable;

/**
 * Where the car of a car order is now.
 */
public class TaxiOrderDiverCarLocation implements Serializable {
    private String orderNo;
    private String lat;
    private String lng;
    private Double direction;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public Double getDirection() {
        return direction;
    }

    public void setDirection(Double direction) {
        this.direction = direction;
    }
}
