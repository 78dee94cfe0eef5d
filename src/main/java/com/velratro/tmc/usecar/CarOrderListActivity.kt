/*
 * Shows the signed-in user's taxi orders as a paged list with pull-to-refresh, load-more, a
 * personal/all switch and a filter screen. initData reads the stored user to set mType, setViews
 * uses mType to pick the title views, and initListener wires the refresh layout, radio group, row
 * clicks and search button. Every request goes through getTaxiOrderDatas, which builds parameters
 * from the activity's fields. The presenter answers through taxiOrderListSuccess or
 * taxiOrderListFailed, which read pagesize, mIsLoadMore and mIsFirst, so callers must set these
 * before each request.
 */
package com.velratro.tmc.usecar

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import butterknife.ButterKnife

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseMvpActivity
import com.velratro.tmc.base.mvp.MvpActivity
import com.velratro.tmc.base.mvp.NiceActivityBackUtil
import com.velratro.tmc.contract.Contract
import com.velratro.tmc.personalcenter.activity.OrderFilterActivity
import com.velratro.tmc.personalcenter.orderlist.OrderBean
import com.velratro.tmc.personalcenter.orderlist.OrderBeanViewBinder
import com.velratro.tmc.personalcenter.orderlist.orderBeanFrom
import com.velratro.tmc.presenter.TaxiOrderListPresenterImpl
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.usecar.bean.TaxiOrderDetail
import com.velratro.tmc.usecar.bean.TaxiOrderListBean
import com.velratro.tmc.usecar.bean.TaxiOrderRequestParams
import com.velratro.tmc.usecar.pages.CarOrderDetailWithMapActivity
import com.velratro.tmc.utils.MUtils
import com.velratro.tmc.utils.SpUtil
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.utils.interfaces.OnItemClick
import com.velratro.tmc.views.EmptyView
import com.iolll.telvobex.autoobserver.ClickListener
import com.iolll.telvobex.niceutil.NiceUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Acts as its own view for the presenter and as the listener for the radio group, the refresh
 * layout and adapter-view item clicks.
 */
class CarOrderListActivity : BaseMvpActivity<Contract.TaxiOrdersView, TaxiOrderListPresenterImpl>(), RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener, Contract.TaxiOrdersView, AdapterView.OnItemClickListener {

    private var rg: RadioGroup? = null
    private var title_single: TextView? = null
    private var search: View? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var empty_view: EmptyView? = null

    /**
     * 1.判断当前用户角色，公司角色：展示全部，个人角色：展示个人; 2.根据传递参数展示数据
     */
    private var mType: Int = 0
    internal var titleOrderlistLeft: RadioButton? = null
    internal var titleOrderlistRight: RadioButton? = null
    /**
     * adapter and items are one pair: initListener hands this same Items list to the adapter, so
     * the callbacks change items and then call notifyDataSetChanged.
     */
    private var adapter = MultiTypeAdapter()
    private var items = Items()

    //查看范围：个人或全部
    private var mLevel: String = "geren"
    //数据标识
    private var tag: String = "persion"
    /**
     * Set from the filter screen's "name" result and sent as names; null until a filter has been
     * applied.
     */
    private var name: String? = null


    companion object {
        fun launch(context: Context) {
            Utils.startAct(CarOrderListActivity::class.java)
        }
        /**
         * Passes the caller's getMeName() as the ACTIVITY_FROM extra so the opened screen knows
         * where it came from.
         */
        fun <T : NiceActivityBackUtil.INiceBack> launchBack(iNiceBack : T){
            val intent = Intent()
            intent.setClass(iNiceBack.getContext(), CarOrderListActivity::class.java)
            intent.putExtra(MvpActivity.ACTIVITY_FROM, iNiceBack.getMeName())
            iNiceBack.getContext().startActivity(intent)
        }
    }

    override fun createPresenter(): TaxiOrderListPresenterImpl {
        return TaxiOrderListPresenterImpl()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_car_order_list
    }

    override fun initData() {
        // The !! throws if no UserBean is stored; any level other than "geren" turns on the
        // personal/all switch.
        val user: UserBean = SpUtil.getObject(context, UserBean::class.java)!!
        if (user.level != "geren") {
            mType = 1 //公司账号 可选择个人 or 公司
        }
    }

    override fun findViews() {
        rg = findViewById(R.id.title_orderlist_rg)
        title_single = findViewById(R.id.title_orderlist_single)
        search = findViewById(R.id.title_orderlist_search)
        refreshLayout = findViewById(R.id.car_order_list_refresh)
        empty_view = findViewById(R.id.empty_view)
        findViewById<View>(R.id.home_order_list_title_back).setOnClickListener {
            finish()
        }


    }

    override fun setViews() {
        ButterKnife.bind(this)
        if (mType == 0)//个人
        {
            rg!!.visibility = View.GONE
            title_single!!.visibility = View.VISIBLE

        } else {
            rg!!.visibility = View.VISIBLE
            title_single!!.visibility = View.GONE
        }
        // Must run before taxiOrderListFailed or onItemClick, which both use this list with !!.
        taxiOrderLists = ArrayList()


    }

    override fun initListener() {
        refreshLayout!!.setOnRefreshListener(this)
        refreshLayout!!.setOnLoadMoreListener(this)
        rg!!.setOnCheckedChangeListener(this)
        adapter.register(OrderBean::class.java, OrderBeanViewBinder(this, object : OnItemClick<OrderBean>() {
            override fun onClick(t: OrderBean?, position: Int) {
                super.onClick(t, position)
                // Relies on every row having been built in taxiOrderListSuccess from a
                // TaxiOrderDetail.
                CarOrderDetailWithMapActivity.launchByOrderNo(findViewById<RecyclerView>(R.id.carOrderRecyclerView).context, (t?.t as TaxiOrderDetail).orderNo, "")
            }
        }))
        adapter.items = items
        findViewById<RecyclerView>(R.id.carOrderRecyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.carOrderRecyclerView).adapter = adapter
        findViewById<ImageView>(R.id.title_orderlist_search)!!.setOnClickListener(ClickListener(object : ClickListener.OneClickListener {
            override fun onClick(view: View) {
                val intent = Intent(this@CarOrderListActivity, OrderFilterActivity::class.java)
                intent.putExtra("from", "taxi")
                // Request code 23 is what onActivityResult checks for when the filter screen
                // returns.
                startActivityForResult(intent, 23)
            }

        }))
    }

    override fun getData() {
        getTaxiOrderDatas()
    }
    /**
     * pageNum is the number of rows per request, sent as size, while pagesize is the 1-based page
     * index, sent as index.
     */
    private val pageNum = 10
    private var pagesize = 1
    //是否第一次请求数据
    private var mIsFirst: Boolean = false
    //是否上拉加载
    private var mIsLoadMore: Boolean = false
    /**
     * 用车订单数据参数
     */
    private var requestParams: TaxiOrderRequestParams? = null
    /**
     * Filter values from onActivityResult; they stay null, and are sent as null, until a filter is
     * chosen.
     */
    private var orderStatus:Int?=null
    private var dataType:String?=null
    private var startTime:String?=null
    private var endTime:String?=null
    private var taxiOrderLists:MutableList<TaxiOrderDetail>?=null

    /**
     * 获取车服务数据
     */
    private fun getTaxiOrderDatas() {
        // A new parameter object is built for each request, so only the activity's fields carry
        // state between calls.
        requestParams = TaxiOrderRequestParams()
        val user = SpUtil.getObject(Utils.getContext(), UserBean::class.java)
        // Unlike initData, a missing user does not throw here; both ids are sent as empty strings
        // instead.
        requestParams!!.loginuserid = if (user == null) "" else user.id.toString()
        requestParams!!.cid = if (user == null) "" else user.companyid.toString()
        requestParams!!.type = tag
        requestParams!!.names = name
        requestParams!!.orderStatus = orderStatus
        requestParams!!.dataType = dataType
        requestParams!!.startTime = startTime
        requestParams!!.endTime = endTime
        // For example, after a refresh and two load-mores this sends index "3" with size "10".
        requestParams!!.index = pagesize.toString()
        requestParams!!.size = pageNum.toString()

        presenter.getTaxiOrderListParams(context, requestParams)
    }


    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val childNum = group.childCount
        // Walks every child from 0 to childCount - 1 and casts each one to RadioButton. The first
        // button selects the personal scope, and any other button selects all.
        for (i in 0..childNum - 1) {
            val radioButton = group.getChildAt(i) as RadioButton
            if (group.getChildAt(i).id == checkedId) {
                radioButton.isChecked = true
                radioButton.setTextColor(Color.parseColor("#D21478"))
                if (i == 0) {
                    mLevel = "geren"
                    tag = "persion"
                } else {
                    tag = "all"
                    mLevel = "all"
                }
                // Switching scope starts over from page 1 as a refresh, so the success callback
                // replaces the rows instead of adding to them.
                pagesize = 1
                mIsFirst = true
                mIsLoadMore = false
                getTaxiOrderDatas()
            } else {
                radioButton.isChecked = false
                radioButton.setTextColor(Color.parseColor("#383F4F"))
            }
        }
    }

    /**
     * Also runs when onActivityResult calls autoRefresh, so new filters are always loaded from
     * page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pagesize = 1
        mIsLoadMore = false
        mIsFirst = true
        getTaxiOrderDatas()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pagesize++
        mIsLoadMore = true
        // Only the first request, made from getData, runs with mIsFirst still false. Refresh,
        // load-more and the radio switch all set it to true before they ask for data.
        mIsFirst = true
        getTaxiOrderDatas()
    }

    /**
     * 成功
     */
    override fun taxiOrderListSuccess(orderBean: TaxiOrderListBean?) {
        // A result counts as data only when its item list holds at least one entry. A null or
        // empty list goes to the else branch.
        if (orderBean != null && orderBean.items != null && orderBean.items.size > 0) {
            if (mIsLoadMore) {
                // Ends the load-more after 200 ms as a success, and marks no more data when the
                // server reports no next page.
                refreshLayout!!.finishLoadMore(200, true, !orderBean.isHasNext())
            } else {
                refreshLayout!!.finishRefresh(200, true)
                refreshLayout!!.setNoMoreData(!orderBean.isHasNext())
                // A refresh drops the old rows before the new page goes in, while a load-more
                // appends the page to the rows already shown.
                items.clear()
            }


            for (detail in orderBean.items) {
                items.add(orderBeanFrom(detail))
            }
            setEmptyView()
            adapter.notifyDataSetChanged()
        } else {
            // An empty or null result clears the whole list only on a refresh; during load-more
            // the rows already shown are kept.
            if (!mIsLoadMore) items.clear()
            setEmptyView()
            adapter.notifyDataSetChanged()
            // Rolls the index back. After a load-more from page 3 it returns to 2, so the next
            // load-more asks for page 3 again. After a refresh it goes from 1 to 0.
            pagesize--
            MUtils.setErrorState(pagesize, mIsFirst, empty_view, mIsLoadMore, refreshLayout)
        }
    }

    /**
     * 失败
     */
    override fun taxiOrderListFailed() {
        // Undoes the increment made by onLoadMore so the next load-more asks for the same page
        // again; after a refresh the index drops from 1 to 0 only while the error state is set,
        // then counts the pages of the rows still shown, so the next load-more asks for the page
        // after them.
        pagesize--
        if (mIsLoadMore) {
            // Unlike an empty success, a failure never marks no more data, so load-more stays
            // available for a retry.
            refreshLayout!!.finishLoadMore(200, true, false)
        } else {
            refreshLayout!!.finishRefresh(200, true)
            refreshLayout!!.setNoMoreData(false)
            // Only taxiOrderLists is cleared. The rows in items stay on screen, and the page count
            // below depends on them.
            taxiOrderLists!!.clear()
        }
        setEmptyView()
        MUtils.setErrorState(pagesize, mIsFirst, empty_view, mIsLoadMore, refreshLayout)
        // Rounds the row count up to whole pages. For example, 25 rows with pageNum 10 gives (25 +
        // 9) / 10 = 3, so the next load-more requests page 4.
        if (!mIsLoadMore) pagesize = (items.size + pageNum - 1) / pageNum
    }

    override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, l: Long) {
        CarOrderDetailWithMapActivity.launchByOrderNo(view.context, taxiOrderLists!![position].orderNo, "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to the filter screen started with code 23 that finishes with result 24, and
        // takes the "dateType", "startDate" and "endDate" extras into the request fields.
        if (requestCode == 23 && resultCode == 24) {
            name = data!!.getStringExtra("name")
            dataType = data!!.getStringExtra("dateType")
            startTime = data!!.getStringExtra("startDate")
            endTime = data!!.getStringExtra("endDate")
            val filterBean = data!!.getSerializableExtra("filterBean") as OrderFilterActivity.FilterBean
            // An empty filter code sends no status. Otherwise the code is parsed as an Integer,
            // which throws NumberFormatException if the text is not numeric.
            orderStatus = if (NiceUtil.isEmpty(filterBean.code)) null else Integer.valueOf(filterBean.code)
            // Starts the refresh animation, which triggers onRefresh and reloads from page 1 with
            // the new filter values.
            refreshLayout!!.autoRefresh()
        }
    }

    private fun setEmptyView() {}

    internal var homeOrderListTitleBack: ImageView? = null
    internal var homeOrderListTitleTv: TextView? = null
    internal var homeOrderListTitleRg: RadioGroup? = null
    internal var carOrderListRefresh: SmartRefreshLayout? = null
    internal var emptyView: EmptyView? = null
}
