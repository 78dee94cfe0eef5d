package com.velratro.tmc.plane.PlaneInternationalQuery

import java.math.BigDecimal

/**
 * Fields default to null so an instance can be built when the response omits a key. Only check is
 * non-null and defaults to false; it is set on the client, not read from the response. Being a
 * data class, check also takes part in equals and hashCode.
 */
data class AirQuotation (
        var id: Long?  = null,/*表id*/
        var orderno: String? = null,/*自身订单号*/
        var inquiryOrderno: String? = null,/*询价单号*/
        var airOrderno: String? = null,/*订单号*/
        var changesRefunds: String? = null,/*变更/退票规则*/
        var luggage : String? = null,/*行李规则*/
        var loseTime :String? = null,/*失效时间*/
        var status :Int? = null,/*状态*/
        var companyid :Long? = null,/*公司id*/
        var companyName :String? = null,/*公司名*/
        var companyNo :String? = null,/*公司编号*/
        var departName :String? = null,/*出发城市名*/
        var arriveName :String? = null,/*到达城市名*/
        var departDate :String? = null,/*出发时间*/
        var arriveDate :String? = null,/*到达时间*/
        var linkName :String? = null,/*联系人*/
        var linkPhone :String? = null,/*联系电话*/
        var totalPrice :BigDecimal? = null,/*总支付价*/
        var serverNo :String? = null,/*服务商no*/
        var supplierNo :String? = null,/*供应商No*/
        var opuserId :Long? = null,/*操作UserId*/
        var opuserName :String? = null,/*操作UserName*/
        var opuserDept :String? = null,/*操作User所属部门*/
        var opuserRemark :String? = null,/*操作User备注*/
        var routes :List<AirQuotationRoute>? = null,/*航段*/
        var prices :List<AirQuotationPrice>? = null,/*报价*/

        var check : Boolean = false /*是否已选中*/
)
