/*
 * Models the trip-application data exchanged with the server and passed between screens.
 * CrmAppform is one page of applications with a has-more flag. ItemsModel is a whole application
 * together with its approvers, travellers, travel legs, hotel stays and uploaded certificates.
 * Both types implement Serializable so an application can be handed between pages through Java
 * serialization. That only succeeds when every object reachable from it is Serializable as well,
 * including the CrmAppformApprove, CrmAppformEmployee, CrmAppformTravel, CrmAppformHotel and
 * UploadPath elements.
 */
package com.velratro.tmc.personalcenter.bean.trip;

import com.velratro.tmc.common.component.nine_pic.UploadPath;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of trip applications (getTripApplyList); ItemsModel is one application, as listed,
 * shown in detail, submitted and handed on to the booking pages as "crmTripBean".
 */
public class CrmAppform implements Serializable {

    /**
     * Null until set; unlike certificatList it has no empty default.
     */
    private List<ItemsModel> items;
    /**
     * Primitive, so false until set.
     */
    private boolean hasNext;

    public List<ItemsModel> getItems() {
        return items;
    }

    public void setItems(List<ItemsModel> items) {
        this.items = items;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * One trip application: who applies and travels, why, where and when, the budget, the
     * approval state (approvestatus: 1 passed, 2 refused, 3 no approval needed,
     * 4 approving, 6 cancelled, others not yet approved), its approvers, travellers, legs, hotel stays and uploaded
     * certificates. sysNewTime is the server time in epoch milliseconds.
     */
    public static class ItemsModel implements Serializable {

        /**
         * The numeric ids are primitives and read 0 when never set, so 0 cannot be told apart from
         * an absent id.
         */
        private long id;
        private String approvalno;
        private String externalOrderNo;
        private long companyid;
        private long employeeid;
        private String empname;
        private String approvalempname;
        /**
         * A boxed Long, unlike the other ids, so it can be null; assigning it to a long unboxes it
         * and throws NullPointerException when null.
         */
        private Long approveid;
        /**
         * Defaults to 0 when never set. Since 0 is none of 1, 2, 3, 4 or 6, it falls in the
         * not-yet-approved group.
         */
        private int approvestatus;
        private String approvaltime;
        private String travelreason;
        private String departurePlace;
        private String targetwhere;
        private String startTime;
        private String endTime;
        /**
         * traveldays is stored, not computed from startTime and endTime, so nothing here keeps the
         * three consistent.
         */
        private int traveldays;
        /**
         * Kept as a string; no numeric parsing or range check happens here.
         */
        private String budgetfee;
        private String remark;
        /**
         * The department id is a string, unlike the numeric company and employee ids.
         */
        private String depId;
        private String depName;
        /**
         * orderFrom and bookExpense are primitives, reading 0 and false when never set.
         */
        private int orderFrom;
        private boolean bookExpense;
        private long bookStartDateTime;
        /**
         * bookStartDateTime is a long but this is a String. Using it as a number needs
         * Long.parseLong, which throws NumberFormatException on null or on text that is not
         * digits.
         */
        private String sysNewTime;
        /**
         * These four lists start null and stay null unless set, so callers must check before
         * iterating.
         */
        private List<CrmAppformApprove> approves;
        private List<CrmAppformEmployee> appformEmployees;
        private List<CrmAppformTravel> appformTravels;
        private List<CrmAppformHotel> appformHotels;
        /**
         * Declared as ArrayList, a Serializable class, and initialised empty, so it is non-null
         * until setCertificatList is given null.
         */
        private ArrayList<UploadPath> certificatList = new ArrayList<>();

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getApprovalno() {
            return approvalno;
        }

        public void setApprovalno(String approvalno) {
            this.approvalno = approvalno;
        }

        public String getExternalOrderNo() {
            return externalOrderNo;
        }

        public void setExternalOrderNo(String externalOrderNo) {
            this.externalOrderNo = externalOrderNo;
        }

        public long getCompanyid() {
            return companyid;
        }

        public void setCompanyid(long companyid) {
            this.companyid = companyid;
        }

        public long getEmployeeid() {
            return employeeid;
        }

        public void setEmployeeid(long employeeid) {
            this.employeeid = employeeid;
        }

        public String getEmpname() {
            return empname;
        }

        public void setEmpname(String empname) {
            this.empname = empname;
        }

        public String getApprovalempname() {
            return approvalempname;
        }

        public void setApprovalempname(String approvalempname) {
            this.approvalempname = approvalempname;
        }

        public Long getApproveid() {
            return approveid;
        }

        public void setApproveid(Long approveid) {
            this.approveid = approveid;
        }

        public int getApprovestatus() {
            return approvestatus;
        }

        public void setApprovestatus(int approvestatus) {
            this.approvestatus = approvestatus;
        }

        public String getApprovaltime() {
            return approvaltime;
        }

        public void setApprovaltime(String approvaltime) {
            this.approvaltime = approvaltime;
        }

        public String getTravelreason() {
            return travelreason;
        }

        public void setTravelreason(String travelreason) {
            this.travelreason = travelreason;
        }

        public String getDeparturePlace() {
            return departurePlace;
        }

        public void setDeparturePlace(String departurePlace) {
            this.departurePlace = departurePlace;
        }

        public String getTargetwhere() {
            return targetwhere;
        }

        public void setTargetwhere(String targetwhere) {
            this.targetwhere = targetwhere;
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

        public int getTraveldays() {
            return traveldays;
        }

        public void setTraveldays(int traveldays) {
            this.traveldays = traveldays;
        }

        public String getBudgetfee() {
            return budgetfee;
        }

        public void setBudgetfee(String budgetfee) {
            this.budgetfee = budgetfee;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDepId() {
            return depId;
        }

        public void setDepId(String depId) {
            this.depId = depId;
        }

        public String getDepName() {
            return depName;
        }

        public void setDepName(String depName) {
            this.depName = depName;
        }

        public int getOrderFrom() {
            return orderFrom;
        }

        public void setOrderFrom(int orderFrom) {
            this.orderFrom = orderFrom;
        }

        public boolean isBookExpense() {
            return bookExpense;
        }

        public void setBookExpense(boolean bookExpense) {
            this.bookExpense = bookExpense;
        }

        public long getBookStartDateTime() {
            return bookStartDateTime;
        }

        public void setBookStartDateTime(long bookStartDateTime) {
            this.bookStartDateTime = bookStartDateTime;
        }

        public String getSysNewTime() {
            return sysNewTime;
        }

        public void setSysNewTime(String sysNewTime) {
            this.sysNewTime = sysNewTime;
        }

        public List<CrmAppformApprove> getApproves() {
            return approves;
        }

        public void setApproves(List<CrmAppformApprove> approves) {
            this.approves = approves;
        }

        public List<CrmAppformEmployee> getAppformEmployees() {
            return appformEmployees;
        }

        public void setAppformEmployees(List<CrmAppformEmployee> appformEmployees) {
            this.appformEmployees = appformEmployees;
        }

        public List<CrmAppformTravel> getAppformTravels() {
            return appformTravels;
        }

        public void setAppformTravels(List<CrmAppformTravel> appformTravels) {
            this.appformTravels = appformTravels;
        }

        public List<CrmAppformHotel> getAppformHotels() {
            return appformHotels;
        }

        public void setAppformHotels(List<CrmAppformHotel> appformHotels) {
            this.appformHotels = appformHotels;
        }

        /**
         * Returns the live list, so adding to it changes this application's certificates directly.
         */
        public ArrayList<UploadPath> getCertificatList() {
            return certificatList;
        }

        /**
         * Replaces the list by reference; a null argument removes the empty default.
         */
        public void setCertificatList(ArrayList<UploadPath> certificatList) {
            this.certificatList = certificatList;
        }

        /**
         * The number shown for the application: the external order number when there is one,
         * otherwise the approval number.
         */
        public String getApprovalnoOrExternalOrderNo() {
            // A non-empty externalOrderNo wins: "E1" with approvalno "A1" gives "E1". An empty or
            // null externalOrderNo gives "A1", and if both are null the result is null.
            return externalOrderNo != null && !externalOrderNo.isEmpty() ? externalOrderNo : approvalno;
        }
    }
}
