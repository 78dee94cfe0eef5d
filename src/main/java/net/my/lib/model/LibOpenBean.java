package net.my.lib.model;

import java.io.Serializable;

/**
 * Account of the gift service for the signed-in traveller: the session token and the amount left.
 */
public class LibOpenBean implements Serializable {
    private boolean success;
    private String msg;
    private String token;
    /**
     * ed is a string, so it must be parsed before any arithmetic on the amount.
     */
    private String ed;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEd() {
        return ed;
    }

    public void setEd(String ed) {
        this.ed = ed;
    }
}
