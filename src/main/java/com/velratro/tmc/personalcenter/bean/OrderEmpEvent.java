/*
 * Holds a UserBean and a string tag set by the constructor, with no setters. getInfo returns the
 * bean and getOldInfo returns the tag.
 */
package com.velratro.tmc.personalcenter.bean;

import com.velratro.tmc.train.bean.UserBean;

public class OrderEmpEvent {
    private UserBean bean;
    private String editId;

    public OrderEmpEvent(UserBean editInfo, String tag) {
        super();
        this.bean = editInfo;
        this.editId = tag;
    }

    public UserBean getInfo() {
        return bean;
    }
    public String getOldInfo() {
        return editId;
    }
}
