/*
 * Holds the query parameters for a list of trip application numbers as plain strings, set one by
 * one before the request is sent; nothing here checks their form or fills defaults.
 */
package com.velratro.tmc.common.bean;

/**
 * The query of the trip application numbers a booking can use (getApplyNoList): the user, the
 * company, the travellers' ids (passIds, comma separated), the travel dates and the page.
 */
public class RequestApplyNoListBean {

    private String userid;
    private String cid;
    private String passIds;
    /**
     * The dates are kept as text, and this bean sets no format for them.
     */
    private String fromdate;
    private String backdate;
    private String from;
    /**
     * The pageNum and pageSize fields are strings rather than numbers, so any parsing or default
     * is left to the code that reads this bean. Both are null when unset.
     */
    private String pageNum;
    private String pageSize;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getPassIds() {
        return passIds;
    }

    public void setPassIds(String passIds) {
        this.passIds = passIds;
    }

    public String getFromdate() {
        return fromdate;
    }

    public void setFromdate(String fromdate) {
        this.fromdate = fromdate;
    }

    public String getBackdate() {
        return backdate;
    }

    public void setBackdate(String backdate) {
        this.backdate = backdate;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
