/*
 * Serializable holder of the card fields attached to an order, where all values are stored as
 * given with no check of number, id or expiry in this class.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;

/**
 * Credit card that guarantees a hotel order (number kept masked by the server).
 */
public class OrderCreditcard implements Serializable {
    private String orderNo;
    private String number;
    private String holderName;
    /**
     * ID type and ID number are kept as two text fields, and nothing here checks that they fit
     * each other.
     */
    private String idType;
    private String idNo;
    /**
     * Expiry year and month are boxed Integers, so either may be null, and the month's range is
     * not checked, so code that builds a date from them must check both for null and bounds.
     */
    private Integer expirationYear;
    private Integer expirationMonth;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public Integer getExpirationYear() {
        return expirationYear;
    }

    public void setExpirationYear(Integer expirationYear) {
        this.expirationYear = expirationYear;
    }

    public Integer getExpirationMonth() {
        return expirationMonth;
    }

    public void setExpirationMonth(Integer expirationMonth) {
        this.expirationMonth = expirationMonth;
    }
}
