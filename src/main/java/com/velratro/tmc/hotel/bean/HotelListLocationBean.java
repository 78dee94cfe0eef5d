/*
 * Plain serializable holder for one entry of a location filter. It has an id, a Chinese name, a
 * type, a position kept as text and two separate boolean flags, and no logic, so each value is
 * whatever the caller or a deserializer set.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/**
 * One location of the hotel location filter (district, business area, landmark ...).
 */
public class HotelListLocationBean implements Serializable {
    private String id;
    private String nameCn;
    private String type;
    /**
     * Latitude and longitude are strings, not numbers, so a reader that needs numbers must parse
     * them and handle null.
     */
    private String latitude;
    private String longitude;
    /**
     * checked and select are independent: both start false, and no code here links them, so
     * setting one leaves the other unchanged.
     */
    private boolean checked;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
