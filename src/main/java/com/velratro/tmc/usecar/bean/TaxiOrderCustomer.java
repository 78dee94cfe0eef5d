package com.velratro.tmc.usecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A passenger of a car order with the cost centre booked for the ride.
 */
public class TaxiOrderCustomer implements Serializable {
    private String name;
    private String mobile;
    private String showCode;
    private String costName;
    private String costDeptName;
    private boolean expand;
    private List<TaxiOrderCustomer> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShowCode() {
        return showCode;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getCostDeptName() {
        return costDeptName;
    }

    public void setCostDeptName(String costDeptName) {
        this.costDeptName = costDeptName;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<TaxiOrderCustomer> getChildren() {
        return children;
    }

    public void setChildren(List<TaxiOrderCustomer> children) {
        this.children = children;
    }
}
