/*
 * Plain serializable body of forty-four fields: forty-three scalars plus one list of per-date
 * rates. It performs no validation or calculation, so totals, averages and the rate list are not
 * checked against each other here. Identifiers, dates and rule ids are strings, money values are
 * boxed Doubles and counts are boxed Integers, so any unset field is null.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the hotel booking page init: the chosen rate plan of the chosen room, the stay and the
 * nightly rates.
 */
public class HotelNewInitBean implements Serializable {
    /**
     * hotelNo, roomNo and roomTypeId are separate identifiers; nothing here checks that the room
     * belongs to the hotel.
     */
    private String hotelNo;
    private String roomNo;
    private String roomTypeId;
    private String plandId;
    private String planCode;
    private String planName;
    /**
     * platform, source and orderSource are three independent strings with no defaults, so each
     * stays null unless set.
     */
    private String platform;
    private String source;
    private String orderSource;
    private String customerNo;
    private String customerType;
    private String createBy;
    /**
     * checkIn and checkOut are plain strings; no date parsing or order check happens here, so a
     * check-out earlier than check-in is stored unchanged.
     */
    private String checkIn;
    private String checkOut;
    private String breakfast;
    private String bookRule;
    private String bruleType;
    /**
     * The refund rule and its type are held separately, and nothing enforces that they match.
     */
    private String refundRule;
    private String refundType;
    private String invoiceType;
    private String paymentType;
    /**
     * Each is a single String despite the plural name; this class neither splits nor parses them.
     */
    private String prepayRuleIds;
    private String guaranteeRuleIds;
    private String guaranteeType;
    /**
     * guaranteeCost is a String, while guarantee is a Boolean and the other money fields are
     * Doubles, so it must be parsed before any arithmetic.
     */
    private String guaranteeCost;
    /**
     * guarantee is a boxed Boolean, so null, true and false are three distinct states; unboxing a
     * null in a condition throws NullPointerException.
     */
    private Boolean guarantee;
    private String valueAddIds;
    /**
     * settlement and signature are stored and returned as given; this class neither computes nor
     * checks the signature.
     */
    private String settlement;
    private String signature;
    /**
     * rateUnit is kept as text and is not applied to any value in this class.
     */
    private String rateUnit;
    /**
     * currentalloment is a String, so any numeric use requires parsing.
     */
    private String currentalloment;
    /**
     * Like guarantee, instantConfirmation is boxed and may be null as well as true or false.
     */
    private Boolean instantConfirmation;
    /**
     * averageDaily, total and coverCharge may each be null. Nothing here derives total from rates
     * or averageDaily: two rates of 300.0 do not by themselves set total to 600.0.
     */
    private Double averageDaily;
    private Double total;
    private Double coverCharge;
    /**
     * minAmount, minDays and maxDays have no range check; null, zero or a maxDays below minDays
     * are all stored as given.
     */
    private Integer minAmount;
    private Integer minDays;
    private Integer maxDays;
    /**
     * start, startTime and endTime are separate Integers; this class neither relates them nor
     * checks their order.
     */
    private Integer start;
    private Integer startTime;
    private Integer endTime;
    private String violateApruleRule;
    private String overMsgId;
    /**
     * rates may be null, empty or of any length; its size is not checked against the number of
     * nights between checkIn and checkOut.
     */
    private List<RateBean> rates;

    public String getHotelNo() {
        return hotelNo;
    }

    public void setHotelNo(String hotelNo) {
        this.hotelNo = hotelNo;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public String getPlandId() {
        return plandId;
    }

    public void setPlandId(String plandId) {
        this.plandId = plandId;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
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

    public String getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public String getBookRule() {
        return bookRule;
    }

    public void setBookRule(String bookRule) {
        this.bookRule = bookRule;
    }

    public String getBruleType() {
        return bruleType;
    }

    public void setBruleType(String bruleType) {
        this.bruleType = bruleType;
    }

    public String getRefundRule() {
        return refundRule;
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPrepayRuleIds() {
        return prepayRuleIds;
    }

    public void setPrepayRuleIds(String prepayRuleIds) {
        this.prepayRuleIds = prepayRuleIds;
    }

    public String getGuaranteeRuleIds() {
        return guaranteeRuleIds;
    }

    public void setGuaranteeRuleIds(String guaranteeRuleIds) {
        this.guaranteeRuleIds = guaranteeRuleIds;
    }

    public String getGuaranteeType() {
        return guaranteeType;
    }

    public void setGuaranteeType(String guaranteeType) {
        this.guaranteeType = guaranteeType;
    }

    public String getGuaranteeCost() {
        return guaranteeCost;
    }

    public void setGuaranteeCost(String guaranteeCost) {
        this.guaranteeCost = guaranteeCost;
    }

    public Boolean getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(Boolean guarantee) {
        this.guarantee = guarantee;
    }

    public String getValueAddIds() {
        return valueAddIds;
    }

    public void setValueAddIds(String valueAddIds) {
        this.valueAddIds = valueAddIds;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getRateUnit() {
        return rateUnit;
    }

    public void setRateUnit(String rateUnit) {
        this.rateUnit = rateUnit;
    }

    public String getCurrentalloment() {
        return currentalloment;
    }

    public void setCurrentalloment(String currentalloment) {
        this.currentalloment = currentalloment;
    }

    public Boolean getInstantConfirmation() {
        return instantConfirmation;
    }

    public void setInstantConfirmation(Boolean instantConfirmation) {
        this.instantConfirmation = instantConfirmation;
    }

    public Double getAverageDaily() {
        return averageDaily;
    }

    public void setAverageDaily(Double averageDaily) {
        this.averageDaily = averageDaily;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public Double getCoverCharge() {
        return coverCharge;
    }

    public void setCoverCharge(Double coverCharge) {
        this.coverCharge = coverCharge;
    }

    public Integer getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(Integer minAmount) {
        this.minAmount = minAmount;
    }

    public Integer getMinDays() {
        return minDays;
    }

    public void setMinDays(Integer minDays) {
        this.minDays = minDays;
    }

    public Integer getMaxDays() {
        return maxDays;
    }

    public void setMaxDays(Integer maxDays) {
        this.maxDays = maxDays;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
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

    public String getViolateApruleRule() {
        return violateApruleRule;
    }

    public void setViolateApruleRule(String violateApruleRule) {
        this.violateApruleRule = violateApruleRule;
    }

    public String getOverMsgId() {
        return overMsgId;
    }

    public void setOverMsgId(String overMsgId) {
        this.overMsgId = overMsgId;
    }

    /**
     * The getter returns the stored list itself, so changes made through it alter this object.
     */
    public List<RateBean> getRates() {
        return rates;
    }

    public void setRates(List<RateBean> rates) {
        this.rates = rates;
    }

    /**
     * One entry of rates: a date string, rate and cost as boxed Doubles, and breakfast and rate
     * code strings. Any of these may be null, and no method here sums or compares them.
     */
    public static class RateBean implements Serializable {
        /**
         * date is a plain string in whatever format the sender used; it is not parsed here.
         */
        private String date;
        /**
         * rate and cost are set independently and no rule ties them: rate 320.0 with cost 280.0 is
         * accepted, and so is the reverse.
         */
        private Double rate;
        private Double cost;
        /**
         * breakFast here and breakfast on the outer class differ in case, so the property names
         * derived from their getters differ too.
         */
        private String breakFast;
        private String rateCode;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public Double getRate() {
            return rate;
        }

        public void setRate(Double rate) {
            this.rate = rate;
        }

        public Double getCost() {
            return cost;
        }

        public void setCost(Double cost) {
            this.cost = cost;
        }

        public String getBreakFast() {
            return breakFast;
        }

        public void setBreakFast(String breakFast) {
            this.breakFast = breakFast;
        }

        public String getRateCode() {
            return rateCode;
        }

        public void setRateCode(String rateCode) {
            this.rateCode = rateCode;
        }
    }
}
