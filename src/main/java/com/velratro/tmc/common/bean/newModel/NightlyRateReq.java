package com.velratro.tmc.common.bean.newModel;

import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomBarData;

import java.io.Serializable;

/**
 * The room rate of one night of a hotel booking: the date ("yyyy-MM-dd") and the price.
 */
public class NightlyRateReq implements HotelBottomBarData.HotelNightData, Serializable {

    /**
     * Date is kept as "yyyy-MM-dd" text and is not parsed here.
     */
    private String date;
    private double rate;

    @Override
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    /**
     * Returns the same value as getRate, so the bottom bar reads nightly prices through
     * HotelNightData without knowing this type.
     */
    @Override
    public double getPrice() {
        return rate;
    }
}
