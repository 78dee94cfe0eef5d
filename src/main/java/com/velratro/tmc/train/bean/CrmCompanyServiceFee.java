/*
 * Serializable bean carrying one service-fee setting, keyed by supplier number, customer number
 * and ticket type. It holds six reserve amounts, three plain and three with a night prefix, along
 * with a charge scale, a cap flag and amount, a fee rule and an account type. It has no logic:
 * each field is only read and written through its own getter and setter. Integer fields stay null
 * until they are set, while double fields start at 0.0, so an amount that was never set reads the
 * same as a zero.
 */
package com.velratro.tmc.train.bean;

import java.io.Serializable;

public class CrmCompanyServiceFee implements Serializable {
    private String supplierNo;
    private String customerNo;
    private String ticketType;
    /**
     * Boxed, so getTakeWay can return null, and unboxing that result to int throws
     * NullPointerException.
     */
    private Integer takeWay;
    /**
     * Primitive amount: an object built with no setter calls reports 0.0 here, as it does for
     * every other double field.
     */
    private double aidReserve;
    private double pcReserve;
    private double appReserve;
    private double nightAidReserve;
    private double nightPcReserve;
    private double nightAppReserve;
    private double chargeScale;
    /**
     * Boxed like takeWay, so a null result has to be checked before it is unboxed.
     */
    private Integer whetherCap;
    private double capAmount;
    private String feeRule;
    /**
     * Also boxed, and null until setAccountType is called.
     */
    private Integer accountType;

    public String getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(String supplierNo) {
        this.supplierNo = supplierNo;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public Integer getTakeWay() {
        return takeWay;
    }

    public void setTakeWay(Integer takeWay) {
        this.takeWay = takeWay;
    }

    public double getAidReserve() {
        return aidReserve;
    }

    public void setAidReserve(double aidReserve) {
        this.aidReserve = aidReserve;
    }

    public double getPcReserve() {
        return pcReserve;
    }

    public void setPcReserve(double pcReserve) {
        this.pcReserve = pcReserve;
    }

    public double getAppReserve() {
        return appReserve;
    }

    public void setAppReserve(double appReserve) {
        this.appReserve = appReserve;
    }

    public double getNightAidReserve() {
        return nightAidReserve;
    }

    public void setNightAidReserve(double nightAidReserve) {
        this.nightAidReserve = nightAidReserve;
    }

    public double getNightPcReserve() {
        return nightPcReserve;
    }

    public void setNightPcReserve(double nightPcReserve) {
        this.nightPcReserve = nightPcReserve;
    }

    public double getNightAppReserve() {
        return nightAppReserve;
    }

    public void setNightAppReserve(double nightAppReserve) {
        this.nightAppReserve = nightAppReserve;
    }

    public double getChargeScale() {
        return chargeScale;
    }

    public void setChargeScale(double chargeScale) {
        this.chargeScale = chargeScale;
    }

    public Integer getWhetherCap() {
        return whetherCap;
    }

    public void setWhetherCap(Integer whetherCap) {
        this.whetherCap = whetherCap;
    }

    public double getCapAmount() {
        return capAmount;
    }

    public void setCapAmount(double capAmount) {
        this.capAmount = capAmount;
    }

    public String getFeeRule() {
        return feeRule;
    }

    public void setFeeRule(String feeRule) {
        this.feeRule = feeRule;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }
}
