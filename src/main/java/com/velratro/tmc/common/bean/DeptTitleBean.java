/*
 * Serializable holder of a department title name and its titlePid.
 */
package com.velratro.tmc.common.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization id is computed from the class shape and
 * shifts when the fields change.
 */
public class DeptTitleBean implements Serializable {

    private String titleName;
    private int titlePid;

    /**
     * This constructor leaves titlePid at its default of 0.
     */
    public DeptTitleBean(String titleName) {
        super();
        this.titleName = titleName;
    }

    public DeptTitleBean(String titleName, int titlePid) {
        super();
        this.titleName = titleName;
        this.titlePid = titlePid;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getTitlePid() {
        return titlePid;
    }

    public void setTitlePid(int titlePid) {
        this.titlePid = titlePid;
    }

}
