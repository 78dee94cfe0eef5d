/*
 * Serializable payment-order data: order number and type, total price, official-card payment
 * flags, a list of official cards and, for multi-leg flights, per-leg route details. The outer
 * bean and both nested classes hold only fields with getters and setters. The nested classes are
 * static and Serializable, so the lists serialize together with the outer object.
 */
package com.velratro.tmc.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so each gets a computed id that
 * changes with its fields.
 */
public class PayOrderBean implements Serializable {

    private int payLime;
    private int payLimeS;
    private String orderNo;
    private String orderType;
    /**
     * The two official-pay flags are set independently; both default to false when never set.
     */
    private boolean onlyOfficialPay;// 只能公务卡支付
    private boolean isOfficialPay;// 公务卡支付
    /**
     * Boxed, so it is null until set, and unboxing it to a double would then throw.
     */
    private Double totalPrice;
    private String orderPass;
    /**
     * Both lists are null until set, and the getters return the stored list itself, so changes
     * made through a returned list show in this bean.
     */
    private List<AirOrderOfficialCard> airOrderOfficialCards;
    private List<Route> routeList;// 多程机票行程信息


    public int getPayLime() {
        return payLime;
    }

    public void setPayLime(int payLime) {
        this.payLime = payLime;
    }

    public int getPayLimeS() {
        return payLimeS;
    }

    public void setPayLimeS(int payLimeS) {
        this.payLimeS = payLimeS;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Boolean getters use the get prefix, so bean introspection sees the properties
     * onlyOfficialPay and officialPay.
     */
    public boolean getOnlyOfficialPay() {
        return onlyOfficialPay;
    }

    public void setOnlyOfficialPay(boolean onlyOfficialPay) {
        this.onlyOfficialPay = onlyOfficialPay;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOrderPass() {
        return orderPass;
    }

    public void setOrderPass(String orderPass) {
        this.orderPass = orderPass;
    }

    /**
     * The field is isOfficialPay but the accessors drop the "is", so tools that map by field name
     * and tools that map by getter name see different names.
     */
    public boolean getOfficialPay() {
        return isOfficialPay;
    }

    public void setOfficialPay(boolean officialPay) {
        isOfficialPay = officialPay;
    }

    public List<AirOrderOfficialCard> getAirOrderOfficialCards() {
        return airOrderOfficialCards;
    }

    public void setAirOrderOfficialCards(List<AirOrderOfficialCard> airOrderOfficialCards) {
        this.airOrderOfficialCards = airOrderOfficialCards;
    }

    public List<Route> getRouteList() {
        return routeList;
    }

    public void setRouteList(List<Route> routeList) {
        this.routeList = routeList;
    }

    /**
     * Static nested class, so instances can be created on their own without an outer PayOrderBean.
     */
    public static class AirOrderOfficialCard implements Serializable {
        private String id;
        /**
         * Held as the strings "1" and "2", not as numbers.
         */
        private String type;// 1表示招行公务卡，2表示其他银行公务卡
        private String officialcardno;// 公务卡号
        private String cardholdername;
        /**
         * The only boxed number in this class; it is null until set.
         */
        private Integer employeeid;// 员工标识
        private String issuingbank;// 发卡行
        private String effectivedate;// 有效期
        private String cvv;// 安全码
        private String paytime;// 首次支付时间
        private String createtime;// 绑定时间
        private String name;// 员工姓名


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOfficialcardno() {
            return officialcardno;
        }

        public void setOfficialcardno(String officialcardno) {
            this.officialcardno = officialcardno;
        }

        public String getCardholdername() {
            return cardholdername;
        }

        public void setCardholdername(String cardholdername) {
            this.cardholdername = cardholdername;
        }

        public Integer getEmployeeid() {
            return employeeid;
        }

        public void setEmployeeid(Integer employeeid) {
            this.employeeid = employeeid;
        }

        public String getIssuingbank() {
            return issuingbank;
        }

        public void setIssuingbank(String issuingbank) {
            this.issuingbank = issuingbank;
        }

        public String getEffectivedate() {
            return effectivedate;
        }

        public void setEffectivedate(String effectivedate) {
            this.effectivedate = effectivedate;
        }

        public String getCvv() {
            return cvv;
        }

        public void setCvv(String cvv) {
            this.cvv = cvv;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One leg of a multi-leg flight. It carries its own orderNo, separate from the outer bean's,
     * and all of its fields are free-form strings that nothing here parses.
     */
    public static class Route implements Serializable {
        private String orderNo;
        private String airline;
        private String startInfo;
        private String endInfo;
        private String routeInfo;

        public String getStartInfo() {
            return startInfo;
        }

        public void setStartInfo(String startInfo) {
            this.startInfo = startInfo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getEndInfo() {
            return endInfo;
        }

        public void setEndInfo(String endInfo) {
            this.endInfo = endInfo;
        }

        public String getRouteInfo() {
            return routeInfo;
        }

        public void setRouteInfo(String routeInfo) {
            this.routeInfo = routeInfo;
        }

        public String getAirline() {
            return airline;
        }

        public void setAirline(String airline) {
            this.airline = airline;
        }
    }

}
