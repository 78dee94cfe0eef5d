/*
 * Gathers a price estimate into one Serializable object: an estimateId, the trip's distance and
 * duration, a single platform and price, three policy strings, and a list of StaticCarGroupDTO
 * that each hold their own prices. Every value is stored exactly as set and none is derived from
 * another, so price does not depend on the prices inside carGroups.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the car price estimate: the car groups with their prices per platform, the trip's
 * distance and duration, and the policy hints for booking.
 */
public class EstimatePriceDTO implements Serializable {
    private String estimateId;
    /**
     * distance and duration are boxed Doubles and are null when absent, so check for null before
     * unboxing them.
     */
    private Double distance;
    private Double duration;
    private String platform;
    private Double price;
    /**
     * remindType, wbReason and continueFlag are stored as strings with no validation and no
     * defaults.
     */
    private String remindType;
    private String wbReason;
    private String continueFlag;
    /**
     * Null until set. The list object passed in is kept, not copied.
     */
    private List<StaticCarGroupDTO> carGroups;

    public String getEstimateId() {
        return estimateId;
    }

    public void setEstimateId(String estimateId) {
        this.estimateId = estimateId;
    }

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

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public String getWbReason() {
        return wbReason;
    }

    public void setWbReason(String wbReason) {
        this.wbReason = wbReason;
    }

    public String getContinueFlag() {
        return continueFlag;
    }

    public void setContinueFlag(String continueFlag) {
        this.continueFlag = continueFlag;
    }

    public List<StaticCarGroupDTO> getCarGroups() {
        return carGroups;
    }

    public void setCarGroups(List<StaticCarGroupDTO> carGroups) {
        this.carGroups = carGroups;
    }
}
