/*
 * Holds the quota answer with both amounts as doubles, so a missing ed or zed reads 0.0 rather
 * than null.
 */
package net.my.lib.model;

import java.io.Serializable;

/**
 * Gift amount of the traveller: what is left (ed) and the total (zed).
 */
public class QuotaBean implements Serializable {
    private boolean success;
    private String msg;
    private double ed;
    /**
     * Stored independently of ed; nothing here keeps ed at or below zed.
     */
    private double zed;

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

    public double getEd() {
        return ed;
    }

    public void setEd(double ed) {
        this.ed = ed;
    }

    public double getZed() {
        return zed;
    }

    public void setZed(double zed) {
        this.zed = zed;
    }
}
