/*
 * Serializable parameter object for creating a hotel booking. The outer class carries a token
 * string, an overType string, a travel route id and a service-charge display flag. The nested
 * BookBean carries the credit card, creator, signature, customer number and overRate. The outer
 * object points to one BookBean through book, which stays null until setBook is called. Both
 * classes expose their serialVersionUID through a static getter.
 */
package com.velratro.tmc.hotel.bean;

import com.velratro.tmc.common.bean.newModel.CreditCardReq;

import java.io.Serializable;

public class HotelCreateParamBean implements Serializable {


    private static final long serialVersionUID = 6200638393216287515L;
    private String velratro_token;
    private BookBean book;
    private String overType;
    /**
     * Primitive long, so an unset route id reads as 0 rather than null.
     */
    private long travelRouteId;
    private boolean showServiceCharge;//是否显示服务费

    public boolean isShowServiceCharge() {
        return showServiceCharge;
    }

    public void setShowServiceCharge(boolean showServiceCharge) {
        this.showServiceCharge = showServiceCharge;
    }

    public long getTravelRouteId() {
        return travelRouteId;
    }

    public void setTravelRouteId(long travelRouteId) {
        this.travelRouteId = travelRouteId;
    }

    public String getVelratro_token() {
        return velratro_token;
    }

    public void setVelratro_token(String velratro_token) {
        this.velratro_token = velratro_token;
    }

    public BookBean getBook() {
        return book;
    }

    public void setBook(BookBean book) {
        this.book = book;
    }

    public String getOverType() {
        return overType;
    }

    public void setOverType(String overType) {
        this.overType = overType;
    }

    /**
     * Returns the class's fixed serialization id, which is the same for every instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Static nested class, so it can be created and serialized without an outer
     * HotelCreateParamBean instance.
     */
    public static class BookBean implements Serializable {


        private static final long serialVersionUID = -968189149199135925L;
        /**
         * Stored by reference and null unless setCreditCard is called.
         */
        private CreditCardReq creditCard;
        private String createBy;
        private String signature;
        private String customerNo;
        /**
         * Primitive double that reads as 0.0 when never set.
         */
        private double overRate;

        public double getOverRate() {
            return overRate;
        }

        public void setOverRate(double overRate) {
            this.overRate = overRate;
        }

        public String getCustomerNo() {
            return customerNo;
        }

        public void setCustomerNo(String customerNo) {
            this.customerNo = customerNo;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public CreditCardReq getCreditCard() {
            return creditCard;
        }

        public void setCreditCard(CreditCardReq creditCard) {
            this.creditCard = creditCard;
        }


        public static long getSerialVersionUID() {
            return serialVersionUID;
        }


    }
}
