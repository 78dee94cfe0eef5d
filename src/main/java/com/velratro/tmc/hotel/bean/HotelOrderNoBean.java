/*
 * Serializable pair of an order number string and an approval flag, with accessors only.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/**
 * 酒店订单申请单号接口
 */

public class HotelOrderNoBean implements Serializable {

    private String orderno;
    private boolean isapprove;

    /**
     * The getter name repeats the is-prefix because the field name itself starts with is.
     */
    public boolean isIsapprove() {
        return isapprove;
    }

    public void setIsapprove(boolean isapprove) {
        this.isapprove = isapprove;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }
}
