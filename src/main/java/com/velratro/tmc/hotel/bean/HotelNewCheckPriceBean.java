/*
 * Serializable result of a price check. It holds a code and msg pair, a currency, a rate, a cancel
 * time, a free-cancel time and a penalty amount. rate and penaltyAmount are boxed Doubles, so they
 * stay null when absent instead of defaulting to zero.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

public class HotelNewCheckPriceBean implements Serializable {

    private static final long serialVersionUID = 5034844397809055830L;

    private String code;
    private String currency;
    /**
     * Times are kept as plain strings, and the bean does no parsing or format checks on them.
     */
    private String cancelTime;
    private String msg;

    public String getFreeCancelTime() {
        return freeCancelTime;
    }

    public void setFreeCancelTime(String freeCancelTime) {
        this.freeCancelTime = freeCancelTime;
    }

    public Double getPenaltyAmount() {
        return penaltyAmount;
    }

    public void setPenaltyAmount(Double penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    /**
     * Boxed Double, so unboxing a null rate into a double throws NullPointerException.
     */
    private Double rate;
    private String freeCancelTime;
    private Double penaltyAmount;//取消后赔付金额
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }
}
