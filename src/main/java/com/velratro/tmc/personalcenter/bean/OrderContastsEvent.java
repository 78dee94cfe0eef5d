/*
 * An event that pairs a UserBean with a string tag, both fixed at construction. getInfo returns
 * the bean and getOldInfo returns the tag.
 */
package com.velratro.tmc.personalcenter.bean;

import com.velratro.tmc.train.bean.UserBean;

public class OrderContastsEvent {
    private UserBean bean;
    private String editId;

    public OrderContastsEvent(UserBean editInfo, String tag) {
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
