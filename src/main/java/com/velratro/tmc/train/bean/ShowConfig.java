/*
 * Serializable holder for service contact settings, namely a phone number, a URL to open and a
 * server number, each a plain string.
 */
package com.velratro.tmc.train.bean;

import java.io.Serializable;

public class ShowConfig implements Serializable{
String serviceTel;//客服电话
String showUrl;//跳转地址
/**
 * Package-private like the other fields, so code in the same package can read it without the
 * getter.
 */
String serverNo;

    public String getServerNo() {
        return serverNo;
    }

    public void setServerNo(String serverNo) {
        this.serverNo = serverNo;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }
}
