/*
 * A plain data holder for one flight leg: a private field for each value the backend sends, each
 * with a getter and setter pair. The IRouteBean methods read the same fields through their own
 * I-named getters, and getPlaneDistance turns the text distance into a whole number. Serializable
 * lets a leg travel inside an Intent or Bundle. Parsing the distance is the only logic; every
 * other member only stores or returns a field.
 */
package com.velratro.tmc.plane.bean;

import com.velratro.tmc.approve.interfaces.IRouteBean;
import java.io.Serializable;

/**
 * One flight leg of a booked order, as order details return it.
 */
public class RoutesBean implements Serializable, IRouteBean {
    private String orderno;
    private String xuhao;
    /**
     * Boxed, so it stays null until set; unboxing a null into an int throws NullPointerException.
     */
    private Integer ischange;
    /**
     * Boxed like ischange, so a leg built without it returns null, not 0.
     */
    private Integer isTuiRoute;
    private String airline;
    private String carriecode;
    private String carriername;
    private String departCityName;
    private String arriveCityName;
    private String orgcode;
    private String orgname;
    private String deptterm;
    private String deptdate;
    private String depttime;
    private String arricode;
    private String arriname;
    /** Departure airport name without the city, as the backend sends it. */
    private String orgnameOnly;
    /** Arrival airport name without the city. */
    private String arrinameOnly;
    private String arriterm;
    private String arridate;
    private String arritime;
    private String planestyle;
    private String mealcode;
    private String flytime;
    /**
     * Kept as text; getPlaneDistance parses it on each call, and getDistance returns it unchanged.
     */
    private String distance;
    private String stopnumber;
    private String stopCity;
    private String tripType;
    private String ischeap;
    private String sharecarrier;
    private String sharecarriername;
    /**
     * Read both by getCode and by the interface's getCodeI, so both return the same value.
     */
    private String code;
    private String codeDes;
    private String disdes;
    private String discount;
    /**
     * A primitive, so a leg whose price was never set reports 0.0, not null.
     */
    private double price;
    private String pfrom;
    /**
     * Also returned by getIsluggageI; setIsluggage changes what both getters give.
     */
    private String isluggage;
    /**
     * Also returned by getLuggageDetailI.
     */
    private String luggageDetail;
    private String refundrule;
    private String changerule;
    private String flightRuleId;

    /**
     * The I-named getters below give IRouteBean the same fields the plain getters return, without
     * a second copy.
     */
    @Override
    public String getCodeI() {
        return code;
    }

    @Override
    public String getLuggageDetailI() {
        return luggageDetail;
    }

    @Override
    public String getIsluggageI() {
        return isluggage;
    }

    /**
     * Same value as getSharecarrier.
     */
    @Override
    public String getSharecarrierI() {
        return sharecarrier;
    }

    /**
     * The leg's distance in km; an empty or non-numeric distance counts as 0.
     */
    @Override
    public int getPlaneDistance() {
        // Double.parseDouble throws NumberFormatException for "" or text that is not a number, so
        // the catch below gives 0 for those.
        try {
            // Null is tested first because parseDouble(null) throws NullPointerException, which
            // the catch would not take. The cast truncates toward zero: "1234.9" gives 1234, and
            // "-0.5" gives 0. Surrounding spaces are trimmed, so " 800 " gives 800. "NaN" casts to
            // 0, and values past the int range are clamped to Integer.MAX_VALUE or MIN_VALUE.
            return distance == null ? 0 : (int) Double.parseDouble(distance);
        } catch (NumberFormatException e) {
            // Every unparseable text, the empty string included, ends here.
            return 0;
        }
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getXuhao() {
        return xuhao;
    }

    public void setXuhao(String xuhao) {
        this.xuhao = xuhao;
    }

    public Integer getIschange() {
        return ischange;
    }

    public void setIschange(Integer ischange) {
        this.ischange = ischange;
    }

    public Integer getIsTuiRoute() {
        return isTuiRoute;
    }

    public void setIsTuiRoute(Integer isTuiRoute) {
        this.isTuiRoute = isTuiRoute;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public String getCarriecode() {
        return carriecode;
    }

    public void setCarriecode(String carriecode) {
        this.carriecode = carriecode;
    }

    public String getCarriername() {
        return carriername;
    }

    public void setCarriername(String carriername) {
        this.carriername = carriername;
    }

    public String getDepartCityName() {
        return departCityName;
    }

    public void setDepartCityName(String departCityName) {
        this.departCityName = departCityName;
    }

    public String getArriveCityName() {
        return arriveCityName;
    }

    public void setArriveCityName(String arriveCityName) {
        this.arriveCityName = arriveCityName;
    }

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

    public String getDeptterm() {
        return deptterm;
    }

    public void setDeptterm(String deptterm) {
        this.deptterm = deptterm;
    }

    public String getDeptdate() {
        return deptdate;
    }

    public void setDeptdate(String deptdate) {
        this.deptdate = deptdate;
    }

    public String getDepttime() {
        return depttime;
    }

    public void setDepttime(String depttime) {
        this.depttime = depttime;
    }

    public String getArricode() {
        return arricode;
    }

    public void setArricode(String arricode) {
        this.arricode = arricode;
    }

    public String getArriname() {
        return arriname;
    }

    public void setArriname(String arriname) {
        this.arriname = arriname;
    }

    public String getArriterm() {
        return arriterm;
    }

    public void setArriterm(String arriterm) {
        this.arriterm = arriterm;
    }

    public String getArridate() {
        return arridate;
    }

    public void setArridate(String arridate) {
        this.arridate = arridate;
    }

    public String getArritime() {
        return arritime;
    }

    public void setArritime(String arritime) {
        this.arritime = arritime;
    }

    public String getPlanestyle() {
        return planestyle;
    }

    public void setPlanestyle(String planestyle) {
        this.planestyle = planestyle;
    }

    public String getMealcode() {
        return mealcode;
    }

    public void setMealcode(String mealcode) {
        this.mealcode = mealcode;
    }

    public String getFlytime() {
        return flytime;
    }

    public void setFlytime(String flytime) {
        this.flytime = flytime;
    }

    /**
     * The raw text; use getPlaneDistance for the number.
     */
    public String getDistance() {
        return distance;
    }

    /**
     * Setting null or text that is not a number makes getPlaneDistance return 0.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStopnumber() {
        return stopnumber;
    }

    public void setStopnumber(String stopnumber) {
        this.stopnumber = stopnumber;
    }

    public String getStopCity() {
        return stopCity;
    }

    public void setStopCity(String stopCity) {
        this.stopCity = stopCity;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getIscheap() {
        return ischeap;
    }

    public void setIscheap(String ischeap) {
        this.ischeap = ischeap;
    }

    public String getSharecarrier() {
        return sharecarrier;
    }

    public void setSharecarrier(String sharecarrier) {
        this.sharecarrier = sharecarrier;
    }

    public String getSharecarriername() {
        return sharecarriername;
    }

    public void setSharecarriername(String sharecarriername) {
        this.sharecarriername = sharecarriername;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeDes() {
        return codeDes;
    }

    public void setCodeDes(String codeDes) {
        this.codeDes = codeDes;
    }

    public String getDisdes() {
        return disdes;
    }

    public void setDisdes(String disdes) {
        this.disdes = disdes;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * 0.0 until setPrice is called.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPfrom() {
        return pfrom;
    }

    public void setPfrom(String pfrom) {
        this.pfrom = pfrom;
    }

    public String getIsluggage() {
        return isluggage;
    }

    public void setIsluggage(String isluggage) {
        this.isluggage = isluggage;
    }

    public String getLuggageDetail() {
        return luggageDetail;
    }

    public void setLuggageDetail(String luggageDetail) {
        this.luggageDetail = luggageDetail;
    }

    public String getRefundrule() {
        return refundrule;
    }

    public void setRefundrule(String refundrule) {
        this.refundrule = refundrule;
    }

    public String getChangerule() {
        return changerule;
    }

    public void setChangerule(String changerule) {
        this.changerule = changerule;
    }

    public String getFlightRuleId() {
        return flightRuleId;
    }

    public void setFlightRuleId(String flightRuleId) {
        this.flightRuleId = flightRuleId;
    }

    /**
     * Read and written only through this pair; the I-named getters do not use it.
     */
    public String getOrgnameOnly() {
        return orgnameOnly;
    }

    public void setOrgnameOnly(String orgnameOnly) {
        this.orgnameOnly = orgnameOnly;
    }

    public String getArrinameOnly() {
        return arrinameOnly;
    }

    public void setArrinameOnly(String arrinameOnly) {
        this.arrinameOnly = arrinameOnly;
    }
}
