package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/**
 * Answer of a hotel order create. Its data part holds the order number, whether the order waits
 * for approval and the change rule of the room.
 */
public class HotelCreateResponseBean implements Serializable {
    /**
     * Null until set. Nothing here gives a default, so an answer without a data part leaves this
     * null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All fields of the data part are boxed, so a field the answer leaves out stays null rather
     * than false or 0.
     */
    public static class DataBean implements Serializable {
        private String orderNo;
        private Boolean enableAppro;
        private String changeRule;
        /**
         * Stored as given; nothing here works it out from other values.
         */
        private Double totalPrice;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public Boolean getEnableAppro() {
            return enableAppro;
        }

        public void setEnableAppro(Boolean enableAppro) {
            this.enableAppro = enableAppro;
        }

        public String getChangeRule() {
            return changeRule;
        }

        public void setChangeRule(String changeRule) {
            this.changeRule = changeRule;
        }

        public Double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(Double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
