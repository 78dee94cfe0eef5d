/*
 * Holds one flight result as plain data. The outer class has the flight-level fields, and the
 * nested CangweisBean has the fare and rule fields of each cabin. Every accessor reads or writes
 * exactly one field, with no parsing, checking or defaulting, so whatever fills the bean decides
 * every value. The flight keeps its cabins in cangweis and also keeps a separate low reference,
 * and setting either one never changes the other. Both classes implement Serializable, so a flight
 * travels with its cabin list and low cabin as one object graph wherever Java serialization is
 * used.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One flight of a flight search: the flight's own data and its cabins (cangweis), each cabin with
 * its price and rules. low is the lowest cabin of the flight.
 */
public class PlaneListBean implements Serializable {
    /**
     * The fields from here down to ischeap are all strings and are kept exactly as set. Nothing
     * here trims, parses or validates them, and each one is null until it is set.
     */
    private String airline;
    private String carriecode;
    private String carriername;
    private String orgcode;
    private String orgname;
    private String simpleQrgname;
    private String deptterm;
    /**
     * Departure date and time are held as two separate strings. Sorting flights by departure means
     * using both, and comparing them as text only orders correctly if every value has the same
     * zero-padded format.
     */
    private String deptdate;
    private String depttime;
    private String arricode;
    private String arriname;
    private String simpleArriname;
    private String arriterm;
    private String arridate;
    private String arritime;
    private String planestyle;
    private String mealcode;
    /**
     * Flight time, distance and stop count are text, not numbers. Any arithmetic or numeric sort
     * must parse them first and must handle null or non-numeric text itself.
     */
    private String flytime;
    private String flydistance;
    private String stopnumber;
    private String tripType;
    private String pTrip;
    /**
     * This is a string rather than a boolean, so its values are whatever the source sends, and it
     * is null when the source leaves it out.
     */
    private String ischeap;
    /**
     * This is a primitive boolean, so an absent value reads as false. The code does not require
     * sharecarrier and sharecarriername to be set when this is true, or cleared when it is false.
     */
    private boolean codeShare;
    private String sharecarrier;
    private String sharecarriername;
    /**
     * These primitive doubles read 0.0 when they are never set, so a zero price or tax cannot be
     * told apart from a missing one.
     */
    private double yprice;
    private double airporttax;
    private double fueltax;
    /**
     * This flight-level flag is stored apart from each cabin's wei flag. Nothing here derives one
     * from the other or keeps them consistent.
     */
    private boolean airlineWei;
    /**
     * This is a reference stored apart from cangweis. It may or may not be the same object as one
     * of the list's elements. Replacing the cabin list leaves low pointing at the old cabin unless
     * setLow is also called.
     */
    private CangweisBean low;
    /**
     * This is null until it is set, and no empty list is created in its place. Callers that
     * iterate it need a null check.
     */
    private List<CangweisBean> cangweis;

    /**
     * The JSON name of the "pTrip" field keeps its lower-case first letter, so the accessor is spelt
     * getpTrip as its callers use it.
     */
    public String getpTrip() {
        return pTrip;
    }

    /**
     * The setter uses the same lower-case spelling as getpTrip, so the two pair up as one property
     * named pTrip.
     */
    public void setpTrip(String pTrip) {
        this.pTrip = pTrip;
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

    public String getSimpleQrgname() {
        return simpleQrgname;
    }

    public void setSimpleQrgname(String simpleQrgname) {
        this.simpleQrgname = simpleQrgname;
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

    public String getSimpleArriname() {
        return simpleArriname;
    }

    public void setSimpleArriname(String simpleArriname) {
        this.simpleArriname = simpleArriname;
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

    public String getFlydistance() {
        return flydistance;
    }

    public void setFlydistance(String flydistance) {
        this.flydistance = flydistance;
    }

    public String getStopnumber() {
        return stopnumber;
    }

    public void setStopnumber(String stopnumber) {
        this.stopnumber = stopnumber;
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

    public boolean isCodeShare() {
        return codeShare;
    }

    public void setCodeShare(boolean codeShare) {
        this.codeShare = codeShare;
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

    public double getYprice() {
        return yprice;
    }

    public void setYprice(double yprice) {
        this.yprice = yprice;
    }

    public double getAirporttax() {
        return airporttax;
    }

    public void setAirporttax(double airporttax) {
        this.airporttax = airporttax;
    }

    public double getFueltax() {
        return fueltax;
    }

    public void setFueltax(double fueltax) {
        this.fueltax = fueltax;
    }

    public boolean isAirlineWei() {
        return airlineWei;
    }

    public void setAirlineWei(boolean airlineWei) {
        this.airlineWei = airlineWei;
    }

    /**
     * Returns null until setLow is called, even when cangweis already holds cabins.
     */
    public CangweisBean getLow() {
        return low;
    }

    public void setLow(CangweisBean low) {
        this.low = low;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing cabins through it changes
     * this bean's cabins.
     */
    public List<CangweisBean> getCangweis() {
        return cangweis;
    }

    /**
     * Stores the given list reference as it is, without copying it or recomputing low.
     */
    public void setCangweis(List<CangweisBean> cangweis) {
        this.cangweis = cangweis;
    }

    /**
     * One cabin of the flight. Like the outer class, it only stores values. It has no link back to
     * its flight, so a cabin passed on its own carries none of the flight's fields.
     */
    public static class CangweisBean implements Serializable {
        private String code;
        private String codeDes;
        private String disdes;
        private String discount;
        /**
         * This is primitive, so it reads 0.0 when it is never set.
         */
        private double price;
        /**
         * This is a boxed Double, unlike price, so it can be null. Unboxing it, for example in
         * arithmetic with price, throws NullPointerException when it was never set.
         */
        private Double initPrice;
        /**
         * This is primitive and defaults to 0.0, so zero and absent look the same.
         */
        private double rewardprice;
        /**
         * The seat count is a string, not an int, so "9" and "9 " are different values and numeric
         * checks need parsing.
         */
        private String seatNum;
        private String pfrom;
        private String pfromLogo;
        /**
         * These are boxed Integers that may be null. Compare them with equals or after a null
         * check, because == on two Integer objects compares identity.
         */
        private Integer proSource;
        private Integer ibeProSource;
        /**
         * This is a string flag, not a boolean, and luggageDetail is stored apart from it. The
         * class does not check that the two agree.
         */
        private String isluggage;
        private String luggageDetail;
        private String rights;
        /**
         * The refund, change and sign rules are free text and are held exactly as received.
         */
        private String refundrule;
        private String changerule;
        private String signrule;
        private String worktime;
        /**
         * The four fee fields are strings, not amounts. Summing or comparing them needs parsing
         * and a plan for null or non-numeric text.
         */
        private String tpbeforefee;
        private String tpafterfee;
        private String gqbeforefee;
        private String gqafterfee;
        private String includeflage;
        private String cabinSign;
        private String farebase;
        private String extcode;
        private String offerID;
        private String dkhCode;
        /**
         * This is a primitive boolean and reads false when it is never set.
         */
        private boolean wei;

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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * May return null; see initPrice.
         */
        public Double getInitPrice() {
            return initPrice;
        }

        public void setInitPrice(Double initPrice) {
            this.initPrice = initPrice;
        }

        public double getRewardprice() {
            return rewardprice;
        }

        public void setRewardprice(double rewardprice) {
            this.rewardprice = rewardprice;
        }

        public String getSeatNum() {
            return seatNum;
        }

        public void setSeatNum(String seatNum) {
            this.seatNum = seatNum;
        }

        public String getPfrom() {
            return pfrom;
        }

        public void setPfrom(String pfrom) {
            this.pfrom = pfrom;
        }

        public String getPfromLogo() {
            return pfromLogo;
        }

        public void setPfromLogo(String pfromLogo) {
            this.pfromLogo = pfromLogo;
        }

        public Integer getProSource() {
            return proSource;
        }

        public void setProSource(Integer proSource) {
            this.proSource = proSource;
        }

        public Integer getIbeProSource() {
            return ibeProSource;
        }

        public void setIbeProSource(Integer ibeProSource) {
            this.ibeProSource = ibeProSource;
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

        public String getRights() {
            return rights;
        }

        public void setRights(String rights) {
            this.rights = rights;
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

        public String getSignrule() {
            return signrule;
        }

        public void setSignrule(String signrule) {
            this.signrule = signrule;
        }

        public String getWorktime() {
            return worktime;
        }

        public void setWorktime(String worktime) {
            this.worktime = worktime;
        }

        public String getTpbeforefee() {
            return tpbeforefee;
        }

        public void setTpbeforefee(String tpbeforefee) {
            this.tpbeforefee = tpbeforefee;
        }

        public String getTpafterfee() {
            return tpafterfee;
        }

        public void setTpafterfee(String tpafterfee) {
            this.tpafterfee = tpafterfee;
        }

        public String getGqbeforefee() {
            return gqbeforefee;
        }

        public void setGqbeforefee(String gqbeforefee) {
            this.gqbeforefee = gqbeforefee;
        }

        public String getGqafterfee() {
            return gqafterfee;
        }

        public void setGqafterfee(String gqafterfee) {
            this.gqafterfee = gqafterfee;
        }

        public String getIncludeflage() {
            return includeflage;
        }

        public void setIncludeflage(String includeflage) {
            this.includeflage = includeflage;
        }

        public String getCabinSign() {
            return cabinSign;
        }

        public void setCabinSign(String cabinSign) {
            this.cabinSign = cabinSign;
        }

        public String getFarebase() {
            return farebase;
        }

        public void setFarebase(String farebase) {
            this.farebase = farebase;
        }

        public String getExtcode() {
            return extcode;
        }

        public void setExtcode(String extcode) {
            this.extcode = extcode;
        }

        public String getOfferID() {
            return offerID;
        }

        public void setOfferID(String offerID) {
            this.offerID = offerID;
        }

        public String getDkhCode() {
            return dkhCode;
        }

        public void setDkhCode(String dkhCode) {
            this.dkhCode = dkhCode;
        }

        public boolean isWei() {
            return wei;
        }

        public void setWei(boolean wei) {
            this.wei = wei;
        }
    }
}
