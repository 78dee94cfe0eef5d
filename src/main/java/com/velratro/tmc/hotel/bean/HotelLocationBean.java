/*
 * Plain serializable holder for a named place with a type and a position; it has only accessors,
 * so each field stays null until set.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/**
 * A place of the city shown by the keyword page (name and position).
 */
public class HotelLocationBean implements Serializable {
    private String name;
    private String type;
    /**
     * Coordinates are kept as strings, so a caller needing numbers must parse them and cope with
     * null or malformed text.
     */
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
