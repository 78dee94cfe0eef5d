package com.velratro.tmc.personalcenter.bean;

/**
 * The query of one trip application (getApplyNoDetail): its approval number, the company and the
 * view it is asked for (tag "approve").
 */
public class RequestApplyNoDetailBean {

    private String approvalno;
    /**
     * This is a String, while ItemsModel keeps companyid as a long, so the value has to be
     * converted when filled.
     */
    private String cid;
    private String tag;

    public String getApprovalno() {
        return approvalno;
    }

    public void setApprovalno(String approvalno) {
        this.approvalno = approvalno;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
