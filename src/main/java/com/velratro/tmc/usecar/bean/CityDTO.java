/*
 * Carries a city or point as strings (code, name, coordinates, address and poiName), with a
 * no-argument constructor for frameworks and a two-argument one for a bare position.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/**
 * A city (or a point in it) for car booking: code and name, and the position of the point.
 */
public class CityDTO implements Serializable {
    private String code;
    private String name;
    /**
     * Kept as text; nothing here checks or parses it.
     */
    private String lat;
    private String lng;
    private String address;
    private String poiName;

    public CityDTO() {
    }

    /**
     * Sets only the coordinates, so code, name, address and poiName stay null. Latitude comes
     * first and longitude second; both are plain strings, so swapping them stores a wrong point
     * without any error.
     */
    public CityDTO(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }
}
