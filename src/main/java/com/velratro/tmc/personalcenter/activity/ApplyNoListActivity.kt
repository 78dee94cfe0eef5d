/*
 * Shows a paged list of trip application forms from the server and opens ApplyNoDetailActivity for
 * a tapped row. Pull-to-refresh, load-more, the radio group and the filter screen's result each
 * update the page fields (pageNum, mIsLoadMore, mIsFirst) and the filter fields, then call
 * getdatas. getdatas builds a CrmAppformModel from those fields and the stored user, sends it, and
 * on the main thread either replaces or appends rows in items before notifying the adapter.
 * setViews reads mType, which initData sets from the user's level. A failed request passes the
 * page state to MUtils.setErrorState and rolls back a load-more page.
 */
package com.velratro.tmc.personalcenter.activity

import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.RadioButton

import com.velratro.tmc.MyApplication
import com.velratro.tmc.R
import com.velratro.tmc.base.BaseActivity
import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.common.bean.RequestApplyNoListBean
import com.velratro.tmc.net.RxObserver
import com.velratro.tmc.net.RxRetrofitManager
import com.velratro.tmc.net.RxTransformer
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformModel
import com.velratro.tmc.personalcenter.orderlist.OrderBean
import com.velratro.tmc.personalcenter.orderlist.OrderBeanViewBinder
import com.velratro.tmc.personalcenter.orderlist.orderBeanFrom
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.CommonRequestParams
import com.velratro.tmc.utils.DeviceUtils
import com.velratro.tmc.utils.MUtils
import com.velratro.tmc.utils.SPUtils
import com.velratro.tmc.utils.SpUtil
import com.velratro.tmc.utils.interfaces.OnItemClick
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_apply_no_list.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class ApplyNoListActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {
    /**
     * Passes the row's approval number as orderNo and listApprove=true to the detail screen, the
     * same extras the RecyclerView row click sends.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, l: Long) {
        val intent = Intent(this@ApplyNoListActivity, ApplyNoDetailActivity::class.java)
        intent.putExtra("orderNo", ((items[position] as CrmAppform.ItemsModel).approvalno))
        intent.putExtra("listApprove", true)
        startActivity(intent)
    }

    private var from: String? = null
    /**
     * Renders items, the one list that getdatas and showNoItems change in place, so a notify call
     * is needed after each change.
     */
    private var adapter = MultiTypeAdapter()
    private var items = Items()

    /**
     * Page numbers start at 1, and each request asks for pageSize rows of page pageNum.
     */
    private val pageSize = 10
    private var pageNum = 1

    /**
     * True while the pending request is a load-more, so the response appends rows and finishes the
     * load-more spinner instead of replacing rows and finishing the refresh.
     */
    private var mIsLoadMore = false

    /**
     * Passed to MUtils.setErrorState on failure, and set to true by every reload path before it
     * requests.
     */
    private var mIsFirst = false
    private var ranb: RequestApplyNoListBean? = null
    private var queryType = "per" //列表数据类型  根据 RadioButton 判断
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * The filter fields below stay empty or null until ApplyFilterActivity returns, and every
     * request copies them.
     */
    private var dataType = ""
    private var approvestatus: Int? = null
    private var approvalempname: String? = null
    private var empname: String? = null
    private var approvalno: String? = null
    private var mType: Int = 0//为0时隐藏切换按钮，只显示标题
    /**
     * Changes together with queryType and tag when the radio group switches between personal and
     * all.
     */
    private var mLevel = "geren"//默认为个人
    private var tag = "persion"//默认为个人


    override fun getLayoutId(): Int {
        return R.layout.activity_apply_no_list
    }

    override fun initView() {

    }

    override fun initData() {
        from = intent.getStringExtra("from")
        val userBean = SpUtil.getObject(context, UserBean::class.java)
        // Requires a stored UserBean, and any level other than "geren" shows the personal/all
        // switch.
        if (userBean!!.level != "geren") {
            mType = 1//超级管理员和管理员显示全部类型的界面
        }
    }

    override fun setViews() {
        if (mType == 0) {//申请人页面
            home_order_list_title_rg!!.visibility = View.GONE
            home_order_list_title_tv!!.visibility = View.VISIBLE
        } else {//超级管理员和管理员页面
            home_order_list_title_rg!!.visibility = View.VISIBLE
            home_order_list_title_tv!!.visibility = View.GONE
        }
        findViewById<View>(R.id.title_orderlist_back).setOnClickListener { finish() }
        adapter.items = items
        // Each row is an OrderBean whose t field the click handler casts to CrmAppform.ItemsModel
        // to read the approval number.
        adapter.register(OrderBean::class.java, OrderBeanViewBinder(this, object : OnItemClick<OrderBean>() {
            override fun onClick(t: OrderBean?, position: Int) {
                super.onClick(t, position)
                val intent = Intent(this@ApplyNoListActivity.context, ApplyNoDetailActivity::class.java)
                intent.putExtra("orderNo", (t?.t as CrmAppform.ItemsModel).approvalno)
                intent.putExtra("listApprove", true)
                this@ApplyNoListActivity.startActivity(intent)
            }
        }))
        carOrderRecyclerView.layoutManager = LinearLayoutManager(context)
        carOrderRecyclerView.adapter = adapter
    }

    override fun initListener() {
        // Walks every button: the checked one gets the highlight colour and the others are reset.
        // Index 0 selects personal and any other index selects all, and either choice restarts
        // from page 1 with a fresh request.
        home_order_list_title_rg.setOnCheckedChangeListener { group, checkedId ->
            for (i in 0 until group.childCount) {
                val rb = group.getChildAt(i) as RadioButton
                if (group.getChildAt(i).id == checkedId) {
                    rb.isChecked = true
                    rb.setTextColor(Color.parseColor("#D21478"))
                    if (i == 0) {//点击个人
                        mLevel = "geren"
                        tag = "persion"
                        queryType = "per"
                    } else {//点击全部
                        tag = "all"
                        mLevel = "all"
                        queryType = "all"
                    }
                    pageNum = 1
                    mIsFirst = true
                    mIsLoadMore = false
                    getdatas()//切换后需要请求
                } else {
                    rb.isChecked = false
                    rb.setTextColor(Color.parseColor("#383F4F"))
                }
            }
        }
        car_order_list_refresh.setOnRefreshListener(this)
        car_order_list_refresh.setOnLoadMoreListener(this)

        // The filter screen is started for result with FILTER_RCODE, and onActivityResult applies
        // what it returns.
        findViewById<View>(R.id.title_orderlist_search).setOnClickListener { startActivityForResult(Intent(this@ApplyNoListActivity, ApplyFilterActivity::class.java), FILTER_RCODE) }
    }

    override fun getData() {
        // The first load happens only when the network is connected. Otherwise the list stays
        // empty until the user pulls to refresh.
        if (DeviceUtils.isNetworkConnected(context)) getdatas()

    }

    private fun getdatas() {
        val userBean = SpUtil.getObject(context, UserBean::class.java)
        // Defaults to an empty company code when no card number is stored.
        val cardnum = SPUtils.get(context, "cardnum", "") as String

        // The body is rebuilt from the current fields on every call. For example, after two
        // load-mores it asks for page 3 with size 10, under the filters in force at that moment.
        val ranb = CrmAppformModel()
        ranb.setDataType(dataType)
        ranb.setStartTime(startTime)
        ranb.setEndTime(endTime)
        ranb.setQueryType(queryType)
        ranb.setPageNum(pageNum)
        ranb.setPageSize(pageSize)
        ranb.setLoginuserid(userBean!!.id.toString())
        ranb.setCid(userBean.companyid.toString())
        ranb.setCompanycode(cardnum)
        ranb.setApprovestatus(approvestatus)
        ranb.setApprovalempname(approvalempname)
        ranb.setEmpname(empname)
        ranb.setApprovalno(approvalno)
        val data = AppUtils.dataToJson(ranb)
        // The sign is computed over the same JSON string that is sent. The call runs on io, and
        // results return on the main thread because they touch views.
        RxRetrofitManager.getInstance().apiService
                .getTripApplyList(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxObserver<BaseResponseBean<CrmAppform>>(this, false) {
                    override fun onSuccess(response: BaseResponseBean<CrmAppform>) {
                        // A relogin status goes to AppUtils.cxdl and leaves the list unchanged.
                        if (response.status == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, response.msg, response.andDedicatedResult)
                            return
                        }
                        val alldata = response.data
                        if (alldata != null) {
                            // An empty or missing item list finishes the refresh or load-more
                            // spinner through showNoItems, which also clears old rows on refresh.
                            if (alldata.items != null && alldata.items.size > 0) {
                                if (mIsLoadMore) {
                                    // The third argument marks that no more data remains. For
                                    // example, if isHasNext is false, true is passed and further
                                    // load-more is blocked.
                                    car_order_list_refresh!!.finishLoadMore(200, true, !alldata.isHasNext)
                                } else {
                                    car_order_list_refresh!!.finishRefresh(200, true)
                                    car_order_list_refresh.setNoMoreData(!alldata.isHasNext)
                                    // Clearing happens only on refresh, right before the new page
                                    // is added, so page 1 replaces the old rows.
                                    items.clear()
                                }
                                val list = alldata.items
                                for (bean in list) {
                                    items.add(orderBeanFrom(
                                            bean
                                    ))
                                }

                                adapter.notifyDataSetChanged()
                            } else {
                                showNoItems()
                            }
                        } else {
                            showNoItems()
                        }
                    }

                    override fun onFailed(response: BaseResponseBean<CrmAppform>) {
                        MUtils.setErrorState(pageNum, mIsFirst, null, mIsLoadMore, car_order_list_refresh)
                        // Undoes the increment from onLoadMore, so the next load-more asks for the
                        // same page again.
                        if (mIsLoadMore) pageNum--
                    }

                    override fun onErrors(e: Throwable) {
                        MUtils.setErrorState(pageNum, mIsFirst, null, mIsLoadMore, car_order_list_refresh)
                        if (mIsLoadMore) pageNum--
                    }
                })
    }

    /**
     * On load-more, the rows already shown are kept and the list is marked as having no more data.
     * On refresh, the list is emptied.
     */
    private fun showNoItems() {
        if (mIsLoadMore) {
            car_order_list_refresh!!.finishLoadMore(200, true, true)
        } else {
            car_order_list_refresh!!.finishRefresh(200, true)
            car_order_list_refresh.setNoMoreData(true)
            items.clear()
            adapter.notifyDataSetChanged()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        mIsLoadMore = false
        mIsFirst = true
        getdatas()
    }

    /**
     * A no-argument copy of the pull-to-refresh reset, called from onActivityResult for request
     * code 888 with result 200.
     */
    fun onRefresh() {//重新加载第一页
        pageNum = 1
        mIsLoadMore = false
        mIsFirst = true
        getdatas()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum is incremented before the request and is decremented again on failure,
        // after MUtils.setErrorState receives the advanced page number.
        pageNum++
        mIsLoadMore = true
        // mIsFirst is set to true on load-more as well, just as on refresh.
        mIsFirst = true
        getdatas()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 222 from the filter screen applies filters, and the filtered list is
        // reloaded from the first page.
        if (requestCode == FILTER_RCODE && resultCode == 222) {
            dataType = data!!.getStringExtra("datetype")
            startTime = data.getStringExtra("createStartTime")
            endTime = data.getStringExtra("createEndTime")
            approvalno = data.getStringExtra("tripApplyNo")
            empname = data.getStringExtra("applyPerson")
            approvalempname = data.getStringExtra("tripPerson")
            // An empty approvestate becomes null, which sends no status filter. A non-numeric
            // value makes parseInt throw NumberFormatException.
            approvestatus = if (TextUtils.isEmpty(data.getStringExtra("approvestate"))) null else Integer.parseInt(data.getStringExtra("approvestate"))
            pageNum = 1
            mIsLoadMore = false
            mIsFirst = true
            getdatas()
        } else if (requestCode == 888 && resultCode == 200) {

            onRefresh()
        }
    }

    companion object {
        /**
         * The request code that matches the filter screen's result in onActivityResult.
         */
        private var FILTER_RCODE = 231
    }
}
