/*
 * Serializable holder of payment agreement settings, with plain getters and setters and no logic
 * of its own.
 */
package com.velratro.tmc.common.bean;

import java.io.Serializable;

public class CommonPayBean implements Serializable {

    /**
     * A fixed value keeps the stream class id stable instead of letting the JVM compute one from
     * the class shape.
     */
    private static final long serialVersionUID = 633858426701973620L;

    /**
     * These fields are package-private, unlike payType, so classes in this package can read them
     * without the accessors; all use boxed types, so each stays null until set.
     */
    Long id; // 协议编码
    String customerNo; // 客户编码
    Integer paysubject; // 付款主体
    String settlemanner; // 结算方式
    String settlecycle; // 结算周期
    /**
     * Billing day, payback day and the range bounds are Integer, so unboxing an unset one into an
     * int throws NullPointerException.
     */
    Integer billingday; // 出帐日
    Integer paybackday;
    Integer rangebegin; // 时间段起点
    Integer rangeend; // 时间段终点
    private String payType; // 支付方式

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public Integer getPaysubject() {
        return paysubject;
    }

    public void setPaysubject(Integer paysubject) {
        this.paysubject = paysubject;
    }

    public String getSettlemanner() {
        return settlemanner;
    }

    public void setSettlemanner(String settlemanner) {
        this.settlemanner = settlemanner;
    }

    public String getSettlecycle() {
        return settlecycle;
    }

    public void setSettlecycle(String settlecycle) {
        this.settlecycle = settlecycle;
    }

    public Integer getBillingday() {
        return billingday;
    }

    public void setBillingday(Integer billingday) {
        this.billingday = billingday;
    }

    public Integer getPaybackday() {
        return paybackday;
    }

    public void setPaybackday(Integer paybackday) {
        this.paybackday = paybackday;
    }

    public Integer getRangebegin() {
        return rangebegin;
    }

    public void setRangebegin(Integer rangebegin) {
        this.rangebegin = rangebegin;
    }

    public Integer getRangeend() {
        return rangeend;
    }

    public void setRangeend(Integer rangeend) {
        this.rangeend = rangeend;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
