/*
 * Holds a payment-order answer: success, msg, the order number ddbh and six request strings, appid
 * through sign. Every field except success is a String that stays null when its key is absent.
 */
package net.my.lib.model;

import java.io.Serializable;

/**
 * WeChat payment order of the gift service.
 */
public class WxPayBean implements Serializable {
    private boolean success;
    private String msg;
    /**
     * Separate from the six request fields; success and msg describe the answer as a whole.
     */
    private String ddbh;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Held as text, so it is handed on exactly as received, with no numeric conversion here.
     */
    private String timestamp;
    /**
     * Kept as received; nothing here checks it or recomputes it from the other fields.
     */
    private String sign;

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

    public String getDdbh() {
        return ddbh;
    }

    public void setDdbh(String ddbh) {
        this.ddbh = ddbh;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
