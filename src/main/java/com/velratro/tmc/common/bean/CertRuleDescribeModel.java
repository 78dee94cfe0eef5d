package com.velratro.tmc.common.bean;

import java.util.ArrayList;

/**
 * One rule of the certificate name rules (certRuleDescribe): its text and the rules under it.
 */
public class CertRuleDescribeModel {

    private String msg;
    /**
     * Rules nest to any depth, and each child holds further CertRuleDescribeModel entries.
     */
    private ArrayList<CertRuleDescribeModel> child;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<CertRuleDescribeModel> getChild() {
        return child;
    }

    public void setChild(ArrayList<CertRuleDescribeModel> child) {
        this.child = child;
    }
}
