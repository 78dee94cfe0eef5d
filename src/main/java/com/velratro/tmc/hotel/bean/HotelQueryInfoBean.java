/*
 * Serializable default settings for a hotel search: a geo name and number, default check-in and
 * check-out strings, and a minimum check-in string. The two geo getters substitute fixed fallbacks
 * when the stored value is null or empty. The date getters return exactly what was set.
 */
package com.velratro.tmc.hotel.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class HotelQueryInfoBean implements Serializable {


    private static final long serialVersionUID = 4553753816989718005L;
    private String defaultGeo;
    private String defaultGeoNo;
    private String defaultCheckIn;
    private String defaultCheckOut;
    private String minCheckIn;

    public String getDefaultGeo() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one returns the fixed
        // fallback name. Any other stored value is returned unchanged.
        return !TextUtils.isEmpty(defaultGeo) ? defaultGeo : "北京";
    }

    public void setDefaultGeo(String defaultGeo) {
        this.defaultGeo = defaultGeo;
    }

    public String getDefaultGeoNo() {
        return !TextUtils.isEmpty(defaultGeoNo) ? defaultGeoNo : "100000";
    }

    public void setDefaultGeoNo(String defaultGeoNo) {
        this.defaultGeoNo = defaultGeoNo;
    }

    public String getDefaultCheckIn() {
        return defaultCheckIn;
    }

    public void setDefaultCheckIn(String defaultCheckIn) {
        this.defaultCheckIn = defaultCheckIn;
    }

    public String getDefaultCheckOut() {
        return defaultCheckOut;
    }

    public void setDefaultCheckOut(String defaultCheckOut) {
        this.defaultCheckOut = defaultCheckOut;
    }

    public String getMinCheckIn() {
        return minCheckIn;
    }

    public void setMinCheckIn(String minCheckIn) {
        this.minCheckIn = minCheckIn;
    }
}
