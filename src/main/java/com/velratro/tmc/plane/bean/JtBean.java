/*
 * Holds one stop of a flight: the airport name and the arrival and departure times there, all kept
 * as plain strings with no parsing or checks.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;

/**
 * Stopover of a flight: the stop airport and the arrival and departure times there.
 */
public class JtBean implements Serializable {
    private String airstop;
    private String arrivetime;
    private String flighttime;

    public String getAirstop() {
        return airstop;
    }

    public void setAirstop(String airstop) {
        this.airstop = airstop;
    }

    public String getArrivetime() {
        return arrivetime;
    }

    public void setArrivetime(String arrivetime) {
        this.arrivetime = arrivetime;
    }

    public String getFlighttime() {
        return flighttime;
    }

    public void setFlighttime(String flighttime) {
        this.flighttime = flighttime;
    }
}
