/*
 * Holds the orderNo and status strings returned after an order is created, stored as given.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/**
 * Answer of a car order create.
 */
public class OrderRes implements Serializable {
    private String orderNo;
    /**
     * Plain text; this class does not restrict its values.
     */
    private String status;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
