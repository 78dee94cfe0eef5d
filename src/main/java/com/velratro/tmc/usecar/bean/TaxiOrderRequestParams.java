/*
 * Collects the fields of an order list query in one Serializable object: who asks (cid,
 * loginuserid), the filters (dataType, type, names, orderStatus, startTime, endTime) and the
 * paging (index, size). Every field is stored as set, with no defaults or checks, so fields that
 * are never set stay null.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/**
 * Body of the car order list: who asks, the order filter and the page.
 */
public class TaxiOrderRequestParams implements Serializable {
    private String cid;
    private String loginuserid;
    private String dataType;
    private String type;
    private String names;
    /**
     * The only boxed number here. Null means the field was not set, which is different from 0.
     */
    private Integer orderStatus;
    /**
     * startTime and endTime are plain strings; nothing here checks their format or that the start
     * comes before the end.
     */
    private String startTime;
    private String endTime;
    /**
     * index and size are strings, not numbers, so values such as "1" and "20" travel as text and
     * no range is checked.
     */
    private String index;
    private String size;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getLoginuserid() {
        return loginuserid;
    }

    public void setLoginuserid(String loginuserid) {
        this.loginuserid = loginuserid;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
