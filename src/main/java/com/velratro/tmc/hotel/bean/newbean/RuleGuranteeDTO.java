/*
 * Serializable holder of one guarantee rule, where guarantee type, text, amount, time window and
 * change rule are stored as given.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;

/**
 * Guarantee rule of a rate plan: when a booking must be guaranteed and how.
 */
public class RuleGuranteeDTO implements Serializable {
    private String id;
    private String guaranteeType;
    private String description;
    /**
     * Boxed Integer, so the amount may be null, and it holds whole numbers only, unlike the Double
     * prices in the order and rate classes.
     */
    private Integer amount;
    /**
     * Start and end times are text with no format check, tomorrow is a nullable Boolean kept
     * beside them, and nothing here combines the three into a point in time.
     */
    private String startTime;
    private String endTime;
    private Boolean tomorrow;
    private String changeRule;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGuaranteeType() {
        return guaranteeType;
    }

    public void setGuaranteeType(String guaranteeType) {
        this.guaranteeType = guaranteeType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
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

    public Boolean getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(Boolean tomorrow) {
        this.tomorrow = tomorrow;
    }

    public String getChangeRule() {
        return changeRule;
    }

    public void setChangeRule(String changeRule) {
        this.changeRule = changeRule;
    }
}
