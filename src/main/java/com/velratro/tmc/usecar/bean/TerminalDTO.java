/*
 * Describes an airport terminal by airport code and name and terminal code and name, with its
 * coordinates as strings. It extends SelectModel, whose select flag TerminalDTOViewBinder reads
 * and writes to mark the chosen row.
 */
package com.velratro.tmc.usecar.bean;

import com.velratro.tmc.usecar.pages.cancelreason.SelectModel;
import java.io.Serializable;

/**
 * An airport terminal with its position.
 */
public class TerminalDTO extends SelectModel implements Serializable {
    private String airportCode;
    private String airportName;
    private String terminalCode;
    private String terminalName;
    /**
     * lat and lng are text and are never parsed here, unlike LocationDTO, which keeps a numeric
     * copy. A malformed value passes through unchanged.
     */
    private String lat;
    private String lng;

    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public String getAirportName() {
        return airportName;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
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
