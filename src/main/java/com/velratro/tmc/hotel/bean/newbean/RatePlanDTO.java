package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;
import java.util.List;

/*  A rate plan have only one kind of customer type.
RatePlan:Rate=1:n */
public class RatePlanDTO implements Serializable, Comparable<RatePlanDTO> {
    /**
     * Fixed so that serialized instances stay readable across field additions.
     */
    private static final long serialVersionUID = -6998799250433141360L;
    private String id;
    /* Foreign key from PLatformDTO */
    private String roomNo;
    /* ser_hotelroom_platform.roomSplit	*/
    private String planId;
    /* plan_platform.planId*/
    private String planName;
    /* plan_platform.name*/
    private String platform;
    /* platform code, like ctrip/qunar. Foreign key of platform.code*/
    private String hotelNo;
    /* Hotel NO in TMC*/
    private String hotelPltNo;
    /* Hotel NO in platform, it is used for retrieving rooms availabilities from CA*/
    private String roomTypeId;
    /* Foreign key from PLatformDTO */
    private Boolean status;
    /* same as the ser_rate_platform.status*/

    private String suffixName;
    /* suffix name, str length 1-5*/
    private String hotelCode;
    /* hotelcode*/
    private String customerType;
    /* A rate plan have only one kind of customer type. RatePlan:Rate=1:n*/
    private Integer currentalloment;
    /* A positive number or 0 where 0 means when the quantity is more than 1 it needs to check if it is more than the total of reservation*/
    private Boolean instantConfirmation;
    /* Instant confirmation or not. True means supports the online on-the-spot confirmation*/
    private String paymentType;
    /* #'Hotel' represents “Cash on Check Out”，'Pltf' represents “Online Payment”'Happy' represents “Check In Card Payment”*/
    private String bookingRuleIds;
    /* Integrate multiple rule ids for booking in here.  Get booking rule details please check the relevant part*/
    private String guaranteeRuleIds;
    /* Integrate multiple rule ids here for guarantee.
    现付ratePlan使用 */
    private String prepayRuleIds;
    /* 预付ratePlan使用 */
    private String valueAddIds;
    /* Get the details of value-added rule from the dictionary table*/
    private  String drrRuleIds;
    /* Get rules details please go to the relative part*/
    private  String refundRuleIds;
    /* String key Get the details of refund rule from the dictionary table*/
    private  String havailPolicyIds;
     /* String key Get the details of availability and order rule from the dictionary table*/
    private String productTypes;
    /**
     * Two accessor pairs exist for this field: get/setLimittimesale and get/setIsLimittimesale.
     * They read and write the same value.
     */
    private Boolean isLimittimesale;
    /*  True,  ratePlan hotel last minutes deal (between 4:00 to 12:00 in mainland China) . Cancelling ratePlan is not authorized in this plan.
    False.   The plan is a normal RatePlan*/
    private Integer startTime;
    /*  Starting time for short notice product (minute) Reflect the 4:00-12:00 time period*/
    private Integer endTime;
    /* Expired time of short notice product (minute) Reflect the 4:00-12:00 time period*/
    private Integer minAmount;
    /* Bottom line price for short notice product. If this field is NULL it means no price*/
    private Integer daysMin;
    /* At least how many days before should user make their reservation*/
    private Integer daysMax;
    /*  User’s latest reservation time to reserve %d days before the check-in date*/
    private Integer advhoursMin;
    /* At least how many hours before should user make their rservation.*/
    private Integer advHoursMax;
    /*Latest reservation time for users to make reservation %d hours before the check-in date*/
    private Boolean isGuarantee;
    /* Guarantee product or not*/
    private String guaranteeCost;
    /* Select guarantee model. 0: Daily cost 1: total cost*/
    private String productGroup;
    /*productGroup attribute: 1 strategy product, 2 normal bed, 3 double bed1(HotelRate of Qunar it is not used)*/
    private Double averageRate;
    /*Average price of room plan*/
    private Double totalRate;
    /*Total price of room plan*/
    private String breakfast;
    /*Details about breakfast*/
    private String planCode;  // product code
    /*plan codes*/
    private Double coverCharge;
    private String refundType;
    /*0:Refundable rate, 1: Non refundable rate*/
    private String refundTime;
    /* 0 : within 24 hours(free of charge), 1: Deposit is deducted within 24 hours..., n:..*/
    private String refundDesc;
    /* The description of the refund*/
    private Integer addBedPrice;
    /* Additional bed price a long stay*/
    private String settlement;
    private String tags;
    private Integer maxCustomers;
    /*  Max accommodation number*/
    private List<RateDTO> rates;
    /**
     * Primitive booleans default to false when absent, unlike the Boolean wrappers above.
     */
    private boolean needIdNo;
    private boolean promotion;

    public boolean isNeedIdNo() {
        return needIdNo;
    }

    public void setNeedIdNo(boolean needIdNo) {
        this.needIdNo = needIdNo;
    }

    /**
     * Same field as getIsLimittimesale. Either name may be used by bean mappers.
     */
    public Boolean getLimittimesale() {
        return isLimittimesale;
    }

    public void setLimittimesale(Boolean limittimesale) {
        isLimittimesale = limittimesale;
    }

    /**
     * Same field as getIsGuarantee. It may return null.
     */
    public Boolean getGuarantee() {
        return isGuarantee;
    }

    public void setGuarantee(Boolean guarantee) {
        isGuarantee = guarantee;
    }
    public boolean isPromotion() {
        return promotion;
    }

    public void setPromotion(boolean promotion) {
        this.promotion = promotion;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getHotelNo() {
        return hotelNo;
    }

    public void setHotelNo(String hotelNo) {
        this.hotelNo = hotelNo;
    }

    public String getHotelPltNo() {
        return hotelPltNo;
    }

    public void setHotelPltNo(String hotelPltNo) {
        this.hotelPltNo = hotelPltNo;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getSuffixName() {
        return suffixName;
    }

    public void setSuffixName(String suffixName) {
        this.suffixName = suffixName;
    }

    public String getHotelCode() {
        return hotelCode;
    }

    public void setHotelCode(String hotelCode) {
        this.hotelCode = hotelCode;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public Integer getCurrentalloment() {
        return currentalloment;
    }

    public void setCurrentalloment(Integer currentalloment) {
        this.currentalloment = currentalloment;
    }

    public Boolean getInstantConfirmation() {
        return instantConfirmation;
    }

    public void setInstantConfirmation(Boolean instantConfirmation) {
        this.instantConfirmation = instantConfirmation;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getBookingRuleIds() {
        return bookingRuleIds;
    }

    public void setBookingRuleIds(String bookingRuleIds) {
        this.bookingRuleIds = bookingRuleIds;
    }

    public String getGuaranteeRuleIds() {
        return guaranteeRuleIds;
    }

    public void setGuaranteeRuleIds(String guaranteeRuleIds) {
        this.guaranteeRuleIds = guaranteeRuleIds;
    }

    public String getPrepayRuleIds() {
        return prepayRuleIds;
    }

    public void setPrepayRuleIds(String prepayRuleIds) {
        this.prepayRuleIds = prepayRuleIds;
    }

    public String getValueAddIds() {
        return valueAddIds;
    }

    public void setValueAddIds(String valueAddIds) {
        this.valueAddIds = valueAddIds;
    }

    public String getDrrRuleIds() {
        return drrRuleIds;
    }

    public void setDrrRuleIds(String drrRuleIds) {
        this.drrRuleIds = drrRuleIds;
    }

    public String getRefundRuleIds() {
        return refundRuleIds;
    }

    public void setRefundRuleIds(String refundRuleIds) {
        this.refundRuleIds = refundRuleIds;
    }

    public String getHavailPolicyIds() {
        return havailPolicyIds;
    }

    public void setHavailPolicyIds(String havailPolicyIds) {
        this.havailPolicyIds = havailPolicyIds;
    }

    public String getProductTypes() {
        return productTypes;
    }

    public void setProductTypes(String productTypes) {
        this.productTypes = productTypes;
    }

    public Boolean getIsLimittimesale() {
        return isLimittimesale;
    }

    public void setIsLimittimesale(Boolean isLimittimesale) {
        this.isLimittimesale = isLimittimesale;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    public Integer getEndTime() {
        return endTime;
    }

    public void setEndTime(Integer endTime) {
        this.endTime = endTime;
    }

    public Integer getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(Integer minAmount) {
        this.minAmount = minAmount;
    }

    public Integer getDaysMin() {
        return daysMin;
    }

    public void setDaysMin(Integer daysMin) {
        this.daysMin = daysMin;
    }

    public Integer getDaysMax() {
        return daysMax;
    }

    public void setDaysMax(Integer daysMax) {
        this.daysMax = daysMax;
    }

    public Integer getAdvhoursMin() {
        return advhoursMin;
    }

    public void setAdvhoursMin(Integer advhoursMin) {
        this.advhoursMin = advhoursMin;
    }

    public Integer getAdvHoursMax() {
        return advHoursMax;
    }

    public void setAdvHoursMax(Integer advHoursMax) {
        this.advHoursMax = advHoursMax;
    }

    public Boolean getIsGuarantee() {
        return isGuarantee;
    }

    public void setIsGuarantee(Boolean isGuarantee) {
        this.isGuarantee = isGuarantee;
    }

    public String getGuaranteeCost() {
        return guaranteeCost;
    }

    public void setGuaranteeCost(String guaranteeCost) {
        this.guaranteeCost = guaranteeCost;
    }

    public String getProductGroup() {
        return productGroup;
    }

    public void setProductGroup(String productGroup) {
        this.productGroup = productGroup;
    }

    public Double getAverageRate() {
        return averageRate;
    }

    public void setAverageRate(Double averageRate) {
        this.averageRate = averageRate;
    }

    public Double getTotalRate() {
        return totalRate;
    }

    public void setTotalRate(Double totalRate) {
        this.totalRate = totalRate;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public Integer getAddBedPrice() {
        return addBedPrice;
    }

    public void setAddBedPrice(Integer addBedPrice) {
        this.addBedPrice = addBedPrice;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public Integer getMaxCustomers() {
        return maxCustomers;
    }

    public void setMaxCustomers(Integer maxCustomers) {
        this.maxCustomers = maxCustomers;
    }

    public Double getCoverCharge() {
        return coverCharge;
    }

    public void setCoverCharge(Double coverCharge) {
        this.coverCharge = coverCharge;
    }

    public List<RateDTO> getRates() {
        return rates;
    }

    public void setRates(List<RateDTO> rates) {
        this.rates = rates;
    }

    // Lowest positive member rate, truncated to an integer
    public Integer getLowRate() {
        Integer allRates = 0;
        if (rates != null) {
            for (RateDTO r:rates){
                // Keeps taking the next rate while the running value is not positive, so leading
                // zero prices are skipped.
                if (allRates<=0){
                    allRates = r.getMember().intValue();
                }
                // Compares using the full double value, then truncates on assignment. 280.9
                // becomes 280.
                if (allRates > r.getMember() && r.getMember() > 0 && allRates > 0) {
                    allRates =  r.getMember().intValue();
                }
            }
        }
        return allRates;
    }

    /**
     * Orders by average rate truncated to an int. Plans without an averageRate sort after all
     * plans that have one, and compare equal to each other.
     */
    @Override
    public int compareTo(RatePlanDTO o) {
        Double mine = this.getAverageRate();
        Double theirs = o.getAverageRate();
        if (mine == null || theirs == null)
            return mine == null ? (theirs == null ? 0 : 1) : -1;
        return mine.intValue() - theirs.intValue();
    }

    /**
     * Uses the same fields as equals: platform, breakfast, status, customerType, paymentType and
     * isGuarantee. This keeps equal objects hashing alike. platform, breakfast, status and
     * paymentType must be non-null, or this throws.
     */
    @Override
    public int hashCode() {
        int hash = 17 * 37 + this.platform.hashCode();
        hash = hash * 37 + breakfast.hashCode();
        hash = hash * 37 + status.hashCode();
        // customerType and isGuarantee are optional. A null one is skipped rather than mixed in,
        // so null and a value with hash 0 collide.
        if (this.customerType != null)
            hash = hash * 37 + customerType.hashCode();
        hash = hash * 37 + paymentType.hashCode();
        if (this.isGuarantee != null)
            hash = hash * 37 + this.isGuarantee.hashCode();
        return hash;
    }

    /**
     * Two plans are equal when platform, payment type, breakfast, status, customer type and
     * guarantee flag match. Identifiers, names and prices are ignored, so a HashSet keeps one plan
     * per such combination.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (this == obj)
            return true;
        if (!(obj instanceof RatePlanDTO))
            return false;

        RatePlanDTO other = (RatePlanDTO) obj;
        // platform, paymentType, breakfast and status are dereferenced directly on the other
        // object. A null in any of them throws NullPointerException instead of returning false.
        return other.getPlatform().equals(this.getPlatform()) && other.getPaymentType()
                                                                      .equals(this.getPaymentType()) && other.getBreakfast()
                                                                                                             .equals(this.getBreakfast()) && other.getStatus()
                                                                                                                                                         .equals(this.getStatus())
                && (other.getCustomerType() == null ? this.getCustomerType() == null : other.getCustomerType().equals(this.getCustomerType()))
                && (other.getIsGuarantee() == null ? this.getIsGuarantee() == null : other.getIsGuarantee().equals(this.getIsGuarantee()));
    }

    /**
     * A static accessor for the serialization constant only.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
