/*
 * Carries three nullable Double amounts and a flag for showing the service charge. Nothing is
 * computed between them: totalPrice is stored as set, not derived from salePrice and
 * serviceCharge.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/**
 * Price parts of a car order.
 */
public class CarOrderPrice implements Serializable {
    /**
     * These are boxed Doubles, so each is null until it is set.
     */
    private Double salePrice;
    private Double serviceCharge;
    private Double totalPrice;
    private boolean showServiceCharge;

    /**
     * Reads the same field as isShowServiceCharge, so both getter styles return one value.
     */
    public boolean getShowServiceCharge() {
        return showServiceCharge;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public Double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(Double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public boolean isShowServiceCharge() {
        return showServiceCharge;
    }

    public void setShowServiceCharge(boolean showServiceCharge) {
        this.showServiceCharge = showServiceCharge;
    }
}
