package com.velratro.tmc.usecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The car service kinds a city offers.
 */
public class SupportService implements Serializable {
    private String cityCode;
    private List<ServiceDTO> services;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public List<ServiceDTO> getServices() {
        return services;
    }

    public void setServices(List<ServiceDTO> services) {
        this.services = services;
    }
}
