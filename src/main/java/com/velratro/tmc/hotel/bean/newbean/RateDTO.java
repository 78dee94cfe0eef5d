/*
 * Serializable holder of one date's price within a rate plan, where fields are stored as given and
 * nothing is computed.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;

/**
 * Price of a rate plan for one night.
 */
public class RateDTO implements Serializable {
    private String date;
    private Double member;
    private Double cost;
    private String rateCode;
    /**
     * Boxed Boolean, so status can be true, false or null, and testing it with if (status) throws
     * NullPointerException when it is null.
     */
    private Boolean status;
    /**
     * Boxed count that may be null, unlike a primitive, which would read 0 when unset.
     */
    private Integer breakfast;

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

    public String getRateCode() {
        return rateCode;
    }

    public void setRateCode(String rateCode) {
        this.rateCode = rateCode;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Integer getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(Integer breakfast) {
        this.breakfast = breakfast;
    }
}
