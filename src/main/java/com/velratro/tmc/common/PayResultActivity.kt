/*
 * Shows the result of paying for a train, train-change, flight, flight-change or hotel order, and
 * sends the user on to the matching order screens. initData reads from the launching Intent the
 * preloaded detail bean, the order number, the business flag and the success status. initView
 * needs those values already set: it builds the list and status display and then calls loadData.
 * loadData fills the route rows and passenger names from the bean that matches fromFlag; if that
 * bean is missing, it requests it and calls itself again from the response callback. A payment
 * result that arrives through onActivityResult or a new Intent ends in jump.
 */
package com.velratro.tmc.common

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import butterknife.ButterKnife
import com.velratro.tmc.MyApplication
import com.velratro.tmc.R
import com.velratro.tmc.base.BaseActivity
import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.common.bean.PayListBean
import com.velratro.tmc.common.bean.PayListBeanViewBinder
import com.velratro.tmc.hotel.activity.HotelOrderDetailActivity
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetail
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetailRoot
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomBarData
import com.velratro.tmc.net.RxRetrofitManager
import com.velratro.tmc.net.RxTransformer
import com.velratro.tmc.net.bean.Request
import com.velratro.tmc.plane.activity.PlaneAlterDetailActivity
import com.velratro.tmc.plane.activity.PlaneOrderDetailActivity
import com.velratro.tmc.plane.bean.PlaneAlterDetailBean
import com.velratro.tmc.plane.bean.PlaneOrderDetailBean
import com.velratro.tmc.train.activity.AlterOrderDetailActivity
import com.velratro.tmc.train.activity.TrainOrderDetailActivity
import com.velratro.tmc.train.bean.AlterDetailBean
import com.velratro.tmc.train.bean.ResponseOuterBean
import com.velratro.tmc.train.bean.TrainOrderDetailBean
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.CommonRequestParams
import com.velratro.tmc.utils.RetrofitUtil
import com.velratro.tmc.utils.SpUtil
import com.velratro.tmc.utils.Utils
import com.iolll.telvobex.kt.setImageDrawableID
import kotlinx.android.synthetic.main.activity_pay_result.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.json.JSONException
import org.json.JSONObject

/**
 * 描述：支付结果页面
 */

class PayResultActivity : BaseActivity() {

    //火车票退改签详情数据
    var alterDetailBean: AlterDetailBean? = null
    //火车票详情数据
    var trainOrderDetailBean: TrainOrderDetailBean? = null
    //飞机票详情数据
    var planeOrderDetailBean: PlaneOrderDetailBean? = null
    //飞机票退改签详情数据
    var planeAlterOrderDetailBeam: PlaneAlterDetailBean? = null
    /**
     * Comes either from the Intent or from PayResultHotelObserver, which assigns it directly and
     * then calls loadData.
     */
    var hotelOrderDetail: HotelOrderDetail? = null
    private var isShowLastPayTime: Boolean = false
    private var lastPaytime: Long? = null
    /**
     * The adapter shares this list (set in initView), so loadData only has to append rows and call
     * notifyDataSetChanged.
     */
    var items = Items()
    var adapter = MultiTypeAdapter()
    /**
     * Last payment message: taken from the Intent, from the payment-control dialog text, or from
     * the result extra of the pay-result action.
     */
    internal var finalMsg: String? = null
    /**
     * Defaults to false, so any launch without an explicit true extra shows the failure icon and
     * text and keeps the back button.
     */
    private var payResultStatus = false
    /**
     * Nothing here assigns it, and loadData writes only its price through a safe call, so those
     * writes do nothing while it is null.
     */
    var bottomBarData: HotelBottomBarData? = null

    /**
     * Stays empty unless the Intent supplies a non-empty orderNo; it is used for the detail
     * lookups, the rows and the detail screen opened by jump.
     */
    private var orderNo = ""
    private var fromFlag = ""//traingq火车退改签，train火车，air机票，airgq机票退改签,newHotel 新酒店
    private var price: String? = null

    /**
     * 获取布局文件
     */
    override fun getLayoutId(): Int = R.layout.activity_pay_result

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
    }

    /**
     * 控件的设置，如adapter,recyclerview...
     */
    override fun initView() {
        // There is one row type: every entry is a PayListBean, and its binder is built with null.
        adapter.register(PayListBean::class.java, PayListBeanViewBinder(null))
        adapter.items = items
        routesRecyclerView.layoutManager = LinearLayoutManager(this@PayResultActivity)
        routesRecyclerView.adapter = adapter

        // Status icon and text are chosen once here from payResultStatus; loadData never changes
        // them.
        statusIv.setImageDrawableID(if (payResultStatus) R.drawable.pay_result_success else R.drawable.pay_result_fail)
        statusTv.text = if (payResultStatus) "支付成功" else "支付失败"
        loadData()
    }


    /**
     * 控件的赋值
     */
    fun loadData() {
        orderNoTv.text = "订单号：" + orderNo
        // An empty or unknown flag matches no branch, so only the order number is shown and
        // nothing is fetched.
        when (fromFlag) {
            "train" -> {
                // With a bean from the Intent the row and names fill at once. Otherwise the null
                // check below fetches the bean, and the callback calls loadData again, which then
                // enters this let block.
                trainOrderDetailBean?.let {
                    bottomBarData?.price = it.getTotalPriceTure()
                    items.add(
                            PayListBean(
                                    it.getRoute().trainCode,
                                    it.getRoute().fromStation,
                                    it.getRoute().arriveStation,
                                    false,
                                    orderNo
                            )
                    )
                    adapter.notifyDataSetChanged()
                    // Joins passenger names with commas, e.g. names A and B give "A,B".
                    psgNameTv.text = it.getUsers().map { it.userName }.reduce { acc, s -> acc + "," + s }
                }
                if (trainOrderDetailBean == null) {
                    // Request body is JSON holding only orderno; any non-200 code or null data
                    // ends in the retry toast.
                    RetrofitUtil.getOrder(context, AppUtils.getJson(mutableMapOf("orderno" to orderNo)), TrainOrderDetailBean::class.java, object : RetrofitUtil.OnResponse {
                        override fun onSuccess(bean: ResponseOuterBean?, code: Int, msg: String?, data: Any?): Boolean {
                            if (code == 200) {
                                if (data != null) {
                                    trainOrderDetailBean = data as TrainOrderDetailBean
                                    loadData()
                                } else {
                                    Utils.toast("请求数据失败，请返回上一页重试")
                                }
                            } else {
                                Utils.toast("请求数据失败，请返回上一页重试")
                            }

                            return false
                        }

                        override fun onFailed(err: Throwable): Boolean {
                            Utils.toast("请求数据失败，请返回上一页重试")
                            return false
                        }
                    })
                }
            }
            "traingq" -> {
                // Train-change rows use the old route's train code and stations.
                alterDetailBean?.let {
                    bottomBarData?.price = it.getTotalPriceTure()
                    items.add(
                            PayListBean(
                                    it.oldRoute.trainCode,
                                    it.oldRoute.fromStation,
                                    it.oldRoute.arriveStation,
                                    false,
                                    orderNo
                            )
                    )
                    adapter.notifyDataSetChanged()
                    psgNameTv.text = it.getUsers().map { it.userName }.reduce { acc, s -> acc + "," + s }
                }
                if (alterDetailBean == null) {
                    // The company id comes from the stored user, or is an empty string when no
                    // user object is stored; it is sent with gqorderno.
                    RetrofitUtil.getAlterOrderDetail(context, AppUtils.getJson(hashMapOf("cid" to (SpUtil.getObject(UserBean::class.java)?.companyid?.toString()
                            ?: ""), "gqorderno" to orderNo)), AlterDetailBean::class.java, object : RetrofitUtil.OnResponse {
                        override fun onSuccess(bean: ResponseOuterBean, code: Int, msg: String, data: Any): Boolean {
                            if (code == 200) {
                                alterDetailBean = data as AlterDetailBean
                                loadData()
                            } else {
                                Utils.toast("请求数据失败，请返回上一页重试")
                            }
                            return false
                        }

                        override fun onFailed(err: Throwable): Boolean {
                            Utils.toast("请求数据失败，请返回上一页重试")
                            return false
                        }
                    })
                }
            }
            "air" -> {
                planeOrderDetailBean?.let {
                    bottomBarData?.price = it.getTotalPriceTure()
                    // Each flight route becomes one row, labelled by departure city plus orgname
                    // and arrival city plus arriname. Each row carries that route's own orderno
                    // rather than the page's orderNo.
                    it.routes.forEach { item ->
                        this.items.add(
                                PayListBean(
                                        item.airline,
                                        item.departCityName + item.orgname,
                                        item.arriveCityName + item.arriname,
                                        false,
                                        item.orderno
                                )
                        )
                    }
                    adapter.notifyDataSetChanged()
                    psgNameTv.text = it.passengers.map { it.name }.reduce { acc, s -> acc + "," + s }
                }
                if (planeOrderDetailBean == null) {

                    RetrofitUtil.getPlaneOrderDetail(context, AppUtils.getJson(hashMapOf("orderno" to orderNo)), PlaneOrderDetailBean::class.java, object : RetrofitUtil.OnResponse {
                        override fun onSuccess(bean: ResponseOuterBean?, code: Int, msg: String?, data: Any?): Boolean {
                            if (code == 200) {
                                // Even with code 200, raw data that is null or the literal text
                                // "null" counts as a failed lookup, and the bean is not assigned.
                                if (bean?.data == null || bean?.data == "null") {
                                    Utils.toast("请求数据失败，请返回上一页重试")
                                } else {
                                    planeOrderDetailBean = data as PlaneOrderDetailBean
                                    loadData()
                                }
                            } else {
                                Utils.toast("请求数据失败，请返回上一页重试")
                            }
                            return false
                        }

                        override fun onFailed(err: Throwable): Boolean {
                            Utils.toast("请求数据失败，请返回上一页重试")
                            return true
                        }
                    })
                }
            }
            "airgq" -> {
                planeAlterOrderDetailBeam?.let {
                    bottomBarData?.price = it.getTotalPriceTure()
                    // Flight-change rows carry the page's orderNo, not a per-route number.
                    it.routes.forEach { item ->
                        this.items.add(
                                PayListBean(
                                        item.airline,
                                        item.departCityName + item.orgname,
                                        item.arriveCityName + item.arriname,
                                        false,
                                        orderNo
                                )
                        )
                    }
                    adapter.notifyDataSetChanged()
                    psgNameTv.text = it.passengers.map { it.name }.reduce { acc, s -> acc + "," + s }
                }
                if (planeAlterOrderDetailBeam == null) {
                    // The !! on the stored user means a missing user throws here rather than
                    // sending an empty cid, unlike the train-change branch.
                    RetrofitUtil.getPlaneAlterDetail(context, AppUtils.getJson(hashMapOf("gqorderno" to orderNo, "cid" to SpUtil.getObject(context, UserBean::class.java)!!.companyid.toString())), PlaneAlterDetailBean::class.java, object : RetrofitUtil.OnResponse {
                        override fun onSuccess(bean: ResponseOuterBean?, code: Int, msg: String?, data: Any?): Boolean {
                            if (code == 200) {
                                if (bean?.data == null || bean?.data == "null") {
                                    Utils.toast("请求数据失败，请返回上一页重试")
                                } else {
                                    planeAlterOrderDetailBeam = data as PlaneAlterDetailBean
                                    loadData()
                                }
                            } else {
                                Utils.toast("请求数据失败，请返回上一页重试")
                            }
                            return false
                        }

                        override fun onFailed(err: Throwable): Boolean {
                            Utils.toast("请求数据失败，请返回上一页重试")
                            return true
                        }
                    })
                }
            }
            "newHotel" -> {
                hotelOrderDetail?.let {
                    bottomBarData?.price = it.getTotalPriceTure()
                    // A hotel order gives a single row flagged true, with check-in and check-out
                    // in place of the two stations.
                    this.items.add(
                            PayListBean(
                                    it.hotelName,
                                    "入住：" + it.checkIn,
                                    "离开：" + it.checkOut,
                                    true,
                                    orderNo
                            )
                    )
                    adapter.notifyDataSetChanged()
                    psgNameTv.text = it.customers.map { it.uname }.reduce { acc, s -> acc + "," + s }
                }
                if (hotelOrderDetail == null) {
                    // The request names the order, the logged-in user id, the company id and tag
                    // "per", and is signed over the same JSON string it sends.
                    val userBean = SpUtil.getObject(context, UserBean::class.java)
                    val json = AppUtils.getJson(Request.Builder().setOrderNo(orderNo).setLoginuserid(userBean.id.toString()).setCid(userBean.companyid.toString()).setTag("per").build())
                    // The call is registered under a tag. PayResultHotelObserver is given this
                    // activity so it can store the result and re-enter loadData.
                    RxRetrofitManager.getInstance().setTag("getNewHotelOrderDetail").apiService.getNewHotelOrderDetail(
                            json,
                            "xinglvand",
                            CommonRequestParams.getSign(json),
                            MyApplication.globalLoggedKey
                    ).compose(RxTransformer.transformer<BaseResponseBean<HotelOrderDetailRoot>>()).subscribe(PayResultHotelObserver(context, false, this@PayResultActivity))
                }
            }
        }


    }

    override fun setViews() {
    }

    /**
     * 控件的监听事件
     */
    override fun findViews() {
        // Back only finishes this page; the detail button goes through the same jump path as a
        // payment result.
        backBtn.setOnClickListener { finish() }
        seeOldOrderDetailBtn.setOnClickListener { jump() }
    }

    /**
     * 数据的初始化
     */
    override fun initData() {
        // ButterKnife.bind was already called in onCreate; here it is called again before the
        // Intent extras are read.
        ButterKnife.bind(this)

        // Each bean is looked up under its class's full name; any that is absent stays null, which
        // makes loadData fetch it.
        planeOrderDetailBean = intent.getSerializableExtra(PlaneOrderDetailBean::class.java.name) as PlaneOrderDetailBean?
        planeAlterOrderDetailBeam = intent.getSerializableExtra(PlaneAlterDetailBean::class.java.name) as PlaneAlterDetailBean?
        trainOrderDetailBean = intent.getSerializableExtra(TrainOrderDetailBean::class.java.name) as TrainOrderDetailBean?
        alterDetailBean = intent.getSerializableExtra(AlterDetailBean::class.java.name) as AlterDetailBean?
        hotelOrderDetail = intent.getSerializableExtra(HotelOrderDetail::class.java.name) as HotelOrderDetail?

        intent.getStringExtra("orderNo")?.takeIf { it.length > 0 }?.let {
            orderNo = it
        }
        intent.getStringExtra("fromFlag")?.takeIf { it.length > 0 }?.let {
            fromFlag = it
        }
        intent.getStringExtra("price")?.takeIf { it.length > 0 }?.let {
            price = it
        }
        intent.getStringExtra("finalMsg")?.takeIf { it.length > 0 }?.let {
            finalMsg = it
        }
        // Defaults to 0 when the extra is absent.
        lastPaytime = intent.getLongExtra("lastPaytime", 0)
        isShowLastPayTime = intent.getBooleanExtra("showLastPayTime", false)



        payResultStatus = intent.getBooleanExtra("payResultStatus", false)
        // On success the back button is hidden, leaving the order detail button on screen.
        if (payResultStatus) {
            backBtn.visibility = View.GONE
        }
    }

    // 签名校验未实现，始终返回 true
    private fun verify(msg: String, sign64: String, mode: String): Boolean {

        return true
    }

    /**
     * Handles the payment control's returned result; with no data Intent it returns at once and
     * shows no dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var retMsg = ""
        /*************************************************
         * 处理支付控件返回的支付结果
         */
        if (data == null) {
            return
        }

        // Reads pay_result. Any value other than success, fail or cancel leaves retMsg empty, and
        // the dialog still shows with no message.
        val str = data!!.getExtras().getString("pay_result")
        if (str!!.equals("success", ignoreCase = true)) {
            if (data!!.hasExtra("result_data")) {
                val result = data!!.extras.getString("result_data")
                // On success, result_data is parsed for its data and sign fields and passed to
                // verify with mode "00". Malformed JSON is caught and ignored, and the message
                // stays "支付成功！".
                try {
                    val resultJson = JSONObject(result)
                    val sign = resultJson.getString("sign")
                    val dataOrg = resultJson.getString("data")
                    verify(dataOrg, sign, "00")
                } catch (e: JSONException) {
                }

            }
            retMsg = "支付成功！"
        } else if (str!!.equals("fail", ignoreCase = true)) {
            retMsg = "支付失败！"
        } else if (str!!.equals("cancel", ignoreCase = true)) {
            retMsg = "支付取消"
        }

        val builder = android.app.AlertDialog.Builder(this)
        builder.setTitle("支付结果通知")
        builder.setMessage(retMsg)
        builder.setInverseBackgroundForced(true)
        // The dialog text is also stored as finalMsg before the user dismisses it.
        finalMsg = retMsg
        // Pressing the single button closes the dialog and continues to jump.
        builder.setNegativeButton("确定", { dialog, which ->
            dialog!!.dismiss()
            jump()
        })
        builder.create().show()
    }

    /**
     * For each known flag, calls jumpToOrderList with its base type (both change flags share train
     * or air), then jumpToOrderDetail with orderNo and the matching detail screen, then finishes.
     * An unknown flag does nothing and the page stays open.
     */
    private fun jump() {
        when (fromFlag) {
            "train" -> {
                jumpToOrderList("train")
                jumpToOrderDetail(context, orderNo, TrainOrderDetailActivity::class.java)
                finish()
            }
            "traingq" -> {
                jumpToOrderList("train")
                jumpToOrderDetail(context, orderNo, AlterOrderDetailActivity::class.java)
                finish()
            }
            "air" -> {
                jumpToOrderList("air")
                jumpToOrderDetail(context, orderNo, PlaneOrderDetailActivity::class.java)
                finish()
            }
            "airgq" -> {
                jumpToOrderList("air")
                jumpToOrderDetail(context, orderNo, PlaneAlterDetailActivity::class.java)
                finish()
            }
            "newHotel" -> {
                jumpToOrderList("hotel")
                jumpToOrderDetail(context, orderNo, HotelOrderDetailActivity::class.java)
                finish()
            }
        }
    }

    /**
     * Reacts only to the "action.wx.pay.result" action: its result extra becomes finalMsg and the
     * flow goes straight to jump. Other actions are ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val action = intent.action
        if (!TextUtils.isEmpty(action) && action == "action.wx.pay.result") {
            finalMsg = intent.getStringExtra("result")
            jump()
        }
    }
}
