/*
 * Shows a paged list of PlaneInterNationalBean rows, with pull-to-refresh, load-more and an empty
 * view. getData checks the network and then calls getdatas, which posts the page number with the
 * stored user's company and user ids. The onNext handler either replaces the shared items
 * (refresh) or appends to them (load-more), then tells the adapter. onRefresh and onLoadMore only
 * set pageNum, mIsLoadMore and mIsFirst before calling getdatas, and the response handler reads
 * those flags to choose which refresh-layout call ends the gesture. initView must run before
 * initListener, getData and any response, because those dereference emptyView and refreshLayout
 * with !!.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseActivity
import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.common.PageResult
import com.velratro.tmc.net.DataManager
import com.velratro.tmc.net.RxTransformer
import com.velratro.tmc.personalcenter.activity.PlaneInterSheetDetailActivity
import com.velratro.tmc.personalcenter.bean.PlaneInternetSheetBean
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.DeviceUtils
import com.velratro.tmc.utils.MUtils
import com.velratro.tmc.utils.SpUtil
import com.velratro.tmc.utils.interfaces.OnItemClick
import com.velratro.tmc.views.EmptyView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class PlaneInterSheetListActivity : BaseActivity(), AdapterView.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Caches the empty view and refresh layout in the nullable fields that later code reads with
     * !!, and hides the add and search title icons.
     */
    override fun initView() {
        findViewById<ImageView>(R.id.title_orderlist_add).setVisibility(View.GONE)
        findViewById<ImageView>(R.id.title_orderlist_search).setVisibility(View.GONE)
        emptyView = findViewById<View>(R.id.internet_order_list_empty) as EmptyView
        refreshLayout = findViewById<View>(R.id.plane_internet_list_refresh) as SmartRefreshLayout
    }

    override fun setViews() {
        findViewById<RadioGroup>(R.id.home_order_list_title_rg).setVisibility(View.GONE)
        findViewById<TextView>(R.id.home_order_list_title_tv).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.home_order_list_title_tv).setText("国际需求单")
        findViewById<ImageView>(R.id.home_order_list_title_back).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.title_orderlist_add).setOnClickListener {
            startActivity(Intent(this@PlaneInterSheetListActivity,
                    PlaneInternationalSheetQueryActivity::class.java))
        }

        // A tapped row opens PlaneInterNationalDetailActivity with its orderno under the "orderno"
        // key. If the bean is null, the extra is put as null.
        adapter.register(PlaneInterNationalBean::class.java, PlaneInterNationalBeanViewBinder(object : OnItemClick<PlaneInterNationalBean>() {
            override fun onClick(t: PlaneInterNationalBean?, position: Int) {
                super.onClick(t, position)
                val intent = Intent(this@PlaneInterSheetListActivity, PlaneInterNationalDetailActivity::class.java)
                intent.putExtra("orderno",t?.orderno)
                startActivity(intent)
            }
        }))
        // The adapter holds this same Items instance that onNext clears and fills, so
        // notifyDataSetChanged is enough to redraw and the adapter is never reassigned.
        adapter.items = items
        findViewById<RecyclerView>(R.id.interSheetRecyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.interSheetRecyclerView).adapter = adapter
    }


    private var emptyView: EmptyView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * When true, responses end a load-more and append rows; when false, they end a refresh and
     * replace rows.
     */
    private var mIsLoadMore: Boolean = false
    private var mIsFirst: Boolean = false
    /**
     * This is the page sent as pgnum and starts at 1. onRefresh sets it back to 1, and onLoadMore
     * raises it by one.
     */
    private var pageNum: Int = 1
    private var adapter = MultiTypeAdapter()
    private var items = Items()
    override fun initListener() {
        this.refreshLayout!!.setOnRefreshListener(this)
        this.refreshLayout!!.setOnLoadMoreListener(this)
    }

    override fun initData() {
    }

    /**
     * With no network, no request is made and the empty view shows the network message instead.
     */
    override fun getData() {
        if (DeviceUtils.isNetworkConnected(this.context)) {
            this.emptyView!!.setVisibility(View.GONE)
            this.getdatas()
        } else {
            this.emptyView!!.setVisibility(View.VISIBLE)
            this.emptyView!!.setTvDesc("网络不给力，请检查您的网络")
        }

    }

    private fun getdatas() {
        println("eeee111")
        val map = LinkedHashMap<String, String>()
        // A missing stored UserBean throws at the !! before any request is built.
        val user = SpUtil.getObject<UserBean>(context, UserBean::class.java)!!
        map.put("cid",user.companyid.toString() + "")
        map.put("loginuserid",user.id.toString() + "")
        // The page goes out as decimal text, so page 3 is sent as "3". pagesize is sent blank.
        map.put("pgnum", ""+pageNum.toString() + "")
        map.put("pagesize", "")

        DataManager.getAirInquiryList(map).subscribe(object : Observer<BaseResponseBean<PageResult<PlaneInterNationalBean>>> {


            override fun onNext(response: BaseResponseBean<PageResult<PlaneInterNationalBean>>) {
                // A relogin status is passed to AppUtils.cxdl and the handler returns early,
                // leaving rows, flags and the refresh layout as they are.
                if(response.status == RxTransformer.STATUS_RELOGIN){
                    AppUtils.cxdl(this@PlaneInterSheetListActivity.context, response.msg, response.andDedicatedResult)
                    return
                }
                print("eeee222")
                if (response.status == 200) {
                    // A successful response with a null or empty page ends load-more with no more
                    // data, or otherwise ends the refresh, clears the rows and shows the empty view.
                    if (response.data.items != null &&response.data.items!!.size > 0) {
                        emptyView!!.setVisibility(View.GONE)
                        if (mIsLoadMore) {
                            // The third argument marks no more data when hasNext is false. If the
                            // page says hasNext false, further load-more is shut off. A null
                            // hasNext throws at the !!.
                            refreshLayout!!.finishLoadMore(200, true, !response.data.hasNext!!)
                        } else {
                            refreshLayout!!.finishRefresh(200, true)
                            refreshLayout!!.setNoMoreData(!response.data.hasNext!!)
                            // A refresh clears the rows before the addAll below, so page 1
                            // replaces the list, while load-more keeps the old rows and appends.
                            items.clear()
                        }
                        items.addAll(response.data.items!!)
                        adapter.notifyDataSetChanged()
                    } else if (mIsLoadMore) {
                        refreshLayout!!.finishLoadMore(200, true, true)
                    } else {
                        refreshLayout!!.finishRefresh(200, true)
                        items.clear()
                        adapter.notifyDataSetChanged()
                        emptyView!!.setVisibility(View.VISIBLE)
                        emptyView!!.setTvDesc("暂无国际需求单~~")
                    }

                } else {
                    // For any status other than 200 or relogin, MUtils.setErrorState gets the
                    // current page and flags to end the gesture.
                    MUtils.setErrorState(pageNum, mIsFirst, emptyView, mIsLoadMore, refreshLayout)
                    if (mIsLoadMore) pageNum--
                }

            }

            // A network error is printed and goes to the shared error-state handling.
            override fun onError(e: Throwable) {
                System.out.print("eeee" + e)
                MUtils.setErrorState(pageNum, mIsFirst, emptyView, mIsLoadMore, refreshLayout)
                if (mIsLoadMore) pageNum--
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }



    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, l: Long) {
        val intent = Intent(this, PlaneInterSheetDetailActivity::class.java)
        intent.putExtra("orderno", (items[position] as PlaneInternetSheetBean.ListBean).orderno)
        startActivity(intent)
    }

    /**
     * Resets paging so the next success replaces the list. For example, after pages 1 to 3 have
     * loaded, a refresh asks for pgnum 1 and the three pages of rows are cleared.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        mIsLoadMore = false
        mIsFirst = true
        getdatas()
    }

    /**
     * From page 2, this asks for pgnum 3 and appends its rows. mIsLoadMore stays true until
     * onRefresh clears it.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum advances before the request and goes back if it fails, so a retry asks for the same page.
        pageNum++
        mIsLoadMore = true
        mIsFirst = true
        getdatas()
    }


    override fun getLayoutId(): Int = R.layout.activity_plane_inter_sheet_list
}
