/*
 * Holds one insurance product as a plain data object, with a getter and setter for each field and
 * no logic of its own.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;

/**
 * One insurance product offered with a ticket. checked marks the products the traveller takes.
 */
public class InsuranceBean implements Serializable {
    private long id;
    private String name;
    private String code;
    private double salePrice;
    /**
     * Boxed, so it is null when no value is set, unlike salePrice, which defaults to 0.
     */
    private Double caigouPrice;
    private String productDesc;
    private String newDescrible;
    private int recommendSet;
    /**
     * Also boxed: getIsMust can return null, and unboxing that result into a boolean throws
     * NullPointerException.
     */
    private Boolean isMust;
    /**
     * Starts false and changes only through setChecked.
     */
    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public Double getCaigouPrice() {
        return caigouPrice;
    }

    public void setCaigouPrice(Double caigouPrice) {
        this.caigouPrice = caigouPrice;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getNewDescrible() {
        return newDescrible;
    }

    public void setNewDescrible(String newDescrible) {
        this.newDescrible = newDescrible;
    }

    public int getRecommendSet() {
        return recommendSet;
    }

    public void setRecommendSet(int recommendSet) {
        this.recommendSet = recommendSet;
    }

    public Boolean getIsMust() {
        return isMust;
    }

    public void setIsMust(Boolean isMust) {
        this.isMust = isMust;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
