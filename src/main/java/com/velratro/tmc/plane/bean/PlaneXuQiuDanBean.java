/*
 * Collects one international flight request as fourteen plain strings with get/set accessors and
 * no logic. Unlike PlaneReturnDetailBean and RequestCreatePlaneOrder, it does not implement
 * Serializable, so passing it to ObjectOutputStream.writeObject throws NotSerializableException.
 */
package com.velratro.tmc.plane.bean;

/**
 * An international flight request (需求单) as the request form sends it: route, dates, contact,
 * passport, remark, and who sends it (loginuserid, cid, orderFrom).
 */
public class PlaneXuQiuDanBean {

    private String orgname;
    private String orgcode;
    private String arrivename;
    private String arrivecode;
    /**
     * Both days are raw text. The setters neither parse nor compare them, so an arriveday earlier
     * than fromday is accepted.
     */
    private String fromday;
    private String arriveday;
    private String linkman;
    private String mobile;
    /**
     * passport and passportdate are likewise unchecked strings that stay null until set.
     */
    private String passport;
    private String passportdate;
    private String remark;
    /**
     * loginuserid and cid are Strings here, as in RequestCreatePlaneOrder.
     */
    private String loginuserid;
    private String cid;
    /**
     * orderFrom is a String here but an int in RequestCreatePlaneOrder, so copying it across needs
     * a conversion. For example, Integer.parseInt("3") gives 3 and throws NumberFormatException on
     * non-numeric text.
     */
    private String orderFrom;

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getOrgcode() {
        return orgcode;
    }

    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

    public String getArrivename() {
        return arrivename;
    }

    public void setArrivename(String arrivename) {
        this.arrivename = arrivename;
    }

    public String getArrivecode() {
        return arrivecode;
    }

    public void setArrivecode(String arrivecode) {
        this.arrivecode = arrivecode;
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

    public String getLoginuserid() {
        return loginuserid;
    }

    public void setLoginuserid(String loginuserid) {
        this.loginuserid = loginuserid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }
}
