/*
 * Holds the orderNo of one order together with the driver's name and mobile and the car's plate,
 * model and colour, all as plain strings with no checks.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/**
 * The driver and car taking a car order.
 */
public class TaxiOrderDriver implements Serializable {
    /**
     * Ties this driver record to an order by number; nothing here ensures that the order exists.
     */
    private String orderNo;
    private String driverName;
    /**
     * Stored as given, so any formatting for display or dialling is up to the reader.
     */
    private String driverMobile;
    private String plateNo;
    private String carModel;
    private String carColor;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }
}
