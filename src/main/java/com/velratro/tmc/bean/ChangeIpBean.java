/*
 * Plain holder pairing a dynamicIp string with a long changetime; they stay null and 0 until their
 * setters run.
 */
package com.velratro.tmc.bean;

public class ChangeIpBean {

    private long changetime;
    private String dynamicIp;
    public long getChangetime() {
        return changetime;
    }

    public void setChangetime(long changetime) {
        this.changetime = changetime;
    }

    public String getDynamicIp() {
        return dynamicIp;
    }

    public void setDynamicIp(String dynamicIp) {
        this.dynamicIp = dynamicIp;
    }
}
