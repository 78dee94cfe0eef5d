/*
 * Serializable approval data: an approveType string, a list of employee approval types, and two
 * doubles, companyPrice and overRate. Each field has a plain getter and setter.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class HotelNewApproveBean implements Serializable {

    private static final long serialVersionUID = 7503145473213111368L;
    private String approveType;

    /**
     * Primitive doubles default to 0.0, so a missing price or rate cannot be told apart from a
     * real zero.
     */
    private double companyPrice;

    private double overRate;
    private List<String> empApproveType;
    public List<String> getEmpApproveType() {
        return empApproveType;
    }

    public void setEmpApproveType(List<String> empApproveType) {
        this.empApproveType = empApproveType;
    }

    public String getApproveType() {
        return approveType;
    }

    public void setApproveType(String approveType) {
        this.approveType = approveType;
    }

    public double getCompanyPrice() {
        return companyPrice;
    }

    public void setCompanyPrice(double companyPrice) {
        this.companyPrice = companyPrice;
    }

    public double getOverRate() {
        return overRate;
    }

    public void setOverRate(double overRate) {
        this.overRate = overRate;
    }
}
