package com.velratro.tmc.plane.bean;

import java.io.Serializable;

/**
 * Answer of the fare re-check: new prices of the outbound (ow) and return (rt) legs, and the
 * messages (owm, rtm) telling the user why a price changed. A null entry means no change.
 */
public class PlaneCheckPriceDataBean implements Serializable {
    /**
     * The new prices are strings, so they need parsing before any arithmetic. A null still means
     * that leg's price did not change.
     */
    private String ow;
    private String rt;
    private String owm;
    private String rtm;

    public String getOw() {
        return ow;
    }

    public void setOw(String ow) {
        this.ow = ow;
    }

    public String getRt() {
        return rt;
    }

    public void setRt(String rt) {
        this.rt = rt;
    }

    public String getOwm() {
        return owm;
    }

    public void setOwm(String owm) {
        this.owm = owm;
    }

    public String getRtm() {
        return rtm;
    }

    public void setRtm(String rtm) {
        this.rtm = rtm;
    }
}
