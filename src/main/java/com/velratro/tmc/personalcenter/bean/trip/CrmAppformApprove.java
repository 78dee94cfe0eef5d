package com.velratro.tmc.personalcenter.bean.trip;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One approver of a trip application: level (1 = first level), the approver's own decision
 * (status: 0 waiting, 1 passed, 2 refused), the level's state (opstatus: 1 passed, 2 refused,
 * 5 waiting) and the reasons written with the decision.
 */
public class CrmAppformApprove implements Serializable {

    private long id;
    private long employeeid;
    private String name;
    private String mobile;
    private int level;
    /**
     * status and opstatus use different codes for waiting (0 versus 5). Check the one that belongs
     * to the question asked: this approver's decision, or the level's state.
     */
    private int status;
    private int opstatus;
    private String yuanyin;
    private String foujueyuanyin;
    private String remark;

    /**
     * The opinion the approver wrote: the reason, the refusal reason and the remark that are filled
     * in, in that order, one per line.
     */
    public String approveReason() {
        StringBuilder sb = new StringBuilder();
        // The array order is the output order. Null and empty strings are skipped, so when all
        // three are empty the result is "".
        for (String s : new String[]{yuanyin, foujueyuanyin, remark}) {
            if (!TextUtils.isEmpty(s)) {
                // A newline goes before every piece but the first, so the result never starts or
                // ends with one. Reason "a" plus remark "b" gives "a\nb".
                if (sb.length() > 0) sb.append("\n");
                sb.append(s);
            }
        }
        return sb.toString();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(long employeeid) {
        this.employeeid = employeeid;
    }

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

    public int getOpstatus() {
        return opstatus;
    }

    public void setOpstatus(int opstatus) {
        this.opstatus = opstatus;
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
}
