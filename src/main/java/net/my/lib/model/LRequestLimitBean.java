/*
 * Holds the limit-check answer as a success flag and a message; because success is a primitive
 * boolean, it reads false when the key is missing.
 */
package net.my.lib.model;

import java.io.Serializable;

/**
 * Answer of the order limit check.
 */
public class LRequestLimitBean implements Serializable {
    private boolean success;
    private String msg;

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
}
