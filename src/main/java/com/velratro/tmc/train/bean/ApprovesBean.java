package com.velratro.tmc.train.bean;

import android.text.TextUtils;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One approver of an order: who approves, at which level (1 = first level), the approver's own
 * decision (status: 0 none, 1 passed, 2 refused), the level's state (opstatus: 1 passed,
 * 2 refused, 5 waiting) and the reasons written with the decision.
 */
public class ApprovesBean implements Serializable {
    private long id;
    private String name;
    private String mobile;
    private String email;
    private int level;
    private int status;
    private int opstatus;
    private String yuanyin;
    private String foujueyuanyin;
    private String remark;
    private String optime;

    /**
     * The opinion the approver wrote: the reason, the refusal reason and the remark that are filled
     * in, in that order, one per line.
     */
    public String approveReason() {
        // Null and empty parts are skipped, so no blank lines appear: e.g. yuanyin "ok",
        // foujueyuanyin null and remark "fine" give "ok\nfine"; none filled gives "".
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{yuanyin, foujueyuanyin, remark}) {
            if (!TextUtils.isEmpty(s)) {
                if (sb.length() > 0) sb.append("\n");
                sb.append(s);
            }
        }
        return sb.toString();
    }

    /**
     * Groups approvers by level, keyed 1, 2, 3 ... in level order, as the approval state lists read
     * them.
     */
    public static Map<Integer, List<ApprovesBean>> toLevelMap(List<ApprovesBean> approves) {
        // Keys come in order of first appearance, so the list must arrive sorted by level for the
        // map to read 1, 2, 3.
        Map<Integer, List<ApprovesBean>> map = new LinkedHashMap<>();
        // Null input gives an empty map, not null.
        if (approves == null) return map;
        for (ApprovesBean bean : approves) {
            // Approvers of one level keep their list order within it.
            List<ApprovesBean> list = map.get(bean.getLevel());
            if (list == null) {
                list = new ArrayList<>();
                map.put(bean.getLevel(), list);
            }
            list.add(bean);
        }
        return map;
    }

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

    public String getOptime() {
        return optime;
    }

    public void setOptime(String optime) {
        this.optime = optime;
    }
}
