/*
 * Holds a paid-order answer: success, msg and five strings (csmc, cstp, csxcy, luRuRen, zfy) for
 * the gift page. Each string stays null until set, and the setters do no checks.
 */
package net.my.lib.model;

import java.io.Serializable;

/**
 * Answer of a company-paid order: what the gift page shows (city, picture, message, sender).
 */
public class PayBean implements Serializable {
    private boolean success;
    private String msg;
    private String csmc;
    /**
     * Kept exactly as received; nothing here turns it into a full address.
     */
    private String cstp;
    private String csxcy;
    private String luRuRen;
    /**
     * A String like the others; nothing here parses or formats it.
     */
    private String zfy;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCsmc() {
        return csmc;
    }

    public void setCsmc(String csmc) {
        this.csmc = csmc;
    }

    public String getCstp() {
        return cstp;
    }

    public void setCstp(String cstp) {
        this.cstp = cstp;
    }

    public String getCsxcy() {
        return csxcy;
    }

    public void setCsxcy(String csxcy) {
        this.csxcy = csxcy;
    }

    public String getLuRuRen() {
        return luRuRen;
    }

    public void setLuRuRen(String luRuRen) {
        this.luRuRen = luRuRen;
    }

    public String getZfy() {
        return zfy;
    }

    public void setZfy(String zfy) {
        this.zfy = zfy;
    }
}
