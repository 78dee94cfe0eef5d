/*
 * Describes a place with text fields and holds its position twice: as the strings lat and lng, and
 * as the doubles latitude and longitude. Each setter of one form also updates the other, so
 * readers can use either form. For example, setLat("31.5") makes getLatitude() return 31.5, and
 * setLatitude(31.5) makes getLat() return "31.5".
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/**
 * A place picked for a car trip: the point, its address and its name.
 */
public class LocationDTO implements Serializable {
    private String title;
    private String address;
    private String poiName;
    private String cityCode;
    private String cityName;
    private String lat;
    private String lng;
    /**
     * Stays 0.0 until a latitude setter runs. It is also 0 when lat is null or cannot be parsed.
     */
    private double latitude;
    private double longitude;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLat() {
        return lat;
    }

    /**
     * The point as text and as numbers are kept in step, whichever is set.
     */
    public void setLat(String lat) {
        this.lat = lat;
        this.latitude = parse(lat);
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
        this.longitude = parse(lng);
    }

    /**
     * Converts text to a double and returns 0 for null or for text that is not a number. For
     * example, "abc" becomes 0, so setLat and setLng never throw.
     */
    private static double parse(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
        // String.valueOf uses Java's double text form, so 31 becomes "31.0", and very small or
        // very large values come out in E notation.
        this.lat = String.valueOf(latitude);
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
        this.lng = String.valueOf(longitude);
    }
}
