/*
 * Holds one hotel stay as it was set, with getters and setters only. Nothing converts dates or
 * validates fields, and Serializable lets the object be put into a Bundle.
 */
package com.velratro.tmc.personalcenter.bean.trip;

import java.io.Serializable;

/**
 * A hotel stay of a trip application (sleepby "hotel"): the city, the check-in and check-out
 * dates, the booking state (book "1" can still be booked) and the order numbers booked for it.
 */
public class CrmAppformHotel implements Serializable {

    private long id;
    private String approvalno;
    private String sleepby;
    /**
     * nights is a primitive int and reads 0 when absent; it is stored as given and never computed
     * from starttime and endtime.
     */
    private int nights;
    private String starttime;
    private String endtime;
    private String citycode;
    private String cityname;
    /**
     * Primitive long, so a missing company id reads 0 rather than null, unlike the Long ids of
     * CrmAppformEmployee.
     */
    private long companyid;
    /**
     * The booked order number and employee id are kept as Strings, even though employee ids in
     * CrmAppformApprove are long.
     */
    private String businessOrderNo;
    private String busenissEmpId;
    /**
     * book is a String, so the bookable state is the text "1" and any check must compare strings,
     * not numbers.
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
