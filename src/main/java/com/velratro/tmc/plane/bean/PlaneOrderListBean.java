/*
 * Holds one page of flight order rows, together with the paging values hasNextPage and total. Each
 * ListBean row is plain data except getTotalPriceTure. That method works out the amount to show
 * from totalprice, fuwufee and showServiceCharge with the same rule PlaneOrderDetailBean uses.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of flight orders.
 */
public class PlaneOrderListBean implements Serializable {
    /**
     * hasNextPage and total are stored as given and never checked against the list. total is
     * whatever the source reports, not the number of rows held here.
     */
    private boolean hasNextPage;
    private int total;
    /**
     * This is null until it is set, and the getter returns the stored list itself.
     */
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String orderno;
        private String type;
        /**
         * orgname and departCityName are separate fields, as are arriname and arriveCityName.
         * Nothing here fills one from the other.
         */
        private String orgname;
        private String departCityName;
        private String arriveCityName;
        /** Trip type from the backend: "ow" one way, otherwise round trip. */
        private String ordertype;
        /** Which list the order came from, e.g. "已过期单" for the expired orders list. */
        private String orderType;
        private String arriname;
        private String airline;
        private String carriername;
        private String deptdate;
        private String depttime;
        /**
         * This is stored apart from depttime, and the class does not relate or combine the two.
         */
        private String depttimes;
        private String validity;
        private String chencheRen;
        /**
         * statu and showStatus are separate ints, both 0 when absent. No code here derives one
         * from the other.
         */
        private int statu;
        private int showStatus;
        private int approvestatus;
        /**
         * This flag is the only switch in getTotalPriceTure, and it is false when absent, so by
         * default the row total excludes fuwufee.
         */
        private boolean showServiceCharge;
        private double totalprice;
        private double fuwufee;

        /**
         * Order total as the user pays it: the service charge is left out when the company hides it.
         */
        public double getTotalPriceTure() {
            // With totalprice 560.0 and fuwufee 20.0, this returns 540.0 when showServiceCharge is
            // false and 560.0 when it is true. Nothing clamps the result, so a fee larger than the
            // total gives a negative amount.
            return showServiceCharge ? totalprice : totalprice - fuwufee;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDepartCityName() {
            return departCityName;
        }

        public void setDepartCityName(String departCityName) {
            this.departCityName = departCityName;
        }

        public String getArriveCityName() {
            return arriveCityName;
        }

        public void setArriveCityName(String arriveCityName) {
            this.arriveCityName = arriveCityName;
        }

        /**
         * This getter differs from getOrderType only in the case of one letter, yet it reads a
         * different field. Calling the wrong one still compiles.
         */
        public String getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(String ordertype) {
            this.ordertype = ordertype;
        }

        /**
         * Reads orderType, not ordertype. The two fields are set independently and never checked
         * against each other.
         */
        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getArriname() {
            return arriname;
        }

        public void setArriname(String arriname) {
            this.arriname = arriname;
        }

        public String getAirline() {
            return airline;
        }

        public void setAirline(String airline) {
            this.airline = airline;
        }

        public String getCarriername() {
            return carriername;
        }

        public void setCarriername(String carriername) {
            this.carriername = carriername;
        }

        public String getDeptdate() {
            return deptdate;
        }

        public void setDeptdate(String deptdate) {
            this.deptdate = deptdate;
        }

        public String getDepttime() {
            return depttime;
        }

        public void setDepttime(String depttime) {
            this.depttime = depttime;
        }

        public String getDepttimes() {
            return depttimes;
        }

        public void setDepttimes(String depttimes) {
            this.depttimes = depttimes;
        }

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public String getChencheRen() {
            return chencheRen;
        }

        public void setChencheRen(String chencheRen) {
            this.chencheRen = chencheRen;
        }

        public int getStatu() {
            return statu;
        }

        public void setStatu(int statu) {
            this.statu = statu;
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

        public boolean isShowServiceCharge() {
            return showServiceCharge;
        }

        public void setShowServiceCharge(boolean showServiceCharge) {
            this.showServiceCharge = showServiceCharge;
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
    }
}
