package com.velratro.tmc.train.bean;

import java.io.Serializable;

/**
 * Outer part of a backend reply: status, message, and the data (and newData) as JSON text.
 */
public class ResponseOuterBean implements Serializable {
    private int status;
    private String msg;
    /**
     * data and newData stay JSON text here; each must be parsed into its own bean by whoever reads
     * it.
     */
    private String data;
    private String newData;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getNewData() {
        return newData;
    }

    public void setNewData(String newData) {
        this.newData = newData;
    }
}
