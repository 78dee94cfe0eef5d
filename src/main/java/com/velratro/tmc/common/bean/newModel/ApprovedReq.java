package com.velratro.tmc.common.bean.newModel;

import java.io.Serializable;

/**
 * An approver of a hotel order: who (userName, mobile), at which level (1 = first level) and the
 * decision (status: 0 waiting, 1 passed, 2 refused).
 */
public class ApprovedReq implements Serializable {

    private String userId;
    private String userName;
    private String mobile;
    /**
     * Integer rather than int, so level and status are null until set. Callers must handle null as
     * well as the codes 0, 1 and 2.
     */
    private Integer level;
    private Integer status;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
