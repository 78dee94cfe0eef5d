/*
 * Models one train order detail reply, with a nested route type and a nested passenger type. The
 * order's users list is typed with ReturnOrderDetailBean.TuipiaoUserBean, which extends the
 * passenger type here, so the two files depend on each other. getTotalPriceTure is the one derived
 * amount: it starts from the stored total and takes off the service fee only when
 * showServiceCharge is explicitly false. UsersBean adds getUserId as a second getter over userIds,
 * and every other member only gets or sets a field.
 */
package com.velratro.tmc.train.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A train order as the order detail returns it: the order's state and totals, the trip (route),
 * the passengers with their tickets (users) and the approvals.
 */
public class TrainOrderDetailBean implements Serializable {
    private String orderno;
    /**
     * Four separate int status codes are kept side by side. None is derived from another, no code
     * is named in this class, and each reads 0 when omitted.
     */
    private int showStatus;
    private int status;
    private int approvestatus;
    private int paystatus;
    /**
     * The order-level ticketNo is separate from the ticketNo that each passenger in users carries.
     */
    private String ticketNo;
    /**
     * paymentType is a string, and no set of values for it is named here.
     */
    private String paymentType;
    /**
     * getTotalPriceTure treats totalprice as including fuwufee, because it subtracts fuwufee from
     * it when the charge is hidden.
     */
    private double totalprice;
    private double fuwufee;
    /**
     * The boxed Boolean gives three states: null when the reply leaves it out, true, or false.
     * getTotalPriceTure treats null the same as true.
     */
    private Boolean showServiceCharge;
    /**
     * Contact fields are stored as given, with no format check on the phone or email.
     */
    private String linkName;
    private String linkPhone;
    private String linkEmail;
    /**
     * These order-level flags share their names with flags on each passenger in UsersBean, and the
     * two levels are stored apart.
     */
    private boolean send;
    private boolean sendEmail;
    /**
     * shenqingno, chailvitem, bookpolicy and wbreason are free strings held as received, and none
     * is looked up or checked here.
     */
    private String shenqingno;
    private String chailvitem;
    private String bookpolicy;
    private String wbreason;
    /**
     * ticketGate and bxName are stored strings. bxName sits beside the per-passenger bxPayMoney,
     * but neither is derived from the other.
     */
    private String ticketGate;
    private String bxName;
    /**
     * expenseSet is a primitive int and whetherReInsurance a primitive boolean, so an omitted
     * value reads as 0 or false. ReturnOrderDetailBean keeps its own fields with the same names.
     */
    private int expenseSet;
    private boolean whetherReInsurance;
    /**
     * Kept as a long exactly as received, and this class applies no unit or time zone to it.
     */
    private long createtime;
    /**
     * route is null until set, and getRoute returns the field as it is.
     */
    private RouteBean route;
    /**
     * Entries built from this declared type are TuipiaoUserBean objects. Each one also has
     * trainCode, seattype and the refund amounts, which stay at their defaults when the order
     * reply lacks them.
     */
    private List<ReturnOrderDetailBean.TuipiaoUserBean> users;
    private List<ApprovesBean> approves;

    /**
     * Order total as the user pays it: the service charge is left out only when the company hides it
     * explicitly.
     */
    public double getTotalPriceTure() {
        // The || short-circuits, so showServiceCharge is unboxed only when it is not null, and no
        // NullPointerException can come from it. With totalprice 230 and fuwufee 30: null gives
        // 230, true gives 230, and false gives 200.
        return showServiceCharge == null || showServiceCharge ? totalprice : totalprice - fuwufee;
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

    public int getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(int paystatus) {
        this.paystatus = paystatus;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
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

    public Boolean getShowServiceCharge() {
        return showServiceCharge;
    }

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

    public String getTicketGate() {
        return ticketGate;
    }

    public void setTicketGate(String ticketGate) {
        this.ticketGate = ticketGate;
    }

    public String getBxName() {
        return bxName;
    }

    public void setBxName(String bxName) {
        this.bxName = bxName;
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

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public RouteBean getRoute() {
        return route;
    }

    public void setRoute(RouteBean route) {
        this.route = route;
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

    /**
     * All route times and the day offset are strings with no parsing here. arriveTime and
     * arrivalTime are two separate fields, as are travelTime and runTime, and nothing links either
     * pair, so callers must read the one the server fills. arriveDays is a String here, whereas
     * TrainListBean.TrainsBean keeps arrivalDays as an int.
     */
    public static class RouteBean implements Serializable {
        /**
         * Station names and codes are stored in pairs, and nothing checks that a code matches its
         * name.
         */
        private String trainCode;
        private String fromStation;
        private String fromStationCode;
        private String fromTime;
        private String arriveStation;
        private String arriveStationCode;
        private String arriveTime;
        private String travelTime;
        private String arrivalTime;
        private String runTime;
        private String arriveDays;

        public String getTrainCode() {
            return trainCode;
        }

        public void setTrainCode(String trainCode) {
            this.trainCode = trainCode;
        }

        public String getFromStation() {
            return fromStation;
        }

        public void setFromStation(String fromStation) {
            this.fromStation = fromStation;
        }

        public String getFromStationCode() {
            return fromStationCode;
        }

        public void setFromStationCode(String fromStationCode) {
            this.fromStationCode = fromStationCode;
        }

        public String getFromTime() {
            return fromTime;
        }

        public void setFromTime(String fromTime) {
            this.fromTime = fromTime;
        }

        public String getArriveStation() {
            return arriveStation;
        }

        public void setArriveStation(String arriveStation) {
            this.arriveStation = arriveStation;
        }

        public String getArriveStationCode() {
            return arriveStationCode;
        }

        public void setArriveStationCode(String arriveStationCode) {
            this.arriveStationCode = arriveStationCode;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public void setArriveTime(String arriveTime) {
            this.arriveTime = arriveTime;
        }

        public String getTravelTime() {
            return travelTime;
        }

        public void setTravelTime(String travelTime) {
            this.travelTime = travelTime;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public String getRunTime() {
            return runTime;
        }

        public void setRunTime(String runTime) {
            this.runTime = runTime;
        }

        public String getArriveDays() {
            return arriveDays;
        }

        public void setArriveDays(String arriveDays) {
            this.arriveDays = arriveDays;
        }
    }
    /**
     * This is the passenger base for ReturnOrderDetailBean.TuipiaoUserBean, so any field added
     * here also appears on refunded passengers and in the order's users list.
     */
    public static class UsersBean implements Serializable {
        /**
         * usersId and userIds are different fields whose names differ only in the position of one
         * letter. getUserId returns userIds, not usersId.
         */
        private String usersId;
        private String userName;
        private String idsType;
        private String userIds;
        /**
         * Phone, email, department, cost name and item number are stored as given, with no format
         * checks.
         */
        private String userPhone;
        private String email;
        private String deptname;
        private String costName;
        private String itemNumber;
        private String showCode;
        private String seatType;
        /**
         * seatClass, trainBox and seatNo are strings kept as given, so no numeric order or range
         * is enforced on a carriage or seat.
         */
        private String seatClass;
        private String trainBox;
        private String seatNo;
        private String ticketNo;
        /**
         * Passenger status is an int of its own, separate from the order's status and showStatus,
         * and it reads 0 when omitted.
         */
        private int status;
        /**
         * These four amounts are primitive doubles that read 0.0 when omitted, and nothing here
         * adds them into the order total.
         */
        private double amount;
        private double fuwufei;
        private double trainpeison;
        private double bxPayMoney;
        /**
         * These are boxed Doubles, so they can be null when the reply omits them. Unboxing one
         * into a double without a null check throws NullPointerException.
         */
        private Double expensePrice;
        private Double expenseAmount;
        /**
         * These are per-passenger copies of the order-level send flags, and each level is set on
         * its own.
         */
        private boolean send;
        private boolean sendEmail;
        /**
         * The 12306 account the ticket was bought through.
         */
        private String accountName;

        /**
         * The certificate number of the passenger, as the passenger lists show it.
         */
        public String getUserId() {
            // There is no setUserId, so this value changes only through setUserIds, and it reads
            // the same field as getUserIds.
            return userIds;
        }

        public String getUsersId() {
            return usersId;
        }

        public void setUsersId(String usersId) {
            this.usersId = usersId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIdsType() {
            return idsType;
        }

        public void setIdsType(String idsType) {
            this.idsType = idsType;
        }

        public String getUserIds() {
            return userIds;
        }

        public void setUserIds(String userIds) {
            this.userIds = userIds;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getDeptname() {
            return deptname;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        public String getCostName() {
            return costName;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public String getItemNumber() {
            return itemNumber;
        }

        public void setItemNumber(String itemNumber) {
            this.itemNumber = itemNumber;
        }

        public String getShowCode() {
            return showCode;
        }

        public void setShowCode(String showCode) {
            this.showCode = showCode;
        }

        public String getSeatType() {
            return seatType;
        }

        public void setSeatType(String seatType) {
            this.seatType = seatType;
        }

        public String getSeatClass() {
            return seatClass;
        }

        public void setSeatClass(String seatClass) {
            this.seatClass = seatClass;
        }

        public String getTrainBox() {
            return trainBox;
        }

        public void setTrainBox(String trainBox) {
            this.trainBox = trainBox;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public void setSeatNo(String seatNo) {
            this.seatNo = seatNo;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getFuwufei() {
            return fuwufei;
        }

        public void setFuwufei(double fuwufei) {
            this.fuwufei = fuwufei;
        }

        public double getTrainpeison() {
            return trainpeison;
        }

        public void setTrainpeison(double trainpeison) {
            this.trainpeison = trainpeison;
        }

        public double getBxPayMoney() {
            return bxPayMoney;
        }

        public void setBxPayMoney(double bxPayMoney) {
            this.bxPayMoney = bxPayMoney;
        }

        public Double getExpensePrice() {
            return expensePrice;
        }

        public void setExpensePrice(Double expensePrice) {
            this.expensePrice = expensePrice;
        }

        public Double getExpenseAmount() {
            return expenseAmount;
        }

        public void setExpenseAmount(Double expenseAmount) {
            this.expenseAmount = expenseAmount;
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
    }
}
