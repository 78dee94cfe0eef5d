/*
 * Carries the account data a password reset works on as serializable fields that are set and read
 * one by one; nothing here checks or combines them.
 */
package com.velratro.tmc.common.bean;

import java.io.Serializable;

/**
 * The account found for a password reset: login id, company and the contacts a verification code
 * can go to.
 */
public class ForgetPswBean implements Serializable {

    private String loginId;
    private String cid;
    /**
     * The email, mobile and phone fields are separate and independent, and any of them is null
     * unless its setter was called, so a sender must check which contacts are present.
     */
    private String email;
    private String mobile;
    private String phone;

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
