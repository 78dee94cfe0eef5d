/*
 * Holds one change or refund record as the server returns it, with no computed members. It borrows
 * RouteBean from TrainOrderDetailBean for both the old trip and the changed one. Its own passenger
 * type extends TrainOrderDetailBean.UsersBean, so a refunded passenger carries every passenger
 * field plus train, seat and refund amounts. Which route and passenger fields are filled depends
 * on the reply, so any of them may be null.
 */
package com.velratro.tmc.train.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One half of a train change/refund detail: a change order (with its new route, gaiqianRoute) or a
 * refund order (with the refunded passenger, tuipiaoUser).
 */
public class ReturnOrderDetailBean implements Serializable {
    /**
     * The three order numbers are kept as separate strings, and none is derived from another here.
     */
    private String orderno;
    private String gtOrderno;
    private String gqOrderno;
    /**
     * Both statuses are primitive ints whose codes are not named in this class, and an omitted one
     * reads as 0.
     */
    private int showStatus;
    private int approvestatus;
    /**
     * The two reason strings are independent fields, so setting one does not change the other.
     */
    private String showRefundReason;
    private String refundReason;
    private int expenseSet;
    /**
     * These three flags are primitive booleans, so an omitted flag reads as false.
     */
    private boolean whetherReInsurance;
    private boolean send;
    private boolean sendEmail;
    private String linkName;
    private String linkPhone;
    private String linkEmail;
    /**
     * totalprice is a primitive double, so its absence reads as 0.0.
     */
    private double totalprice;
    /**
     * gaiqianRoute and oldRoute share one type, so a change to TrainOrderDetailBean.RouteBean
     * changes both.
     */
    private TrainOrderDetailBean.RouteBean gaiqianRoute;
    private TrainOrderDetailBean.RouteBean oldRoute;
    /**
     * users and tuipiaoUser use the same passenger type but are set on their own, and tuipiaoUser
     * is not taken from the list. TrainOrderDetailBean also declares its users list with this same
     * type.
     */
    private List<ReturnOrderDetailBean.TuipiaoUserBean> users;
    private TuipiaoUserBean tuipiaoUser;
    private List<ApprovesBean> approves;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getGtOrderno() {
        return gtOrderno;
    }

    public void setGtOrderno(String gtOrderno) {
        this.gtOrderno = gtOrderno;
    }

    public String getGqOrderno() {
        return gqOrderno;
    }

    public void setGqOrderno(String gqOrderno) {
        this.gqOrderno = gqOrderno;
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

    public String getShowRefundReason() {
        return showRefundReason;
    }

    public void setShowRefundReason(String showRefundReason) {
        this.showRefundReason = showRefundReason;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public int getExpenseSet() {
        return expenseSet;
    }

    public void setExpenseSet(int expenseSet) {
        this.expenseSet = expenseSet;
    }

    public boolean isWhetherReInsurance() {
        return whetherReInsurance;
    }

    public void setWhetherReInsurance(boolean whetherReInsurance) {
        this.whetherReInsurance = whetherReInsurance;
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

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public TrainOrderDetailBean.RouteBean getGaiqianRoute() {
        return gaiqianRoute;
    }

    public void setGaiqianRoute(TrainOrderDetailBean.RouteBean gaiqianRoute) {
        this.gaiqianRoute = gaiqianRoute;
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

    public TuipiaoUserBean getTuipiaoUser() {
        return tuipiaoUser;
    }

    public void setTuipiaoUser(TuipiaoUserBean tuipiaoUser) {
        this.tuipiaoUser = tuipiaoUser;
    }

    public List<ApprovesBean> getApproves() {
        return approves;
    }

    public void setApproves(List<ApprovesBean> approves) {
        this.approves = approves;
    }

    /**
     * Declaring Serializable again repeats what UsersBean already implements. Its seattype differs
     * only in letter case from the inherited seatType. They are two fields with two getter pairs,
     * so reading the wrong one gives a different value or null.
     */
    public static class TuipiaoUserBean extends TrainOrderDetailBean.UsersBean implements Serializable {
        private String trainCode;
        private String seattype;
        /**
         * The three amounts are primitive doubles, each 0.0 when the reply omits it, so a zero
         * refund and an absent one look the same.
         */
        private double khTuikuan;
        private double khBxTuikuan;
        private double khShouxufei;

        public String getTrainCode() {
            return trainCode;
        }

        public void setTrainCode(String trainCode) {
            this.trainCode = trainCode;
        }

        public String getSeattype() {
            return seattype;
        }

        public void setSeattype(String seattype) {
            this.seattype = seattype;
        }

        public double getKhTuikuan() {
            return khTuikuan;
        }

        public void setKhTuikuan(double khTuikuan) {
            this.khTuikuan = khTuikuan;
        }

        public double getKhBxTuikuan() {
            return khBxTuikuan;
        }

        public void setKhBxTuikuan(double khBxTuikuan) {
            this.khBxTuikuan = khBxTuikuan;
        }

        public double getKhShouxufei() {
            return khShouxufei;
        }

        public void setKhShouxufei(double khShouxufei) {
            this.khShouxufei = khShouxufei;
        }
    }
}
