/*
 * Carries one traveller's identity and charging data as a plain serializable holder. Every field
 * has a getter and setter, and no method derives or checks anything, so values are exactly what
 * was set or parsed.
 */
package com.velratro.tmc.personalcenter.bean.trip;

import java.io.Serializable;

/**
 * A traveller of a trip application, with the department, cost center and project the trip is
 * charged to. isCompanyEmp 1 marks an employee of the company.
 */
public class CrmAppformEmployee implements Serializable {

    /**
     * Ids are boxed Long, so an id the server leaves out stays null instead of 0; callers unboxing
     * them into long must check for null first.
     */
    private Long employeeid;
    private Long companyid;
    private String username;
    private String mobile;
    private Long deptid;
    private String deptname;
    /**
     * level is a String here, while CrmAppformApprove keeps its level as an int, so the two are
     * not directly comparable.
     */
    private String level;
    /**
     * Primitive int, so when the value is absent it reads 0, which is not the 1 that marks a
     * company employee.
     */
    private int isCompanyEmp;
    /**
     * The cost center and the project each come as an id and display name pair; their ids are
     * Strings, not numbers like deptid.
     */
    private String costId;
    private String costName;
    private String itemNumber;
    private String itemNumberName;
    private String employeeno;
    private String showCode;

    public Long getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(Long employeeid) {
        this.employeeid = employeeid;
    }

    public Long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(Long companyid) {
        this.companyid = companyid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getDeptid() {
        return deptid;
    }

    public void setDeptid(Long deptid) {
        this.deptid = deptid;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getIsCompanyEmp() {
        return isCompanyEmp;
    }

    public void setIsCompanyEmp(int isCompanyEmp) {
        this.isCompanyEmp = isCompanyEmp;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getItemNumberName() {
        return itemNumberName;
    }

    public void setItemNumberName(String itemNumberName) {
        this.itemNumberName = itemNumberName;
    }

    public String getEmployeeno() {
        return employeeno;
    }

    public void setEmployeeno(String employeeno) {
        this.employeeno = employeeno;
    }

    public String getShowCode() {
        return showCode;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }
}
