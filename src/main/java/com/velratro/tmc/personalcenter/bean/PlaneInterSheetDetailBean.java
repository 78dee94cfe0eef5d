/*
 * Carries every field of a single international flight request as plain values with getters and
 * setters. It is a superset of PlaneInternetSheetBean.ListBean, which lacks mobile, passport,
 * passportdate and remark.
 */
package com.velratro.tmc.personalcenter.bean;

/**
 * An international flight request (需求单) in detail: route, dates, contact, passport and the
 * processing state (status: 0 pending, 1 in progress, 2 completed, 3 cancelled).
 */
public class PlaneInterSheetDetailBean {

    private String orderno;
    /**
     * Kept as a string; no check here limits it to known trip types.
     */
    private String ordertype;
    private String orgname;
    private String arrivename;
    /**
     * Dates such as fromday, arriveday and passportdate are held as the strings received; nothing
     * here parses or checks them.
     */
    private String fromday;
    private String arriveday;
    private String linkman;
    private String mobile;
    /**
     * The passport number and its date travel with the request as strings, with no format
     * enforced.
     */
    private String passport;
    private String passportdate;
    private String remark;
    /**
     * Primitive int, so a request whose status was never set reads 0, the same value as pending.
     */
    private int status;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getArrivename() {
        return arrivename;
    }

    public void setArrivename(String arrivename) {
        this.arrivename = arrivename;
    }

    public String getFromday() {
        return fromday;
    }

    public void setFromday(String fromday) {
        this.fromday = fromday;
    }

    public String getArriveday() {
        return arriveday;
    }

    public void setArriveday(String arriveday) {
        this.arriveday = arriveday;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getPassportdate() {
        return passportdate;
    }

    public void setPassportdate(String passportdate) {
        this.passportdate = passportdate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
