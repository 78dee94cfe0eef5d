/*
 * Keeps one travel leg exactly as set, with a getter and setter per field and no date conversion
 * inside the class. Any change between millisecond strings and "yyyy-MM-dd" happens in the code
 * that fills or reads it. Serializable lets a leg be stored in a Bundle.
 */
package com.velratro.tmc.personalcenter.bean.trip;

import java.io.Serializable;

/**
 * A flight or train leg of a trip application (travelby "air" or "train"): the cities
 * (names and codes), the departure date, the booking state (book "1" can still be booked) and
 * the order numbers booked for it. Dates come from the server as epoch-millisecond strings and
 * are sent back as "yyyy-MM-dd".
 */
public class CrmAppformTravel implements Serializable {

    /**
     * The field names and types match the leg fields of TripRouteMergeBean one for one, so a leg
     * can be copied into a route row field by field.
     */
    private long id;
    private String approvalno;
    /**
     * travelby holds the mode as text, so "air" and "train" must be matched as strings with
     * exactly that spelling.
     */
    private String travelby;
    private String begincityname;
    private String stopcityname;
    private String travelbegin;
    private String travelstop;
    /**
     * All time fields are Strings, so a millisecond value arrives as text and must be parsed
     * before it can be used as a number.
     */
    private String begintime;
    private String stoptime;
    /**
     * companyid is a primitive long and reads 0 when absent.
     */
    private long companyid;
    private String businessOrderNo;
    private String busenissEmpId;
    /**
     * book is text, so the bookable state is the string "1", not the number 1.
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
