/*
 * Carries one flight order submission as plain data: who books, the order-level options, contact
 * and delivery choices, the quoted total, approval and policy fields, then three lists for
 * insurances, passengers (PsgBean in users) and legs (Route in routes). Each accessor just reads
 * or writes its field. No total is computed from the legs or passengers, and no top-level value is
 * copied into a Route or PsgBean. Several names appear at two levels, namely weibeiflag,
 * companyid, checktype and payType on Route and send and sendEmail on PsgBean, and the copies at
 * each level are independent. All three types implement Serializable with no serialVersionUID, so
 * any field change alters the derived one.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Body of a flight order submit (and of the fare re-check): the booker, the order options, the
 * legs (routes) and the passengers (users).
 */
public class RequestCreatePlaneOrder implements Serializable {
    /**
     * cid and loginuserid are text, while companyid and bookUserId are ints that read 0 when never
     * set, the same as an explicit 0.
     */
    private String cid;
    private String loginuserid;
    private int companyid;
    /**
     * bookUserId is an int, while PsgBean.employeeid is a long. Narrowing an id with a cast
     * overflows past 2147483647; for example, (int) 2147483648L yields -2147483648.
     */
    private int bookUserId;
    private String bookUserName;
    /**
     * chuchaitype, orderFrom, checktype and tickettype are int codes, but ordertype among them is
     * a String. The ints compare with == and ordertype needs equals.
     */
    private int chuchaitype;
    private String ordertype;
    private int orderFrom;
    private int checktype;
    private int tickettype;
    /**
     * Contact fields are free text with no format check. linkAddress exists only at this level,
     * while each PsgBean also carries its own mobile and email.
     */
    private String linkName;
    private String linkPhone;
    private String linkEmail;
    private String linkAddress;
    /**
     * Order-level notification flags default to false. Each PsgBean holds its own send and
     * sendEmail, and these setters do not change them.
     */
    private boolean send;
    private boolean sendEmail;
    private String shenqingno;
    /**
     * payType and paymentType are two separate String fields with no link between them. Route has
     * a payType of its own as well.
     */
    private String payType;
    private String paymentType;
    /**
     * totalprice is stored as sent; nothing here sums Route prices and taxes or PsgBean fees into
     * it. As a double, 0.1 + 0.2 gives 0.30000000000000004, so an equality test against a sum
     * computed elsewhere can fail without rounding.
     */
    private double totalprice;
    private String flightlowtype;
    private String bookpolicy;
    /**
     * This is the order-level weibeiflag; each Route carries its own, and setting one does not
     * change the other.
     */
    private int weibeiflag;
    /**
     * approveid, chailvitem and wbreason are free text that stay null until set.
     */
    private String approveid;
    private String chailvitem;
    private String wbreason;
    /**
     * travelRouteId is a long and reads 0 when never set.
     */
    private long travelRouteId;
    private boolean showServiceCharge;
    /**
     * resubmitToken is held as given; nothing in this class creates, compares or clears it.
     */
    private String resubmitToken;
    /**
     * The three lists are null until their setters run. A List keeps insertion order, so routes
     * and users come back in the order the caller's list held them.
     */
    private List<InsuranceBean> insurances;
    private List<PsgBean> users;
    private List<Route> routes;

    /**
     * Like every accessor in this file, this pair neither trims nor validates, so blank or
     * malformed text passes through unchanged.
     */
    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getLoginuserid() {
        return loginuserid;
    }

    public void setLoginuserid(String loginuserid) {
        this.loginuserid = loginuserid;
    }

    public int getCompanyid() {
        return companyid;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public int getBookUserId() {
        return bookUserId;
    }

    public void setBookUserId(int bookUserId) {
        this.bookUserId = bookUserId;
    }

    public String getBookUserName() {
        return bookUserName;
    }

    public void setBookUserName(String bookUserName) {
        this.bookUserName = bookUserName;
    }

    public int getChuchaitype() {
        return chuchaitype;
    }

    public void setChuchaitype(int chuchaitype) {
        this.chuchaitype = chuchaitype;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    /**
     * orderFrom is an int here, whereas PlaneXuQiuDanBean keeps orderFrom as a String.
     */
    public int getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(int orderFrom) {
        this.orderFrom = orderFrom;
    }

    public int getChecktype() {
        return checktype;
    }

    public void setChecktype(int checktype) {
        this.checktype = checktype;
    }

    public int getTickettype() {
        return tickettype;
    }

    public void setTickettype(int tickettype) {
        this.tickettype = tickettype;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getLinkEmail() {
        return linkEmail;
    }

    public void setLinkEmail(String linkEmail) {
        this.linkEmail = linkEmail;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    public boolean isSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(boolean sendEmail) {
        this.sendEmail = sendEmail;
    }

    public String getShenqingno() {
        return shenqingno;
    }

    public void setShenqingno(String shenqingno) {
        this.shenqingno = shenqingno;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public String getFlightlowtype() {
        return flightlowtype;
    }

    public void setFlightlowtype(String flightlowtype) {
        this.flightlowtype = flightlowtype;
    }

    public String getBookpolicy() {
        return bookpolicy;
    }

    public void setBookpolicy(String bookpolicy) {
        this.bookpolicy = bookpolicy;
    }

    public int getWeibeiflag() {
        return weibeiflag;
    }

    public void setWeibeiflag(int weibeiflag) {
        this.weibeiflag = weibeiflag;
    }

    public String getApproveid() {
        return approveid;
    }

    public void setApproveid(String approveid) {
        this.approveid = approveid;
    }

    public String getChailvitem() {
        return chailvitem;
    }

    public void setChailvitem(String chailvitem) {
        this.chailvitem = chailvitem;
    }

    public String getWbreason() {
        return wbreason;
    }

    public void setWbreason(String wbreason) {
        this.wbreason = wbreason;
    }

    public long getTravelRouteId() {
        return travelRouteId;
    }

    public void setTravelRouteId(long travelRouteId) {
        this.travelRouteId = travelRouteId;
    }

    public boolean isShowServiceCharge() {
        return showServiceCharge;
    }

    public void setShowServiceCharge(boolean showServiceCharge) {
        this.showServiceCharge = showServiceCharge;
    }

    public String getResubmitToken() {
        return resubmitToken;
    }

    public void setResubmitToken(String resubmitToken) {
        this.resubmitToken = resubmitToken;
    }

    /**
     * Returns the live insurance list, or null if it was never set.
     */
    public List<InsuranceBean> getInsurances() {
        return insurances;
    }

    public void setInsurances(List<InsuranceBean> insurances) {
        this.insurances = insurances;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this request.
     */
    public List<PsgBean> getUsers() {
        return users;
    }

    /**
     * Stores the caller's reference as is: null empties the field, and later changes to the
     * caller's list show up here.
     */
    public void setUsers(List<PsgBean> users) {
        this.users = users;
    }

    /**
     * Returns the live routes list. With two legs, index 0 and index 1 keep the order in which the
     * list passed to setRoutes held them.
     */
    public List<Route> getRoutes() {
        return routes;
    }

    public void setRoutes(List<Route> routes) {
        this.routes = routes;
    }

    /**
     * Static nested, so a Route can be built and serialized on its own. It holds one leg's flight,
     * cabin, price and rule fields as plain values.
     */
    public static class Route implements Serializable {
        /**
         * xuhao is a String, so any ordering by it compares text: under String.compareTo, "10"
         * sorts before "9".
         */
        private String xuhao;
        /**
         * City codes and names are separate fields from the airport-level codes and names below,
         * and nothing ties orgcitycode to orgcode or dstcitycode to arricode.
         */
        private String orgcitycode;
        private String orgcityname;
        private String dstcitycode;
        private String dstcityname;
        private String airline;
        private String carriecode;
        private String carriername;
        private String orgcode;
        private String orgname;
        /**
         * The getter and setter keep the field's spelling, so the bean property is named
         * simpleQrgname.
         */
        private String simpleQrgname;
        /**
         * dstcode and arricode are two distinct String fields; nothing here keeps them equal.
         */
        private String dstcode;
        private String arricode;
        private String arriname;
        private String simpleArriname;
        private String deptterm;
        private String arriterm;
        /**
         * Dates and times are split across four text fields. None is parsed or validated, and
         * nothing checks that arrival comes after departure.
         */
        private String deptdate;
        private String depttime;
        private String arridate;
        private String arritime;
        private String planestyle;
        private String mealcode;
        /**
         * flytime, distance and stopnumber are text, not numbers, so arithmetic on them needs
         * parsing first. For example, Integer.parseInt("1") gives 1 and throws
         * NumberFormatException on non-numeric text.
         */
        private String flytime;
        private String distance;
        private String stopnumber;
        private String stopCity;
        private String stopArriveDate;
        private String stopFlightDate;
        private String tripType;
        private String pTrip;
        private String ischeap;
        /**
         * codeShare is an int that defaults to 0, while ischeap above is a String, so the two are
         * tested in different ways.
         */
        private int codeShare;
        private String sharecarrier;
        private String sharecarriername;
        private String code;
        /**
         * code, cangwei and codeDes are separate strings, and none is checked against the others
         * here.
         */
        private String cangwei;
        private String codeDes;
        private String disdes;
        /**
         * discount is stored as text and is not derived from price and yprice in this class.
         */
        private String discount;
        /**
         * Price and tax fields are doubles that default to 0.0, so an absent fare and a zero fare
         * look alike. Route neither stores nor computes a total of price, airporttax and fueltax.
         */
        private double price;
        private double initPrice;
        private double yprice;
        private double rewardprice;
        private double airporttax;
        private double fueltax;
        private double dayprice;
        private double lowprice;
        private double timePrice;
        private String pricefrom;
        private String pfrom;
        /**
         * proSource and ibeProSource are Integer rather than int, so they stay null until set.
         */
        private Integer proSource;
        private Integer ibeProSource;
        private String worktime;
        /**
         * The four fee fields are Strings, so they carry whatever text was set and need parsing
         * before any arithmetic.
         */
        private String tpbeforefee;
        private String tpafterfee;
        private String gqbeforefee;
        private String gqafterfee;
        private String includeflage;
        private String cabinSign;
        /**
         * Rule texts are free-form strings with no length or format limit here.
         */
        private String refundrule;
        private String changerule;
        private String signrule;
        private String farebase;
        private String extcode;
        private String offerID;
        private String dkhCode;
        private String seatNum;
        private String isluggage;
        private String luggageDetail;
        /**
         * weibeiflag, companyid, checktype and payType repeat names from the outer request. The
         * Route copies are set separately and can hold different values.
         */
        private int weibeiflag;
        private int companyid;
        private int checktype;
        private String payType;

        /**
         * With the lowercase p, the JavaBeans naming rule gives the property pTrip, matching the
         * field. A getter named getPTrip would yield the property PTrip instead.
         */
        public String getpTrip() {
            return pTrip;
        }

        public void setpTrip(String pTrip) {
            this.pTrip = pTrip;
        }

        public String getXuhao() {
            return xuhao;
        }

        public void setXuhao(String xuhao) {
            this.xuhao = xuhao;
        }

        public String getOrgcitycode() {
            return orgcitycode;
        }

        public void setOrgcitycode(String orgcitycode) {
            this.orgcitycode = orgcitycode;
        }

        public String getOrgcityname() {
            return orgcityname;
        }

        public void setOrgcityname(String orgcityname) {
            this.orgcityname = orgcityname;
        }

        public String getDstcitycode() {
            return dstcitycode;
        }

        public void setDstcitycode(String dstcitycode) {
            this.dstcitycode = dstcitycode;
        }

        public String getDstcityname() {
            return dstcityname;
        }

        public void setDstcityname(String dstcityname) {
            this.dstcityname = dstcityname;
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

        public String getDstcode() {
            return dstcode;
        }

        public void setDstcode(String dstcode) {
            this.dstcode = dstcode;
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

        public String getDeptterm() {
            return deptterm;
        }

        public void setDeptterm(String deptterm) {
            this.deptterm = deptterm;
        }

        public String getArriterm() {
            return arriterm;
        }

        public void setArriterm(String arriterm) {
            this.arriterm = arriterm;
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

        public String getDistance() {
            return distance;
        }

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

        public String getStopArriveDate() {
            return stopArriveDate;
        }

        public void setStopArriveDate(String stopArriveDate) {
            this.stopArriveDate = stopArriveDate;
        }

        public String getStopFlightDate() {
            return stopFlightDate;
        }

        public void setStopFlightDate(String stopFlightDate) {
            this.stopFlightDate = stopFlightDate;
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

        public int getCodeShare() {
            return codeShare;
        }

        public void setCodeShare(int codeShare) {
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

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCangwei() {
            return cangwei;
        }

        public void setCangwei(String cangwei) {
            this.cangwei = cangwei;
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

        public double getInitPrice() {
            return initPrice;
        }

        public void setInitPrice(double initPrice) {
            this.initPrice = initPrice;
        }

        public double getYprice() {
            return yprice;
        }

        public void setYprice(double yprice) {
            this.yprice = yprice;
        }

        public double getRewardprice() {
            return rewardprice;
        }

        public void setRewardprice(double rewardprice) {
            this.rewardprice = rewardprice;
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

        public double getDayprice() {
            return dayprice;
        }

        public void setDayprice(double dayprice) {
            this.dayprice = dayprice;
        }

        public double getLowprice() {
            return lowprice;
        }

        public void setLowprice(double lowprice) {
            this.lowprice = lowprice;
        }

        public double getTimePrice() {
            return timePrice;
        }

        public void setTimePrice(double timePrice) {
            this.timePrice = timePrice;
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

        /**
         * Can return null. Assigning the result to an int unboxes it and throws
         * NullPointerException in that case.
         */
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

        public String getSeatNum() {
            return seatNum;
        }

        public void setSeatNum(String seatNum) {
            this.seatNum = seatNum;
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

        /**
         * These accessors touch only the Route's own field, never the outer request's weibeiflag
         * of the same name.
         */
        public int getWeibeiflag() {
            return weibeiflag;
        }

        public void setWeibeiflag(int weibeiflag) {
            this.weibeiflag = weibeiflag;
        }

        public int getCompanyid() {
            return companyid;
        }

        public void setCompanyid(int companyid) {
            this.companyid = companyid;
        }

        public int getChecktype() {
            return checktype;
        }

        public void setChecktype(int checktype) {
            this.checktype = checktype;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
    /**
     * Static nested, with one element per passenger in users. It holds identity, department, fee
     * and cost fields as plain values.
     */
    public static class PsgBean implements Serializable {
        /**
         * employeeid is a primitive long, so an unset id reads as 0 rather than null.
         */
        private long employeeid;
        private String name;
        /**
         * The field is certtype here but certype in PlaneReturnDetailBean.TuipiaoPassengersBean,
         * so copying between the two types needs the names mapped explicitly.
         */
        private String certtype;
        private String certno;
        private String mobile;
        private String email;
        /**
         * deptid is a String. The department name field is depname here but deptname in the refund
         * passenger type.
         */
        private String deptid;
        private String depname;
        private String zhiwei;
        private String passtype;
        /**
         * fuwufee and peisongfee are per-passenger doubles that default to 0.0; nothing here adds
         * them into the request's totalprice.
         */
        private double fuwufee;
        private double peisongfee;
        /**
         * The three cost fields and four item fields are independent strings; setting an id fills
         * neither the matching code nor the name.
         */
        private String costId;
        private String costCode;
        private String costName;
        private String itemNumberId;
        private String itemNumber;
        private String itemNumberCode;
        private String itemCode;
        private String showCode;
        /**
         * Per-passenger notification flags, false unless set and independent of the request-level
         * pair.
         */
        private boolean send;
        private boolean sendEmail;

        public long getEmployeeid() {
            return employeeid;
        }

        public void setEmployeeid(long employeeid) {
            this.employeeid = employeeid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCerttype() {
            return certtype;
        }

        public void setCerttype(String certtype) {
            this.certtype = certtype;
        }

        public String getCertno() {
            return certno;
        }

        public void setCertno(String certno) {
            this.certno = certno;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getDeptid() {
            return deptid;
        }

        public void setDeptid(String deptid) {
            this.deptid = deptid;
        }

        public String getDepname() {
            return depname;
        }

        public void setDepname(String depname) {
            this.depname = depname;
        }

        public String getZhiwei() {
            return zhiwei;
        }

        public void setZhiwei(String zhiwei) {
            this.zhiwei = zhiwei;
        }

        public String getPasstype() {
            return passtype;
        }

        public void setPasstype(String passtype) {
            this.passtype = passtype;
        }

        public double getFuwufee() {
            return fuwufee;
        }

        public void setFuwufee(double fuwufee) {
            this.fuwufee = fuwufee;
        }

        public double getPeisongfee() {
            return peisongfee;
        }

        public void setPeisongfee(double peisongfee) {
            this.peisongfee = peisongfee;
        }

        public String getCostId() {
            return costId;
        }

        public void setCostId(String costId) {
            this.costId = costId;
        }

        public String getCostCode() {
            return costCode;
        }

        public void setCostCode(String costCode) {
            this.costCode = costCode;
        }

        public String getCostName() {
            return costName;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public String getItemNumberId() {
            return itemNumberId;
        }

        public void setItemNumberId(String itemNumberId) {
            this.itemNumberId = itemNumberId;
        }

        public String getItemNumber() {
            return itemNumber;
        }

        public void setItemNumber(String itemNumber) {
            this.itemNumber = itemNumber;
        }

        public String getItemNumberCode() {
            return itemNumberCode;
        }

        public void setItemNumberCode(String itemNumberCode) {
            this.itemNumberCode = itemNumberCode;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getShowCode() {
            return showCode;
        }

        public void setShowCode(String showCode) {
            this.showCode = showCode;
        }

        public boolean isSend() {
            return send;
        }

        public void setSend(boolean send) {
            this.send = send;
        }

        public boolean isSendEmail() {
            return sendEmail;
        }

        public void setSendEmail(boolean sendEmail) {
            this.sendEmail = sendEmail;
        }
    }
}
