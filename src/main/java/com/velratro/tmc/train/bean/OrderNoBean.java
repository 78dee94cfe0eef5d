package com.velratro.tmc.train.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of a train order submit: the order numbers created, first one is the main order.
 */
public class OrderNoBean implements Serializable {
    /**
     * Read index 0 for the main order; the rest are further orders of the same submit.
     */
    private List<String> orderNo;

    public List<String> getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(List<String> orderNo) {
        this.orderNo = orderNo;
    }
}
