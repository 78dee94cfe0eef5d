/*
 * Serializable record of one price estimate. It holds the platform and name, the total price and
 * its breakdown components (start, time, distance, long-distance, out-of-city, per-unit prices), a
 * company discount, approval and reminder flags, a maximum count, an estimate id, and the
 * estimated sale price, increase and charge. It extends SelectModel and otherwise exposes only
 * plain accessors and a toString that prints the fields.
 */
package com.velratro.tmc.usecar.bean;

import com.velratro.tmc.usecar.pages.cancelreason.SelectModel;

import java.io.Serializable;

public class PriceDTO extends SelectModel implements Serializable {

    String platform ;
    String platformName ;
    String name;
    /**
     * Price parts are Double wrappers, so a component missing from the source data stays null
     * rather than 0.0. Callers that do arithmetic on them must handle null before unboxing.
     */
    Double price;
    /**
     * Integer wrapper, so an unset price type is null and is not mistaken for type 0.
     */
    Integer priceType;
    /**
     * Integer wrapper; an absent car group id stays null.
     */
    Integer carGroupId;
    Double floatFactor;
    Double timePrice;
    Double kilometrePrice;
    Double companyDiscountAmount;
    Double longDistancePrice;
    Double longDistancePriceLimit;
    Double outCityPrice;
    Double perKilometrePrice;
    Double perLongDistancePrice;
    Double perTimePrice;
    Double productKilometre;  //产品 规定 里程
    Double productTime;
    Double startPrice;
    /**
     * Integer flag fields keep null apart from 0, so "not provided" and "explicitly off" can be
     * handled differently.
     */
    Integer wbFlag ;
    Integer needApprove ;//是否需要审批
    Integer remindType ;
    String wbReason ;
    /**
     * Wrapper type; null when no maximum is given, not 0.
     */
    Integer maxCount ;
    /**
     * Kept as a String and returned unchanged; nothing in this class parses or checks it.
     */
    String estimateId ;
    /**
     * Primitive double, unlike the other price fields, so it defaults to 0.0 and its getter never
     * returns null.
     */
    private double estimatedSalePrice;
    private Double estimateIncreasePrice;//预计加价金额
    private Double estimatedCharge;//预计三方价格

    public PriceDTO() {
    }

    /**
     * Returns the field declared just below; it is null until set.
     */
    public Integer getContinueFlag() {
        return continueFlag;
    }

    public void setContinueFlag(Integer continueFlag) {
        this.continueFlag = continueFlag;
    }

    /**
     * Integer wrapper declared after its accessors; where it sits in the class body has no effect
     * on behaviour.
     */
    Integer continueFlag ;  //预计加价金额是否可继续预订

    /**
     * Returns a primitive, so an unset sale price reads as 0.0 rather than null.
     */
    public double getEstimatedSalePrice() {
        return estimatedSalePrice;
    }

    public void setEstimatedSalePrice(double estimatedSalePrice) {
        this.estimatedSalePrice = estimatedSalePrice;
    }

    public Double getEstimateIncreasePrice() {
        return estimateIncreasePrice;
    }

    public void setEstimateIncreasePrice(Double estimateIncreasePrice) {
        this.estimateIncreasePrice = estimateIncreasePrice;
    }

    public Double getEstimatedCharge() {
        return estimatedCharge;
    }

    public void setEstimatedCharge(Double estimatedCharge) {
        this.estimatedCharge = estimatedCharge;
    }

    /**
     * Builds a one-line dump for logging. Unset wrapper and String fields print as "null".
     * estimatedSalePrice prints under the label "estimateSalePrice" and, being primitive, shows
     * 0.0 when unset.
     */
    @Override
    public String toString() {
        return "PriceDTO{" +
                "platform='" + platform + '\'' +
                ", platformName='" + platformName + '\'' +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", priceType=" + priceType +
                ", carGroupId=" + carGroupId +
                ", floatFactor=" + floatFactor +
                ", timePrice=" + timePrice +
                ", kilometrePrice=" + kilometrePrice +
                ", companyDiscountAmount=" + companyDiscountAmount +
                ", longDistancePrice=" + longDistancePrice +
                ", longDistancePriceLimit=" + longDistancePriceLimit +
                ", outCityPrice=" + outCityPrice +
                ", perKilometrePrice=" + perKilometrePrice +
                ", perLongDistancePrice=" + perLongDistancePrice +
                ", perTimePrice=" + perTimePrice +
                ", productKilometre=" + productKilometre +
                ", productTime=" + productTime +
                ", startPrice=" + startPrice +
                ", wbFlag=" + wbFlag +
                ", needApprove=" + needApprove +
                ", remindType=" + remindType +
                ", wbReason='" + wbReason + '\'' +
                ", maxCount=" + maxCount +
                ", estimateId='" + estimateId + '\'' +
                ", estimateSalePrice=" + estimatedSalePrice +
                ", estimateIncreasePrice=" + estimateIncreasePrice +
                ", estimatedCharge=" + estimatedCharge +
                '}';
    }

    public Integer getRemindType() {
        return remindType;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * May return null; unboxing it to a double without a null check throws NullPointerException.
     */
    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getPriceType() {
        return priceType;
    }

    public void setPriceType(Integer priceType) {
        this.priceType = priceType;
    }

    public Integer getCarGroupId() {
        return carGroupId;
    }

    public void setCarGroupId(Integer carGroupId) {
        this.carGroupId = carGroupId;
    }

    public Double getFloatFactor() {
        return floatFactor;
    }

    public void setFloatFactor(Double floatFactor) {
        this.floatFactor = floatFactor;
    }

    public Double getTimePrice() {
        return timePrice;
    }

    public void setTimePrice(Double timePrice) {
        this.timePrice = timePrice;
    }

    public Double getKilometrePrice() {
        return kilometrePrice;
    }

    public void setKilometrePrice(Double kilometrePrice) {
        this.kilometrePrice = kilometrePrice;
    }

    /**
     * Nullable Double like the other price parts; a missing discount is null, not 0.0.
     */
    public Double getCompanyDiscountAmount() {
        return companyDiscountAmount;
    }

    public void setCompanyDiscountAmount(Double companyDiscountAmount) {
        this.companyDiscountAmount = companyDiscountAmount;
    }

    public Double getLongDistancePrice() {
        return longDistancePrice;
    }

    public void setLongDistancePrice(Double longDistancePrice) {
        this.longDistancePrice = longDistancePrice;
    }

    public Double getLongDistancePriceLimit() {
        return longDistancePriceLimit;
    }

    public void setLongDistancePriceLimit(Double longDistancePriceLimit) {
        this.longDistancePriceLimit = longDistancePriceLimit;
    }

    public Double getOutCityPrice() {
        return outCityPrice;
    }

    public void setOutCityPrice(Double outCityPrice) {
        this.outCityPrice = outCityPrice;
    }

    public Double getPerKilometrePrice() {
        return perKilometrePrice;
    }

    public void setPerKilometrePrice(Double perKilometrePrice) {
        this.perKilometrePrice = perKilometrePrice;
    }

    public Double getPerLongDistancePrice() {
        return perLongDistancePrice;
    }

    public void setPerLongDistancePrice(Double perLongDistancePrice) {
        this.perLongDistancePrice = perLongDistancePrice;
    }

    public Double getPerTimePrice() {
        return perTimePrice;
    }

    public void setPerTimePrice(Double perTimePrice) {
        this.perTimePrice = perTimePrice;
    }

    public Double getProductKilometre() {
        return productKilometre;
    }

    public void setProductKilometre(Double productKilometre) {
        this.productKilometre = productKilometre;
    }

    public Double getProductTime() {
        return productTime;
    }

    public void setProductTime(Double productTime) {
        this.productTime = productTime;
    }

    public Double getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(Double startPrice) {
        this.startPrice = startPrice;
    }

    /**
     * Returns the raw Integer flag; this class attaches no meaning to particular values.
     */
    public Integer getWbFlag() {
        return wbFlag;
    }

    public void setWbFlag(Integer wbFlag) {
        this.wbFlag = wbFlag;
    }

    /**
     * Nullable Integer; callers comparing it with a number must check for null first.
     */
    public Integer getNeedApprove() {
        return needApprove;
    }

    public void setNeedApprove(Integer needApprove) {
        this.needApprove = needApprove;
    }

    public String getWbReason() {
        return wbReason;
    }

    public void setWbReason(String wbReason) {
        this.wbReason = wbReason;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Returns the estimate id exactly as stored.
     */
    public String getEstimateId() {
        return estimateId;
    }

    public void setEstimateId(String estimateId) {
        this.estimateId = estimateId;
    }
}
