/*
 * Assembles a car booking from a flag, an OrderBean with traveller, price, policy and contact
 * details, a RouteBean with the trip's city, coordinates and estimates, and a user list. The
 * nested classes are static, so each can be built and filled on its own before it is set on the
 * outer bean. The route appears twice in different shapes: a RouteBean on the outer bean and a
 * TaxiOrderRoute inside OrderBean. serviceId, carGroupId and departureTime also exist in both
 * OrderBean and RouteBean, and no code here keeps the copies in step, so callers must set each
 * one.
 */
package com.velratro.tmc.usecar.bean;

import com.velratro.tmc.train.bean.UserBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarBookBean implements Serializable {
    private String flag;
    private OrderBean order;
    private RouteBean route;
    /**
     * users is a List, while OrderBean.passenger is an ArrayList of the same UserBean type; the
     * two are separate references with no link between them.
     */
    private List<UserBean> users;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public RouteBean getRoute() {
        return route;
    }

    public void setRoute(RouteBean route) {
        this.route = route;
    }

    public List<UserBean> getUsers() {
        return users;
    }

    public void setUsers(List<UserBean> users) {
        this.users = users;
    }

    /**
     * Serializable like the outer class; serializing it also writes passenger, route and the
     * contact map, so the values stored there must be serializable when non-null.
     */
    public static class OrderBean implements Serializable {

        private String approveid;
        private String loginuserid;
        private String cid;
        private double totalprice;
        private boolean overweight;
        /**
         * overMark and remark start as empty strings, so they read as "" until set, while the
         * other String fields start as null, totalprice as 0.0 and overweight as false.
         */
        private String overMark = "";
        private String extendNo;
        private String remark = "";
        private String travelReason;
        private String travelNo;
        private String modelSign;
        private String bookpolicy;


        /**
         * carUseType and maxCount are ints, so an unset value reads 0, which a caller cannot tell
         * apart from an explicit 0.
         */
        public int getCarUseType() {
            return carUseType;
        }

        /**
         * Returns the stored map itself, so changes made through it appear in this order.
         */
        public Map<String, String> getContact() {
            return contact;
        }

        public void setContact(Map<String, String> contact) {
            this.contact = contact;
        }

        public void setCarUseType(int carUseType) {
            this.carUseType = carUseType;
        }

        private int carUseType;
        private Map<String, String> contact;

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        private int maxCount;

        public String getApproveid() {
            return approveid;
        }

        public void setApproveid(String approveid) {
            this.approveid = approveid;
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

        public double getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(double totalprice) {
            this.totalprice = totalprice;
        }

        public boolean isOverweight() {
            return overweight;
        }

        public void setOverweight(boolean overweight) {
            this.overweight = overweight;
        }

        public String getOverMark() {
            return overMark;
        }

        public void setOverMark(String overMark) {
            this.overMark = overMark;
        }

        public String getExtendNo() {
            return extendNo;
        }

        public void setExtendNo(String extendNo) {
            this.extendNo = extendNo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTravelReason() {
            return travelReason;
        }

        public void setTravelReason(String travelReason) {
            this.travelReason = travelReason;
        }

        public String getTravelNo() {
            return travelNo;
        }

        public void setTravelNo(String travelNo) {
            this.travelNo = travelNo;
        }

        public String getModelSign() {
            return modelSign;
        }

        public void setModelSign(String modelSign) {
            this.modelSign = modelSign;
        }

        /**
         * velratroToken travels inside the order body, so toString or logging of this object would
         * include it.
         */
        public String getVelratroToken() {
            return velratroToken;
        }

        public void setVelratroToken(String velratroToken) {
            this.velratroToken = velratroToken;
        }

        private String velratroToken;

        /**
         * Returns the stored list itself, so adding or removing passengers through it changes this
         * order.
         */
        public ArrayList<UserBean> getPassenger() {
            return passenger;
        }

        public void setPassenger(ArrayList<UserBean> passenger) {
            this.passenger = passenger;
        }

        private ArrayList<UserBean> passenger;

        public TaxiOrderRoute getRoute() {
            return route;
        }

        public void setRoute(TaxiOrderRoute route) {
            this.route = route;
        }

        /**
         * A TaxiOrderRoute, unlike the outer bean's RouteBean; null until setRoute is called.
         */
        private TaxiOrderRoute route;
        private String shenqingno;

        public String getShenqingno() {
            return shenqingno;
        }

        public void setShenqingno(String shenqingno) {
            this.shenqingno = shenqingno;
        }

        public String getBookpolicy() {
            return bookpolicy;
        }

        public void setBookpolicy(String bookpolicy) {
            this.bookpolicy = bookpolicy;
        }

        /**
         * serviceId and departureTime are primitives that default to 0; carGroupId defaults to
         * null.
         */
        private int serviceId;
        private String carGroupId;
        private long departureTime;

        public int getServiceId() {
            return serviceId;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public String getCarGroupId() {
            return carGroupId;
        }

        public void setCarGroupId(String carGroupId) {
            this.carGroupId = carGroupId;
        }

        public long getDepartureTime() {
            return departureTime;
        }

        public void setDepartureTime(long departureTime) {
            this.departureTime = departureTime;
        }

    }

    /**
     * Trip data, kept mostly as text: the s- and e-prefixed coordinate pairs and the estimates
     * edistance, eduration, eprice and epriceDetail are never parsed here. cityId is the only int
     * and departureTime the only long.
     */
    public static class RouteBean implements Serializable {

        private long departureTime;
        private int serviceId;
        private String carGroupId;
        /**
         * An int, so it reads 0 when unset, while cityName is a String and reads null.
         */
        private int cityId;
        private String cityName;
        private String elng;
        private String elat;
        private String slng;
        private String slat;
        private String edistance;
        private String eduration;
        private String eprice;
        private String epriceDetail;
        private String routeCode;
        private String airCode;
        private String flightDelay;

        /**
         * getFlightDelay and getFlightDelayTime return the same field, and both setters write it,
         * so the last call through either name wins.
         */
        public String getFlightDelay() {
            return flightDelay;
        }

        public void setFlightDelay(String flightDelay) {
            this.flightDelay = flightDelay;
        }

        public String getEpriceDetail() {
            return epriceDetail;
        }

        public void setEpriceDetail(String epriceDetail) {
            this.epriceDetail = epriceDetail;
        }

        public long getDepartureTime() {
            return departureTime;
        }

        public void setDepartureTime(long departureTime) {
            this.departureTime = departureTime;
        }

        public int getServiceId() {
            return serviceId;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public String getCarGroupId() {
            return carGroupId;
        }

        public void setCarGroupId(String carGroupId) {
            this.carGroupId = carGroupId;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getElng() {
            return elng;
        }

        public void setElng(String elng) {
            this.elng = elng;
        }

        public String getElat() {
            return elat;
        }

        public void setElat(String elat) {
            this.elat = elat;
        }

        public String getSlng() {
            return slng;
        }

        public void setSlng(String slng) {
            this.slng = slng;
        }

        public String getSlat() {
            return slat;
        }

        public void setSlat(String slat) {
            this.slat = slat;
        }

        public String getEdistance() {
            return edistance;
        }

        public void setEdistance(String edistance) {
            this.edistance = edistance;
        }

        public String getEduration() {
            return eduration;
        }

        public void setEduration(String eduration) {
            this.eduration = eduration;
        }

        public String getEprice() {
            return eprice;
        }

        public void setEprice(String eprice) {
            this.eprice = eprice;
        }

        public String getRouteCode() {
            return routeCode;
        }

        public void setRouteCode(String routeCode) {
            this.routeCode = routeCode;
        }

        public String getAirCode() {
            return airCode;
        }

        public void setAirCode(String airCode) {
            this.airCode = airCode;
        }

        /**
         * A second name for flightDelay; e.g. setFlightDelay("30") followed by
         * getFlightDelayTime() returns "30".
         */
        public String getFlightDelayTime() {
            return flightDelay;
        }

        public void setFlightDelayTime(String flidelayleaveTime) {
            this.flightDelay = flidelayleaveTime;
        }

    }
}
