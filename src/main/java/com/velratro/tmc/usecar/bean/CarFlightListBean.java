/*
 * Holds one flight leg as twenty plain strings: the org-prefixed airport, city and terminal fields
 * with coordinates, the matching dst-prefixed set, and arrival and departure date and time, each
 * read and written through a getter and a setter. It carries the same twenty fields as
 * AirStopoverDTO, but has no airline, no TaxiFlightModel, no constructor beyond the default one
 * and no toString. Every field starts null.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization of an instance needs no other serializable types.
 */
public class CarFlightListBean implements Serializable {
    /**
     * All fields are private, so unlike in AirStopoverDTO, other classes in the package can reach
     * them only through the accessors.
     */
    private String orgcode;
    private String orgname;
    private String orgcityid;
    private String orgcityname;
    private String orgtermlat;
    private String orgtermlng;
    private String orgtermcode;
    private String orgtermname;
    private String dstcode;
    private String dstname;
    private String dstcityid;
    private String dstcityname;
    private String dsttermlat;
    private String dsttermlng;
    private String dsttermcode;
    private String dsttermname;
    private String arritime;
    private String arridate;
    private String depttime;
    private String depdate;

    public String getOrgcode() {
        return orgcode;
    }

    /**
     * Setters store the argument as given, including null or empty text, with no trimming or
     * validation.
     */
    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getOrgcityid() {
        return orgcityid;
    }

    public void setOrgcityid(String orgcityid) {
        this.orgcityid = orgcityid;
    }

    public String getOrgcityname() {
        return orgcityname;
    }

    public void setOrgcityname(String orgcityname) {
        this.orgcityname = orgcityname;
    }

    /**
     * Latitude and longitude are kept as text; nothing here parses or range-checks them, so null
     * and non-numeric values pass through unchanged.
     */
    public String getOrgtermlat() {
        return orgtermlat;
    }

    public void setOrgtermlat(String orgtermlat) {
        this.orgtermlat = orgtermlat;
    }

    public String getOrgtermlng() {
        return orgtermlng;
    }

    public void setOrgtermlng(String orgtermlng) {
        this.orgtermlng = orgtermlng;
    }

    public String getOrgtermcode() {
        return orgtermcode;
    }

    public void setOrgtermcode(String orgtermcode) {
        this.orgtermcode = orgtermcode;
    }

    public String getOrgtermname() {
        return orgtermname;
    }

    public void setOrgtermname(String orgtermname) {
        this.orgtermname = orgtermname;
    }

    public String getDstcode() {
        return dstcode;
    }

    public void setDstcode(String dstcode) {
        this.dstcode = dstcode;
    }

    public String getDstname() {
        return dstname;
    }

    public void setDstname(String dstname) {
        this.dstname = dstname;
    }

    public String getDstcityid() {
        return dstcityid;
    }

    public void setDstcityid(String dstcityid) {
        this.dstcityid = dstcityid;
    }

    public String getDstcityname() {
        return dstcityname;
    }

    public void setDstcityname(String dstcityname) {
        this.dstcityname = dstcityname;
    }

    public String getDsttermlat() {
        return dsttermlat;
    }

    public void setDsttermlat(String dsttermlat) {
        this.dsttermlat = dsttermlat;
    }

    public String getDsttermlng() {
        return dsttermlng;
    }

    public void setDsttermlng(String dsttermlng) {
        this.dsttermlng = dsttermlng;
    }

    public String getDsttermcode() {
        return dsttermcode;
    }

    public void setDsttermcode(String dsttermcode) {
        this.dsttermcode = dsttermcode;
    }

    public String getDsttermname() {
        return dsttermname;
    }

    public void setDsttermname(String dsttermname) {
        this.dsttermname = dsttermname;
    }

    /**
     * Dates and times are split: arridate with arritime and depdate with depttime each form a
     * pair, and a caller that combines them must handle either half being null.
     */
    public String getArritime() {
        return arritime;
    }

    public void setArritime(String arritime) {
        this.arritime = arritime;
    }

    public String getArridate() {
        return arridate;
    }

    public void setArridate(String arridate) {
        this.arridate = arridate;
    }

    public String getDepttime() {
        return depttime;
    }

    public void setDepttime(String depttime) {
        this.depttime = depttime;
    }

    /**
     * No code here relates the departure pair to the arrival pair, so nothing checks that
     * departure comes before arrival.
     */
    public String getDepdate() {
        return depdate;
    }

    public void setDepdate(String depdate) {
        this.depdate = depdate;
    }
}
