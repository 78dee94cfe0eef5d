/*
 * Serializable holder of one refund rule with its type, text, a count of hours and a deduction,
 * stored without checks.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;

/**
 * Refund rule of a rate plan.
 */
public class RuleRefundDTO implements Serializable {
    private String id;
    private String refundType;
    private String description;
    /**
     * Hours and deduct are boxed and may be null, and nothing here says whether deduct is an
     * amount or a share, or applies it.
     */
    private Integer hours;
    private Double deduct;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getHours() {
        return hours;
    }

    public void setHours(Integer hours) {
        this.hours = hours;
    }

    public Double getDeduct() {
        return deduct;
    }

    public void setDeduct(Double deduct) {
        this.deduct = deduct;
    }
}
