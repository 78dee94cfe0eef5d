/*
 * Holds one flight change order: its own number and the original order's number, statuses, prices,
 * contact and travel-policy fields, the new and old legs, the passengers and the approvals. Apart
 * from plain getters and setters, it derives the payable total from totalprice, fuwufee and
 * showServiceCharge. The nested PassengersBean adds each passenger's change fees and a counter, so
 * a price sheet can group passengers whose three fees match: hashCodeStr gives the group key and
 * put counts one more passenger in the group.
 */
package com.velratro.tmc.plane.bean;

import com.velratro.tmc.train.bean.ApprovesBean;
import java.io.Serializable;
import java.util.List;

/**
 * A flight change (改签) order: the new legs, the passengers changed with their change fees, the
 * original order it comes from and its approvals.
 */
public class PlaneAlterDetailBean implements Serializable {
    /**
     * Number of this change order; orderno holds the number of the original order.
     */
    private String gqorderno;
    private String orderno;
    private int showStatus;
    private int status;
    private int approvestatus;
    private String paymentType;
    private double totalprice;
    private double fuwufee;
    private boolean showServiceCharge;
    private String linkName;
    private String linkPhone;
    private String linkEmail;
    private boolean send;
    private boolean sendEmail;
    private String shenqingno;
    private String chailvitem;
    private String bookpolicy;
    private String wbreason;
    private String gqReason;
    private String gqDesc;
    private List<RoutesBean> routes;
    /**
     * Legs before the change, kept alongside the new legs in routes.
     */
    private List<RoutesBean> oldRoutes;
    private List<PassengersBean> passengers;
    private List<ApprovesBean> approves;

    /**
     * Amount the user pays for the change: the service charge is left out when the company hides it.
     */
    public double getTotalPriceTure() {
        // With totalprice 500 and fuwufee 30, showServiceCharge false gives 470 and true gives
        // 500.
        return showServiceCharge ? totalprice : totalprice - fuwufee;
    }

    /**
     * Returns the same value as isShowServiceCharge; both accessors read one field.
     */
    public boolean getShowServiceCharge() {
        return showServiceCharge;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public boolean isShowServiceCharge() {
        return showServiceCharge;
    }

    public void setShowServiceCharge(boolean showServiceCharge) {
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

    public String getShenqingno() {
        return shenqingno;
    }

    public void setShenqingno(String shenqingno) {
        this.shenqingno = shenqingno;
    }

    public String getChailvitem() {
        return chailvitem;
    }

    public void setChailvitem(String chailvitem) {
        this.chailvitem = chailvitem;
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

    public String getGqReason() {
        return gqReason;
    }

    public void setGqReason(String gqReason) {
        this.gqReason = gqReason;
    }

    public String getGqDesc() {
        return gqDesc;
    }

    public void setGqDesc(String gqDesc) {
        this.gqDesc = gqDesc;
    }

    public List<RoutesBean> getRoutes() {
        return routes;
    }

    public void setRoutes(List<RoutesBean> routes) {
        this.routes = routes;
    }

    public List<RoutesBean> getOldRoutes() {
        return oldRoutes;
    }

    public void setOldRoutes(List<RoutesBean> oldRoutes) {
        this.oldRoutes = oldRoutes;
    }

    public List<PassengersBean> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<PassengersBean> passengers) {
        this.passengers = passengers;
    }

    public List<ApprovesBean> getApproves() {
        return approves;
    }

    public void setApproves(List<ApprovesBean> approves) {
        this.approves = approves;
    }

    /**
     * Inherits the passenger fields of PlaneOrderDetailBean.PassengersBean and adds the three fees
     * that hashCodeStr combines.
     */
    public static class PassengersBean extends PlaneOrderDetailBean.PassengersBean implements Serializable {
        private double gqprice;
        private double khYinshou;
        private double fuwufee;

        /**
         * How many passengers share this passenger's fees; the price sheet counts them with put().
         */
        public transient int identicalCount;

        /**
         * Key of the fees that make two passengers the same line of the price sheet.
         */
        public String hashCodeStr() {
            // Joins the fees in Java's double-to-string form, so gqprice 100, khYinshou 0 and
            // fuwufee 20 give "100.0_0.0_20.0"; passengers with equal fees get equal keys.
            return gqprice + "_" + khYinshou + "_" + fuwufee;
        }

        /**
         * Counts one more passenger with these fees and returns this passenger.
         */
        public PassengersBean put() {
            // Starts at 0 for each new object, and because the field is transient, Java
            // serialization does not write it and it reads back as 0.
            identicalCount++;
            return this;
        }

        public double getGqprice() {
            return gqprice;
        }

        public void setGqprice(double gqprice) {
            this.gqprice = gqprice;
        }

        public double getKhYinshou() {
            return khYinshou;
        }

        public void setKhYinshou(double khYinshou) {
            this.khYinshou = khYinshou;
        }

        public double getFuwufee() {
            return fuwufee;
        }

        public void setFuwufee(double fuwufee) {
            this.fuwufee = fuwufee;
        }
    }
}
