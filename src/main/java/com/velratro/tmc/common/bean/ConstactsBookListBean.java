package com.velratro.tmc.common.bean;

import com.velratro.tmc.personalcenter.bean.ConstactsListBean;

/**
 * A page of the user's frequent contacts as the order contact picker reads it; the same answer as
 * ConstactsListBean (getContactsList).
 */
public class ConstactsBookListBean extends ConstactsListBean {
}
