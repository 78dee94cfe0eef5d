/*
 * Serializable data holder for one page of orders. total, hasNextPage and list sit on the outer
 * object, and each ListBean carries the fields of one order. Getters return their fields and
 * setters store their arguments as given, with no checks or conversion.
 */
package com.velratro.tmc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the train orders (or their refund/change orders) of the order list.
 */
public class OrderListBean implements Serializable {
    /**
     * total is held apart from list; nothing here ties it to the list's size, and it reads 0 when
     * never set.
     */
    private int total;
    private boolean hasNextPage;
    /**
     * Null until setList is called. The list is stored as passed, not copied, and both its runtime
     * class and its elements must be Serializable for the page to serialize.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order; orderType is the list it is shown in (normal, refund or change order).
     */
    public static class ListBean implements Serializable {
        private String orderno;
        /**
         * orderType is free text here; no set of values is enforced, so readers must cope with any
         * string or null.
         */
        private String orderType;
        private String traincode;
        private String fromStation;
        private String arriveStation;
        private String travelTime;
        private String fromTime;
        private String chencheRen;
        /**
         * showStatus reads 0 when never set; this class fixes no meaning for its values.
         */
        private int showStatus;
        /**
         * totalPriceTure is a double, so amounts may carry binary rounding; for example, 0.1 + 0.2
         * gives 0.30000000000000004. Format it before showing.
         */
        private double totalPriceTure;

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getTraincode() {
            return traincode;
        }

        public void setTraincode(String traincode) {
            this.traincode = traincode;
        }

        public String getFromStation() {
            return fromStation;
        }

        public void setFromStation(String fromStation) {
            this.fromStation = fromStation;
        }

        public String getArriveStation() {
            return arriveStation;
        }

        public void setArriveStation(String arriveStation) {
            this.arriveStation = arriveStation;
        }

        public String getTravelTime() {
            return travelTime;
        }

        public void setTravelTime(String travelTime) {
            this.travelTime = travelTime;
        }

        public String getFromTime() {
            return fromTime;
        }

        public void setFromTime(String fromTime) {
            this.fromTime = fromTime;
        }

        public String getChencheRen() {
            return chencheRen;
        }

        public void setChencheRen(String chencheRen) {
            this.chencheRen = chencheRen;
        }

        public int getShowStatus() {
            return showStatus;
        }

        public void setShowStatus(int showStatus) {
            this.showStatus = showStatus;
        }

        public double getTotalPriceTure() {
            return totalPriceTure;
        }

        public void setTotalPriceTure(double totalPriceTure) {
            this.totalPriceTure = totalPriceTure;
        }
    }
}
