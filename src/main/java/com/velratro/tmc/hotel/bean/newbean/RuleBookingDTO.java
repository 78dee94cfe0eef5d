/*
 * Serializable holder of one booking rule that keeps an id, a type code, text and a start and end
 * date, with no checks.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;

/**
 * Booking rule of a rate plan.
 */
public class RuleBookingDTO implements Serializable {
    private String id;
    private String typeCode;
    private String description;
    /**
     * Start and end dates are strings, and nothing here parses them or ensures the start is not
     * after the end.
     */
    private String startDate;
    private String endDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
