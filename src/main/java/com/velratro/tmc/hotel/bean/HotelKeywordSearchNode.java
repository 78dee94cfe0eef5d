package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/**
 * One suggestion of the hotel keyword search: a hotel (category "0", with its number) or a place,
 * brand or area of the city; a typed keyword is sent as a node with only the name.
 */
public class HotelKeywordSearchNode implements Serializable {
    private String name;
    private String category;
    private String hotelNo;
    private String geoCode;
    /**
     * The position is kept as text, exactly as given; this class never parses or range-checks it.
     */
    private String latitude;
    private String longitude;

    /**
     * Leaves every field null.
     */
    public HotelKeywordSearchNode() {
    }

    /**
     * Node of a typed keyword: only the name is set, so category, hotel number, geo code and
     * position stay null.
     */
    public HotelKeywordSearchNode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getHotelNo() {
        return hotelNo;
    }

    public void setHotelNo(String hotelNo) {
        this.hotelNo = hotelNo;
    }

    public String getGeoCode() {
        return geoCode;
    }

    public void setGeoCode(String geoCode) {
        this.geoCode = geoCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
