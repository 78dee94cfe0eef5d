/*
 * Holds one international flight order as a flat, mutable record. It covers customer, contact,
 * route summary, status and operator fields, plus nested lists of passengers, routes, prices and
 * quotations and a booker, with UserBean used for people. Every property has a default, so an
 * instance can be built with no arguments and filled in afterwards.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import com.velratro.tmc.train.bean.UserBean

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * nested lists; copy is shallow, so a copied bean shares the same list objects. isLine is the only
 * non-nullable property and starts at 0.
 */
data class PlaneInterNationalBean(
    var id: Long? = null,
    //单号
    var orderno: String? = null,
    //客户
    var companyid: Long? = null,
    var companyName: String? = null,
    var companyNo: String? = null,
    //航程
    var voyage: String? = null,
    //舱位空间
    var freightSpace: Int? = null,
    //是否在线
    var isLine: Int = 0,
    //截单日期
    var closingDate: String? = null,
    //联系人
    var name: String? = null,
    //联系电话
    var phone: String? = null,
    //座机
    var landline: String? = null,
    //邮箱
    var email: String? = null,
    //传真
    var fax: String? = null,
    //备注
    var remark: String? = null,
    //类型
    var type: Int? = null,
    //订单状态
    var status: Int? = null,
    var serverNo: String? = null,
    //供应商编号
    var supplierNo: String? = null,
    //航段
    var segmentname: String? = null,
    //所有航段航向
    var course: String? = null,
    //所有航段起飞时间
    var depttimes: String? = null,
    //所有航段到达时间
    var arritimes: String? = null,
    //操作人
    var opuserId: Long? = null,
    var opuserName: String? = null,
    var opuserDept: String? = null,
    //操作人备注
    var opuserRemark: String? = null,
    //乘客
    var passengers: List<UserBean>? = null,
    //行程
    var routes: List<Route>? = null,
    //报价价格
    var prices: List<AirQuotationPrice>? = null,
    //报价
    var quotations: List<AirQuotation>? = null,
    //报价单号
    var quotationOrderno: String? = null,
    //支付金额
    var payMoney: String? = null,
    //机票订单号
    var airOrderno: String? = null,
    //预订人
    var orderBook: UserBean? = null
)
