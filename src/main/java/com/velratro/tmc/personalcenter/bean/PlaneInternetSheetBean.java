/*
 * Holds one page of international flight requests plus a flag telling whether more follow. Each
 * ListBean summarises one request with the fields a list row needs. It leaves mobile, passport,
 * passportdate and remark to PlaneInterSheetDetailBean.
 */
package com.velratro.tmc.personalcenter.bean;

import java.util.List;

/**
 * A page of the user's international flight requests (需求单). ListBean is one request as listed:
 * order number, trip type (ordertype "ow" one way, otherwise round trip), route, dates, contact
 * and processing state (status: 0 pending, 1 in progress, 2 completed, 3 cancelled).
 */
public class PlaneInternetSheetBean {

    /**
     * Stays null when never set; there is no empty default.
     */
    private List<ListBean> list;
    /**
     * Primitive, so false until set.
     */
    private boolean hasNext;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public static class ListBean {

        private String orderno;
        /**
         * Since every value but "ow" counts as round trip, null or an unexpected code is treated
         * as round trip too.
         */
        private String ordertype;
        private String orgname;
        private String arrivename;
        /**
         * fromday and arriveday are kept as received strings and are not parsed here.
         */
        private String fromday;
        private String arriveday;
        private String linkman;
        /**
         * Defaults to 0, the pending value, when never set.
         */
        private int status;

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

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getArrivename() {
            return arrivename;
        }

        public void setArrivename(String arrivename) {
            this.arrivename = arrivename;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
