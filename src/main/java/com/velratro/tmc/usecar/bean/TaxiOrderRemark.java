/*
 * Holds one remark text for an order number, together with its creation time.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/**
 * A remark written on a car order.
 */
public class TaxiOrderRemark implements Serializable {
    private String orderNo;
    private String remark;
    /**
     * A nullable Long with no unit or time zone defined here; check it for null before use.
     */
    private Long createTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
