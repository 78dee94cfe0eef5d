/*
 * Carries one guest's booking data as serializable fields filled by setters and read back by
 * getters, with no logic of its own. The certificate and phone each appear twice, as a full value
 * and a masked one (sCert, sMobile). These are stored independently, so setting one never updates
 * the other. The department and cost center fields are separate too, so a caller that changes the
 * choice has to set every field of the group.
 */
package com.velratro.tmc.common.bean.newModel;

import java.io.Serializable;

/**
 * A guest of a hotel order: who (userId, uname), the certificate (certType, certNo; sCert is the
 * masked number), phone (sMobile masked), department, cost center, project, room (roomNo,
 * mappring: the room the guest shares, 0 for none) and where the confirmation goes (isSend by SMS,
 * sendEmail by mail).
 */
public class CustomerReq implements Serializable {

    private String userId;
    private String uname;
    private String certType;
    private String certNo;
    /**
     * This is not derived from certNo here. Whoever fills the bean supplies both values.
     */
    private String sCert;
    private String phone;
    private String sMobile;
    private String email;
    private String deptId;
    private String deptName;
    private String costId;
    private String costCode;
    private String costName;
    private String itemNumber;
    private String showCode;
    private String roomNo;
    /**
     * Unboxing a null mappring into an int throws a NullPointerException, so a null must be
     * handled apart from the 0 that means no shared room.
     */
    private Integer mappring;
    /**
     * The isSend and sendEmail fields are Boolean objects, unlike the boolean flags of ContactReq.
     * Each therefore has three states: true, false, and null when never set, and unboxing the null
     * throws.
     */
    private Boolean isSend;
    private Boolean sendEmail;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getsCert() {
        return sCert;
    }

    public void setsCert(String sCert) {
        this.sCert = sCert;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getsMobile() {
        return sMobile;
    }

    public void setsMobile(String sMobile) {
        this.sMobile = sMobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getCostCode() {
        return costCode;
    }

    public void setCostCode(String costCode) {
        this.costCode = costCode;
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

    public String getShowCode() {
        return showCode;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public Integer getMappring() {
        return mappring;
    }

    public void setMappring(Integer mappring) {
        this.mappring = mappring;
    }

    public Boolean getIsSend() {
        return isSend;
    }

    public void setIsSend(Boolean isSend) {
        this.isSend = isSend;
    }

    public Boolean getSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(Boolean sendEmail) {
        this.sendEmail = sendEmail;
    }
}
