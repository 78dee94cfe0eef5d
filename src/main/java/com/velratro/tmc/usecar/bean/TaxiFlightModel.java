/*
 * Holds one flight as strings: its order number, flight name and number, start and end city,
 * departure and arrival dates, origin and arrival codes, and terminals. It extends SelectModel, so
 * it carries whatever selection state that base class adds and can be used wherever a SelectModel
 * is expected. No date is parsed or format-checked here.
 */
package com.velratro.tmc.usecar.bean;

import com.velratro.tmc.usecar.pages.cancelreason.SelectModel;
import java.io.Serializable;

/**
 * A flight of the traveller's own flight orders, offered for an airport pick-up.
 */
public class TaxiFlightModel extends SelectModel implements Serializable {
    /**
     * Kept as text and never checked here; a null or empty value is stored as given.
     */
    private String orderNo;
    private String flightName;
    private String flightNo;
    private String startCity;
    private String endCity;
    /**
     * departDate and arriveDate are free text. Comparing them needs parsing, because string order
     * matches time order only for fixed-width formats.
     */
    private String departDate;
    private String arriveDate;
    /**
     * orgCode and arriCode go with orgTerm and arriTerm. Each field is set on its own, so a code
     * and its terminal can disagree if only one of them is updated.
     */
    private String orgCode;
    private String arriCode;
    private String orgTerm;
    private String arriTerm;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getFlightName() {
        return flightName;
    }

    public void setFlightName(String flightName) {
        this.flightName = flightName;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getArriCode() {
        return arriCode;
    }

    public void setArriCode(String arriCode) {
        this.arriCode = arriCode;
    }

    public String getOrgTerm() {
        return orgTerm;
    }

    public void setOrgTerm(String orgTerm) {
        this.orgTerm = orgTerm;
    }

    public String getArriTerm() {
        return arriTerm;
    }

    public void setArriTerm(String arriTerm) {
        this.arriTerm = arriTerm;
    }
}
