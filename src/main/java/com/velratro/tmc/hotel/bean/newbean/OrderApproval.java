/*
 * Serializable record of one approver's decision on an order, with approveReason as its only
 * behaviour: it joins the three free-text fields into one display string. The other members just
 * store values, and level and status are primitives that default to 0, while id and optime are
 * boxed and may be null.
 */
package com.velratro.tmc.hotel.bean.newbean;

import android.text.TextUtils;
import java.io.Serializable;

/**
 * One approver of a hotel (or car) order: who, at which level (1 = first), the decision (status:
 * 0 none, 1 passed, 2 refused) and the reasons written with it.
 */
public class OrderApproval implements Serializable {
    private Long id;
    private String orderNo;
    private String userId;
    private String userName;
    private String mobile;
    private String email;
    private int level;
    private int status;
    private String yuanyin;
    private String foujueyuanyin;
    private String remark;
    /**
     * Boxed Long, so an unset operation time is null rather than 0.
     */
    private Long optime;

    /**
     * The opinion the approver wrote: the reason, the refusal reason and the remark that are filled
     * in, in that order, one per line.
     */
    public String approveReason() {
        // Walks yuanyin, foujueyuanyin and remark in that fixed order and skips any that
        // TextUtils.isEmpty reports as null or empty, adding a line break only between kept parts
        // and never first or last. Example: yuanyin "late", foujueyuanyin null and remark "ok"
        // give "late", a line break, then "ok", and all three empty give an empty string.
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{yuanyin, foujueyuanyin, remark}) {
            if (!TextUtils.isEmpty(s)) {
                if (sb.length() > 0) sb.append("\n");
                sb.append(s);
            }
        }
        return sb.toString();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getYuanyin() {
        return yuanyin;
    }

    public void setYuanyin(String yuanyin) {
        this.yuanyin = yuanyin;
    }

    public String getFoujueyuanyin() {
        return foujueyuanyin;
    }

    public void setFoujueyuanyin(String foujueyuanyin) {
        this.foujueyuanyin = foujueyuanyin;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getOptime() {
        return optime;
    }

    public void setOptime(Long optime) {
        this.optime = optime;
    }
}
