/*
 * Converts order records from several booking types (international flight, hotel, train, taxi,
 * domestic flight and trip approval) into one OrderBean shape for the order list. Each
 * orderBeanFrom overload passes the same positional argument order: type icon, label and value
 * strings, a status drawable, the raw status value, a price string, a boolean flag, the source
 * record and a trip-type label. Most status icons are found in two steps: a numeric or coded
 * status is turned into a Chinese status name, and getStatusDrawableForString maps that name to a
 * drawable. getOrderType produces the order-type names that the plane builder compares against to
 * pick labels, icons and prices.
 */
@file:JvmName("OrderBeanKt")

package com.velratro.tmc.personalcenter.orderlist

import com.velratro.tmc.R
import com.velratro.tmc.bean.OrderListBean
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetail
import com.velratro.tmc.personalcenter.bean.PlaneInternetSheetBean
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform
import com.velratro.tmc.plane.bean.PlaneOrderListBean
import com.velratro.tmc.usecar.bean.TaxiOrderDetail
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.MUtils
import com.velratro.tmc.utils.blankj.TimeUtils
import com.iolll.telvobex.kt.isTure

/**
 * 国际机票
 */
fun orderBeanFrom(it: PlaneInternetSheetBean.ListBean): OrderBean {
    // Only codes 1, 2 and 3 have their own names, so any other status becomes the pending name.
    val statusName = when (it.status) {
        1 -> "处理中"
        2 -> "已完成"
        3 -> "已取消"
        else -> "待处理"
    }
    // The status icon is chosen here from statusName instead of through
    // getStatusDrawableForString, because the pending name has no entry in that table and would
    // fall to the invalid icon there.
    return OrderBean(R.drawable.order_list_type_international_ic,
            "订单号",
            it.orderno ?: "",
            "始发/目的地",
            it.orgname ?: "",
            it.arrivename ?: "",
            "时间",
            "${it.fromday ?: ""} — ${it.arriveday ?: ""}",
            "",
            "",
            "联系人",
            it.linkman ?: "",
            when (statusName) {
                "处理中" -> R.drawable.order_list_status_0_ic
                "已取消" -> R.drawable.order_list_status_4_ic
                "已完成" -> R.drawable.order_list_status_complete_ic
                else -> R.drawable.order_list_status_pending_disposal
            },
            it.status,
            "",
            false,
            it,
            if ("ow" == it.ordertype) "单程" else "往返")
}

/**
 * 酒店
 */
fun orderBeanFrom(bean: HotelOrderDetail, ticketType: Int): OrderBean {
    // A ticketType of 0 builds a normal stay row. Any other value builds a check-out row with its
    // own labels, a refund-status icon and customerRefundPrice as the price.
    if (ticketType == 0) {
        // substring(5) drops the first five characters, so a yyyy-MM-dd value shows as MM.dd. This
        // needs checkIn and checkOut to be at least five characters long. The time label depends
        // on orderDataType: "1" gets the order-time label, and any other value gets the
        // submit-time label.
        return OrderBean(
                R.drawable.order_list_type_hotel_ic,
                "订单号",
                bean.orderNo ?: "",
                "酒店名称",
                bean.hotelName ?: "",
                "",
                "入/离日期",
                "${bean.checkIn.substring(5).replace("-", ".")} — ${bean.checkOut.substring(5).replace("-", ".")}    共${com.velratro.tmc.utils.TimeUtils.compareDay(bean.checkIn
                        ?: "", bean.checkOut ?: "")}晚",
                if ("1" == bean.orderDataType) "下单时间" else "提交时间",
                com.velratro.tmc.utils.TimeUtils.SimpleDateFormatToLong2(bean.createTime.toString()),
                "入住人",
                bean.guests ?: "",
                getHotelOrderListStatusDrawableID(
                        if ("1" == bean.orderDataType) bean.orderStatus
                        else {
                            // When orderDataType is not "1", a CHECK_OUT status is rewritten to
                            // "finish" before it goes to the status lookup. Type "1" passes
                            // orderStatus through unchanged.
                            if ("CHECK_OUT" == bean.orderStatus) "finish" else bean.orderStatus
                        }
                ),
                1,
                "${if ("1" == bean.orderDataType) bean.totalPriceTure else bean.settlePrice}",
                false,
                bean,
                "")

    } else {
        // Same date and name layout as the normal branch, but the guest label changes and the icon
        // comes from refundOrderStatus instead of orderStatus.
        return OrderBean(
                R.drawable.order_list_type_hotel_ic,
                "订单号",
                bean.orderNo ?: "",
                "酒店名称",
                bean.hotelName ?: "",
                "",
                "始/止日期",
                "${bean.checkIn.substring(5).replace("-", ".")} — ${bean.checkOut.substring(5).replace("-", ".")}    共${com.velratro.tmc.utils.TimeUtils.compareDay(bean.checkIn
                        ?: "", bean.checkOut ?: "")}晚",
                if ("1" == bean.orderDataType) "下单时间" else "提交时间",
                com.velratro.tmc.utils.TimeUtils.SimpleDateFormatToLong2(bean.createTime.toString()),
                "退房人",
                bean.guests ?: "",
                when (bean.refundOrderStatus) {
                    "0" -> R.drawable.daituifang_ic            //待退房
                    "1" -> R.drawable.tuifangzhong_ic          //退房中
                    "2" -> R.drawable.yituifang_ic             //已退房
                    "3" -> R.drawable.tuifang_cancle           //退房已取消
                    "4" -> R.drawable.tuifangshibai_ic         //退房失败
                    else -> {
                        // Any refund status outside "0" to "4" gets the invalid-status icon.
                        R.drawable.hotel_order_status_invalid_ic
                    }
                },
                1,
                bean.customerRefundPrice,
                false,
                bean,
                "")
    }


}

/**
 * MUtils.checkOrderStatus turns the hotel status into a name. Names missing from
 * getStatusDrawableForString's table end up with the invalid icon.
 */
private fun getHotelOrderListStatusDrawableID(showStatus: String?): Int {
    val s = MUtils.checkOrderStatus(showStatus)
    return getStatusDrawableForString(s)
}

/**
 * 火车
 */
fun orderBeanFrom(it: OrderListBean.ListBean): OrderBean {

    // Train rows pass showStatus both as the raw status and, through an MUtils code table, as the
    // icon source.
    return OrderBean(R.drawable.order_list_type_train_ic,
            "订单号",
            it.orderno ?: "",
            "始发/目的地",
            it.fromStation ?: "",
            it.arriveStation ?: "",
            "车次",
            it.traincode ?: "",
            "出发时间",
            "${it.travelTime ?: ""} ${it.fromTime ?: ""}",
            "乘车人",
            it.chencheRen ?: "",

            when (it.orderType) {
                "退票单" -> {
                    // Refund orders read showStatus through the refund-only code table, so the
                    // same code can give a different name than on a normal order.
                    getStatusDrawableForString(MUtils.getTrainReturnOnlyStateByCode(it.showStatus))
                }
                "改签单" -> {
                    // Change orders use the change-only code table for the same reason.
                    getStatusDrawableForString(MUtils.getTrainAlterOnlyStateByCode(it.showStatus))
                }
                else -> {
                    getStatusDrawableForString(MUtils.getTrainOrderStateByCode(it.showStatus))
                }
            },
            it.showStatus,
            "${it.totalPriceTure}",
            false,
            it,
            "")


}

/**
 * A thin wrapper, so callers that already hold a train status name get the shared name-to-icon
 * table.
 */
fun getTrainOrderListStatusDrawableID(trainOrderStateByCode: String): Int {
    return getStatusDrawableForString(trainOrderStateByCode)
}


/**
 * The realDepart and realArrive route values come first, then the planned depart and arrive, then
 * an empty string. tripDate is formatted as yyyy.MM.dd.
 */
fun orderBeanFrom(it: TaxiOrderDetail): OrderBean {
    return OrderBean(R.drawable.order_list_type_car_ic,
            "订单号",
            it.orderNo ?: "",
            "出发地",
            it.routes.realDepart ?: it.depart ?: "",
            "",
            "目的地",
            it.routes.realArrive ?: it.arrive ?: "",
            "出发时间",
            TimeUtils.longToString(it.tripDate, "yyyy.MM.dd"),
            "乘车人",
            it.names ?: "",
            getCarOrderListStatusDrawableID(AppUtils.getTaxiOrderStatusName(it.showStatus)),
            it.showStatus.toInt(),
            it.showPrice,
            false,
            it,
            "")
}

/**
 * A wrapper that sends a taxi status name through the shared table.
 */
fun getCarOrderListStatusDrawableID(taxiOrderStatusName: String): Int {
    return getStatusDrawableForString(taxiOrderStatusName)
}


/**
 * 飞机单程&&往返
 */
fun orderBeanFrom(listBean: PlaneOrderListBean.ListBean, isUse: Boolean? = false): OrderBean {
    // This branch builds an unused-ticket row. It shows the carrier instead of the order number,
    // adds a validity date, leaves the price empty, and is the only builder that passes true for
    // the flag.
    if (isTure(isUse)) {
        // Elvis binds looser than +, so the carrier value is carriername when it is non-null. Only
        // when carriername is null does it become a space followed by airline.
        return OrderBean(R.drawable.order_list_type_plane_ic,
                "航空公司",
                listBean.carriername ?: " " + listBean.airline,
                "始发/目的地",
                "${listBean.departCityName ?: ""}${listBean.orgname ?: ""}",
                "${listBean.arriveCityName ?: ""}${listBean.arriname ?: ""}",
                "起飞时间",
                "${listBean.depttimes ?: ""}",
                "有效日期",
                "${listBean.validity ?: ""}",
                "乘机人",
                listBean.chencheRen ?: "",
                getPlaneOrderListStatusDrawableID(listBean.showStatus),
                listBean.showStatus,
                "",
                true,
                listBean,
                if ("ow" == listBean.ordertype) "单程" else "往返")
    } else {
        // Rows whose orderType is "已过期单" (expired) swap the third and fourth pairs: they show
        // departure time and validity date. All other order types show flight number and departure
        // time.
        return OrderBean(R.drawable.order_list_type_plane_ic,
                "订单号",
                listBean.orderno ?: "",
                "始发/目的地",
                "${listBean.departCityName ?: ""}${listBean.orgname ?: ""}",
                "${listBean.arriveCityName ?: ""}${listBean.arriname ?: ""}",
                when (listBean.orderType) {
                    "已过期单" -> "起飞时间"
                    else -> "航班号"
                },
                when (listBean.orderType) {
                    "已过期单" -> if (listBean.deptdate.isNullOrBlank()) listBean.depttimes else "${listBean.deptdate} ${listBean.depttime ?: ""}"
                    else -> {
                        listBean.airline ?: ""
                    }
                },
                when (listBean.orderType) {
                    "已过期单" -> "有效日期"
                    else -> "起飞时间"
                },
                when (listBean.orderType) {
                    "已过期单" -> listBean.validity ?: ""
                    else -> {
                        // When deptdate is non-blank, the departure time is deptdate plus
                        // depttime. When it is blank, the prebuilt depttimes string is used.
                        if (listBean.deptdate.isNullOrBlank()) listBean.depttimes else "${listBean.deptdate} ${listBean.depttime ?: ""}"
                    }
                },
                "乘机人",
                listBean.chencheRen ?: "",
                when (listBean.orderType) {
                    "退票单" -> getPlaneReturnOrderListStatusDrawableID(listBean.showStatus)
                    "改签单" -> getPlaneAlterOrderListStatusDrawableID(listBean.showStatus)
                    else -> getPlaneOrderListStatusDrawableID(listBean.showStatus)
                },
                listBean.showStatus,
                when (listBean.orderType) {
                    "退票单" -> {
                        // For refund orders, the price is shown only when statu is 2 or 5. Any
                        // other statu shows "--".
                        when (listBean.statu) {
                            2 -> {
                                "${listBean.totalPriceTure}"
                            }
                            5 -> {
                                "${listBean.totalPriceTure}"
                            }
                            else -> {
                                "--"
                            }

                        }
                    }
                    else -> {
                        "${listBean.totalPriceTure}"
                    }
                },
                false,
                listBean,
                if ("ow" == listBean.ordertype) "单程" else "往返")
    }

}

/**
 * Maps refund-order show codes to names. Any unknown code becomes "未匹配", which has no table entry
 * and so gets the invalid icon.
 */
fun getPlaneReturnOrderListStatusDrawableID(showStatus: Int): Int {
    return getStatusDrawableForString(
            when (showStatus) {
                0 -> "处理中"
                1 -> "退票成功"
                2 -> "已取消"
                3 -> "退款中"
                4 -> "审批中"
                5 -> "待退票"
                6 -> "退票中"
                else -> "未匹配"
            }
    )

}

/**
 * Maps change-order show codes to names. Code 0 and any code above 7 fall back to the processing
 * name.
 */
fun getPlaneAlterOrderListStatusDrawableID(showStatus: Int): Int {
    return getStatusDrawableForString(
            when (showStatus) {
                1 -> "审批中"
                2 -> "审批否决"
                3 -> "已取消"
                4 -> "待改签"
                5 -> "改签中"
                6 -> "已改签"
                7 -> "待支付"
                else -> "处理中"
            }
    )

}

/**
 * Normal plane orders map numeric codes straight to drawables without going through names. Code
 * 999 selects order_ticket_be_overbue_ic. Code 0 and any unlisted code get the processing icon.
 */
private fun getPlaneOrderListStatusDrawableID(statusIcID: Int): Int {
    return when (statusIcID) {
        3 -> R.drawable.order_list_status_wait_tickets_ic
        5 -> R.drawable.order_list_status_in_tickets_ic
        6 -> R.drawable.order_list_status_6_ic
        1 -> R.drawable.order_list_status_1_ic
        2 -> R.drawable.order_list_status_2_ic
        4 -> R.drawable.order_list_status_4_ic
        7 -> R.drawable.wait_pay_ic
        999 -> R.drawable.order_ticket_be_overbue_ic
        else -> R.drawable.order_list_status_0_ic
    }
}
/* 出差 */
fun orderBeanFrom(it: CrmAppform.ItemsModel): OrderBean {
    // The order number prefers externalOrderNo, then approvalno, then an empty string. Dashes in
    // startTime and endTime become dots.
    return OrderBean(R.drawable.order_list_type_dan_ic,
            "订单号",
            it.externalOrderNo ?: it.approvalno ?: "",
            "出差人",
            it.approvalempname ?: "",
            "",
            "原因",
            it.travelreason ?: "",
            "出差日期",
            "${it.startTime.replace("-", ".")} - ${it.endTime.replace("-", ".")}",
            "申请人",
            it.empname ?: "",
            getStatusDrawableForString(
                    when (it.approvestatus) {
                        // Code 5, 0 and any unlisted approvestatus fall to the not-yet-approved
                        // name in the else branch.
                        1 -> {
                            //   1审批通过
                            "审批通过"
                        }
                        2 -> {
                            //  2审批否决
                            "审批否决"
                        }
                        3 -> {
                            //  3无需审批
                            "无需审批"
                        }
                        4 -> {
                            //  4审批中
                            "审批中"
                        }
                        6 -> {
                            //  6已作废
                            "已作废"
                        }
                        else -> {
                            "未审批"
                        }
                    }
            ),
            it.approvestatus,
            it.budgetfee,
            false,
            it,
            "")
}


/**
 * The shared lookup used by most builders and mappers. It needs an exact string match, so spacing
 * or wording differences miss. "待支付" and "等待支付" share one drawable.
 */
fun getStatusDrawableForString(type: String): Int {

 return when (type) {
            "审批通过" -> R.drawable.order_list_status_approval_and_approval_ic
            "审批否决" -> R.drawable.order_list_status_vetoed_ic
            "无需审批" -> R.drawable.order_list_status_dont_need_appro_ic
            "审批中" -> R.drawable.order_list_status_approing_ic
            "已作废" -> R.drawable.approve_zuofei_status_icon
            "未审批" -> R.drawable.order_list_status_no_appro_ic
            "出票中" -> R.drawable.order_list_status_in_tickets_ic
            "已出票" -> R.drawable.order_list_status_6_ic
            "待出票" -> R.drawable.order_list_status_wait_tickets_ic
            "已改签" -> R.drawable.order_status_rebooked_ic
            "退票中" ->  R.drawable.order_status_returning_a_ticket_ic
            "待退票" ->  R.drawable.order_status_return_a_ticket_ic
            "退票成功" ->  R.drawable.order_status_return_a_ticket_success_ic
            "已退票" ->  R.drawable.order_status_returned_ticket_ic
            "待改签" ->  R.drawable.order_status_rebook_ic
            "改签中" ->  R.drawable.order_status_rebooking_ic
            "重新确认出票" ->  R.drawable.order_list_status_in_reok
            "重新确认改签" ->  R.drawable.order_status_rebooking_re
            "待支付" ->  R.drawable.hotel_order_status_wait_pay_ic
            "等待支付" ->  R.drawable.hotel_order_status_wait_pay_ic
            "等待确认" ->  R.drawable.hotel_order_status_wait_confirm_ic
            "服务中" ->  R.drawable.order_list_status_in_setvice_ic
            "待结算" ->  R.drawable.order_list_status_settlement_ic
            "已确认" ->  R.drawable.hotel_order_status_confirm_ic
            "已入住" ->  R.drawable.yiruzhu_ic
            "未入住" ->  R.drawable.hotel_order_status_no_show_ic
            "已离店" ->  R.drawable.hotel_order_status_check_out_ic
            "已完成" ->  R.drawable.order_list_status_complete_ic
            "取消中" ->  R.drawable.orderlist_status_canceling_icon
            "已取消" ->  R.drawable.order_list_status_4_ic
            "处理中" ->  R.drawable.order_list_status_0_ic
            "已出发" ->  R.drawable.order_list_status_already_set_out_ic
            "已到达" ->  R.drawable.order_list_status_arrived_ic
            "已派单" ->  R.drawable.order_list_status_send_list_ic
            "派单中" ->  R.drawable.order_list_status_pie_list_ic
            "订座中" ->  R.drawable.order_list_status_reservation_ic
            "退款中" ->  R.drawable.return_m_ic

            "退票失败" ->  R.drawable.tuipiao_ic
            else -> {
                // Every name not listed above lands here. The "未匹配" name from the refund mapper
                // relies on this fallback.
                R.drawable.hotel_order_status_invalid_ic
            }
 
 }

}


/**
 * "退票单" (refund), "改签单" (change) and "已过期单" (expired) are the exact strings the plane builder
 * compares orderType against. Any other ticketType yields an empty string, which matches none of
 * those branches, so the default labels and icons apply.
 */
fun getOrderType(ticketType: Int): String = when (ticketType) {
    0 -> "正常单"
    1 -> "退票单"
    2 -> "改签单"
    3 -> "未使用单"
    4 -> "已过期单"
    else -> ""

}
