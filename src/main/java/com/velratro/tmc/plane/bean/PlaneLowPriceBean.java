package com.velratro.tmc.plane.bean;

import java.io.Serializable;

/**
 * Lowest fare of the searched day, cached when a flight list loads.
 */
public class PlaneLowPriceBean implements Serializable {
    /**
     * A primitive double, so it reads 0 when no fare was set, never null.
     */
    private double lowestPrice;

    public double getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(double lowestPrice) {
        this.lowestPrice = lowestPrice;
    }
}
