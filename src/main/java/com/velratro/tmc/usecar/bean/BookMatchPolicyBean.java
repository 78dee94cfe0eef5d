/*
 * Holds a policy match result for a booking: an int flag with a reason text and an int approval
 * indicator, all read and written through plain accessors.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

public class BookMatchPolicyBean implements Serializable {
    /**
     * The int fields default to 0 and wbReason to null when never set.
     */
    private int wbFlag;
    private String wbReason;
    private int needApprove;

    public int getWbFlag() {
        return wbFlag;
    }

    public void setWbFlag(int wbFlag) {
        this.wbFlag = wbFlag;
    }

    public String getWbReason() {
        return wbReason;
    }

    public void setWbReason(String wbReason) {
        this.wbReason = wbReason;
    }

    public int getNeedApprove() {
        return needApprove;
    }

    public void setNeedApprove(int needApprove) {
        this.needApprove = needApprove;
    }
}
