/*
 * Serializable holder of one dated night of an order, with the date kept as text.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;

/**
 * One night of a hotel order with the breakfast given that night.
 */
public class OrderDaily implements Serializable {
    private String orderNo;
    private String date;
    /**
     * Breakfast and price are boxed, so a missing value is null and unboxing it throws
     * NullPointerException.
     */
    private Integer breakfast;
    private Double price;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(Integer breakfast) {
        this.breakfast = breakfast;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
