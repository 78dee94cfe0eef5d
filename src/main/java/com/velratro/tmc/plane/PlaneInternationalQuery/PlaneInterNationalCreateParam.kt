/*
 * Request payload for creating an international flight order: the trip description, contact
 * details, the passengers and the route list. Every property is mutable, and all except orderFrom
 * are nullable and default to null, while orderFrom defaults to "3".
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import com.velratro.tmc.train.bean.UserBean

/**
 * As a data class it gets equals and copy over all these properties. Passengers reuse the train
 * package's UserBean.
 */
data class PlaneInterNationalCreateParam(
        var orderFrom: String = "3", // 订单来源
        var voyage: String? = null, // 行程说明
        var freightSpace: Int? = null, // 货舱空间
        var isLine: Int? = null, // 是否航线票
        //        发放日期
        var closingDate: String? = null,
        //        联系人姓名
        var name: String? = null,
        // 联系人手机号
        var phone: String? = null,
        // 联系人固话
        var landline: String? = null,
        // 联系人邮箱
        var email: String? = null,
        // 备注
        var remark: String? = null,
        var cid: String? = null,
        // 当前登录用户id
        var loginuserid: String? = null,
        var passengers: List<UserBean>? = null,
        // 航程数组
        var routes: List<Route>? = null
)
