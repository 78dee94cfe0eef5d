/*
 * Holds one flight stop as plain strings: the airline, the departure (org) airport, city and
 * terminal with coordinates, the stopover (dst) airport, city and terminal with coordinates, and
 * departure and arrival date and time, plus an attached TaxiFlightModel. Values come in through
 * the setters or through constructors that fill only part of the object. AirStopoverDTOViewBinder
 * reads the departure and arrival times and both terminal names to fill a list row. Nothing is
 * validated or parsed, so coordinates and times stay text, and any field that was not set is null.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

public class AirStopoverDTO implements Serializable {
    //起飞时间
    String depttime;
    //起飞日期
    String depdate;

    //出发航站楼名称
    String orgtermname;
    //出发航站楼代码
    String orgtermcode;
    //出发航站楼纬度
    String orgtermlat;
    //出发航站楼经度
    String orgtermlng;
    //出发城市名称
    String orgcityname;
    //出发城市代码
    String orgcityid;
    //机场代码
    String orgcode;
    //机场名称
    String orgname;
    //航空公司代码
    String airline;

    /**
     * Kept private and left out of toString. Because the class is Serializable, serializing an
     * instance also writes this object, so it must be serializable whenever it is non-null.
     */
    private TaxiFlightModel taxiFlightModel;

    public TaxiFlightModel getTaxiFlightModel() {
        return taxiFlightModel;
    }

    public void setTaxiFlightModel(TaxiFlightModel taxiFlightModel) {
        this.taxiFlightModel = taxiFlightModel;
    }

    /**
     * Fills only the airline code; every other field stays null until a setter runs.
     */
    public AirStopoverDTO(String airline) {
        this.airline = airline;
    }

    /**
     * Copies only the city's lat and lng into the stopover (dst) terminal coordinates; no org
     * field, name or time is filled. A null cityDTO throws NullPointerException on the first
     * getter call.
     */
    public AirStopoverDTO(CityDTO cityDTO) {
        setDsttermlat(cityDTO.getLat());
        setDsttermlng(cityDTO.getLng());
    }

    /**
     * Leaves every field null, for callers that fill the object only through setters.
     */
    public AirStopoverDTO() {
    }

    /**
     * Takes the request's s-prefixed pair (slat, slng) and stores it as the dst terminal
     * coordinates, not the org ones, so getOrgtermlat and getOrgtermlng still return null. A null
     * request throws NullPointerException.
     */
    public AirStopoverDTO(EstimatePriceRequest estimatePriceRequest) {
        setDsttermlat(estimatePriceRequest.getSlat());
        setDsttermlng(estimatePriceRequest.getSlng());
    }

    public String getAirline() {
        return airline;
    }

    /**
     * Unlike the other setters, this one returns this so calls can be chained, as in new
     * AirStopoverDTO().setAirline(code).
     */
    public AirStopoverDTO setAirline(String airline) {
        this.airline = airline;
        return this;
    }

    /**
     * Prints the twenty route fields (origin, then stopover, then arrival and departure) but
     * leaves out airline and taxiFlightModel. An unset field shows as the text null inside quotes,
     * e.g. orgcode='null'.
     */
    @Override
    public String toString() {
        return "AirStopoverDTO{" +
                "orgcode='" + orgcode + '\'' +
                ", orgname='" + orgname + '\'' +
                ", orgcityid='" + orgcityid + '\'' +
                ", orgcityname='" + orgcityname + '\'' +
                ", orgtermlat='" + orgtermlat + '\'' +
                ", orgtermlng='" + orgtermlng + '\'' +
                ", orgtermcode='" + orgtermcode + '\'' +
                ", orgtermname='" + orgtermname + '\'' +
                ", dstcode='" + dstcode + '\'' +
                ", dstname='" + dstname + '\'' +
                ", dstcityid='" + dstcityid + '\'' +
                ", dstcityname='" + dstcityname + '\'' +
                ", dsttermlat='" + dsttermlat + '\'' +
                ", dsttermlng='" + dsttermlng + '\'' +
                ", dsttermcode='" + dsttermcode + '\'' +
                ", dsttermname='" + dsttermname + '\'' +
                ", arritime='" + arritime + '\'' +
                ", arridate='" + arridate + '\'' +
                ", depttime='" + depttime + '\'' +
                ", depdate='" + depdate + '\'' +
                '}';
    }

    //经停机场代码
    String dstcode;
    //经停机场名称
    String dstname;
    //经停城市代码
    String dstcityid;
    //经停城市名称
    String dstcityname;
    //经停航站楼纬度
    String dsttermlat;
    //经停航站楼经度
    String dsttermlng;
    //经停航站楼代码
    String dsttermcode;
    //经停航站楼名称
    String dsttermname;
    //到达时间
    String arritime;
    //到达日期
    String arridate;

    /**
     * airline and the twenty route fields have package access, so classes in this package can read
     * or write them without these accessors; only taxiFlightModel is private.
     */
    public String getOrgcode() {
        return orgcode;
    }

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
     * Coordinates are stored as strings exactly as given; a caller that needs numbers must parse
     * them and handle null or non-numeric text itself.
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

    /**
     * The CityDTO and EstimatePriceRequest constructors also write this field and its lng partner,
     * so on such objects these may be the only populated values.
     */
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
     * Arrival time and date live in separate fields, as do depttime and depdate, so a full moment
     * needs both halves of a pair, and either half may be null.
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

    /**
     * AirStopoverDTOViewBinder shows this value in fromTv, while getArritime fills toTv.
     */
    public String getDepttime() {
        return depttime;
    }

    public void setDepttime(String depttime) {
        this.depttime = depttime;
    }

    public String getDepdate() {
        return depdate;
    }

    public void setDepdate(String depdate) {
        this.depdate = depdate;
    }
}
