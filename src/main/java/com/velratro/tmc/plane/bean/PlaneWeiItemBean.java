/*
 * A Serializable value that pairs the text weiContent with a startMile to endMile integer range
 * and a PlaneNewPolicyBean.PolicyContent. It can be built empty and filled through setters, or
 * filled all at once by the four-argument constructor.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;

public class PlaneWeiItemBean implements Serializable {
    /**
     * A fixed serialVersionUID means deserialization compares this constant instead of a hash
     * computed from the class shape.
     */
    private static final long serialVersionUID = 1312372297555254067L;
    private String weiContent;
    /**
     * Nothing ties startMile to endMile. The constructor and setters accept any ints, including a
     * start greater than the end.
     */
    private int startMile;
    private int endMile;
    /**
     * Serializing this bean also serializes policyContent, so that object must be Serializable or
     * null at that time.
     */
    private PlaneNewPolicyBean.PolicyContent policyContent;

    public PlaneWeiItemBean() {
    }

    public PlaneWeiItemBean(String weiContent, int startMile, int endMile, PlaneNewPolicyBean.PolicyContent policyContent) {
        this.weiContent = weiContent;
        this.startMile = startMile;
        this.endMile = endMile;
        this.policyContent = policyContent;
    }

    public String getWeiContent() {
        return weiContent;
    }

    public void setWeiContent(String weiContent) {
        this.weiContent = weiContent;
    }

    public int getStartMile() {
        return startMile;
    }

    public void setStartMile(int startMile) {
        this.startMile = startMile;
    }

    public int getEndMile() {
        return endMile;
    }

    public void setEndMile(int endMile) {
        this.endMile = endMile;
    }

    public PlaneNewPolicyBean.PolicyContent getPolicyContent() {
        return policyContent;
    }

    public void setPolicyContent(PlaneNewPolicyBean.PolicyContent policyContent) {
        this.policyContent = policyContent;
    }
}
