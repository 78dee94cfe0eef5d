package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/**
 * Who sends a car request: company and user.
 */
public class BaseReq implements Serializable {
    private String cid;
    private String loginuserid;
    private Long companyid;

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

    public Long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(Long companyid) {
        this.companyid = companyid;
    }
}
