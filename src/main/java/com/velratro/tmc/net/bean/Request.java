/*
 * Holds the parameters of one request as mutable, serializable String, list and bean fields. There
 * are two ways to create one. The public no-arg constructor plus setters fills a blank instance.
 * Builder instead starts from fixed defaults and chains setters, and its build method stamps
 * identity fields from the logged-in UserBean stored through SpUtil. It then copies every builder
 * field into a new Request through the public setters. Whichever path is taken, the
 * isApproveReason initializer asks AdminViewRuleUtil.INS at construction time. toString prints
 * only a hotel-search subset of the fields.
 */
package com.velratro.tmc.net.bean;

import com.velratro.tmc.common.bean.newModel.CreditCardReq;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;
import com.velratro.tmc.plane.bean.RequestCreatePlaneOrder;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * can use builder to add more params
 */
public class Request implements Serializable {
    /**
     * Fixed stream version id, so serialized instances stay readable while the class remains
     * compatible; changing it makes older serialized Request objects fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -8997523268286598248L;

    /**
     * 1: approve reason required; 0: not required
     */
    private String isApproveReason = AdminViewRuleUtil.INS.isMustHaveApproveReason() ? "1" : "0";

    /**
     * The field initializer above runs for every instance, from both constructors, so this holds
     * "1" or "0" as AdminViewRuleUtil.INS decided at construction, unless a setter call or a
     * non-null builder value replaced it afterwards.
     */
    public String getIsApproveReason() {
        return isApproveReason;
    }

    public void setIsApproveReason(String isApproveReason) {
        this.isApproveReason = isApproveReason;
    }

    public String getApproveReason() {
        return approveReason;
    }

    public void setApproveReason(String approveReason) {
        this.approveReason = approveReason;
    }

    /**
     * Null unless set; nothing in this class checks it against isApproveReason, so a "1" flag with
     * no reason is still a valid object here.
     */
    private String approveReason;

    public List<UserBean> getStandardTripPsgs() {
        return standardTripPsgs;
    }

    public void setStandardTripPsgs(List<UserBean> standardTripPsgs) {
        this.standardTripPsgs = standardTripPsgs;
    }

    /**
     * Stored by reference from the setter or builder, so later changes to the caller's list show
     * through this Request as well.
     */
    private List<UserBean> standardTripPsgs;

    public String getBusinessbook() {
        return businessbook;
    }

    public void setBusinessbook(String businessbook) {
        this.businessbook = businessbook;
    }

    private String businessbook;

    public boolean isFromTripApply() {
        return fromTripApply;
    }

    public void setFromTripApply(boolean fromTripApply) {
        this.fromTripApply = fromTripApply;
    }

    /**
     * Primitive, so it reads false when never set, while the object fields read null.
     */
    private boolean fromTripApply;

    public TripRouteMergeBean getRouteBean() {
        return routeBean;
    }

    public void setRouteBean(TripRouteMergeBean routeBean) {
        this.routeBean = routeBean;
    }

    private TripRouteMergeBean routeBean;

    public CrmAppform.ItemsModel getTripApproveBean() {
        return tripApproveBean;
    }

    public void setTripApproveBean(CrmAppform.ItemsModel tripApproveBean) {
        this.tripApproveBean = tripApproveBean;
    }

    private CrmAppform.ItemsModel tripApproveBean;

    public ArrayList<RequestCreatePlaneOrder.PsgBean> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<RequestCreatePlaneOrder.PsgBean> users) {
        this.users = users;
    }

    /**
     * Both order lists hold the caller's ArrayList objects themselves; adding a passenger or route
     * to such a list after building also changes this Request.
     */
    private ArrayList<RequestCreatePlaneOrder.PsgBean> users;

    public ArrayList<RequestCreatePlaneOrder.Route> getRoutes() {
        return routes;
    }

    public void setRoutes(ArrayList<RequestCreatePlaneOrder.Route> routes) {
        this.routes = routes;
    }

    private ArrayList<RequestCreatePlaneOrder.Route> routes;

    public String getRefundOrderStatus() {
        return refundOrderStatus;
    }

    public void setRefundOrderStatus(String refundOrderStatus) {
        this.refundOrderStatus = refundOrderStatus;
    }

    private String refundOrderStatus;
    private String requestId;
    private String reason;
    private String guestName;
    private String dataType;
    private String orderStatus;
    private String startTime;
    /**
     * In a built Request, empid always equals the login user id, because Builder.build overwrites
     * it; only this class's own setter can give it another value.
     */
    private String empid;

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    private String certId;

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * createBy follows loginuserid only inside the builder. Since build refreshes loginuserid but
     * not createBy, the two can differ in a built Request. For example, setLoginuserid("7")
     * followed by a build for user 42 leaves createBy "7" and loginuserid "42".
     */
    private String createBy;
    private String endTime;
    private String status;
    private String appType;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    private String signature;

    public CreditCardReq getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(CreditCardReq creditCard) {
        this.creditCard = creditCard;
    }

    /**
     * Held by reference like the lists, and null unless set; the builder gives it no default.
     */
    private CreditCardReq creditCard;


    /**
     * The builder sets no default for these four, so orderNo is null rather than empty when never
     * set, and build overwrites operator and operatorName from the stored login user.
     */
    private String orderNo;
    private String operator;
    private String operatorName;
    private String supper;

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getSupper() {
        return supper;
    }

    public void setSupper(String supper) {
        this.supper = supper;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }


    /**
     * Paging is kept as Strings; a Builder starts with currentIndex "1" and pageSize "15", and its
     * int overload turns 3 into "3".
     */
    private String currentIndex;
    private String tag;

    public String getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(String currentIndex) {
        this.currentIndex = currentIndex;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMinCheckIn() {
        return minCheckIn;
    }

    public void setMinCheckIn(String minCheckIn) {
        this.minCheckIn = minCheckIn;
    }

    private String minCheckIn;

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Null when created through the no-arg constructor, because only the Builder applies the "15"
     * default.
     */
    private String pageSize;

    public String getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    /**
     * Builder starts this and departmentid as empty strings, and build leaves both as the caller
     * set them, unlike empid.
     */
    private String employeeid;

    public String getDepartmentid() {
        return departmentid;
    }

    public void setDepartmentid(String departmentid) {
        this.departmentid = departmentid;
    }

    private String departmentid;

    public String getLoginuserid() {
        return loginuserid;
    }

    public void setLoginuserid(String loginuserid) {
        this.loginuserid = loginuserid;
    }

    /**
     * In a built Request, this is always the stored login user's id, whatever setLoginuserid or
     * setCreateBy passed to the builder.
     */
    private String loginuserid;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * Replaced in Builder.build by the company id of the stored login user, so a value given to
     * Builder.setCid never reaches the Request.
     */
    private String cid;
    private String showStrategy;

    public String getShowStrategy() {
        return showStrategy;
    }

    public void setShowStrategy(String showStrategy) {
        this.showStrategy = showStrategy;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Builder defaults keyWord and cityCode to empty strings, so in a built Request they hold ""
     * rather than null when never set.
     */
    private String keyWord;
    private String cityCode;

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getHotelNo() {
        return hotelNo;
    }

    public void setHotelNo(String hotelNo) {
        this.hotelNo = hotelNo;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }


    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    /**
     * These hotel fields, with supply, keyWord and cityCode, are the only ones toString prints.
     * The builder starts scene as "APP", source as "Android", language as "cn", and the rest of
     * this group as empty strings.
     */
    private String scene;
    private String source;
    private String language;
    private String checkIn;
    private String checkOut;
    private String hotelNo;
    private String customerNo;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSupply() {
        return supply;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }

    private String supply;


    /**
     * Covers only the hotel-search subset. User, order, approval, paging and card fields are left
     * out, so the returned string shows none of them.
     */
    @Override
    public String toString() {
        return "Request{" +
                "scene='" + scene + '\'' +
                ", source='" + source + '\'' +
                ", language='" + language + '\'' +
                ", checkIn='" + checkIn + '\'' +
                ", checkOut='" + checkOut + '\'' +
                ", hotelNo='" + hotelNo + '\'' +
                ", customerNo='" + customerNo + '\'' +
                ", supply='" + supply + '\'' +
                ", keyWord='" + keyWord + '\'' +
                ", cityCode='" + cityCode + '\'' +
                '}';
    }

    /**
     * Static accessor for the serialization constant; reading it has no effect on how instances
     * are serialized.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Copies each builder field through the public setters, including source, which the builder
     * defaults to "Android". The builder's isApproveReason, when set, replaces the field
     * initializer's value here.
     */
    private Request(Builder builder) {
        // Copies through setters rather than direct field writes, so behaviour added to a setter
        // also applies to built instances; each call writes one field, so the order carries no
        // dependency.
        setScene(builder.scene);
        setSource(builder.source);
        setLanguage(builder.language);
        setDepartmentid(builder.departmentid);
        setEmployeeid(builder.employeeid);
        setEmpid(builder.empid);
        setLoginuserid(builder.loginuserid);
        // Takes createBy as left by the last setLoginuserid or setCreateBy call, not the login id
        // that build already wrote into loginuserid.
        setCreateBy(builder.createBy);
        setCid(builder.cid);
        setTag(builder.tag);
        setOrderNo(builder.orderNo);
        setAppType(builder.appType);
        if (builder.isApproveReason != null) setIsApproveReason(builder.isApproveReason);
        setApproveReason(builder.approveReason);
        setGuestName(builder.guestName);
        setDataType(builder.dataType);
        setOrderStatus(builder.orderStatus);
        setRefundOrderStatus(builder.refundOrderStatus);
        setStartTime(builder.startTime);
        setEndTime(builder.endTime);
        setMinCheckIn(builder.minCheckIn);
        setCheckIn(builder.checkIn);
        setCheckOut(builder.checkOut);
        setHotelNo(builder.hotelNo);
        setCustomerNo(builder.customerNo);
        setSupply(builder.supply);
        setShowStrategy(builder.showStrategy);
        setKeyWord(builder.keyWord);
        setCityCode(builder.cityCode);
        setSignature(builder.signature);
        setCreditCard(builder.creditCard);
        setPageSize(builder.pageSize);
        setCurrentIndex(builder.currentIndex);
        setStatus(builder.status);
        setReason(builder.reason);
        setOperator(builder.operator);
        setOperatorName(builder.operatorName);
        setRequestId(builder.requestId);
        setSupper(builder.supper);
        setCertId(builder.certId);
        // Lists and beans pass by reference, so the builder, this Request and the original caller
        // all share the same objects.
        setUsers(builder.users);
        setRoutes(builder.routes);
        setFromTripApply(builder.fromTripApply);
        setRouteBean(builder.routeBean);
        setTripApproveBean(builder.tripApproveBean);
        setBusinessbook(builder.businessbook);
        setStandardTripPsgs(builder.standardTripPsgs);
    }


    /**
     * Leaves every field null and fromTripApply false, except isApproveReason, whose initializer
     * still runs; this path skips both the builder defaults and the login-user stamping.
     */
    public Request() {
    }


    /**
     * {@code Request} builder static inner class.
     */
    public static final class Builder {
        /**
         * Pending values for one Request. build copies them into a new instance, so one Builder
         * can be built more than once, and each result shares any list or bean references with the
         * earlier ones.
         */
        private String scene;
        private String source;
        private String language;
        private String departmentid;
        private String employeeid;
        private String loginuserid;
        private String cid;
        private String tag;
        private String orderNo;
        private String appType;
        /**
         * Stays null unless set, which tells the Request constructor to keep the AdminViewRuleUtil
         * value instead of overriding it.
         */
        private String isApproveReason;
        private String approveReason;
        private String guestName;
        private String dataType;
        private String orderStatus;
        private String refundOrderStatus;
        private String startTime;
        private String endTime;
        private String minCheckIn;
        private String checkIn;
        private String checkOut;
        private String hotelNo;
        private String customerNo;
        private String supply;
        private String showStrategy;
        private String keyWord;
        private String cityCode;
        private String signature;
        private CreditCardReq creditCard;
        private String pageSize;
        private String currentIndex;
        private String status;
        private String reason;
        private String operator;
        private String operatorName;
        private String empid;
        private String certId;
        private String supper;
        private String requestId;
        private String createBy;
        /**
         * Defaults to false and is passed through unchanged by build.
         */
        private boolean fromTripApply;
        private TripRouteMergeBean routeBean;
        private CrmAppform.ItemsModel tripApproveBean;
        private ArrayList<RequestCreatePlaneOrder.PsgBean> users;
        private ArrayList<RequestCreatePlaneOrder.Route> routes;
        private String businessbook;
        private List<UserBean> standardTripPsgs;

        public Builder setStandardTripPsgs(List<UserBean> standardTripPsgs) {
            this.standardTripPsgs = standardTripPsgs;
            return this;
        }

        /**
         * Writes the same field as setBusinessbook below; the two spellings are interchangeable,
         * and the later call wins.
         */
        public Builder setBusinessBook(String businessBook) {
            this.businessbook = businessBook;
            return this;
        }

        public Builder setFromTripApply(boolean fromTripApply) {
            this.fromTripApply = fromTripApply;
            return this;
        }

        public Builder setRouteBean(TripRouteMergeBean routeBean) {
            this.routeBean = routeBean;
            return this;
        }

        public Builder setTripApproveBean(CrmAppform.ItemsModel tripApproveBean) {
            this.tripApproveBean = tripApproveBean;
            return this;
        }

        public Builder setBusinessbook(String businessbook) {
            this.businessbook = businessbook;
            return this;
        }

        public Builder setScene(String scene) {
            this.scene = scene;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setDepartmentid(String departmentid) {
            this.departmentid = departmentid;
            return this;
        }

        public Builder setEmployeeid(String employeeid) {
            this.employeeid = employeeid;
            return this;
        }

        /**
         * Also writes createBy, just as setCreateBy also writes loginuserid, so whichever runs
         * last sets both; build then replaces loginuserid but keeps createBy.
         */
        public Builder setLoginuserid(String loginuserid) {
            this.createBy = loginuserid;
            this.loginuserid = loginuserid;
            return this;
        }

        public Builder setCreateBy(String createBy) {
            this.createBy = createBy;
            this.loginuserid = createBy;
            return this;
        }

        /**
         * Has no effect on a built Request, since build overwrites cid from the stored login user.
         */
        public Builder setCid(String cid) {
            this.cid = cid;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setOrderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public Builder setAppType(String appType) {
            this.appType = appType;
            return this;
        }

        /**
         * Only a non-null value here overrides the approval flag computed during construction;
         * passing null keeps the computed value.
         */
        public Builder setIsApproveReason(String isApproveReason) {
            this.isApproveReason = isApproveReason;
            return this;
        }

        public Builder setApproveReason(String approveReason) {
            this.approveReason = approveReason;
            return this;
        }

        public Builder setGuestName(String guestName) {
            this.guestName = guestName;
            return this;
        }

        public Builder setDataType(String dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
            return this;
        }

        public Builder setRefundOrderStatus(String refundOrderStatus) {
            this.refundOrderStatus = refundOrderStatus;
            return this;
        }

        public Builder setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setMinCheckIn(String minCheckIn) {
            this.minCheckIn = minCheckIn;
            return this;
        }

        public Builder setCheckIn(String checkIn) {
            this.checkIn = checkIn;
            return this;
        }

        public Builder setCheckOut(String checkOut) {
            this.checkOut = checkOut;
            return this;
        }

        public Builder setHotelNo(String hotelNo) {
            this.hotelNo = hotelNo;
            return this;
        }

        public Builder setCustomerNo(String customerNo) {
            this.customerNo = customerNo;
            return this;
        }

        public Builder setSupply(String supply) {
            this.supply = supply;
            return this;
        }

        public Builder setShowStrategy(String showStrategy) {
            this.showStrategy = showStrategy;
            return this;
        }

        public Builder setKeyWord(String keyWord) {
            this.keyWord = keyWord;
            return this;
        }

        public Builder setCityCode(String cityCode) {
            this.cityCode = cityCode;
            return this;
        }

        public Builder setSignature(String signature) {
            this.signature = signature;
            return this;
        }

        public Builder setCreditCard(CreditCardReq creditCard) {
            this.creditCard = creditCard;
            return this;
        }

        public Builder setPageSize(String pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder setCurrentIndex(String currentIndex) {
            this.currentIndex = currentIndex;
            return this;
        }

        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }

        public Builder setReason(String reason) {
            this.reason = reason;
            return this;
        }

        /**
         * Both operator setters are overwritten by build with the stored user's id and name, so
         * their values never reach the Request.
         */
        public Builder setOperator(String operator) {
            this.operator = operator;
            return this;
        }

        public Builder setOperatorName(String operatorName) {
            this.operatorName = operatorName;
            return this;
        }


        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setSupper(String supper) {
            this.supper = supper;
            return this;
        }

        public Builder setCertId(String certId) {
            this.certId = certId;
            return this;
        }

        public Builder setUsers(ArrayList<RequestCreatePlaneOrder.PsgBean> users) {
            this.users = users;
            return this;
        }

        public Builder setRoutes(ArrayList<RequestCreatePlaneOrder.Route> routes) {
            this.routes = routes;
            return this;
        }


        /**
         * int overload of the String setter, so setCurrentIndex(2) stores "2"; both overloads
         * write the same field.
         */
        public Builder setCurrentIndex(int index) {
            this.currentIndex = String.valueOf(index);
            return this;
        }

        /**
         * Overwritten by build with the login user id, so this setter's value is discarded.
         */
        public Builder setEmpid(String empid) {
            this.empid = empid;
            return this;
        }

        /**
         * Returns a {@code Request} built from the parameters previously set.
         *
         * @return a {@code Request} built with parameters of this {@code Request.Builder}
         */
        public Request build() {
            // Needs a UserBean stored through SpUtil; if getObject returns null, the getId call
            // below throws NullPointerException and no Request is built.
            UserBean loginBean = SpUtil.getObject(Utils.getContext(), UserBean.class);
            // Replaces any builder value, then is copied to empid and operator; for a stored user
            // with id 42, all three become "42".
            loginuserid = String.valueOf(loginBean.getId());
            empid = loginuserid;
            operator = loginuserid;
            // The display name and company id also come from the stored user, discarding builder
            // values for operatorName and cid.
            operatorName = loginBean.getName();
            cid = String.valueOf(loginBean.getCompanyid());
            // The builder's fields were overwritten just above, so the stamped values stay in this
            // Builder for any later build call.
            return new Request(this);
        }

        /**
         * Sets the fixed defaults that a plain new Request() lacks. Every field not set here stays
         * null or false until a setter runs.
         */
        public Builder() {
            scene = "APP";
            source = "Android";
            language = "cn";
            departmentid = "";
            employeeid = "";
            loginuserid = "";
            cid = "";
            // Tag starts as "per", and appType matches scene as "APP".
            tag = "per";
            appType = "APP";
            checkIn = "";
            checkOut = "";
            hotelNo = "";
            customerNo = "";
            supply = "";
            showStrategy = "";
            keyWord = "";
            cityCode = "";
            // Paging starts at index "1" with "15" per page, both stored as Strings.
            pageSize = "15";
            currentIndex = "1";
        }
    }
}
