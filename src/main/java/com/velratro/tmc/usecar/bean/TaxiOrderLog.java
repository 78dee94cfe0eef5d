/*
 * Records one entry for an order: its orderNo, a status string, a remark and a creation time.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/**
 * One state change of a car order.
 */
public class TaxiOrderLog implements Serializable {
    private String orderNo;
    private String status;
    private String remark;
    /**
     * A boxed Long, so it is null when absent, and unboxing a null into a long throws
     * NullPointerException. This class does not fix the unit of the number.
     */
    private Long createTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
