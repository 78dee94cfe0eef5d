/*
 * Serializable holder of one order's contact details, where each field is an unchecked String and
 * orderNo links the contact to its order by value.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;

/**
 * Contact person of a hotel order.
 */
public class OrderContact implements Serializable {
    private String orderNo;
    private String name;
    /**
     * Mobile and phone are separate fields, and nothing here requires either one to be set or
     * formats them.
     */
    private String mobile;
    private String email;
    private String phone;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
