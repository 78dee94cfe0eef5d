/*
 * Carries a train order request as plain fields: the outer class holds booker, trip, seat choice,
 * contact and option values for the whole order, and its users list holds one Order_psgBean per
 * passenger. No accessor validates, copies or converts a value. Some values, such as send,
 * sendEmail and the insurance codes bxCode, bxName and bxPayMone, exist both on the order and on
 * each passenger as separate fields that nothing here keeps in step. The nested passenger class is
 * static, so it holds no reference back to an enclosing order.
 */
package com.velratro.tmc.train.bean.requestbean;

import com.velratro.tmc.plane.bean.InsuranceBean;
import java.io.Serializable;
import java.util.List;

/**
 * Body of a train order submit (and of the repeat-order check): the booker, the trip, the seat
 * choices, the options of the order and the passengers (users).
 */
public class RequestCreateTrainOrderBean implements Serializable {
    /**
     * cid and loginuserid are Strings while companyid and bookUserId are ints, so an unset int
     * reads 0 and an unset String reads null.
     */
    private String cid;
    private String loginuserid;
    private int companyid;
    private int bookUserId;
    private String bookUserName;
    private String approveid;
    private String chailvitem;
    private String wbreason;
    private String bookpolicy;
    /**
     * weibeiflag is an int and wbreason a separate String; the bean does not require a reason when
     * the flag is set.
     */
    private int weibeiflag;
    /**
     * Trip fields are kept exactly as given; fromTime and arriveTime are separate from travelTime
     * and arrivalTime, and no accessor converts or cross-checks them.
     */
    private String trainCode;
    private String fromStation;
    private String fromStationCode;
    private String fromTime;
    private String fromcitycode;
    private String fromcityname;
    private String arriveStation;
    private String arriveStationCode;
    private String arriveTime;
    private String arrivecitycode;
    private String arrivecityname;
    private String travelTime;
    private String arrivalTime;
    private String arriveDays;
    /**
     * runTime is a String and costtime an int; the bean keeps both and never derives one from the
     * other.
     */
    private String runTime;
    private int costtime;
    /**
     * linkName, linkPhone and linkEmail are contact Strings for the order, stored with no format
     * check.
     */
    private String linkName;
    private String linkPhone;
    private String linkEmail;
    /**
     * Order-level send and sendEmail flags, separate from the same-named flags on each
     * Order_psgBean in users.
     */
    private boolean send;
    private boolean sendEmail;
    private int orderFrom;
    private String orderLevel;
    private String payType;
    private String shenqingno;
    /**
     * totalprice is a boxed Double and reads null until set, unlike the primitive expensePrice and
     * cgExpensePrice below, which read 0.0; unboxing a null totalprice into a double throws
     * NullPointerException.
     */
    private Double totalprice;
    /**
     * chooseBeds, chooseSeat and acceptNoSeat are Strings kept exactly as set; any format they
     * follow is not checked here.
     */
    private String chooseBeds;
    private String chooseSeat;
    private String acceptNoSeat;
    private String queryKey;
    private String ticketGate;
    /**
     * baoxian, bxCode, bxName and bxPayMone are order-level insurance strings; bxPayMone is a
     * String here, while each passenger carries both a String bxPayMone and a double bxPayMoney.
     */
    private String baoxian;
    private String bxCode;
    private String bxName;
    private String bxPayMone;
    /**
     * A primitive long, so a request with no route set holds 0.
     */
    private long travelRouteId;
    private boolean showServiceCharge;
    /**
     * Primitive doubles hold amounts in binary floating point, so a sum such as 0.1 plus 0.2 gives
     * 0.30000000000000004 rather than 0.3.
     */
    private double expensePrice;
    private double cgExpensePrice;
    /**
     * trainExpense is an int kept apart from the two double amounts above; no accessor links them.
     */
    private int trainExpense;
    private String resubmitToken;
    /**
     * insurances and users are Lists; each setter stores the caller's list object itself, so later
     * changes to that list show in this request, and both read null until set.
     */
    private List<InsuranceBean> insurances;
    private List<Order_psgBean> users;

    /**
     * getCid returns the String as set, or null if setCid was never called.
     */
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

    public int getCompanyid() {
        return companyid;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public int getBookUserId() {
        return bookUserId;
    }

    public void setBookUserId(int bookUserId) {
        this.bookUserId = bookUserId;
    }

    public String getBookUserName() {
        return bookUserName;
    }

    public void setBookUserName(String bookUserName) {
        this.bookUserName = bookUserName;
    }

    public String getApproveid() {
        return approveid;
    }

    public void setApproveid(String approveid) {
        this.approveid = approveid;
    }

    public String getChailvitem() {
        return chailvitem;
    }

    public void setChailvitem(String chailvitem) {
        this.chailvitem = chailvitem;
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

    /**
     * getWeibeiflag returns 0 for a request where the flag was never set, the int default.
     */
    public int getWeibeiflag() {
        return weibeiflag;
    }

    public void setWeibeiflag(int weibeiflag) {
        this.weibeiflag = weibeiflag;
    }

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

    public String getFromcitycode() {
        return fromcitycode;
    }

    public void setFromcitycode(String fromcitycode) {
        this.fromcitycode = fromcitycode;
    }

    public String getFromcityname() {
        return fromcityname;
    }

    public void setFromcityname(String fromcityname) {
        this.fromcityname = fromcityname;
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

    public String getArrivecitycode() {
        return arrivecitycode;
    }

    public void setArrivecitycode(String arrivecitycode) {
        this.arrivecitycode = arrivecitycode;
    }

    public String getArrivecityname() {
        return arrivecityname;
    }

    public void setArrivecityname(String arrivecityname) {
        this.arrivecityname = arrivecityname;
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

    public String getArriveDays() {
        return arriveDays;
    }

    public void setArriveDays(String arriveDays) {
        this.arriveDays = arriveDays;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public int getCosttime() {
        return costtime;
    }

    public void setCosttime(int costtime) {
        this.costtime = costtime;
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

    /**
     * orderFrom is an int that reads 0 when not set.
     */
    public int getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(int orderFrom) {
        this.orderFrom = orderFrom;
    }

    public String getOrderLevel() {
        return orderLevel;
    }

    public void setOrderLevel(String orderLevel) {
        this.orderLevel = orderLevel;
    }

    /**
     * payType is a String with no check on its value.
     */
    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getShenqingno() {
        return shenqingno;
    }

    public void setShenqingno(String shenqingno) {
        this.shenqingno = shenqingno;
    }

    /**
     * Returns the boxed total, null when unset; callers doing arithmetic on it must check for null
     * first.
     */
    public Double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(Double totalprice) {
        this.totalprice = totalprice;
    }

    public String getChooseBeds() {
        return chooseBeds;
    }

    public void setChooseBeds(String chooseBeds) {
        this.chooseBeds = chooseBeds;
    }

    public String getChooseSeat() {
        return chooseSeat;
    }

    public void setChooseSeat(String chooseSeat) {
        this.chooseSeat = chooseSeat;
    }

    public String getAcceptNoSeat() {
        return acceptNoSeat;
    }

    public void setAcceptNoSeat(String acceptNoSeat) {
        this.acceptNoSeat = acceptNoSeat;
    }

    public String getQueryKey() {
        return queryKey;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    public String getTicketGate() {
        return ticketGate;
    }

    public void setTicketGate(String ticketGate) {
        this.ticketGate = ticketGate;
    }

    public String getBaoxian() {
        return baoxian;
    }

    public void setBaoxian(String baoxian) {
        this.baoxian = baoxian;
    }

    public String getBxCode() {
        return bxCode;
    }

    public void setBxCode(String bxCode) {
        this.bxCode = bxCode;
    }

    public String getBxName() {
        return bxName;
    }

    public void setBxName(String bxName) {
        this.bxName = bxName;
    }

    public String getBxPayMone() {
        return bxPayMone;
    }

    public void setBxPayMone(String bxPayMone) {
        this.bxPayMone = bxPayMone;
    }

    public long getTravelRouteId() {
        return travelRouteId;
    }

    public void setTravelRouteId(long travelRouteId) {
        this.travelRouteId = travelRouteId;
    }

    /**
     * showServiceCharge is a boolean that reads false unless set.
     */
    public boolean isShowServiceCharge() {
        return showServiceCharge;
    }

    public void setShowServiceCharge(boolean showServiceCharge) {
        this.showServiceCharge = showServiceCharge;
    }

    /**
     * Returns the double amount with no rounding applied.
     */
    public double getExpensePrice() {
        return expensePrice;
    }

    public void setExpensePrice(double expensePrice) {
        this.expensePrice = expensePrice;
    }

    public double getCgExpensePrice() {
        return cgExpensePrice;
    }

    public void setCgExpensePrice(double cgExpensePrice) {
        this.cgExpensePrice = cgExpensePrice;
    }

    public int getTrainExpense() {
        return trainExpense;
    }

    public void setTrainExpense(int trainExpense) {
        this.trainExpense = trainExpense;
    }

    /**
     * resubmitToken is returned as set; the bean neither creates nor clears it.
     */
    public String getResubmitToken() {
        return resubmitToken;
    }

    public void setResubmitToken(String resubmitToken) {
        this.resubmitToken = resubmitToken;
    }

    /**
     * Returns the stored list itself, or null if none was set, so callers iterating it must handle
     * null.
     */
    public List<InsuranceBean> getInsurances() {
        return insurances;
    }

    public void setInsurances(List<InsuranceBean> insurances) {
        this.insurances = insurances;
    }

    /**
     * Returns the passenger list itself; a caller adding to it changes this request's users.
     */
    public List<Order_psgBean> getUsers() {
        return users;
    }

    /**
     * Stores the given list object as is; passing null leaves the request with no passenger list
     * rather than an empty one.
     */
    public void setUsers(List<Order_psgBean> users) {
        this.users = users;
    }

    /**
     * One passenger of the order. Being static, it can be created without an outer instance and
     * serializes without pulling in an enclosing request; it implements Serializable on its own.
     */
    public static class Order_psgBean implements Serializable {
        /**
         * userId and userIds are two separate Strings; nothing here splits userIds or relates it
         * to userId.
         */
        private String userId;
        private String userIds;
        private String userName;
        private String userPhone;
        private String email;
        /**
         * idsType and emptype are free Strings with no check on their values.
         */
        private String idsType;
        private String emptype;
        /**
         * deptid is an int, so an unset department reads 0, while deptname reads null.
         */
        private int deptid;
        private String deptname;
        /**
         * seatCode, seatType and seatClass are three independent Strings; setting one leaves the
         * others as they were.
         */
        private String seatCode;
        private String seatType;
        private String seatClass;
        /**
         * sort and ticketType are ints that read 0 when not set.
         */
        private int sort;
        private int ticketType;
        /**
         * totalprice and amount are boxed Doubles that read null until set; bxPayMoney below is a
         * primitive double that reads 0.0.
         */
        private Double totalprice;
        private Double amount;
        /**
         * bxPayMoney (double) and bxPayMone (String) are separate fields with nearly the same
         * name; setting one does not change the other.
         */
        private double bxPayMoney;
        private String bxCode;
        private String bxName;
        private String bxPayMone;
        private String accountName;
        private String accountPwd;
        /**
         * costId, costName and costCode are three Strings set independently; nothing here keeps
         * the name and code matching the id.
         */
        private String costId;
        private String costName;
        private String costCode;
        /**
         * itemNumberId, itemNumber, itemNumberCode and itemCode are four separate Strings;
         * itemNumberCode and itemCode are distinct fields despite their similar names.
         */
        private String itemNumberId;
        private String itemNumber;
        private String itemNumberCode;
        private String itemCode;
        private String showCode;
        /**
         * Per-passenger send and sendEmail flags, false by default, stored apart from the
         * order-level flags of the same names.
         */
        private boolean send;
        private boolean sendEmail;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserIds() {
            return userIds;
        }

        public void setUserIds(String userIds) {
            this.userIds = userIds;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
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

        public String getIdsType() {
            return idsType;
        }

        public void setIdsType(String idsType) {
            this.idsType = idsType;
        }

        public String getEmptype() {
            return emptype;
        }

        public void setEmptype(String emptype) {
            this.emptype = emptype;
        }

        public int getDeptid() {
            return deptid;
        }

        public void setDeptid(int deptid) {
            this.deptid = deptid;
        }

        public String getDeptname() {
            return deptname;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        public String getSeatCode() {
            return seatCode;
        }

        public void setSeatCode(String seatCode) {
            this.seatCode = seatCode;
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

        /**
         * Returns the sort value; nothing here orders users by it.
         */
        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getTicketType() {
            return ticketType;
        }

        public void setTicketType(int ticketType) {
            this.ticketType = ticketType;
        }

        /**
         * Returns the boxed passenger total, null when unset, so it can differ in meaning from
         * 0.0.
         */
        public Double getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(Double totalprice) {
            this.totalprice = totalprice;
        }

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        /**
         * Returns the primitive bxPayMoney, which reads 0.0 when never set, so an unset amount and
         * a real zero look the same.
         */
        public double getBxPayMoney() {
            return bxPayMoney;
        }

        public void setBxPayMoney(double bxPayMoney) {
            this.bxPayMoney = bxPayMoney;
        }

        public String getBxCode() {
            return bxCode;
        }

        public void setBxCode(String bxCode) {
            this.bxCode = bxCode;
        }

        public String getBxName() {
            return bxName;
        }

        public void setBxName(String bxName) {
            this.bxName = bxName;
        }

        public String getBxPayMone() {
            return bxPayMone;
        }

        public void setBxPayMone(String bxPayMone) {
            this.bxPayMone = bxPayMone;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAccountPwd() {
            return accountPwd;
        }

        public void setAccountPwd(String accountPwd) {
            this.accountPwd = accountPwd;
        }

        public String getCostId() {
            return costId;
        }

        public void setCostId(String costId) {
            this.costId = costId;
        }

        public String getCostName() {
            return costName;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public String getCostCode() {
            return costCode;
        }

        public void setCostCode(String costCode) {
            this.costCode = costCode;
        }

        public String getItemNumberId() {
            return itemNumberId;
        }

        public void setItemNumberId(String itemNumberId) {
            this.itemNumberId = itemNumberId;
        }

        public String getItemNumber() {
            return itemNumber;
        }

        public void setItemNumber(String itemNumber) {
            this.itemNumber = itemNumber;
        }

        public String getItemNumberCode() {
            return itemNumberCode;
        }

        public void setItemNumberCode(String itemNumberCode) {
            this.itemNumberCode = itemNumberCode;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getShowCode() {
            return showCode;
        }

        public void setShowCode(String showCode) {
            this.showCode = showCode;
        }

        public boolean isSend() {
            return send;
        }

        public void setSend(boolean send) {
            this.send = send;
        }

        /**
         * Returns the passenger's own sendEmail flag; the outer request's isSendEmail reads a
         * different field.
         */
        public boolean isSendEmail() {
            return sendEmail;
        }

        public void setSendEmail(boolean sendEmail) {
            this.sendEmail = sendEmail;
        }
    }
}
