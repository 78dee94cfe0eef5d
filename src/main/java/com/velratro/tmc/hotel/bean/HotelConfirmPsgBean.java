/*
 * Serializable group of CustomerReqModel entries under one group name, exposed as a plain pair of
 * accessor-backed fields.
 */
package com.velratro.tmc.hotel.bean;

import com.velratro.tmc.common.bean.newModel.CustomerReqModel;

import java.io.Serializable;
import java.util.List;

/**
 * 酒店——选择预定人的Bean
 */
public class HotelConfirmPsgBean implements Serializable {

    private static final long serialVersionUID = 8448731653132494669L;
    private String groupname;
    /**
     * Held by reference: setMdatas stores the caller's list without copying it, and the getter
     * returns that same list.
     */
    private List<CustomerReqModel> mdatas;

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public List<CustomerReqModel> getMdatas() {
        return mdatas;
    }

    public void setMdatas(List<CustomerReqModel> mdatas) {
        this.mdatas = mdatas;
    }
}
