/*
 * Plain holder of one route-list entry, filled from the getNewOrders reply. Every field is text,
 * and any of them may be null when the reply leaves it out.
 */
package com.velratro.tmc.index.bean;

/**
 * One upcoming trip of the home page's route list (getNewOrders). type is the product: "air",
 * "train", "hotel", "airChange", "trainChange" or "taxi"; orderNo opens its detail page.
 */
public class WaiteOrderBean {

    private String type;
    private String orderNo;
    private String name;
    private String startCity;
    private String endCity;
    /**
     * startDate and time are kept as the text received, not parsed, so their format is whatever
     * the server sends.
     */
    private String startDate;
    private String time;
    /**
     * carType is text like every other field. Nothing here checks it against type, so it may be
     * set for any product.
     */
    private String carType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }
}
