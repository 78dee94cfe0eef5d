/*
 * Holds the parameters of one trip application list request as plain fields with getters and
 * setters, with no defaults or checks of its own. Unlike the other trip beans it does not
 * implement Serializable.
 */
package com.velratro.tmc.personalcenter.bean.trip;

/**
 * The query of the trip application list (getTripApplyList): scope (queryType "per" or "all"),
 * paging and the filters of ApplyFilterActivity.
 */
public class CrmAppformModel {

    /**
     * Login user, company id and company code are all Strings, so numeric ids must be turned into
     * text, for example with String.valueOf, before they are set.
     */
    private String loginuserid;
    private String cid;
    private String companycode;
    private String queryType;
    /**
     * pageNum and pageSize are primitive ints and default to 0, so both have to be set before the
     * query is used for paging.
     */
    private int pageNum;
    private int pageSize;
    private String dataType;
    /**
     * startTime and endTime, like dataType, are plain Strings; nothing here checks their format or
     * that the start comes before the end.
     */
    private String startTime;
    private String endTime;
    /**
     * approvestatus is a boxed Integer, so it can stay null when no approval state is chosen,
     * unlike the int paging fields.
     */
    private Integer approvestatus;
    private String approvalempname;
    private String empname;
    private String approvalno;

    public String getLoginuserid() {
        return loginuserid;
    }

    public void setLoginuserid(String loginuserid) {
        this.loginuserid = loginuserid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCompanycode() {
        return companycode;
    }

    public void setCompanycode(String companycode) {
        this.companycode = companycode;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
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

    public Integer getApprovestatus() {
        return approvestatus;
    }

    public void setApprovestatus(Integer approvestatus) {
        this.approvestatus = approvestatus;
    }

    public String getApprovalempname() {
        return approvalempname;
    }

    public void setApprovalempname(String approvalempname) {
        this.approvalempname = approvalempname;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getApprovalno() {
        return approvalno;
    }

    public void setApprovalno(String approvalno) {
        this.approvalno = approvalno;
    }
}
