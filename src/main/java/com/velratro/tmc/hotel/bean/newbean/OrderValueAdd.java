/*
 * Serializable holder of one extra service on an order, keeping a type code, text, unit price and
 * amount without checks.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;

/**
 * Value-added service (breakfast, extra bed ...) booked with a hotel order.
 */
public class OrderValueAdd implements Serializable {
    private String orderNo;
    private String typeCode;
    private String description;
    /**
     * Price and amount are separate boxed values and no line total is computed here, so a caller
     * multiplying them must handle either being null.
     */
    private Double price;
    private Integer amount;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }
}
