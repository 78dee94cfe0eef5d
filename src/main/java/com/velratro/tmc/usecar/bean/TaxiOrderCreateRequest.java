/*
 * Holds the input for creating a taxi order: company, cost, operator and tj-prefixed fields,
 * approval and project data, policy and notification settings, the approver and passenger lists,
 * and nested route and payment objects. Nothing is checked, derived or copied. Setters store what
 * they are given and getters hand back the same references, so a list changed after setApproves or
 * setPassenger also changes inside the request. Boxed fields stay null until set, while
 * includeUPlus is a primitive and reads false. toString turns the whole request, nested objects
 * included, into one line of text.
 */
package com.velratro.tmc.usecar.bean;

import com.velratro.tmc.train.bean.UserBean;

import java.io.Serializable;
import java.util.List;

/**
 * Fields inherited from BaseReq are not part of toString, which prints only the fields declared in
 * this class.
 */
public class TaxiOrderCreateRequest extends BaseReq implements Serializable {

    /**
     * Fields have no access modifier, so other classes in this package can read and write them
     * directly without going through the setters.
     */
    Long companyid;
    String companycode;
    String companyname;

    String channel;
    Integer orderFrom;
    Integer serviceId;
    String estimateId;
    Long costid;
    String costname;

    /**
     * A Double rather than a double, so an unset total is null, not 0.0, and unboxing it while
     * null throws NullPointerException.
     */
    Double totalprice;  //这个为总金额

    String opusername;//订单操作人姓名
    Long opuserid; //订单操作人
    String tjusername;
    String tjcertno;
    String tjmobile;
    Long tjempid;
    Long tjdeptid;
    String tjdeptname;

    Long approveid;// 审批人
    String payType;
    String caigouPayType;

    Long proid;// 项目信息
    String proname;

    String showCode;
    String chailvitem;  //出行事由
    String shenqingno;// 申报单编号

    Integer weibeiflag;
    String wbreason;

    String bookpolicy;
    String remark; //乘客留言
    Integer ifnotify;
    /**
     * Primitive, so it can never be null and reads false when no value was set, unlike the boxed
     * flags such as ifnotify and weibeiflag.
     */
    boolean includeUPlus;
    /**
     * Both lists hold UserBean entries and are kept as the very list instances passed in; either
     * may be null.
     */
    List<UserBean> approves;

    List<UserBean> passenger;

    /**
     * Single route and payment objects; when they have not been set, both are null and toString
     * prints null for them.
     */
    TaxiOrderRoute route;

    TaxiOrderPayment payment;

    @Override
    public String toString() {
        // Builds the text by concatenation, so a null String field prints as 'null' inside quotes:
        // remark null gives remark='null', which looks the same as the literal text null. Numbers
        // and booleans print unquoted, and the nested lists and objects print through their own
        // toString. The output carries tjcertno and tjmobile unchanged, so anywhere this string is
        // written receives those values.
        return "TaxiOrderCreateRequest{" +
                "companyid=" + companyid +
                ", companycode='" + companycode + '\'' +
                ", companyname='" + companyname + '\'' +
                ", channel='" + channel + '\'' +
                ", orderFrom=" + orderFrom +
                ", serviceId=" + serviceId +
                ", estimateId='" + estimateId + '\'' +
                ", costid=" + costid +
                ", costname='" + costname + '\'' +
                ", totalprice=" + totalprice +
                ", opusername='" + opusername + '\'' +
                ", opuserid=" + opuserid +
                ", tjusername='" + tjusername + '\'' +
                ", tjcertno='" + tjcertno + '\'' +
                ", tjmobile='" + tjmobile + '\'' +
                ", tjempid=" + tjempid +
                ", tjdeptid=" + tjdeptid +
                ", tjdeptname='" + tjdeptname + '\'' +
                ", approveid=" + approveid +
                ", payType='" + payType + '\'' +
                ", caigouPayType='" + caigouPayType + '\'' +
                ", proid=" + proid +
                ", proname='" + proname + '\'' +
                ", showCode='" + showCode + '\'' +
                ", chailvitem='" + chailvitem + '\'' +
                ", shenqingno='" + shenqingno + '\'' +
                ", weibeiflag=" + weibeiflag +
                ", wbreason='" + wbreason + '\'' +
                ", bookpolicy='" + bookpolicy + '\'' +
                ", remark='" + remark + '\'' +
                ", ifnotify=" + ifnotify +
                ", includeUPlus=" + includeUPlus +
                ", approves=" + approves +
                ", passenger=" + passenger +
                ", route=" + route +
                ", payment=" + payment +
                '}';
    }

    public Long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(Long companyid) {
        this.companyid = companyid;
    }

    public String getCompanycode() {
        return companycode;
    }

    public void setCompanycode(String companycode) {
        this.companycode = companycode;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Integer getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(Integer orderFrom) {
        this.orderFrom = orderFrom;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public String getEstimateId() {
        return estimateId;
    }

    public void setEstimateId(String estimateId) {
        this.estimateId = estimateId;
    }

    public Long getCostid() {
        return costid;
    }

    public void setCostid(Long costid) {
        this.costid = costid;
    }

    public String getCostname() {
        return costname;
    }

    public void setCostname(String costname) {
        this.costname = costname;
    }

    /**
     * Returns the boxed total as stored; callers that need a number must handle null themselves.
     */
    public Double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(Double totalprice) {
        this.totalprice = totalprice;
    }

    public String getOpusername() {
        return opusername;
    }

    public void setOpusername(String opusername) {
        this.opusername = opusername;
    }

    public Long getOpuserid() {
        return opuserid;
    }

    public void setOpuserid(Long opuserid) {
        this.opuserid = opuserid;
    }

    public String getTjusername() {
        return tjusername;
    }

    public void setTjusername(String tjusername) {
        this.tjusername = tjusername;
    }

    public String getTjcertno() {
        return tjcertno;
    }

    public void setTjcertno(String tjcertno) {
        this.tjcertno = tjcertno;
    }

    public String getTjmobile() {
        return tjmobile;
    }

    public void setTjmobile(String tjmobile) {
        this.tjmobile = tjmobile;
    }

    public Long getTjempid() {
        return tjempid;
    }

    public void setTjempid(Long tjempid) {
        this.tjempid = tjempid;
    }

    public Long getTjdeptid() {
        return tjdeptid;
    }

    public void setTjdeptid(Long tjdeptid) {
        this.tjdeptid = tjdeptid;
    }

    public String getTjdeptname() {
        return tjdeptname;
    }

    public void setTjdeptname(String tjdeptname) {
        this.tjdeptname = tjdeptname;
    }

    /**
     * A single approver id, held apart from the approves list; nothing in this class keeps the two
     * in step.
     */
    public Long getApproveid() {
        return approveid;
    }

    public void setApproveid(Long approveid) {
        this.approveid = approveid;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCaigouPayType() {
        return caigouPayType;
    }

    public void setCaigouPayType(String caigouPayType) {
        this.caigouPayType = caigouPayType;
    }

    public Long getProid() {
        return proid;
    }

    public void setProid(Long proid) {
        this.proid = proid;
    }

    public String getProname() {
        return proname;
    }

    public void setProname(String proname) {
        this.proname = proname;
    }

    public String getShowCode() {
        return showCode;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }

    public String getChailvitem() {
        return chailvitem;
    }

    public void setChailvitem(String chailvitem) {
        this.chailvitem = chailvitem;
    }

    public String getShenqingno() {
        return shenqingno;
    }

    public void setShenqingno(String shenqingno) {
        this.shenqingno = shenqingno;
    }

    public Integer getWeibeiflag() {
        return weibeiflag;
    }

    public void setWeibeiflag(Integer weibeiflag) {
        this.weibeiflag = weibeiflag;
    }

    public String getWbreason() {
        return wbreason;
    }

    public void setWbreason(String wbreason) {
        this.wbreason = wbreason;
    }

    public String getBookpolicy() {
        return bookpolicy;
    }

    public void setBookpolicy(String bookpolicy) {
        this.bookpolicy = bookpolicy;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getIfnotify() {
        return ifnotify;
    }

    public void setIfnotify(Integer ifnotify) {
        this.ifnotify = ifnotify;
    }

    /**
     * Uses the is prefix because includeUPlus is a primitive boolean, so bean tools see a property
     * named includeUPlus.
     */
    public boolean isIncludeUPlus() {
        return includeUPlus;
    }

    public void setIncludeUPlus(boolean includeUPlus) {
        this.includeUPlus = includeUPlus;
    }

    public List<UserBean> getApproves() {
        return approves;
    }

    /**
     * Keeps the caller's list instance, so later edits to that list show up here.
     */
    public void setApproves(List<UserBean> approves) {
        this.approves = approves;
    }

    public List<UserBean> getPassenger() {
        return passenger;
    }

    /**
     * Like setApproves, stores the passenger list by reference rather than copying it.
     */
    public void setPassenger(List<UserBean> passenger) {
        this.passenger = passenger;
    }

    public TaxiOrderRoute getRoute() {
        return route;
    }

    /**
     * Replaces the route object outright; passing null clears it.
     */
    public void setRoute(TaxiOrderRoute route) {
        this.route = route;
    }

    public TaxiOrderPayment getPayment() {
        return payment;
    }

    /**
     * Stores the payment object by reference; its fields stay changeable through the caller's
     * handle and show up in toString.
     */
    public void setPayment(TaxiOrderPayment payment) {
        this.payment = payment;
    }
}
