/*
 * A mutable holder for an order submit reply that carries success and msg next to the order
 * fields. Each accessor reads or writes one field, and the class is Serializable, so it can go
 * through Java serialization.
 */
package net.my.lib.model;

import java.io.Serializable;

/**
 * Answer of an order submit: the new order's number (ddbh) and id (ddid).
 */
public class DdtjBean implements Serializable {
    private boolean success;
    private String msg;
    private String ddbh;
    /**
     * ddid stays 0 if it is not set.
     */
    private int ddid;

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

    public int getDdid() {
        return ddid;
    }

    public void setDdid(int ddid) {
        this.ddid = ddid;
    }
}
