/*
 * Describes a railway station by trainCode and trainName, the cityCode it belongs to, and its
 * coordinates as strings. Extending SelectModel gives it the same selection state as other models
 * built on that class, such as TerminalDTO.
 */
package com.velratro.tmc.usecar.bean;

import com.velratro.tmc.usecar.pages.cancelreason.SelectModel;
import java.io.Serializable;

/**
 * A railway station of a city with its position.
 */
public class TrainStraionDTO extends SelectModel implements Serializable {
    private String trainCode;
    private String trainName;
    /**
     * Links the station to a city by code; nothing here checks that the code exists.
     */
    private String cityCode;
    /**
     * lat and lng are text only and are never parsed here.
     */
    private String lat;
    private String lng;

    public String getTrainCode() {
        return trainCode;
    }

    public void setTrainCode(String trainCode) {
        this.trainCode = trainCode;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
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
}
