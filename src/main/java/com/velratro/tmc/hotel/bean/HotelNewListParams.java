/*
 * Collects every input of a hotel list query in one flat, mutable object: stay dates, place,
 * keyword, sort, filters and paging. Most filter fields are Strings, even those named as ids or
 * numbers, so a caller must encode multi-value filters as text. Only the coordinates are numeric.
 * The only defaults are pageNo 1 and pageSize 20.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/**
 * Body of the hotel list search: stay, city, position, keyword, filters and paging.
 */
public class HotelNewListParams implements Serializable {
    /**
     * checkIn and checkOut are strings and are neither parsed nor ordered here.
     */
    private String checkIn;
    private String checkOut;
    private String geoCode;
    private String geoName;
    private String customerNo;
    private String keyValue;
    private String category;
    private String queryType;
    /**
     * rangePrice is a single string, so a price range travels as text and is not checked here.
     */
    private String rangePrice;
    private String supply;
    /**
     * language, scene and source are optional strings with no defaults, unlike pageNo and
     * pageSize.
     */
    private String language;
    private String scene;
    private String source;
    /**
     * The coordinates are boxed Doubles, so leaving them null is distinct from a position at 0.0,
     * 0.0.
     */
    private Double latitude;
    private Double longitude;
    /**
     * sort and starRate are free strings; nothing here limits them to known values.
     */
    private String sort;
    private String starRate;
    /**
     * brandIds, facilityNo and otherCode are single strings. HotelNewFileBean.HotelNewBrandBean
     * holds facilityNo as an int and one id per entry, so carrying picked entries into these
     * fields needs a conversion to text.
     */
    private String brandIds;
    private String facilityNo;
    private String otherCode;
    /**
     * locationId is a String, the same type as the id of HotelListLocationBean.
     */
    private String locationId;
    /**
     * The setters accept any int, including zero or negatives, without checks.
     */
    private int pageNo = 1;
    /**
     * With pageNo 3 the object carries 3 and 20 as they are; nothing here turns them into a row
     * offset.
     */
    private int pageSize = 20;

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

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getRangePrice() {
        return rangePrice;
    }

    public void setRangePrice(String rangePrice) {
        this.rangePrice = rangePrice;
    }

    public String getSupply() {
        return supply;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getStarRate() {
        return starRate;
    }

    public void setStarRate(String starRate) {
        this.starRate = starRate;
    }

    public String getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(String brandIds) {
        this.brandIds = brandIds;
    }

    public String getFacilityNo() {
        return facilityNo;
    }

    public void setFacilityNo(String facilityNo) {
        this.facilityNo = facilityNo;
    }

    public String getOtherCode() {
        return otherCode;
    }

    public void setOtherCode(String otherCode) {
        this.otherCode = otherCode;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
