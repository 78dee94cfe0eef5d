package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/**
 * Who sends a car request: company and user (the company id as a number is the subclass's).
 */
public class BaseReq implements Serializable {
    /**
     * Serializable, so the request can be passed as an Intent extra.
     */
    private String cid;
    private String loginuserid;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getLoginuserid() {
        return loginuserid;
    }

    public void setLoginuserid(String loginuserid) {
        this.loginuserid = loginuserid;
    }
}
