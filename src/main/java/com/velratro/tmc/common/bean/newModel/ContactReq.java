package com.velratro.tmc.common.bean.newModel;

import java.io.Serializable;

/**
 * The contact person of a hotel order, and whether the confirmation goes to them by SMS (isSend)
 * and by email (sendEmail).
 */
public class ContactReq implements Serializable {

    private String name;
    private String mobile;
    private boolean isSend;
    private boolean sendEmail;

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

    /**
     * The getters are getIsSend and getSendEmail, not isSend, so the property names read isSend
     * and sendEmail. Both default to false.
     */
    public boolean getIsSend() {
        return isSend;
    }

    public void setIsSend(boolean isSend) {
        this.isSend = isSend;
    }

    public boolean getSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(boolean sendEmail) {
        this.sendEmail = sendEmail;
    }
}
