/*
 * Serializable flight-lookup record holding a login user id, cid, date, type, airline and a list
 * of stopovers. It can be built empty or with an airline and date. The int overloads of setCid and
 * setLoginuserid convert the number to text and send it through the String setters, so both ids
 * are always stored as Strings.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PlaneNoData implements Serializable {


    private String loginuserid;
    private String cid;
    private String date;
    private String type;
    private String airline;
    private ArrayList<AirStopoverDTO> content; //经停

    public PlaneNoData() {
    }

    /**
     * Sets only airline and date; every other field, including the stopover list, stays null until
     * it is set.
     */
    public PlaneNoData(String airline, String date) {
        this.date = date;
        this.airline = airline;
    }

    /**
     * Prints every field, including the stopover list through ArrayList's own toString, so each
     * element's toString shows up in the output.
     */
    @Override
    public String toString() {
        return "PlaneNoData{" +
                "loginuserid='" + loginuserid + '\'' +
                ", cid='" + cid + '\'' +
                ", date='" + date + '\'' +
                ", type='" + type + '\'' +
                ", airline='" + airline + '\'' +
                ", content=" + content +
                '}';
    }

    public String getLoginuserid() {
        return loginuserid;
    }

    public void setLoginuserid(String loginuserid) {
        this.loginuserid = loginuserid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public ArrayList<AirStopoverDTO> getContent() {
        return content;
    }

    public void setContent(ArrayList<AirStopoverDTO> content) {
        this.content = content;
    }

    /**
     * Converts through String.valueOf, so setCid(42) stores "42", the same as calling
     * setCid("42").
     */
    public void setCid(int cid) {
        setCid(String.valueOf(cid));
    }

    /**
     * Same conversion as setCid(int): the number is stored as its decimal text, for example 7
     * becomes "7".
     */
    public void setLoginuserid(int loginuserid) {
        setLoginuserid(String.valueOf(loginuserid));
    }
}
