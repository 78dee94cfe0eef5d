/*
 * Plain Serializable holder of one value-added item; every field is an object type rather than a
 * primitive, so any of them may be null until it is set.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;

/**
 * Value-added service offered with a rate plan.
 */
public class ValueAddDTO implements Serializable {
    private String id;
    private String typeCode;
    private String description;
    /**
     * price and amount are boxed (Double and Integer), so a caller that unboxes them must check
     * for null first.
     */
    private Double price;
    /**
     * The accessors keep the "is" prefix as getIsInclude and setIsInclude. Being a Boolean, the
     * flag has three states: true, false, or unset (null).
     */
    private Boolean isInclude;
    private Integer amount;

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

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Boolean getIsInclude() {
        return isInclude;
    }

    public void setIsInclude(Boolean isInclude) {
        this.isInclude = isInclude;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }
}
