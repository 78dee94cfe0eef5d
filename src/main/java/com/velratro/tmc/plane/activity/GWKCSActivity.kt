/*
 * Shows a payment screen for one of five order kinds (new hotel, flight, flight change, train,
 * train change), picked by the "fromFlag" extra. Each order's detail comes either as a serialized
 * extra or, when that extra is missing, from a request by order number. A successful request
 * stores the bean and calls loadData again, which then fills the route rows, passenger names and
 * bottom price bar. initView must create bottomBarData and attach items to the adapter before
 * loadData runs. The back key and title or notice clicks call jumpToOrderList("air"), and they
 * also open the flight order detail when a single-route flight order is held.
 */
package com.velratro.tmc.plane.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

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
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomShowFilterBarViewBinder
import com.velratro.tmc.net.RxObserver
import com.velratro.tmc.net.RxRetrofitManager
import com.velratro.tmc.net.RxTransformer
import com.velratro.tmc.net.bean.Request
import com.velratro.tmc.plane.bean.PlaneAlterDetailBean
import com.velratro.tmc.plane.bean.PlaneOrderDetailBean
import com.velratro.tmc.train.bean.AlterDetailBean
import com.velratro.tmc.train.bean.ResponseOuterBean
import com.velratro.tmc.train.bean.TrainOrderDetailBean
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.usecar.viewholder.TaxiBottomBarFilterBarViewBinder
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.CommonRequestParams
import com.velratro.tmc.utils.RetrofitUtil
import com.velratro.tmc.utils.SpUtil
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.views.NewTitleView
import com.iolll.telvobex.ifunction.IFunction
import com.telvobex.filterbar.FilterBar

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 支付页：展示订单行程、出行人及总支付金额
 */
class GWKCSActivity : BaseActivity(), View.OnClickListener {
    /**
     * Layout holding every view that findViews and initView look up by id.
     */
    override fun getLayoutId()= R.layout.activity_gwk_cs
    internal var price_tv: TextView? = null
    internal var qiankuan: View? = null
    internal var alipay: View? = null
    internal var union: View? = null
    internal var wxpay: View? = null
    internal var pay_gongwuka: View? = null
    internal var notice_tv: TextView? = null
    /**
     * Bottom price bar that shows the single bottomBarData item added in initView.
     */
    internal var bottomBar: FilterBar<HotelBottomBarData>? = null
    internal var titleView: NewTitleView? = null
    /**
     * Detail beans for each fromFlag branch, filled from extras or later from a network reply;
     * loadData reads only the one matching fromFlag, while onClick and onKeyDown read
     * planeOrderDetailBean whatever the flag.
     */
    var planeOrderDetailBean: PlaneOrderDetailBean? =null
    var planeAlterOrderDetailBeam: PlaneAlterDetailBean? =null
    var trainOrderDetailBean: TrainOrderDetailBean?=null
    var alterDetailBean: AlterDetailBean?= null
    var hotelOrderDetail: HotelOrderDetail?= null

    /**
     * Null until initView creates it; the null-checked calls in loadData skip writing the price
     * while it is still null.
     */
    var bottomBarData: HotelBottomBarData? = null
    /**
     * The same list is handed to the adapter in initView, so rows appended here appear after
     * notifyDataSetChanged.
     */
    var items: Items = Items()
    var adapter: MultiTypeAdapter = MultiTypeAdapter()
    /**
     * Stays "" when the extra is missing or empty; with fromFlag "" no branch in loadData matches,
     * so only the order number text and bar labels are set.
     */
    private var orderNo: String = ""
    private var fromFlag: String = ""
    /**
     * Stays null when the "price" extra is absent or empty.
     */
    private var price: String? = null
    /**
     * getLongExtra gives 0L and getBooleanExtra gives false when these extras are absent.
     */
    private var lastPaytime: Long? = null
    private var isShowLastPayTime: Boolean = false

    /**
     * Copies each optional extra into its field; a missing extra leaves the field at its default,
     * and a null detail bean makes loadData fetch it instead.
     */
    override fun initData() {
        ButterKnife.bind(this)
        // Detail beans are read under their fully qualified class name as the extra key, so the
        // sender must use the same key.
        var serializableExtra = intent.getSerializableExtra(PlaneOrderDetailBean::class.java.name)
        if (serializableExtra != null) {
            planeOrderDetailBean = serializableExtra as PlaneOrderDetailBean?
        }
        serializableExtra = intent.getSerializableExtra(PlaneAlterDetailBean::class.java.name)
        if (serializableExtra != null) {
            planeAlterOrderDetailBeam = serializableExtra as PlaneAlterDetailBean?
        }
        serializableExtra = intent.getSerializableExtra(TrainOrderDetailBean::class.java!!.getName())
        if (serializableExtra != null)
            trainOrderDetailBean = serializableExtra as TrainOrderDetailBean?
        serializableExtra = intent.getSerializableExtra(AlterDetailBean::class.java!!.getName())
        if (serializableExtra != null)
            alterDetailBean = serializableExtra as AlterDetailBean?
        serializableExtra = intent.getSerializableExtra(HotelOrderDetail::class.java!!.getName())
        if (serializableExtra != null)
            hotelOrderDetail = serializableExtra as HotelOrderDetail?
        val orderNo = intent.getStringExtra("orderNo")
        if (orderNo != null && orderNo.length > 0)
            this.orderNo = orderNo

        var fromFlag = intent.getStringExtra("fromFlag")
        if (fromFlag != null && fromFlag.length > 0)
            this.fromFlag = fromFlag

        val price = intent.getStringExtra("price")
        if (price != null && price.length > 0)
            this.price = price
        lastPaytime = intent.getLongExtra("lastPaytime", 0L)
        isShowLastPayTime = intent.getBooleanExtra("showLastPayTime", false)

    }

    /**
     * Looks up views and makes this activity the click listener for the payment options, notice
     * text and title, so all clicks reach onClick, which dispatches by view id.
     */
    override fun findViews() {
        bottomBar = findViewById(R.id.bottomPriceBar)
        notice_tv = findViewById<View>(R.id.pay_notice) as TextView
        price_tv = findViewById<View>(R.id.pay_price) as TextView
        qiankuan = findViewById(R.id.pay_qiankuan)
        alipay = findViewById(R.id.iv_alipay)
        union = findViewById(R.id.iv_union)
        wxpay = findViewById(R.id.iv_weixin)
        pay_gongwuka = findViewById(R.id.pay_gongwuka)
        alipay?.setOnClickListener(this)
        union?.setOnClickListener(this)
        wxpay?.setOnClickListener(this)
        pay_gongwuka?.setOnClickListener(this)
        notice_tv?.setOnClickListener(this)
        titleView = findViewById<View>(R.id.pay_title) as NewTitleView
        titleView?.setTitleClickListener(this)

    }

    /**
     * Fills the screen from the bean matching fromFlag. If the bean is present it sets the bar
     * price, appends route rows, refreshes the adapter and joins passenger names with commas. If
     * it is absent it starts a request, and that request's success handler sets the bean and
     * re-enters loadData, which then takes the present-bean path.
     */
    fun loadData() {
        (findViewById<TextView>(R.id.orderNoTv)).text = "订单号：$orderNo"
        when (fromFlag) {
            "newHotel" -> {
                if (hotelOrderDetail != null) {
                    // Only the hotel row passes true as the fourth PayListBean argument; every
                    // other branch passes false.
                    bottomBarData?.price = hotelOrderDetail!!.totalPriceTure
                    items.add(PayListBean(hotelOrderDetail!!.hotelName, "入住：" + hotelOrderDetail!!.checkIn, "离开：" + hotelOrderDetail!!.checkOut, true, orderNo))
                    // Next, customer names are joined by reduce, e.g. ["A", "B", "C"] becomes
                    // "A,B,C".
                    adapter.notifyDataSetChanged()
                    (findViewById<TextView>(R.id.psgNameTv)).text = hotelOrderDetail!!.customers.map { it.uname }.reduce { acc, s -> acc + "," + s }
                }
                if (hotelOrderDetail == null) {
                    // The hotel request needs the stored UserBean for the login user id and
                    // company id, and it uses the tag "per".
                    val userBean = SpUtil.getObject(this.context, UserBean::class.java!!) as UserBean
                    val params = Request.Builder().setOrderNo(orderNo).setLoginuserid(userBean.id.toString()).setCid(userBean.companyid.toString()).setTag("per").build()
                    val json = AppUtils.getJson(params)
                    // The JSON body is signed, and the signature is sent with the body, a fixed
                    // client string and MyApplication.globalLoggedKey.
                    val sign = CommonRequestParams.getSign(json)
                    RxRetrofitManager.getInstance().setTag("getNewHotelOrderDetail").apiService.getNewHotelOrderDetail(json, "xinglvand", sign, MyApplication.globalLoggedKey)
                            .compose(RxTransformer.transformer())
                            .subscribe(object : RxObserver<BaseResponseBean<HotelOrderDetailRoot>>(super.context, false) {
                                // A relogin status hands off to AppUtils.cxdl and loads nothing;
                                // any other success status reads data.orderDetail and redraws.
                                override fun onSuccess(response: BaseResponseBean<HotelOrderDetailRoot>) {
                                    if (response.status == RxTransformer.STATUS_RELOGIN) {
                                        AppUtils.cxdl(this@GWKCSActivity.context, response.msg, response.andDedicatedResult);
                                    } else {
                                        hotelOrderDetail = response.data.orderDetail
                                        loadData()
                                    }
                                }

                                // Both failure callbacks show the same retry toast and leave the
                                // hotel bean null, so no route rows are shown.
                                override fun onFailed(response: BaseResponseBean<HotelOrderDetailRoot>) {
                                    super.onFailed(response)
                                    Utils.toast("请求数据失败，请返回上一页重试")
                                }

                                override fun onErrors(e: Throwable) {
                                    super.onErrors(e)
                                    Utils.toast("请求数据失败，请返回上一页重试")
                                }
                            })
                }
            }
            "air" -> {
                if (planeOrderDetailBean != null) {
                    bottomBarData?.price = planeOrderDetailBean!!.totalPriceTure
                    // One row per flight segment, each carrying that route's own order number
                    // rather than the page orderNo.
                    planeOrderDetailBean!!.routes.forEach { route ->
                        items.add(PayListBean(route.airline, route.departCityName + route.orgnameOnly, route.arriveCityName + route.arrinameOnly, false, route.orderno))
                    }
                    adapter.notifyDataSetChanged()
                    (findViewById<TextView>(R.id.psgNameTv)).text = planeOrderDetailBean!!.passengers.map { passenger -> passenger.name }.reduce { s, s1 -> s + "," + s1 }
                }
                if (planeOrderDetailBean == null) {
                    val data = HashMap<String, String>()
                    data["orderno"] = orderNo
                    // The request body holds only "orderno"; the reply is parsed into
                    // PlaneOrderDetailBean and arrives as t.
                    RetrofitUtil.getPlaneOrderDetail(context, AppUtils.getJson(data), PlaneOrderDetailBean::class.java, object : RetrofitUtil.OnResponse {
                        override fun onSuccess(bean: ResponseOuterBean?, code: Int, msg: String?, t: Any?): Boolean {
                            if (code == 200) {
                                // Success needs code 200 and a data value that is neither null nor
                                // the literal text "null"; anything else shows the toast and keeps
                                // the bean null.
                                if (null != bean?.data && "null" != bean?.data) {
                                    planeOrderDetailBean = t as PlaneOrderDetailBean
                                    loadData()
                                } else {
                                    Utils.toast("请求数据失败，请返回上一页重试")
                                }
                            } else {
                                Utils.toast("请求数据失败，请返回上一页重试")
                            }
                            return false
                        }
                        override fun onFailed(e: Throwable): Boolean {
                            Utils.toast("请求数据失败，请返回上一页重试")
                            return true
                        }
                    })
                }
            }
            "airgq" -> {
                if (planeAlterOrderDetailBeam != null) {
                    bottomBarData?.price = planeAlterOrderDetailBeam!!.totalPriceTure
                    // Change-order rows use orgname/arriname rather than the *Only airport fields,
                    // and every row carries the page orderNo.
                    planeAlterOrderDetailBeam!!.routes.forEach { route ->
                        items.add(PayListBean(route.airline, route.departCityName + route.orgname, route.arriveCityName + route.arriname, false, orderNo))
                    }
                    adapter.notifyDataSetChanged()
                    (findViewById<TextView>(R.id.psgNameTv)).text = planeAlterOrderDetailBeam!!.passengers.map { passenger -> passenger.name }.reduce { s, s1 -> s + "," + s1 }
                }
                if (planeAlterOrderDetailBeam == null) {
                    val data = HashMap<String, String>()
                    // The change lookup is keyed by "gqorderno" plus the company id, so a stored
                    // UserBean is required here (the !! throws without one).
                    data["gqorderno"] = orderNo
                    val userBean = SpUtil.getObject(context, UserBean::class.java!!)!!
                    data["cid"] = userBean.companyid.toString()
                    RetrofitUtil.getPlaneAlterDetail(context, AppUtils.getJson(data), PlaneAlterDetailBean::class.java, object : RetrofitUtil.OnResponse {
                        override fun onSuccess(bean: ResponseOuterBean?, code: Int, msg: String?, t: Any?): Boolean {
                            if (code == 200) {
                                if (null != bean?.data && "null" != bean?.data) {
                                    planeAlterOrderDetailBeam = t as PlaneAlterDetailBean
                                    loadData()
                                } else {
                                    Utils.toast("请求数据失败，请返回上一页重试")
                                }
                            } else {
                                Utils.toast("请求数据失败，请返回上一页重试")
                            }
                            return false
                        }
                        override fun onFailed(e: Throwable): Boolean {
                            Utils.toast("请求数据失败，请返回上一页重试")
                            return true
                        }
                    });
                }
            }
            "train" -> {
                if (trainOrderDetailBean != null) {
                    bottomBarData?.price = trainOrderDetailBean!!.totalPriceTure
                    // A train order has one route, so exactly one row is added.
                    items.add(PayListBean(trainOrderDetailBean!!.route.trainCode, trainOrderDetailBean!!.route.fromStation, trainOrderDetailBean!!.route.arriveStation, false, orderNo))
                    adapter.notifyDataSetChanged()
                    (findViewById<TextView>(R.id.psgNameTv)).text = trainOrderDetailBean!!.users.map { user -> user.userName }.reduce { s, s1 -> s + "," + s1 }
                }
                if (trainOrderDetailBean == null) {
                    val data = LinkedHashMap<String, String>()
                    data["orderno"] = orderNo
                    RetrofitUtil.getOrder(context, AppUtils.getJson(data), TrainOrderDetailBean::class.java, object : RetrofitUtil.OnResponse {
                        override fun onSuccess(bean: ResponseOuterBean?, code: Int, msg: String?, t: Any?): Boolean {
                            if (code == 200) {
                                // The train branch checks the parsed object t instead of
                                // bean.data.
                                if ( null != t) {
                                    trainOrderDetailBean = t as TrainOrderDetailBean?
                                    loadData()
                                } else {
                                    Utils.toast("请求数据失败，请返回上一页重试")
                                }
                            } else {
                                Utils.toast("请求数据失败，请返回上一页重试")
                            }
                            return false
                        }
                        override fun onFailed(e: Throwable): Boolean {
                            Utils.toast("请求数据失败，请返回上一页重试")
                            return false
                        }
                    });
                }
            }
            "traingq" -> {
                if (alterDetailBean != null) {
                    bottomBarData?.price = alterDetailBean!!.totalPriceTure
                    // The row shows oldRoute, the route before the change.
                    items.add(PayListBean(alterDetailBean!!.oldRoute.trainCode, alterDetailBean!!.oldRoute.fromStation, alterDetailBean!!.oldRoute.arriveStation, false, orderNo))
                    adapter.notifyDataSetChanged()
                    (findViewById<TextView>(R.id.psgNameTv)).text = alterDetailBean!!.users.map { user -> user.userName }.reduce { s, s1 -> s + "," + s1 }
                }
                if (alterDetailBean == null) {
                    val data = HashMap<String, String>()
                    // cid becomes "" when no UserBean is stored, otherwise the company id as text.
                    data["cid"] = (if (SpUtil.getObject(UserBean::class.java!!) == null) "" else (SpUtil.getObject(UserBean::class.java!!)!! as UserBean).companyid).toString()
                    data["gqorderno"] = orderNo
                    RetrofitUtil.getAlterOrderDetail(context, AppUtils.getJson(data), AlterDetailBean::class.java, object : RetrofitUtil.OnResponse {
                        override fun onSuccess(bean: ResponseOuterBean?, code: Int, msg: String?, t: Any?): Boolean {
                            // Any code other than 200, or a null t, falls through to the toast.
                            if (code == 200 && null != t) {
                                alterDetailBean = t as AlterDetailBean
                                loadData()
                            } else {
                                Utils.toast("请求数据失败，请返回上一页重试")
                            }
                            return false
                        }
                        override fun onFailed(e: Throwable): Boolean {
                            Utils.toast("请求数据失败，请返回上一页重试")
                            return false
                        }
                    });
                }
            }
        }

        // Reached on every call, including right after a request is started, so the labels show
        // before any price arrives; the re-entered call sets them again once data loads.
        bottomBarData?.let {
            it.canShow = false
            it.priceDesc = "总支付："
            it.barPriceDesc = "总支付："
            bottomBar?.notifyDataSetChanged()
        }
        bottomBar?.notifyDataSetChanged()
    }

    /**
     * Attaches the adapter and bottom bar before calling loadData, because loadData writes into
     * items and bottomBarData and expects both to be wired.
     */
    override fun initView() {
        // PayListBean is the only registered item type, so items must hold only PayListBean
        // objects.
        adapter.register(PayListBean::class.java!!, PayListBeanViewBinder(null))
        adapter.setItems(items)
        (findViewById<RecyclerView>(R.id.routesRecyclerView)).layoutManager = LinearLayoutManager(this)
        (findViewById<RecyclerView>(R.id.routesRecyclerView)).adapter = adapter
        // Both bar callbacks have empty bodies; the last lambda copies a data item with
        // Utils.copyAs, using its runtime class.
        bottomBar?.ready(TaxiBottomBarFilterBarViewBinder(IFunction.Run<String> {

        }
        ), IFunction.Run<HotelBottomBarData> {

        }
        ) { source -> Utils.copyAs(source, source.javaClass) };
        bottomBar?.register(HotelBottomBarData::class.java!!, HotelBottomShowFilterBarViewBinder())
        // This one instance is the object loadData later changes in place before notifying the
        // bar.
        bottomBarData = HotelBottomBarData()
        bottomBar?.addData(bottomBarData)
        bottomBar?.notifyDataSetChanged()
        loadData()
    }

    override fun setViews() {
        // Prefixes the price extra with a yuan sign, e.g. "128.00" becomes "￥128.00"; this is set
        // apart from the bar price taken from the detail bean.
        price_tv?.text = String.format("￥%s",price)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
    }

    /**
     * Calls jumpToOrderList("hotel"), then opens the hotel order detail for orderNo with tag
     * "per", the same tag the hotel request in loadData uses.
     */
    fun toActivity() {
        jumpToOrderList("hotel")
        val intent = Intent()
        intent.setClass(this, HotelOrderDetailActivity::class.java)
        intent.putExtra("orderNo", orderNo)
        intent.putExtra("tag", "per")
        startActivity(intent)
    }

    /**
     * The notice text and title back share one path; payment option ids and pay_qiankuan match no
     * branch that does anything.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.pay_notice, R.id.title_back ->{
                jumpToOrderList("air")
                var intent = Intent(this, PlaneOrderDetailActivity::class.java!!);
                if (planeOrderDetailBean != null) {
                    // With no flight bean, or with more than one route, no detail screen starts
                    // and only jumpToOrderList runs; againRequest tells the detail screen to
                    // reload by orderNo.
                    if (1 == planeOrderDetailBean!!.routes.size) {
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("againRequest", true);
                        startActivity(intent);
                    }
                }
            }
            R.id.pay_qiankuan ->{
            }
        }
    }

    /**
     * The back key repeats the title-back path and returns true, so super.onKeyDown is not called
     * for back; other keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            jumpToOrderList("air")
            var intent = Intent(this, PlaneOrderDetailActivity::class.java!!);
            if (planeOrderDetailBean != null) {
                if (1 == planeOrderDetailBean!!.routes.size) {
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("againRequest", true);
                    startActivity(intent);
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
