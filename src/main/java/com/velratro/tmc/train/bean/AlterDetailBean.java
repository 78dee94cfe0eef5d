/*
 * Plain Serializable holder of a change order, read and filled through getters and setters. Its
 * only computed member, getTotalPriceTure, derives the amount the user pays from totalprice,
 * fuwufee and showServiceCharge. The referenced route, passenger and approval beans must also be
 * Serializable for an instance to serialize. Primitive fields read 0 or false when never set,
 * while the object fields stay null until set.
 */
package com.velratro.tmc.train.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A train change (改签) order: the trip before the change (oldRoute), the new trip (route), the
 * passengers changed and the approvals.
 */
public class AlterDetailBean implements Serializable {
    private String gqorderno;
    private String orderno;
    private int showStatus;
    private int approvestatus;
    private String paymentType;
    /**
     * Includes the service charge fuwufee; getTotalPriceTure subtracts it when the charge is
     * hidden.
     */
    private double totalprice;
    private double fuwufee;
    /**
     * Boxed so that an absent value stays null and is told apart from false; null counts as
     * showing the charge.
     */
    private Boolean showServiceCharge;
    private String linkName;
    private String linkPhone;
    private String linkEmail;
    private boolean send;
    private boolean sendEmail;
    private String gqReason;
    private String bookpolicy;
    private String wbreason;
    private String bxName;
    private String ticketGate;
    /**
     * Primitive, so an unset value reads 0.
     */
    private int expenseSet;
    private TrainOrderDetailBean.RouteBean route;
    private TrainOrderDetailBean.RouteBean oldRoute;
    /**
     * Passengers use the refund detail's passenger type.
     */
    private List<ReturnOrderDetailBean.TuipiaoUserBean> users;
    private List<ApprovesBean> approves;

    /**
     * Amount the user pays for the change: the service charge is left out only when the company
     * hides it explicitly.
     */
    public double getTotalPriceTure() {
        // With totalprice 120 and fuwufee 20: null or true gives 120, and false gives 100.
        return showServiceCharge == null || showServiceCharge ? totalprice : totalprice - fuwufee;
    }

    public String getGqorderno() {
        return gqorderno;
    }

    public void setGqorderno(String gqorderno) {
        this.gqorderno = gqorderno;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public int getApprovestatus() {
        return approvestatus;
    }

    public void setApprovestatus(int approvestatus) {
        this.approvestatus = approvestatus;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * The raw total, with the service charge included; getTotalPriceTure gives the amount to show.
     */
    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public double getFuwufee() {
        return fuwufee;
    }

    public void setFuwufee(double fuwufee) {
        this.fuwufee = fuwufee;
    }

    /**
     * May return null, so unboxing the result straight into a boolean would throw; test it as
     * getTotalPriceTure does.
     */
    public Boolean getShowServiceCharge() {
        return showServiceCharge;
    }

    /**
     * Setting null falls back to showing the charge in getTotalPriceTure.
     */
    public void setShowServiceCharge(Boolean showServiceCharge) {
        this.showServiceCharge = showServiceCharge;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getLinkEmail() {
        return linkEmail;
    }

    public void setLinkEmail(String linkEmail) {
        this.linkEmail = linkEmail;
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    public boolean isSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(boolean sendEmail) {
        this.sendEmail = sendEmail;
    }

    public String getGqReason() {
        return gqReason;
    }

    public void setGqReason(String gqReason) {
        this.gqReason = gqReason;
    }

    public String getBookpolicy() {
        return bookpolicy;
    }

    public void setBookpolicy(String bookpolicy) {
        this.bookpolicy = bookpolicy;
    }

    public String getWbreason() {
        return wbreason;
    }

    public void setWbreason(String wbreason) {
        this.wbreason = wbreason;
    }

    public String getBxName() {
        return bxName;
    }

    public void setBxName(String bxName) {
        this.bxName = bxName;
    }

    public String getTicketGate() {
        return ticketGate;
    }

    public void setTicketGate(String ticketGate) {
        this.ticketGate = ticketGate;
    }

    public int getExpenseSet() {
        return expenseSet;
    }

    /**
     * The refund detail page shows its expense section only when this is 1.
     */
    public void setExpenseSet(int expenseSet) {
        this.expenseSet = expenseSet;
    }

    public TrainOrderDetailBean.RouteBean getRoute() {
        return route;
    }

    public void setRoute(TrainOrderDetailBean.RouteBean route) {
        this.route = route;
    }

    public TrainOrderDetailBean.RouteBean getOldRoute() {
        return oldRoute;
    }

    public void setOldRoute(TrainOrderDetailBean.RouteBean oldRoute) {
        this.oldRoute = oldRoute;
    }

    public List<ReturnOrderDetailBean.TuipiaoUserBean> getUsers() {
        return users;
    }

    public void setUsers(List<ReturnOrderDetailBean.TuipiaoUserBean> users) {
        this.users = users;
    }

    public List<ApprovesBean> getApproves() {
        return approves;
    }

    public void setApproves(List<ApprovesBean> approves) {
        this.approves = approves;
    }
}
