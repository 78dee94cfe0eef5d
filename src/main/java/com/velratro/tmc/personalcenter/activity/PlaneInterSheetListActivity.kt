/*
 * Screen that lists international plane demand sheets in a RecyclerView with pull-to-refresh and
 * load-more paging. initView looks up the empty view and refresh layout, setViews sets up the
 * title bar and binds the adapter to the shared items list, and initListener registers this
 * activity as the refresh and load-more listener. initListener dereferences refreshLayout with !!,
 * so initView must have run before it. getData checks connectivity before calling getdatas, while
 * onRefresh and onLoadMore reset or advance pageNum and call getdatas directly. Tapping a row
 * opens PlaneInterSheetDetailActivity with the row's order number in the "orderno" extra.
 */
package com.velratro.tmc.personalcenter.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.AdapterView

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseActivity
import com.velratro.tmc.personalcenter.bean.PlaneInternetSheetBean
import com.velratro.tmc.personalcenter.orderlist.OrderBean
import com.velratro.tmc.personalcenter.orderlist.OrderBeanViewBinder
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.utils.DeviceUtils
import com.velratro.tmc.utils.SpUtil
import com.velratro.tmc.utils.interfaces.OnItemClick
import com.velratro.tmc.views.EmptyView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_plane_inter_sheet_list.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class PlaneInterSheetListActivity : BaseActivity(), AdapterView.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    override fun initView() {
        title_orderlist_search.visibility = View.INVISIBLE
        emptyView = findViewById<View>(R.id.internet_order_list_empty) as EmptyView
        refreshLayout = findViewById<View>(R.id.plane_internet_list_refresh) as SmartRefreshLayout
    }

    /**
     * Set by onRefresh and onLoadMore to tell whether the next getdatas call is a page append or a
     * fresh first load.
     */
    private var mIsLoadMore = false
    private var mIsFirst = false
    private var emptyView: EmptyView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var sheetBean: PlaneInternetSheetBean? = null
    /**
     * The 1-based page that getdatas sends; after a refresh and two load-mores it is 3.
     */
    private var pageNum = 1

    /**
     * setViews hands this adapter the same Items instance below, so changes to items change what
     * the list shows once the adapter is notified.
     */
    private val adapter = MultiTypeAdapter()
    private val items = Items()
    override fun setViews() {
        home_order_list_title_rg!!.visibility = View.GONE
        home_order_list_title_tv!!.visibility = View.VISIBLE
        home_order_list_title_tv.text = "国际需求单"
        home_order_list_title_back.setOnClickListener { finish() }
        adapter.register(OrderBean::class.java,
                OrderBeanViewBinder(this, object : OnItemClick<OrderBean>() {
                    override fun onClick(t: OrderBean?, position: Int) {
                        super.onClick(t, position)
                        val intent = Intent(this@PlaneInterSheetListActivity, PlaneInterSheetDetailActivity::class.java)
                        // The row data sits in OrderBean.t and is cast to ListBean; a null t, or
                        // data of another type, makes the cast throw.
                        intent.putExtra("orderno", (t?.t as PlaneInternetSheetBean.ListBean).orderno)
                        startActivity(intent)

                    }
                }))
        adapter.setItems(items)
        interSheetRecyclerView.layoutManager = LinearLayoutManager(context)
        interSheetRecyclerView!!.adapter = adapter
    }

    override fun initData() {

    }

    override fun initListener() {
        refreshLayout!!.setOnRefreshListener(this)
        refreshLayout!!.setOnLoadMoreListener(this)
    }

    override fun getData() {
        // Without a connection, getdatas is skipped and the empty view shows the network message
        // instead of the list.
        if (DeviceUtils.isNetworkConnected(context)) {
            emptyView!!.visibility = View.GONE
            getdatas()
        } else {
            emptyView!!.visibility = View.VISIBLE
            emptyView!!.setTvDesc("网络不给力，请检查您的网络")
        }
    }

    private fun getdatas() {
        val map: MutableMap<String, String> = mutableMapOf()
        // The !! on the next line throws if SpUtil has no stored UserBean.
        var userBean = SpUtil.getObject(context, UserBean::class.java)
        map["cid"] = userBean!!.companyid.toString()
        map["loginuserid"] = userBean.id.toString()
        // Sent as text, for example "2" after one load-more.
        map["pagenum"] = "" + pageNum.toString()
        map["pagesize"] = ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_plane_inter_sheet_list
    }


    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, l: Long) {
        var intent = Intent(this, PlaneInterSheetDetailActivity::class.java)
        val o = items.get(position)
        // Unlike the binder's click handler, this casts the list item itself to ListBean without
        // unwrapping an OrderBean first.
        intent.putExtra("orderno", (o as PlaneInternetSheetBean.ListBean).orderno)
        startActivity(intent)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        mIsLoadMore = false
        mIsFirst = true
        getdatas()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        ++pageNum
        mIsLoadMore = true
        mIsFirst = true
        getdatas()
    }
}
