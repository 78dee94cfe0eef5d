/*
 * Carries one flight order as plain data: status codes, money totals, contact and sending flags,
 * plus four lists for legs, passengers, per-ticket fares and approvals. Only a few members compute
 * anything. getTotalPriceTure drops fuwufee unless showServiceCharge is set. RoutePassBean builds
 * a fare key and keeps a counter that put() increments. PassengersBean maps each IPassenger method
 * onto a stored field, and it turns the certificate type into a name through AppUtils. Each list
 * is null until it is set and is returned as the stored reference, so callers share and can change
 * it.
 */
package com.velratro.tmc.plane.bean;

import com.velratro.tmc.plane.interfaces.IPassenger;
import com.velratro.tmc.train.bean.ApprovesBean;
import com.velratro.tmc.utils.AppUtils;
import java.io.Serializable;
import java.util.List;

/**
 * A flight order as the order detail returns it: the order's state and totals, its legs (routes),
 * its passengers, the ticket of each passenger on each leg (routePass) and the approvals.
 */
public class PlaneOrderDetailBean implements Serializable {
    private String orderno;
    private String ordertype;
    /**
     * The four status codes are plain ints that default to 0. No constants or checks in this class
     * limit their values.
     */
    private int showStatus;
    private int status;
    private int approvestatus;
    private int paystatus;
    private String paymentType;
    private String payType;
    /**
     * This is the stored total, service charge included. Together with fuwufee and
     * showServiceCharge, it is the only input to getTotalPriceTure.
     */
    private double totalprice;
    private double fuwufee;
    /**
     * Decides which total getTotalPriceTure returns. The field is read by both
     * getShowServiceCharge and isShowServiceCharge, so both always agree.
     */
    private boolean showServiceCharge;
    private String linkName;
    private String linkPhone;
    private String linkEmail;
    private String linkAddress;
    /**
     * These are order-level sending flags, stored apart from the same-named flags on each
     * PassengersBean. Nothing here copies one set to the other.
     */
    private boolean send;
    private boolean sendEmail;
    private String shenqingno;
    private String chailvitem;
    private String bookpolicy;
    private String wbreason;
    private String approveName;
    /**
     * The creation time is a long that reads 0 when it is never set. This class does no date
     * conversion.
     */
    private long createtime;
    /**
     * All four lists are null until they are set. Nothing here checks that routes, passengers and
     * routePass line up in size or order.
     */
    private List<RoutesBean> routes;
    private List<PassengersBean> passengers;
    private List<RoutePassBean> routePass;
    private List<ApprovesBean> approves;

    /**
     * Order total as the user pays it: the service charge is left out when the company hides it.
     */
    public double getTotalPriceTure() {
        // With totalprice 1200.0 and fuwufee 30.0, this returns 1170.0 when showServiceCharge is
        // false and 1200.0 when it is true. Nothing clamps the result, so a fee larger than the
        // total gives a negative amount.
        return showServiceCharge ? totalprice : totalprice - fuwufee;
    }

    /**
     * The order total as stored, service charge included.
     */
    public double getTotalpriceI() {
        // This reads the same field as getTotalprice, so both getters always return the same
        // value, and neither subtracts fuwufee.
        return totalprice;
    }

    /**
     * A boolean-style getter named with "get", alongside isShowServiceCharge. Both read the same
     * field.
     */
    public boolean getShowServiceCharge() {
        return showServiceCharge;
    }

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

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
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

    public String getLinkAddress() {
        return linkAddress;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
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

    public String getApproveName() {
        return approveName;
    }

    public void setApproveName(String approveName) {
        this.approveName = approveName;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    /**
     * Returns the stored list, which is null until setRoutes is called.
     */
    public List<RoutesBean> getRoutes() {
        return routes;
    }

    public void setRoutes(List<RoutesBean> routes) {
        this.routes = routes;
    }

    public List<PassengersBean> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<PassengersBean> passengers) {
        this.passengers = passengers;
    }

    public List<RoutePassBean> getRoutePass() {
        return routePass;
    }

    public void setRoutePass(List<RoutePassBean> routePass) {
        this.routePass = routePass;
    }

    public List<ApprovesBean> getApproves() {
        return approves;
    }

    public void setApproves(List<ApprovesBean> approves) {
        this.approves = approves;
    }

    /**
     * A leg of this order; the order's legs are plain flight legs (see the outer RoutesBean type).
     */
    public static class RoutesBean extends com.velratro.tmc.plane.bean.RoutesBean implements Serializable {
    }
    /**
     * One passenger of the order, also exposed through IPassenger. Every I-suffixed getter returns
     * its field unchanged, except getCertTypeNameI, which converts certype through AppUtils.
     */
    public static class PassengersBean implements Serializable, IPassenger {
        private int id;
        private String name;
        private String certype;
        private String certno;
        private String mobile;
        private String email;
        private String deptname;
        private String costName;
        private String itemNumber;
        private String showCode;
        /**
         * Ticket number as stored. getPiaoHaoI and getPiaohao both return it unchanged.
         */
        private String piaohao;
        /**
         * These per-passenger status ints default to 0. No values are defined or checked here.
         */
        private int gaiqianstatus;
        private int tuipiaostatus;
        private boolean send;
        private boolean sendEmail;
        /**
         * This is null until it is set, and the getter returns the stored list itself.
         */
        private List<InsuranceBean> insureOrders;

        @Override
        public String getNameI() {
            return name;
        }

        @Override
        public int getIdI() {
            return id;
        }

        @Override
        public String getShowCodeI() {
            return showCode;
        }

        @Override
        public String getPiaoHaoI() {
            return piaohao;
        }

        @Override
        public String getCertTypeNameI() {
            // A null certype returns null before AppUtils is called, so AppUtils never receives
            // null from here. An empty string is not caught and is still passed on.
            return certype == null ? null : AppUtils.getCertTypeName(certype);
        }

        @Override
        public String getCernoI() {
            return certno;
        }

        @Override
        public String getPhoneI() {
            return mobile;
        }

        @Override
        public String getEmailI() {
            return email;
        }

        @Override
        public String getDeptNameI() {
            return deptname;
        }

        @Override
        public String getCostNameI() {
            return costName;
        }

        @Override
        public String getProjectNameI() {
            // The interface's project name comes from itemNumber, because the class has no
            // separate project field.
            return itemNumber;
        }

        @Override
        public boolean getSendI() {
            // The I-suffixed send flags read the same fields as isSend and isSendEmail.
            return send;
        }

        @Override
        public boolean getSendEmailI() {
            return sendEmail;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCertype() {
            return certype;
        }

        public void setCertype(String certype) {
            this.certype = certype;
        }

        public String getCertno() {
            return certno;
        }

        public void setCertno(String certno) {
            this.certno = certno;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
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

        public String getPiaohao() {
            return piaohao;
        }

        public void setPiaohao(String piaohao) {
            this.piaohao = piaohao;
        }

        public int getGaiqianstatus() {
            return gaiqianstatus;
        }

        public void setGaiqianstatus(int gaiqianstatus) {
            this.gaiqianstatus = gaiqianstatus;
        }

        public int getTuipiaostatus() {
            return tuipiaostatus;
        }

        public void setTuipiaostatus(int tuipiaostatus) {
            this.tuipiaostatus = tuipiaostatus;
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

        public List<InsuranceBean> getInsureOrders() {
            return insureOrders;
        }

        public void setInsureOrders(List<InsuranceBean> insureOrders) {
            this.insureOrders = insureOrders;
        }
    }
    /**
     * One passenger's ticket on one leg, with its fares and status. It holds no object link to a
     * PassengersBean or RoutesBean, so any pairing has to compare stored fields such as
     * employeeid. The public field identicalCount is transient: Java serialization skips it, so a
     * deserialized copy has 0, and any caller can change it directly.
     */
    public static class RoutePassBean implements Serializable {
        private int employeeid;
        private String xuhao;
        private String piaohao;
        private int status;
        private double price;
        private double airporttax;
        private double fueltax;
        /**
         * This amount is not part of hashCodeStr. Neither are status, piaohao or noShow, so
         * tickets that differ only in these fields share one key.
         */
        private double bxPayMoney;
        private double fuwufee;
        private boolean noShow;

        /**
         * How many tickets share this ticket's fares; the price sheet counts them with put().
         */
        public transient int identicalCount;

        /**
         * Key of the fares that make two tickets the same line of the price sheet.
         */
        public String hashCodeStr() {
            // Each double is turned into text with Java's default conversion, so price 980.0,
            // airporttax 50.0, fueltax 0.0 and fuwufee 20.0 give "980.0_50.0_0.0_20.0". Amounts
            // that are equal on paper but differ as doubles, such as 0.1 + 0.2 against 0.3,
            // produce different keys. The method does not override hashCode.
            return price + "_" + airporttax + "_" + fueltax + "_" + fuwufee;
        }

        /**
         * Counts one more ticket with these fares and returns this ticket.
         */
        public RoutePassBean put() {
            // The counter starts at 0, so a ticket passed to put() once counts 1. Returning this
            // lets the count and the store happen in one chained expression.
            identicalCount++;
            return this;
        }

        public int getEmployeeid() {
            return employeeid;
        }

        public void setEmployeeid(int employeeid) {
            this.employeeid = employeeid;
        }

        public String getXuhao() {
            return xuhao;
        }

        public void setXuhao(String xuhao) {
            this.xuhao = xuhao;
        }

        public String getPiaohao() {
            return piaohao;
        }

        public void setPiaohao(String piaohao) {
            this.piaohao = piaohao;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getAirporttax() {
            return airporttax;
        }

        public void setAirporttax(double airporttax) {
            this.airporttax = airporttax;
        }

        public double getFueltax() {
            return fueltax;
        }

        public void setFueltax(double fueltax) {
            this.fueltax = fueltax;
        }

        public double getBxPayMoney() {
            return bxPayMoney;
        }

        public void setBxPayMoney(double bxPayMoney) {
            this.bxPayMoney = bxPayMoney;
        }

        public double getFuwufee() {
            return fuwufee;
        }

        public void setFuwufee(double fuwufee) {
            this.fuwufee = fuwufee;
        }

        public boolean isNoShow() {
            return noShow;
        }

        public void setNoShow(boolean noShow) {
            this.noShow = noShow;
        }
    }
}
