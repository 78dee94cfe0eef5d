/*
 * Handles the hotel order detail response requested by PayResultActivity.loadData: it stores the
 * detail on that activity and calls loadData again so the hotel row and guest names appear. A
 * relogin status goes to AppUtils.cxdl instead, and failures and errors show the retry toast after
 * the base handling.
 */
package com.velratro.tmc.common

import android.content.Context
import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetailRoot
import com.velratro.tmc.net.RxObserver
import com.velratro.tmc.net.RxTransformer
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.Utils

class PayResultHotelObserver(private val ctx: Context, showProgress: Boolean, var activity: PayResultActivity) : RxObserver<BaseResponseBean<HotelOrderDetailRoot>>(ctx, showProgress) {

    override fun onSuccess(t: BaseResponseBean<HotelOrderDetailRoot>) {
        if(t.status==RxTransformer.STATUS_RELOGIN){
            AppUtils.cxdl(ctx,t.msg,t.andDedicatedResult)
            return
        }
        activity.hotelOrderDetail = t.data.orderDetail
        activity.loadData()
    }

    override fun onFailed(t: BaseResponseBean<HotelOrderDetailRoot>) {
        super.onFailed(t)
        Utils.toast("请求数据失败，请返回上一页重试")
    }

    override fun onErrors(e: Throwable) {
        super.onErrors(e)
        Utils.toast("请求数据失败，请返回上一页重试")
    }
}
