package com.velratro.tmc.usecar.bean;

import android.text.TextUtils;
import com.iolll.telvobex.niceutil.NiceUtil;
import java.io.Serializable;

/**
 * The route of a car order as the booking pages fill it in: the order route fields plus the service
 * type and the flight or train it meets.
 */
public class TaxiOrderRoute extends TaxiOrderRoutes implements Serializable {
    /**
     * serviceId and checktype are ints and read zero until set. flightDelayTime is boxed and stays
     * null until set.
     */
    private int serviceId;
    private String airCode;
    private String arrAirCode;
    private String arriveTime;
    private Integer flightDelayTime;
    private String pricefrom;
    private String pfrom;
    private String payType;
    private int checktype;

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getAirCode() {
        return airCode;
    }

    public void setAirCode(String airCode) {
        this.airCode = airCode;
    }

    public String getArrAirCode() {
        return arrAirCode;
    }

    public void setArrAirCode(String arrAirCode) {
        this.arrAirCode = arrAirCode;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public Integer getFlightDelayTime() {
        return flightDelayTime;
    }

    public void setFlightDelayTime(Integer flightDelayTime) {
        this.flightDelayTime = flightDelayTime;
    }

    public String getPricefrom() {
        return pricefrom;
    }

    public void setPricefrom(String pricefrom) {
        this.pricefrom = pricefrom;
    }

    public String getPfrom() {
        return pfrom;
    }

    public void setPfrom(String pfrom) {
        this.pfrom = pfrom;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public int getChecktype() {
        return checktype;
    }

    public void setChecktype(int checktype) {
        this.checktype = checktype;
    }

    /**
     * The same route read through a booking request, with the checks of its times.
     */
    public static class TaxiOrderRouteX extends TaxiOrderRoute implements Serializable {
        /**
         * The departure time of the car (flightArrive, the time to be picked up, which the booking
         * presenters set for every service booked for a time) is missing or not a date of
         * dateFormatGetDepartureTime's pattern.
         */
        public boolean dateFormatResultGetDepartureTime() {
            // True means invalid. The empty check runs first, so a null or empty flightArrive
            // fails without reaching the date parse.
            return TextUtils.isEmpty(getFlightArrive()) || !NiceUtil.isValidDate(getFlightArrive(), dateFormatGetDepartureTime());
        }

        /**
         * Both time checks share this one pattern, so changing it changes what counts as valid for
         * flightArrive and flightDepart alike.
         */
        public String dateFormatGetDepartureTime() {
            return "yyyy-MM-dd HH:mm:ss";
        }

        /**
         * The flight's departure time (flightDepart) is missing or not a date of the same pattern.
         */
        public boolean dateFormatResultGetFlightDate() {
            // Uses the departure-time pattern rather than one of its own, so the flight time must
            // match the same full date-and-time form.
            return TextUtils.isEmpty(getFlightDepart()) || !NiceUtil.isValidDate(getFlightDepart(), dateFormatGetDepartureTime());
        }
    }
}
