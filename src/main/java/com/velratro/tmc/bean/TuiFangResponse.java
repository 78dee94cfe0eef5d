package com.velratro.tmc.bean;

import java.io.Serializable;

/**
 * Reply to a hotel check-out request: the check-out order number.
 */
public class TuiFangResponse implements Serializable {
/**
 * The check-out order number; null until setOrderNo is called.
 */
private String orderNo;

public String getOrderNo() {
    return orderNo;
}

public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
}
}
