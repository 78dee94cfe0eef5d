/*
 * Holds one taxi order's route: the planned and actual pickup and drop-off points with their
 * addresses and coordinates, the estimated and actual distance, duration and price, city codes,
 * departure and arrival times, and flight details for airport pickups. It is a plain serializable
 * bean with no logic of its own. Every field is read and written only through its own getter and
 * setter pair. Nothing checks a value or compares one field with another, such as an actual point
 * against its planned one, or an actual price against the estimate.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

public class TaxiOrderRoutes implements Serializable {

    /**
     * Fixed serial version so serialized instances keep matching this class; changing the number
     * makes objects serialized earlier fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -4154918911750194304L;

    /**
     * 主键ID
     */
    private Long id;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 上车地点
     */
    private String depart;
    /**
     * 上车点地址
     */
    private String departAddress;
    /**
     * 上车点经度
     */
    private String departSlng;
    /**
     * 上车点纬度
     */
    private String departSlat;
    /**
     * 实际上车地点
     */
    private String realDepart;
    /**
     * 实际上车点地址
     */
    private String realDepartAddress;
    /**
     * 实际上车点经度
     */
    private String realDepartSlng;
    /**
     * 实际上车点纬度
     */
    private String realDepartSlat;
    /**
     * 下车地点
     */
    private String arrive;
    /**
     * 下车点地址
     */
    private String arriveAddress;
    /**
     * 下车点经度
     */
    private String arriveSlng;
    /**
     * 下车点纬度
     */
    private String arriveSlat;
    /**
     * 实际下车地点
     */
    private String realArrive;
    /**
     * 实际下车点地址
     */
    private String realArriveAddress;
    /**
     * 实际下车点经度
     */
    private String realArriveSlng;
    /**
     * 实际下车点纬度
     */
    private String realArriveSlat;
    /**
     * 预估距离(米)
     */
    private Double distance;
    /**
     * 预估耗时(秒)
     */
    private Double duration;
    /**
     * 预估费用(元)
     */
    private Double price;
    /**
     * 预估价格明细:
     * [{"filedName":"费用","filedValue":"价格"},
     * {"filedName":"路桥费","filedValue":"价格"},
     * {"filedName":"保险费","filedValue":"价格"},
     * {"filedName":"服务费","filedValue":"价格"},
     * {"filedName":"加时费","filedValue":"价格"}]
     */
    private String priceDetail;
    /**
     * 实际距离（米）
     */
    private Double realDistance;
    /**
     * 实际耗时(秒)
     */
    private Double realDuration;
    /**
     * 实际费用(元，保留两位小数)
     */
    private Double realPrice;

    /**
     * 路线唯一编码
     */
    private String routeCode;

    /**
     * 乘客出发地城市code
     */
    private String depCode;
    /**
     * 乘客到达地城市code
     */
    private String arrCode;

    /**
     * 起步时间，支持多样下单场景
     */
    private long departDate;
    /**
     * 到达时间
     */
    private long arriveDate;
    /**
     * 接机时的航班出发机场
     */
    private String flightDepart;
    /**
     * 接机时的航班到达机场
     */
    private String flightArrive;
    /**
     * 接机时的航班延误时间
     */
    private Integer flightDelay;

    /**
     * Boxed Long, so the id reads as null until one is assigned rather than defaulting to 0.
     */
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

    public String getDepart() {
        return depart;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public String getDepartAddress() {
        return departAddress;
    }

    public void setDepartAddress(String departAddress) {
        this.departAddress = departAddress;
    }

    /**
     * Coordinates are stored as the exact strings set, not numbers, so callers must parse them and
     * handle null or malformed text themselves; e.g. "116.40" comes back unchanged as text.
     */
    public String getDepartSlng() {
        return departSlng;
    }

    public void setDepartSlng(String departSlng) {
        this.departSlng = departSlng;
    }

    public String getDepartSlat() {
        return departSlat;
    }

    public void setDepartSlat(String departSlat) {
        this.departSlat = departSlat;
    }

    /**
     * The real* fields are set independently of the planned ones; nothing here copies depart into
     * realDepart, so each stays null until its own setter is called.
     */
    public String getRealDepart() {
        return realDepart;
    }

    public void setRealDepart(String realDepart) {
        this.realDepart = realDepart;
    }

    public String getRealDepartAddress() {
        return realDepartAddress;
    }

    public void setRealDepartAddress(String realDepartAddress) {
        this.realDepartAddress = realDepartAddress;
    }

    public String getRealDepartSlng() {
        return realDepartSlng;
    }

    public void setRealDepartSlng(String realDepartSlng) {
        this.realDepartSlng = realDepartSlng;
    }

    public String getRealDepartSlat() {
        return realDepartSlat;
    }

    public void setRealDepartSlat(String realDepartSlat) {
        this.realDepartSlat = realDepartSlat;
    }

    public String getArrive() {
        return arrive;
    }

    public void setArrive(String arrive) {
        this.arrive = arrive;
    }

    public String getArriveAddress() {
        return arriveAddress;
    }

    public void setArriveAddress(String arriveAddress) {
        this.arriveAddress = arriveAddress;
    }

    public String getArriveSlng() {
        return arriveSlng;
    }

    public void setArriveSlng(String arriveSlng) {
        this.arriveSlng = arriveSlng;
    }

    public String getArriveSlat() {
        return arriveSlat;
    }

    public void setArriveSlat(String arriveSlat) {
        this.arriveSlat = arriveSlat;
    }

    public String getRealArrive() {
        return realArrive;
    }

    public void setRealArrive(String realArrive) {
        this.realArrive = realArrive;
    }

    public String getRealArriveAddress() {
        return realArriveAddress;
    }

    public void setRealArriveAddress(String realArriveAddress) {
        this.realArriveAddress = realArriveAddress;
    }

    public String getRealArriveSlng() {
        return realArriveSlng;
    }

    public void setRealArriveSlng(String realArriveSlng) {
        this.realArriveSlng = realArriveSlng;
    }

    public String getRealArriveSlat() {
        return realArriveSlat;
    }

    public void setRealArriveSlat(String realArriveSlat) {
        this.realArriveSlat = realArriveSlat;
    }

    /**
     * Boxed Double, so an unset estimate reads as null rather than 0.0; unboxing it into a double
     * without a null check throws NullPointerException.
     */
    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * Returns the raw JSON array text described on the field, unparsed; callers must parse it
     * themselves and read the filedName and filedValue keys exactly as spelled there.
     */
    public String getPriceDetail() {
        return priceDetail;
    }

    public void setPriceDetail(String priceDetail) {
        this.priceDetail = priceDetail;
    }

    public Double getRealDistance() {
        return realDistance;
    }

    public void setRealDistance(Double realDistance) {
        this.realDistance = realDistance;
    }

    public Double getRealDuration() {
        return realDuration;
    }

    public void setRealDuration(Double realDuration) {
        this.realDuration = realDuration;
    }

    /**
     * A double holds a two-decimal amount only approximately, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004, so round or format before showing or comparing amounts.
     */
    public Double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(Double realPrice) {
        this.realPrice = realPrice;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public String getDepCode() {
        return depCode;
    }

    public void setDepCode(String depCode) {
        this.depCode = depCode;
    }

    public String getArrCode() {
        return arrCode;
    }

    public void setArrCode(String arrCode) {
        this.arrCode = arrCode;
    }

    /**
     * Unlike the boxed Double fields, departDate and arriveDate are primitive long, so an unset
     * time reads as 0 and cannot be told apart from a time explicitly set to 0.
     */
    public long getDepartDate() {
        return departDate;
    }

    public void setDepartDate(long departDate) {
        this.departDate = departDate;
    }

    public long getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(long arriveDate) {
        this.arriveDate = arriveDate;
    }

    public String getFlightDepart() {
        return flightDepart;
    }

    public void setFlightDepart(String flightDepart) {
        this.flightDepart = flightDepart;
    }

    public String getFlightArrive() {
        return flightArrive;
    }

    public void setFlightArrive(String flightArrive) {
        this.flightArrive = flightArrive;
    }

    /**
     * Boxed Integer that is null when no delay was set, so callers must check for null before
     * unboxing it.
     */
    public Integer getFlightDelay() {
        return flightDelay;
    }

    public void setFlightDelay(Integer flightDelay) {
        this.flightDelay = flightDelay;
    }
}
