/*
 * Collects the parameters of a car price-estimate request: platform, service id, start and end
 * coordinates, city, departure time, flight details, company and employee identifiers, and pricing
 * mode. Apart from toString, the outer class only stores and returns these values. The nested
 * EstimatePriceRequestX subclass adds a fixed Chinese message for each required field that is
 * empty. It also adds a departure-time check against the pattern "yyyy-MM-dd HH:mm:ss", so a
 * caller can test a field and report the matching message.
 */
package com.velratro.tmc.usecar.bean;

import android.text.TextUtils;

import com.iolll.telvobex.niceutil.NiceUtil;

import java.io.Serializable;

public class EstimatePriceRequest implements Serializable {

    String platform;
    Integer serviceId;
    /**
     * Coordinates are held as Strings, not numbers, so any parsing or range check has to happen
     * wherever they are produced or consumed.
     */
    String slat;
    String slng;
    String elat;
    String elng;
    String cityCode;
    String departureTime;
    String flt;
    String flighDeptTime;
    String flightArrTime;
    /**
     * Integer wrapper, so an unset delay is null and stays distinct from a delay of 0.
     */
    Integer flightDelayTime;
    String airCode ;
    String arrAirCode ;
    Long companyId ;

    /**
     * carUseType is a primitive int declared further down, so this returns 0 when it has never
     * been set, never null.
     */
    public int getCarUseType() {
        return carUseType;
    }

    public void setCarUseType(int carUseType) {
        this.carUseType = carUseType;
    }

    String level ;
    Long employeeId ;
    String empLevel ; //员工等级

    public String getEmpLevel() {
        return empLevel;
    }

    public void setEmpLevel(String empLevel) {
        this.empLevel = empLevel;
    }

    public String getFlightArrTime() {
        return flightArrTime;
    }

    public void setFlightArrTime(String flightArrTime) {
        this.flightArrTime = flightArrTime;
    }

    @Override
    public String toString() {
        return "EstimatePriceRequest{" +
                "platform='" + platform + '\'' +
                ", serviceId=" + serviceId +
                ", slat='" + slat + '\'' +
                ", slng='" + slng + '\'' +
                ", elat='" + elat + '\'' +
                ", elng='" + elng + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", departureTime='" + departureTime + '\'' +
                ", flt='" + flt + '\'' +
                ", flighDeptTime='" + flighDeptTime + '\'' +
                ", flightArrTime='" + flightArrTime + '\'' +
                ", flightDelayTime=" + flightDelayTime +
                ", airCode='" + airCode + '\'' +
                ", arrAirCode='" + arrAirCode + '\'' +
                ", companyId=" + companyId +
                ", level='" + level + '\'' +
                ", employeeId=" + employeeId +
                ", customerNo='" + customerNo + '\'' +
                ", pricingMode=" + pricingMode +
                '}';
    }

    /**
     * A field's position in the class body does not affect how Java uses it, so this declaration
     * works the same as one placed at the top.
     */
    int carUseType ;

    public String getFlighDeptTime() {
        return flighDeptTime;
    }

    public void setFlighDeptTime(String flighDeptTime) {
        this.flighDeptTime = flighDeptTime;
    }

    public String getArrAirCode() {
        return arrAirCode;
    }

    public void setArrAirCode(String arrAirCode) {
        this.arrAirCode = arrAirCode;
    }

    String customerNo ;

    /**
     * Integer wrapper, so "no pricing mode" (null) can be told apart from any numeric mode.
     */
    Integer pricingMode;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public String getSlat() {
        return slat;
    }

    public void setSlat(String slat) {
        this.slat = slat;
    }

    public String getSlng() {
        return slng;
    }

    public void setSlng(String slng) {
        this.slng = slng;
    }

    public String getElat() {
        return elat;
    }

    public void setElat(String elat) {
        this.elat = elat;
    }

    public String getElng() {
        return elng;
    }

    public void setElng(String elng) {
        this.elng = elng;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getFlt() {
        return flt;
    }

    public void setFlt(String flt) {
        this.flt = flt;
    }

    public Integer getFlightDelayTime() {
        return flightDelayTime;
    }

    public void setFlightDelayTime(Integer flightDelayTime) {
        this.flightDelayTime = flightDelayTime;
    }

    public String getAirCode() {
        return airCode;
    }

    public void setAirCode(String airCode) {
        this.airCode = airCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public Integer getPricingMode() {
        return pricingMode;
    }

    public void setPricingMode(Integer pricingMode) {
        this.pricingMode = pricingMode;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }


    /**
     * A non-static inner class, so each instance needs an enclosing EstimatePriceRequest, created
     * as outer.new EstimatePriceRequestX(). It inherits all request fields and accessors and adds
     * validation messages for them.
     */
    public class EstimatePriceRequestX extends EstimatePriceRequest implements Serializable {
        /**
         * Each eGet method returns only a fixed Chinese "field is empty" message and does not
         * check the field itself; the caller decides when to show it.
         */
        public String eGetServiceId() {
            return "服务类型为空！";
        }

        public String eGetSlat() {
            return "出发地纬度为空！";
        }

        public String eGetSlng() {
            return "出发地经度为空！";
        }

        public String eGetElat() {
            return "目的地纬度为空！";
        }

        public String eGetElng() {
            return "目的地经度为空！";
        }

        public String eGetCityCode() {
            return "城市code 为空！";
        }

        public String eGetAirCode() {
            return "接机机场三字码为空！";
        }

        public String eGetArrAirCode() {
            return "起飞机场三字码为空！";
        }

        public String eGetDepartureTime() {
            return "出发时间为空！";
        }

        /**
         * Picks a message from the departure time. If the time is empty it returns the "departure
         * time is empty" text. Otherwise it returns a "format incorrect, should be:" text followed
         * by the pattern from dateFormatGetDepartureTime.
         */
        public String dateEGetDepartureTime() {
            return TextUtils.isEmpty(getDepartureTime()) ? eGetDepartureTime() : "出发时间格式不正确 应该为：" + dateFormatGetDepartureTime();
        }

        /**
         * Returns true when validation fails: the departure time is empty, or NiceUtil.isValidDate
         * rejects it against the pattern. It returns false only for a non-empty time that passes
         * the check.
         */
        public boolean dateFormatResultGetDepartureTime() {
            return TextUtils.isEmpty(getDepartureTime()) || !NiceUtil.isValidDate(getDepartureTime(), dateFormatGetDepartureTime());
        }

        /**
         * Single source of the expected departure-time pattern, shared by the check and the error
         * message so the two always agree.
         */
        public String dateFormatGetDepartureTime() {
            return "yyyy-MM-dd HH:mm:ss";
        }

    }
}
