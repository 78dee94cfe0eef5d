/*
 * Plain holder of a describe text and a service text, read and written through getters and
 * setters.
 */
package com.velratro.tmc.usecar.bean;

public class ShowCarPolicyBean {

    private String describe;
    private String service;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }
}
