/*
 * Holds the data of one taxi order: identifiers, customer, supplier and platform fields, status
 * codes, and time fields. Some prices are kept as Double values and others as Strings. It also
 * nests price, extend, driver, route, customer, remark, approval and log objects. Every field has
 * a plain getter and setter with no checks, conversions or copies, so lists and the contact map
 * are shared with whoever set them. Boxed fields read null until set, but the five primitive ones
 * (createDate, tripDate, countDown, flightDelayTime, showCancel) read 0 or false, so for them an
 * unset value looks like a real zero. Several fields are declared after their accessors, which
 * Java permits.
 */
package com.velratro.tmc.usecar.bean;

import com.velratro.tmc.hotel.bean.newbean.OrderApproval;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serializable with a fixed serialVersionUID at the bottom of the class. It defines no toString,
 * equals or hashCode, so printing it shows only the class name and hash code, and two instances
 * holding the same data are not equal.
 */
public class TaxiOrderDetail implements Serializable {

    private Long id;
    private String orderNo;
    private String balanceType;
    private String extendNo;
    private String platform;
    private String orderNoPlt;
    private String customerNo;
    private String customerName;
    private String serverNo;
    private String supplierNo;
    /**
     * orderStatus, showStatus, pltStatus, approStatus and payStatus are stored side by side with
     * no link; setting one never updates another.
     */
    private Integer orderStatus;
    private Integer showStatus;
    private String pltStatus;
    private String geoCode;
    private String geoName;
    private Integer approStatus;
    private Integer payStatus;
    private Integer orderSource;
    private String travelNo;
    private String travelReason;
    private String vipNames;
    private String overItem;
    /**
     * The field keeps the is prefix, but its accessors are getOverweight and setOverweight, so
     * bean tools see the property as overweight, not isOverweight.
     */
    private Boolean isOverweight;
    private Integer serviceType;
    private String names;
    private String createId;
    private String createName;
    private String createPhone;
    /**
     * estimatedPrice, orderAmount and penalty are Double, so each may be null, while showPrice,
     * chargePrice and showSalePrice further down are String fields.
     */
    private Double estimatedPrice;
    private Double orderAmount;
    private Double penalty;
    private String cancelTag;
    private String estimatedId;
    private String remark;
    private String depart;
    private String arrive;
    private Integer priceMode;
    /**
     * createDate and tripDate are primitive long, so they start at 0 and can never be null; a
     * reader cannot tell a missing date from the value 0.
     */
    private long createDate;
    private long tripDate;
    private String bookPolicy;
    /**
     * Nested objects are stored as given and returned as the same instance, so a caller that edits
     * them changes this order too.
     */
    private CarOrderPrice orderPrice;
    private String plateNo;
    private ExtendData extendData;
    private String carGroupId;
    private TaxiOrderDriver driver;
    /**
     * routes is a TaxiOrderRoutes and is separate from the TaxiOrderRoute field route declared
     * lower down; the two are set and read independently.
     */
    private TaxiOrderRoutes routes;
    /**
     * The four lists may be null and are kept as the instances passed in.
     */
    private List<TaxiOrderCustomer> customers;
    private List<TaxiOrderRemark> orderRemarks;
    private List<OrderApproval> approvals;
    private List<TaxiOrderLog> orderLogs;
    /**
     * Package-private int, so same-package code can set it without setCountDown; it reads 0 until
     * set.
     */
    int countDown;
    /**
     * Primitive boolean read through isShowCancel; false when never set.
     */
    private boolean showCancel;

    private String showPrice;
    private String chargePrice;
    private String airline;
    /**
     * Boxed Boolean, package-private, read through getShowMsg. Unlike showCancel it can be null,
     * and unboxing a null value throws NullPointerException.
     */
    Boolean showMsg;
    private String startTime;
    private String endTime;
    /**
     * Primitive int, 0 when unset, so no delay and an unset value look alike.
     */
    private int flightDelayTime;
    private String priceDes;
    String appRuleName;
    /**
     * Map of String to String kept by reference; getContact returns the same map, so changes made
     * through it change this order.
     */
    private Map<String,String> contact;
    private String statusDes;



    public String getAppRuleName() {
        return appRuleName;
    }

    public Map<String, String> getContact() {
        return contact;
    }

    public void setContact(Map<String, String> contact) {
        this.contact = contact;
    }

    public void setAppRuleName(String appRuleName) {
        this.appRuleName = appRuleName;
    }

    public ExtendData getExtendData() {
        return extendData;
    }

    public void setExtendData(ExtendData extendData) {
        this.extendData = extendData;
    }

    public CarOrderPrice getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(CarOrderPrice orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getPriceDes() {
        return priceDes;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public String getChargePrice() {
        return chargePrice;
    }

    public void setChargePrice(String chargePrice) {
        this.chargePrice = chargePrice;
    }

    /**
     * Returns showSalePrice, whose field is declared just below; Java allows a method to use a
     * field declared later in the class.
     */
    public String getShowSalePrice() {
        return showSalePrice;
    }

    public void setShowSalePrice(String showSalePrice) {
        this.showSalePrice = showSalePrice;
    }

    private String showSalePrice;


    public void setPriceDes(String priceDes) {
        this.priceDes = priceDes;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Declared between accessors, like showSalePrice, channel, currentApproStatus, carType,
     * carTypeName and extend1; its position has no effect on behaviour.
     */
    private String channelName;


    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * channel and channelName are set independently; nothing here derives one from the other.
     */
    private String channel;

    /**
     * Uses the is prefix because showCancel is a primitive boolean.
     */
    public boolean isShowCancel() {
        return showCancel;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }


    public Integer getCurrentApproStatus() {
        return currentApproStatus;
    }

    public void setCurrentApproStatus(Integer currentApproStatus) {
        this.currentApproStatus = currentApproStatus;
    }
    /**
     * Kept apart from approStatus; neither setter touches the other field.
     */
    private Integer currentApproStatus;

    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getOrderNo() {
        return orderNo;
    }
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public String getPlatform() {
        return platform;
    }
    public void setPlatform(String platform) {
        this.platform = platform;
    }
    public String getOrderNoPlt() {
        return orderNoPlt;
    }
    public void setOrderNoPlt(String orderNoPlt) {
        this.orderNoPlt = orderNoPlt;
    }
    public String getCustomerNo() {
        return customerNo;
    }
    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }
    public String getCustomerName() {
        return customerName;
    }
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
    public String getServerNo() {
        return serverNo;
    }
    public void setServerNo(String serverNo) {
        this.serverNo = serverNo;
    }
    public String getSupplierNo() {
        return supplierNo;
    }
    public void setSupplierNo(String supplierNo) {
        this.supplierNo = supplierNo;
    }
    public Integer getOrderStatus() {
        return orderStatus;
    }
    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }
    public Integer getShowStatus() {
        return showStatus;
    }
    public void setShowStatus(Integer showStatus) {
        this.showStatus = showStatus;
    }
    public String getPltStatus() {
        return pltStatus;
    }
    public void setPltStatus(String pltStatus) {
        this.pltStatus = pltStatus;
    }
    public String getGeoCode() {
        return geoCode;
    }
    public void setGeoCode(String geoCode) {
        this.geoCode = geoCode;
    }
    public String getGeoName() {
        return geoName;
    }
    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }
    public Integer getApproStatus() {
        return approStatus;
    }
    public void setApproStatus(Integer approStatus) {
        this.approStatus = approStatus;
    }
    public Integer getPayStatus() {
        return payStatus;
    }
    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }
    public Integer getOrderSource() {
        return orderSource;
    }
    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public String getTravelNo() {
        return travelNo;
    }
    public void setTravelNo(String travelNo) {
        this.travelNo = travelNo;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public String getExtendNo() {
        return extendNo;
    }

    public void setExtendNo(String extendNo) {
        this.extendNo = extendNo;
    }

    public String getTravelReason() {
        return travelReason;
    }
    public void setTravelReason(String travelReason) {
        this.travelReason = travelReason;
    }
    public String getVipNames() {
        return vipNames;
    }
    public void setVipNames(String vipNames) {
        this.vipNames = vipNames;
    }
    public String getOverItem() {
        return overItem;
    }
    public void setOverItem(String overItem) {
        this.overItem = overItem;
    }
    /**
     * Returns the boxed isOverweight value, null when unset; under bean naming a boxed Boolean
     * takes the get prefix.
     */
    public Boolean getOverweight() {
        return isOverweight;
    }
    public void setOverweight(Boolean isOverweight) {
        this.isOverweight = isOverweight;
    }
    public Integer getServiceType() {
        return serviceType;
    }
    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }
    public String getNames() {
        return names;
    }
    public void setNames(String names) {
        this.names = names;
    }
    public String getCreateId() {
        return createId;
    }
    public void setCreateId(String createId) {
        this.createId = createId;
    }
    public String getCreateName() {
        return createName;
    }
    public void setCreateName(String createName) {
        this.createName = createName;
    }
    public String getCreatePhone() {
        return createPhone;
    }
    public void setCreatePhone(String createPhone) {
        this.createPhone = createPhone;
    }

    /**
     * Returns 0 when no date was set, never null.
     */
    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getDepart() {
        return depart;
    }
    public void setDepart(String depart) {
        this.depart = depart;
    }
    public String getArrive() {
        return arrive;
    }
    public void setArrive(String arrive) {
        this.arrive = arrive;
    }

    /**
     * Like getCreateDate, returns 0 when never set.
     */
    public long getTripDate() {
        return tripDate;
    }

    public void setTripDate(long tripDate) {
        this.tripDate = tripDate;
    }

    public Double getEstimatedPrice() {
        return estimatedPrice;
    }
    public void setEstimatedPrice(Double estimatedPrice) {
        this.estimatedPrice = estimatedPrice;
    }
    public Double getOrderAmount() {
        return orderAmount;
    }
    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }
    public Double getPenalty() {
        return penalty;
    }
    public void setPenalty(Double penalty) {
        this.penalty = penalty;
    }
    public String getEstimatedId() {
        return estimatedId;
    }
    public void setEstimatedId(String estimatedId) {
        this.estimatedId = estimatedId;
    }
    public String getBookPolicy() {
        return bookPolicy;
    }
    public void setBookPolicy(String bookPolicy) {
        this.bookPolicy = bookPolicy;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    /**
     * carType and carTypeName are independent fields; setting one leaves the other as it was.
     */
    private String carType;

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    private String carTypeName;
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCancelTag() {
        return cancelTag;
    }

    public void setCancelTag(String cancelTag) {
        this.cancelTag = cancelTag;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getExtend1() {
        return extend1;
    }

    public void setExtend1(String extend1) {
        this.extend1 = extend1;
    }

    /**
     * A plain String with no link to extendData or extendNo.
     */
    private String extend1;

    public String getCarGroupId() {
        return carGroupId;
    }

    public void setCarGroupId(String carGroupId) {
        this.carGroupId = carGroupId;
    }

    public Integer getPriceMode() {
        return priceMode;
    }

    public void setPriceMode(Integer priceMode) {
        this.priceMode = priceMode;
    }

    public TaxiOrderDriver getDriver() {
        return driver;
    }

    public void setDriver(TaxiOrderDriver driver) {
        this.driver = driver;
    }

    /**
     * Returns the TaxiOrderRoutes object, not route; see getRoute for the single TaxiOrderRoute.
     */
    public TaxiOrderRoutes getRoutes() {
        return routes;
    }

    public void setRoutes(TaxiOrderRoutes routes) {
        this.routes = routes;
    }

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<TaxiOrderCustomer> getCustomers() {
        return customers;
    }
    public void setCustomers(List<TaxiOrderCustomer> customers) {
        this.customers = customers;
    }

    public List<TaxiOrderRemark> getOrderRemarks() {
        return orderRemarks;
    }

    public List<OrderApproval> getApprovals() {
        return approvals;
    }

    public void setApprovals(List<OrderApproval> approvals) {
        this.approvals = approvals;
    }

    /**
     * Stores the given remark list by reference, with no copy.
     */
    public void setOrderRemarks(List<TaxiOrderRemark> orderRemarks) {
        this.orderRemarks = orderRemarks;
    }

    public List<TaxiOrderLog> getOrderLogs() {
        return orderLogs;
    }
    public void setOrderLogs(List<TaxiOrderLog> orderLogs) {
        this.orderLogs = orderLogs;
    }
    /**
     * Returns the TaxiOrderRoute held in the package-private route field, separate from routes.
     */
    public TaxiOrderRoute getRoute() {
        return route;
    }
    public void setRoute(TaxiOrderRoute route) {
        this.route = route;
    }

    /**
     * Package-private, so it can be set directly from this package as well as through setRoute.
     */
    TaxiOrderRoute route;

    /**
     * Returns 0 when countDown was never set.
     */
    public int getCountDown() {
        return countDown;
    }
    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public Boolean getShowMsg() {
        return showMsg;
    }

    public void setShowMsg(Boolean showMsg) {
        this.showMsg = showMsg;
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

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    /**
     * Returns 0 when no delay was set.
     */
    public int getFlightDelayTime() {
        return flightDelayTime;
    }

    public void setFlightDelayTime(int flightDelayTime) {
        this.flightDelayTime = flightDelayTime;
    }

    public String getStatusDes() {
        return statusDes;
    }

    public void setStatusDes(String statusDes) {
        this.statusDes = statusDes;
    }

    /**
     * Fixed version number for Java serialization; changing it makes previously serialized
     * instances fail to deserialize into this class.
     */
    private static final long serialVersionUID = 6027410317311866393L;

    /**
     * Static, so it returns the class constant without needing an instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
