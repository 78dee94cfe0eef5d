/*
 * Shows the detail screen for a train ticket refund tied to a rebooked ticket. onCreate hides
 * unused views and calls getOrderDetail, which splits the response into the rebooking part (mBean)
 * and the refund part (mBeanT). When mBean is present, updateViews fills the route, price, reason,
 * reimbursement, insurance and notification views, and describleS then requests the footer text.
 * Pull-to-refresh or a "traintp" push event runs the fetch again. cancel posts a refund
 * cancellation and passes this screen's class to jumpToOrderDetail, and gotoOrigin opens the
 * rebooked order.
 */
package com.velratro.tmc.train.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.velratro.tmc.common.dialog.ApproveReasonDialogUtil
import com.velratro.tmc.common.viewbinder.ApproveReasonViewBinder
import com.velratro.tmc.train.adapter.TrainReturnOrderPsgsAdapter
import com.velratro.tmc.train.bean.ARRoot
import com.velratro.tmc.train.bean.ApprovesBean
import com.velratro.tmc.train.bean.ResponseOuterBean
import com.velratro.tmc.train.bean.ReturnOrderDetailBean
import com.velratro.tmc.train.bean.TrainJpushEvent
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.MUtils
import com.velratro.tmc.utils.RetrofitUtil
import com.velratro.tmc.utils.TimeUtils
import com.velratro.tmc.utils.ToastUtils
import com.velratro.tmc.utils.interfaces.OnItemClick
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 改签退票
 */
class TrainAlterReturnDetailActivity : BaseAlterReturnTrainOrderDetailActivity() {
    /*底部提示语*/
    private var describle: String? = null
    /**
     * Rebooking part of the response; later methods dereference it with !!, so they may run only
     * after a successful fetch has set it.
     */
    private var mBean: ReturnOrderDetailBean? = null
    /*退票单数据*/
    private var mBeanT: ReturnOrderDetailBean? = null
    /**
     * Passengers handed to the passenger adapter; holds only the single refund passenger from
     * mBeanT and is cleared before each updateViews so a refresh does not duplicate the entry.
     */
    private var tuipiaoUserBeanLists: MutableList<ReturnOrderDetailBean.TuipiaoUserBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so getTrainTpJpushEvent receives events only
        // while this activity exists.
        EventBus.getDefault().register(this)
        tuipiaoUserBeanLists = ArrayList()
        setViewVisibility()
        getOrderDetail()
        typeName = "退票"
    }

    @Subscribe
    fun getTrainTpJpushEvent(event: TrainJpushEvent) {
        // Push events from any other source type are ignored; a "traintp" event reloads the whole
        // detail.
        if ("traintp" == event.getFromType()) getOrderDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        super.initView()
        tvPriceDesc.text = "退票费："
        trainOrderDetailButton2.text = "取消退票"

        // Both callbacks of getOrderDetail reset isRefreshing, so the spinner stops on success, on
        // a non-200 status and on failure.
        swipeRefreshLayout.setOnRefreshListener { getOrderDetail() }
        approveReasonAdapter.register(ApprovesBean::class.java, ApproveReasonViewBinder(OnItemClick()))
        // The adapter is bound to approveReasonItems, so updateViews refills that list in place
        // and then calls notifyDataSetChanged.
        approveReasonAdapter.items = approveReasonItems
        approveReasonRv.layoutManager = LinearLayoutManager(context)
        approveReasonRv.adapter = approveReasonAdapter
    }

    private fun getOrderDetail() {

        val map = HashMap<String, String>()
        map["orderno"] = orderNoStr
        RetrofitUtil.getTrainAlterReturnOrderDetail(context, AppUtils.getJson(map), ARRoot::class.java, object : RetrofitUtil.OnResponse {
            override fun onSuccess(bean: ResponseOuterBean, status: Int, msg: String, obj: Any?): Boolean {
                if (status == 200) {
                    val root = obj as ARRoot
                    // init is called before gq, tg and expenseSet are read from the root.
                    root.init()
                    mBean = root.gq
                    mBeanT = root.tg
                    // Copied onto the refund part because updateViews reads the reimbursement flag
                    // from mBeanT; tg and expenseSet must both be non-null here.
                    mBeanT!!.expenseSet = root.expenseSet!!    //报销字段在退单中

                    // When the response has no gq part, the views keep their previous content,
                    // since updateViews and describleS both need mBean.
                    if (mBean != null) {
                        tuipiaoUserBeanLists!!.clear()
                        updateViews()
                        // Reading this property runs its getter, which is what sends the footer
                        // request.
                        describleS
                    }
                }
                swipeRefreshLayout.isRefreshing = false
                return false
            }

            override fun onFailed(e: Throwable) = false.also { swipeRefreshLayout.isRefreshing = false }
        })
    }

    /**
     * 获取订单底部描述
     */
    val describleS: Unit
        get() {
            val map = HashMap<String, String>()
            map["type"] = "train"
            // The status sent is the rebooking part's status, while yewuStatus "tp" marks the
            // refund context.
            map["status"] = mBean!!.getShowStatus().toString()
            map["orderno"] = orderNoStr
            map["yewuStatus"] = "tp"
            RetrofitUtil.getMsg(context, AppUtils.getJson(map), null, object : RetrofitUtil.OnResponse {
                override fun onSuccess(bean: ResponseOuterBean, status: Int, msg: String, obj: Any?): Boolean {
                    if (status == 200) {
                        // On a non-200 status, describle keeps the text from the previous fetch
                        // and is shown again; only onFailed hides the footer.
                        describle = Gson().fromJson(bean.data, String::class.java)
                    }
                    if (TextUtils.isEmpty(describle)) {
                        tvDescrible.visibility = View.GONE
                    } else {
                        tvDescrible.visibility = View.VISIBLE
                        tvDescrible.text = describle
                    }
                    return true
                }

                override fun onFailed(e: Throwable) = true.also { tvDescrible.visibility = View.GONE }
            })
        }

    private fun updateViews() {
        /*审批意见*/
        approveReasonItems.clear()
        // A null approval list is treated as empty, which clears the list and drives the layout
        // visibility.
        approveReasonItems.addAll(ApproveReasonDialogUtil.getApproved(mBean!!.getApproves()
                ?: emptyList()))
        approveReasonLayout.visibility = ApproveReasonDialogUtil.isShowApproveReasonForApprovesBean(mBean!!.getApproves()
                ?: emptyList())
        approveReasonAdapter.notifyDataSetChanged()


        val route = mBean!!.getGaiqianRoute()
        // The refund passenger is added even when the route is null; tuipiaoUser must be non-null
        // at this point.
        tuipiaoUserBeanLists!!.add(mBeanT!!.tuipiaoUser!!)

        // Route, price, status and reimbursement views are filled only when the rebooked route
        // exists; otherwise only the notification row and approval data below are updated.
        if (route != null) {
            cv.start_station = route.getFromStation()
            cv.start_time = route.getFromTime()
            cv.end_station = route.arriveStation
            cv.end_time = route.arriveTime
            // An empty run time is passed to cv as the literal text "null".
            cv.run_time = if (TextUtils.isEmpty(route.runTime)) "null" else route.runTime
            // Dates are set only when both times are present; each is formatted as MM-dd with a
            // zero-day offset.
            if (!TextUtils.isEmpty(route.getTravelTime()) && !TextUtils.isEmpty(route.getArrivalTime())) {
                //改签后的日期
                cv.end_date = TimeUtils.getDateByCostDays(route.getArrivalTime(), 0, "MM-dd")
                //改签后的日期
                cv.start_date = TimeUtils.getDateByCostDays(route.getTravelTime(), 0, "MM-dd")
            }

            //addPassengers

            psgs_elv.setAdapter(TrainReturnOrderPsgsAdapter(this, tuipiaoUserBeanLists))

            /*title + status*/
            titleView.setTitle(if (TextUtils.isEmpty(mBeanT!!.getGtOrderno())) "退票详情" else mBeanT!!.getGtOrderno())
            state.text = MUtils.getTrainReturnOnlyStateByCode(mBeanT!!.getShowStatus())
            if (mBeanT!!.tuipiaoUser != null) {
                cv.traincode = mBeanT!!.tuipiaoUser!!.getTrainCode()
                cv.seatType = mBeanT!!.tuipiaoUser!!.getSeattype()
                price.text = String.format("¥%s", mBeanT!!.tuipiaoUser!!.getKhTuikuan())
            }

            ticketNo.visibility = View.GONE
            item_price.visibility = View.VISIBLE

            // Only "0" hides the reason row; any other value, including null, shows it, and an
            // empty reason displays "其他原因".
            trainOrderDetailTpReason.visibility = if ("0" == mBeanT!!.showRefundReason) View.GONE else View.VISIBLE
            trainOrderDetailTpReason.content =
                    if ("" == mBeanT!!.refundReason)
                        "其他原因"
                    else
                        mBeanT!!.refundReason


            /*报销*/
            dd_lay.visibility = if (mBeanT!!.expenseSet == 1) View.VISIBLE else View.GONE

            // Reimbursement is shown only when expenseSet is 1; expensePrice takes precedence over
            // expenseAmount, and if both are null the previous text stays.
            if (dd_lay.visibility == View.VISIBLE) {
                /*报销金额*/
                if (mBeanT!!.tuipiaoUser!!.expensePrice != null) {
                    da_je.text = "¥" + mBeanT!!.tuipiaoUser!!.expensePrice
                } else if (mBeanT!!.tuipiaoUser!!.expenseAmount != null) {
                    da_je.text = "¥" + mBeanT!!.tuipiaoUser!!.expenseAmount
                }
            }

            bxLayout.visibility = if (mBeanT!!.isWhetherReInsurance) View.VISIBLE else View.GONE
            // Status 1 shows the actual insurance refund, and every other status shows "--".
            if (mBeanT!!.getShowStatus() == 1) {
                alterTrainDetailPriceBx.text = "¥" + mBeanT!!.tuipiaoUser!!.khBxTuikuan

            } else {
                alterTrainDetailPriceBx.text = "--"
            }
            itemBaoxian.visibility = View.GONE

            // For example, status 1 with re-insurance on mBean gives "实际退款：(含退保险费)", and any other
            // status gives "预估退款：".
            textView4.text = (if (mBeanT!!.getShowStatus() == 1) "实际" else "预估") + "退款：" + (if (mBean!!.isWhetherReInsurance) "(含退保险费)" else "")

            trainAlterReturnPriceDesc.text = "退票费"
            if (mBeanT!!.tuipiaoUser != null) {
                pay_price.text = "" + mBeanT!!.tuipiaoUser!!.khShouxufei + ""
            }

            // Status 5 shows the cancel button; other statuses leave it as it was, which is hidden
            // from setViewVisibility on the first load.
            if (mBeanT!!.getShowStatus() == 5)
                cancle_bt.visibility = View.VISIBLE

            // The bottom price bar is hidden only for status 1.
            bottomPriceLayout.visibility = if (mBeanT!!.getShowStatus() == 1) View.GONE else View.VISIBLE
        }

        // Both flags give "短信和邮箱", only isSend gives "短信", only isSendEmail gives "邮箱", and
        // neither hides the row.
        if (mBeanT!!.isSend && mBeanT!!.isSendEmail) {
            tvSendMessage.text = "短信和邮箱"
            llContanctSend.visibility = View.VISIBLE
        } else if (mBeanT!!.isSend && !mBeanT!!.isSendEmail) {
            tvSendMessage.text = "短信"
            llContanctSend.visibility = View.VISIBLE
        } else if (!mBeanT!!.isSend && mBeanT!!.isSendEmail) {
            tvSendMessage.text = "邮箱"
            llContanctSend.visibility = View.VISIBLE
        } else {
            tvSendMessage.text = ""
            llContanctSend.visibility = View.GONE
        }
        // Uses the refund part's approvals, while the approval reason list above is built from
        // mBean's approvals.
        setApproveData(mBeanT!!.getApproves())
    }

    /**
     * Runs once in onCreate before any data arrives, hiding views that this refund screen does not
     * use.
     */
    private fun setViewVisibility() {
        item_oldRouteInfo.visibility = View.GONE
        pay_bt.visibility = View.GONE
        cancle_bt.visibility = View.GONE

        llPersion.visibility = View.GONE
        itemTicketGate.visibility = View.GONE
        trainOrderDetailCbReason.visibility = View.GONE
        trainOrderDetailBookSomething.visibility = View.GONE
    }

    /**
     * 查看原订单
     */
    override fun gotoOrigin() {
        // Acts only after a fetch has set mBean, and passes the refund part's gqOrderno as the
        // "orderNo" extra.
        if (mBean != null) {
            val intent = Intent(this, AlterOrderDetailActivity::class.java)
            intent.putExtra("orderNo", mBeanT!!.gqOrderno)
            startActivity(intent)
        }
    }


    override fun cancel() {
        super.cancel()

        val map = HashMap<String, String>()
        // The cancellation is keyed by this screen's order number under "tporderno".
        map["tporderno"] = orderNoStr
        RetrofitUtil.cancleTrainTuiPiao(this, AppUtils.getJson(map), null, object : RetrofitUtil.OnResponse {
            override fun onSuccess(bean: ResponseOuterBean, status: Int, msg: String, obj: Any?): Boolean {
                if (status == 200) {
                    // On success, the screen finishes, a toast is shown, and this class is passed
                    // to jumpToOrderDetail with the same order number.
                    finish()
                    ToastUtils.showTextToast("取消成功")
                    jumpToOrderDetail(context, orderNoStr, TrainAlterReturnDetailActivity::class.java)
                }
                return false
            }

            // A failed cancellation leaves the screen unchanged.
            override fun onFailed(e: Throwable) = false
        })
    }
}
