/*
 * Serializable holder of one dated night's prices for an order, with no totals computed here.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;

/**
 * Price of one night of a hotel order: member (sale) price and cost.
 */
public class OrderNightlyRate implements Serializable {
    private String orderNo;
    private String date;
    private Double member;
    private Double cost;
    /**
     * All three prices are boxed Doubles that may be null, and nothing in this class relates rate
     * to member or cost.
     */
    private Double rate;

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

    public Double getMember() {
        return member;
    }

    public void setMember(Double member) {
        this.member = member;
    }

    public Double getCost() {
        return cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }
}
