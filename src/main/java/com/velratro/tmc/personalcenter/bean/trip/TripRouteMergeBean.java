/*
 * Joins the fields of a leg and of a hotel stay in one serializable holder, so a single list can
 * show both kinds of route row. It has getters and setters only, and nothing here tells a leg from
 * a stay. Readers must check which of travelby and sleepby is set, and the fields of the other
 * kind stay null or 0.
 */
package com.velratro.tmc.personalcenter.bean.trip;

import java.io.Serializable;

/**
 * One row of a trip application's route list, made from a flight/train leg (travelby set) or a
 * hotel stay (sleepby set), and handed on to the booking pages as "crmTripRouteBean".
 */
public class TripRouteMergeBean implements Serializable {

    /**
     * id, approvalno, companyid and the order fields exist in both source beans with the same
     * names and types, so they can be copied for either kind of row.
     */
    private long id;
    private String approvalno;
    /**
     * travelby through stoptime match the leg fields of CrmAppformTravel by name and type and are
     * null unless a leg's values are set.
     */
    private String travelby;
    private String begincityname;
    private String stopcityname;
    private String travelbegin;
    private String travelstop;
    private String begintime;
    private String stoptime;
    /**
     * sleepby through cityname match the stay fields of CrmAppformHotel; nights is a primitive
     * int, so on a leg row it reads 0 rather than null.
     */
    private String sleepby;
    private int nights;
    private String starttime;
    private String endtime;
    private String citycode;
    private String cityname;
    /**
     * companyid stays a primitive long, as in both source beans, so an unset value reads 0.
     */
    private long companyid;
    private String businessOrderNo;
    private String busenissEmpId;
    /**
     * book keeps its String form from both sources, so the bookable check compares against the
     * text "1" for legs and stays alike.
     */
    private String book;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getApprovalno() {
        return approvalno;
    }

    public void setApprovalno(String approvalno) {
        this.approvalno = approvalno;
    }

    public String getTravelby() {
        return travelby;
    }

    public void setTravelby(String travelby) {
        this.travelby = travelby;
    }

    public String getBegincityname() {
        return begincityname;
    }

    public void setBegincityname(String begincityname) {
        this.begincityname = begincityname;
    }

    public String getStopcityname() {
        return stopcityname;
    }

    public void setStopcityname(String stopcityname) {
        this.stopcityname = stopcityname;
    }

    public String getTravelbegin() {
        return travelbegin;
    }

    public void setTravelbegin(String travelbegin) {
        this.travelbegin = travelbegin;
    }

    public String getTravelstop() {
        return travelstop;
    }

    public void setTravelstop(String travelstop) {
        this.travelstop = travelstop;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getStoptime() {
        return stoptime;
    }

    public void setStoptime(String stoptime) {
        this.stoptime = stoptime;
    }

    public String getSleepby() {
        return sleepby;
    }

    public void setSleepby(String sleepby) {
        this.sleepby = sleepby;
    }

    public int getNights() {
        return nights;
    }

    public void setNights(int nights) {
        this.nights = nights;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(long companyid) {
        this.companyid = companyid;
    }

    public String getBusinessOrderNo() {
        return businessOrderNo;
    }

    public void setBusinessOrderNo(String businessOrderNo) {
        this.businessOrderNo = businessOrderNo;
    }

    public String getBusenissEmpId() {
        return busenissEmpId;
    }

    public void setBusenissEmpId(String busenissEmpId) {
        this.busenissEmpId = busenissEmpId;
    }

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }
}
