/*
 * Serializable data holder for a check-out request. The outer class holds the order-level fields,
 * and customers holds one Customer per guest. Each Customer carries userId, uname and roomNo as
 * TuiFangBean does, but without its select and enable state.
 */
package com.velratro.tmc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A hotel check-out request: the new check-in date, the guests leaving and "all" or "part".
 */
public class TuiFangRequest implements Serializable {
private String orderNo;
/**
 * checkIn and checkOut are plain Strings; no date format is checked or enforced here.
 */
private String checkIn;
private String checkOut;
private String refundReason;
/**
 * refundType is free text, and this class does not restrict it to particular values.
 */
private String refundType;
private String loginuserid;
private String cid;
/**
 * Null until setCustomers is called. The list is stored as passed, and it and each Customer in it
 * must be Serializable for the request to serialize.
 */
private List<Customer> customers;

public String getOrderNo() {
    return orderNo;
}

public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
}

public String getCheckIn() {
    return checkIn;
}

public void setCheckIn(String checkIn) {
    this.checkIn = checkIn;
}

public String getCheckOut() {
    return checkOut;
}

public void setCheckOut(String checkOut) {
    this.checkOut = checkOut;
}

public String getRefundReason() {
    return refundReason;
}

public void setRefundReason(String refundReason) {
    this.refundReason = refundReason;
}

public String getRefundType() {
    return refundType;
}

public void setRefundType(String refundType) {
    this.refundType = refundType;
}

public String getLoginuserid() {
    return loginuserid;
}

public void setLoginuserid(String loginuserid) {
    this.loginuserid = loginuserid;
}

public String getCid() {
    return cid;
}

public void setCid(String cid) {
    this.cid = cid;
}

public List<Customer> getCustomers() {
    return customers;
}

public void setCustomers(List<Customer> customers) {
    this.customers = customers;
}

    /**
     * Implements Serializable so that the customers list can be written together with the request.
     */
    public static class Customer implements Serializable {
        private String userId;
        private String uname;
        private String roomNo;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }
    }
}
