/*
 * Serializable result of an order cancellation, made of whether payment is needed, a cost and a
 * cancelled flag, all held as nullable wrappers.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

public class OrderCancelDto implements Serializable {

    /**
     * Boolean and Double wrappers let a missing value stay null instead of defaulting to false or
     * 0.0.
     */
    private Boolean needPay;
    private Double cost;
    private Boolean isCanceled;

    public Boolean getNeedPay() {
        return needPay;
    }

    public void setNeedPay(Boolean needPay) {
        this.needPay = needPay;
    }

    public Double getCost() {
        return cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public Boolean getCanceled() {
        return isCanceled;
    }

    public void setCanceled(Boolean canceled) {
        isCanceled = canceled;
    }
}
