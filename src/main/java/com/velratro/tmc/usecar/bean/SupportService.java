/*
 * Pairs a cityCode with the ServiceDTO entries for that city in one Serializable holder.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The car service kinds a city offers.
 */
public class SupportService implements Serializable {
    private String cityCode;
    /**
     * Typed as ArrayList rather than List, so the setter needs an ArrayList. Null until set.
     */
    private ArrayList<ServiceDTO> services;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public ArrayList<ServiceDTO> getServices() {
        return services;
    }

    public void setServices(ArrayList<ServiceDTO> services) {
        this.services = services;
    }
}
