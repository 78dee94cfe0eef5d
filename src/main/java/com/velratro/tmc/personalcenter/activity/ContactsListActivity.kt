/*
 * Shows the signed-in user's contacts in a pull-to-refresh list, with a search bar that fades in
 * and out and rows that can be swiped open to delete. Every reload goes through getRequestDatas.
 * It posts the company id, employee id, pageNum and keyword, then either replaces or appends to
 * the shared lists, depending on mIsLoadMore, and notifies the adapter. Before calling it, these
 * paths set pageNum, keyword or mIsLoadMore: refresh, the Enter key, the search button, closing
 * the search bar, an OrderEmpEvent and a result from the related-employee screen. The adapter and
 * its click listeners read lists and commonAdapter directly and call back into getDeleteItemDatas.
 */
package com.velratro.tmc.personalcenter.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.velratro.tmc.R
import com.velratro.tmc.adapter.CommonAdapter
import com.velratro.tmc.adapter.CommonViewHolder
import com.velratro.tmc.base.BaseActivity
import com.velratro.tmc.personalcenter.bean.ConstactsListBean
import com.velratro.tmc.personalcenter.bean.OrderEmpEvent
import com.velratro.tmc.train.bean.ResponseOuterBean
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.DeviceUtils
import com.velratro.tmc.utils.MUtils
import com.velratro.tmc.utils.RetrofitUtil
import com.velratro.tmc.utils.SpUtil
import com.velratro.tmc.utils.ToastUtils
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.views.EmptyView
import com.velratro.tmc.views.NewTitleView
import com.velratro.tmc.views.SwipeMenuLayout
import com.iolll.telvobex.kt.AnimationController
import com.iolll.telvobex.kt.getAnimatorListener
import com.iolll.telvobex.niceutil.NiceUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.util.ArrayList
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ContactsListActivity : BaseActivity(), View.OnClickListener, OnRefreshListener, OnLoadMoreListener, View.OnKeyListener {

    private var refreshLayout: SmartRefreshLayout? = null //刷新
    private var refreshListView: ListView? = null
    private var titleView: NewTitleView? = null
    private var emptyView: EmptyView? = null
    private var etSearch: EditText? = null
    /**
     * Created in setViews and handed to the adapter as its backing list, so rows change by
     * clearing or adding here and then notifying commonAdapter. The adapter and its listeners also
     * read it through the activity, and all of them dereference it with !!.
     */
    internal var lists: MutableList<UserBean>? = null
    internal var commonAdapter: CommonAdapter<UserBean>? = null
    /**
     * 1-based page number sent as pagenum. Refresh, Enter-key search and the related-employee
     * result reset it to 1, and load-more advances it.
     */
    private var pageNum = 1
    /**
     * Sent as keyword on every request. The search button and the Enter key set it, and
     * searchEmpty empties it again.
     */
    private var keyword = ""
    /**
     * Chooses how a successful page is applied: true appends and finishes load-more, false clears
     * lists first and finishes refresh. It also decides whether a failure rolls pageNum back.
     */
    private var mIsLoadMore = false
    /**
     * Set true by refresh and load-more and only passed on to MUtils.setErrorState.
     */
    private var mIsFirst = false
    override fun getLayoutId(): Int {
        return R.layout.activity_contacts_list
    }

    override fun initData() {
        // Registers for OrderEmpEvent, and onDestroy unregisters, so the two calls must stay
        // paired.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        titleView = findViewById<View>(R.id.titlw) as NewTitleView
        etSearch = findViewById<View>(R.id.et_contacts_list_search) as EditText
        refreshLayout = findViewById<View>(R.id.constacts_list_refresh) as SmartRefreshLayout
        refreshListView = findViewById<View>(R.id.constacts_refresh_listview) as ListView
        emptyView = findViewById<View>(R.id.empty_view) as EmptyView
        R.id.searchLayout.let { layoutId ->
            findViewById<LinearLayout>(layoutId).setOnClickListener(null)
            // The first animator fades the search bar in and shows it on start, keeping it shown
            // when the fade-in ends. The second fades it out, and clearing the search runs on
            // both end and cancel, so the full list reloads either way.
            animationController = AnimationController(
                    ObjectAnimator.ofFloat(findViewById<LinearLayout>(layoutId), "alpha", 0f, 1f).setDuration(500),
                    ObjectAnimator.ofFloat(findViewById<LinearLayout>(layoutId), "alpha", 1f, 0f).setDuration(500),
                    getAnimatorListener(start = {
                        findViewById<LinearLayout>(layoutId).visibility = View.VISIBLE
                    }, end = {
                        findViewById<LinearLayout>(layoutId).visibility = View.VISIBLE
                    }),
                    getAnimatorListener(end = {
                        findViewById<LinearLayout>(layoutId).visibility = View.GONE
                        searchEmpty()
                    }, cancel = {
                        findViewById<LinearLayout>(layoutId).visibility = View.GONE
                        searchEmpty()
                    })
            )
        }
        // The search button takes the text untrimmed and leaves pageNum and mIsLoadMore as they
        // are, unlike the Enter-key path in onKey.
        findViewById<TextView>(R.id.searchBtn).setOnClickListener {
            keyword = findViewById<EditText>(R.id.et_contacts_list_search).text.toString()
            getRequestDatas()
        }
        // Load-more starts switched off, so pull-to-refresh is the layout's only trigger for
        // reloads while it stays off.
        refreshLayout!!.setEnableLoadMore(false)
    }

    /**
     * Built in initView. The click handlers set in setViews and onBackPressed use it, so they rely
     * on initView having run first.
     */
    private lateinit var animationController: AnimationController

    /**
     * Runs when the fade-out animator ends or is cancelled, so hiding the search bar always
     * reloads with an empty keyword. pageNum and mIsLoadMore are left unchanged.
     */
    fun searchEmpty() {
        keyword = ""
        getRequestDatas()
    }

    /**
     * The else binds to the inner if. With status 1 the press ends the controller, fading the
     * search bar out instead of leaving. With status 2 the press is swallowed, and any other
     * status falls through to the normal back behaviour.
     */
    override fun onBackPressed() {
        if (animationController.status != 2)
            if (animationController.status == 1)
                animationController.end()
            else
                super.onBackPressed()
    }

    override fun setViews() {
        lists = ArrayList<UserBean>()
        // The title's more icon opens the related-employee screen and passes the current row count
        // as "count". A result code of 10 from it triggers a reload in onActivityResult.
        titleView!!.setMore(R.drawable.personalcenter_guanlian_normal, View.OnClickListener {
            val intent = Intent(this@ContactsListActivity, RelatedEmployeeListActivity::class.java)
            intent.putExtra("count", lists!!.size)
            startActivityForResult(intent, RELATED_EMP_REQUEST_CODE)
        })

        Utils.setDrawaleLeft(titleView!!.rightTitle, Utils.getDrawable(R.drawable.search_ic))
        titleView!!.rightTitle.visibility = View.VISIBLE
        // The right title becomes the search toggle and runs the fade-in animator.
        titleView!!.rightTitle.setOnClickListener {
            animationController.start()
        }

        // Ending the controller runs the fade-out, whose listener hides the bar and calls
        // searchEmpty.
        findViewById<ImageView>(R.id.searchBackBtn).setOnClickListener {
            animationController.end()
        }

        // The adapter receives this activity as well as the context, so its listeners can reach
        // lists, commonAdapter and getDeleteItemDatas.
        commonAdapter = ContactsListAdapter(this, this@ContactsListActivity, lists, R.layout.item_constacts_persional_list)
        refreshListView!!.adapter = commonAdapter
    }

    /**
     * Deletes the contact at position on the server, using the stored user's id and company id;
     * the stored user must exist, as it is dereferenced with !!. On status 200 the swipe menu is
     * closed, the row is removed from the given list and the adapter is notified. On 499 only the
     * menu is closed and the server message shown. On failure the menu is just closed. position is
     * the one captured when the row was bound.
     */
    internal fun getDeleteItemDatas(holder: CommonViewHolder, list: MutableList<UserBean>, position: Int) {
        val map = HashMap<String, String>()
        val userBean = SpUtil.getObject(Utils.getContext(), UserBean::class.java)
        map.put("id", list[position].id.toString())
        map.put("loginid", userBean!!.id.toString())
        map.put("companyid", userBean.companyid.toString())
        RetrofitUtil.getDeleteContacts(context, AppUtils.getJson(map), null, object : RetrofitUtil.OnResponse {

            override fun onSuccess(bean: ResponseOuterBean?, status: Int, msg: String?, o3: Any?): Boolean {
                if (status == 200) {
                    // convertView is cast to SwipeMenuLayout, so the row layout's root must be
                    // one.
                    val swipeMenuLayout = holder.convertView as SwipeMenuLayout
                    swipeMenuLayout.quickClose()
                    list.removeAt(position)
                    commonAdapter!!.notifyDataSetChanged()
                    ToastUtils.showTextToast(msg)
                } else if (status == 499) {
                    val swipeMenuLayout = holder.convertView as SwipeMenuLayout
                    swipeMenuLayout.quickClose()
                    ToastUtils.showTextToast(msg)

                }
                return false
            }

            override fun onFailed(e: Throwable): Boolean {
                val swipeMenuLayout = holder.convertView as SwipeMenuLayout
                swipeMenuLayout.quickClose()
                return false
            }
        })
    }

    override fun initListener() {
        refreshLayout!!.setOnRefreshListener(this)
        refreshLayout!!.setOnLoadMoreListener(this)
        etSearch!!.setOnKeyListener(this)
        etSearch!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {


        }
    }

    override fun getData() {
        // When offline, no request is made, and the empty view shows the network-error text and
        // image instead.
        if (DeviceUtils.isNetworkConnected(this)) {
            emptyView!!.visibility = View.GONE
            getRequestDatas()
        } else {
            emptyView!!.visibility = View.VISIBLE
            emptyView!!.setTvDesc("网络不给力，请检查您的网络")
            emptyView!!.setImageOfDiffStatue(R.drawable.network_error_page)

        }
    }

    /**
     * Needs a stored user, which is dereferenced with !!, and lists and commonAdapter from
     * setViews. pagesize is always sent as an empty string.
     */
    private fun getRequestDatas() {
        val map = HashMap<String, String>()
        val user = SpUtil.getObject(context, UserBean::class.java)
        map.put("cid", user!!.companyid.toString())
        map.put("empid", user.id.toString())
        map.put("pagenum", pageNum.toString())
        map.put("pagesize", "")
        map.put("keyword", keyword)
        RetrofitUtil.getContactsList(context, AppUtils.getJson(map), ConstactsListBean::class.java, object : RetrofitUtil.OnResponse {
            override fun onSuccess(bean: ResponseOuterBean, status: Int, msg: String?, o: Any?): Boolean {
                if (status == 200) {

                    val bean1 = o as ConstactsListBean
                    val list = bean1.list
                    // For load-more, finishLoadMore's third argument marks no more data when
                    // isHasNextPage is false. A refresh sets the same flag through setNoMoreData
                    // and drops the old rows before the new ones are added. For example, a refresh
                    // answered with isHasNextPage false calls setNoMoreData(true).
                    if (list != null && list.size > 0) {
                        emptyView!!.visibility = View.GONE
                        if (mIsLoadMore) {
                            refreshLayout!!.finishLoadMore(200, true, !bean1.isHasNextPage)
                        } else {
                            refreshLayout!!.finishRefresh(200, true)
                            refreshLayout!!.setNoMoreData(!bean1.isHasNextPage)
                            // The list is cleared here for a non-empty page, and in the empty
                            // branch below for an empty first page.
                            lists!!.clear()
                        }


                        // Each bean passes through the no-op run and then has costCode copied into
                        // costId before it joins lists.
                        NiceUtil.forEach(list, ContactsListNoOpRun)

                        NiceUtil.forEach(list, ContactsListCostIdRun)


                        lists!!.addAll(list)
                        commonAdapter!!.notifyDataSetChanged()
                    } else {
                        // An empty page during load-more keeps the rows already shown, while any
                        // other empty response empties the list. MUtils.setEmptyVisible runs in
                        // both cases.
                        if (!mIsLoadMore) {
                            lists!!.clear()
                            commonAdapter!!.notifyDataSetChanged()
                        }
                        MUtils.setEmptyVisible(3, emptyView)
                    }
                } else {
                    // Any non-200 status is handled like a failed call. During load-more, pageNum
                    // rolls back so the next attempt asks for the same page: a load-more from page
                    // 2 sets 3, and a failure returns it to 2.
                    MUtils.setErrorState(pageNum, mIsFirst, emptyView, mIsLoadMore, refreshLayout)
                    if (mIsLoadMore) pageNum--
                }
                return true
            }

            override fun onFailed(e: Throwable): Boolean {
                MUtils.setErrorState(pageNum, mIsFirst, emptyView, mIsLoadMore, refreshLayout)
                if (mIsLoadMore) pageNum--
                return true
            }
        })
    }

    /**
     * Pull-to-refresh restarts from page 1, keeps the current keyword and replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        mIsLoadMore = false
        mIsFirst = true
        getRequestDatas()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request and is moved back if the request fails.
        pageNum++
        mIsLoadMore = true
        mIsFirst = true
        getRequestDatas()
    }

    /**
     * A posted OrderEmpEvent reloads in replace mode but keeps the current pageNum and keyword.
     */
    @Subscribe
    fun onRefreshDatasEvent(event: OrderEmpEvent) {
        mIsLoadMore = false
        getRequestDatas()
    }

    /**
     * Handles Enter only on key up. The trimmed text becomes the keyword, the page resets to 1 and
     * the list is replaced. Only that event is consumed, and other keys pass through.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            keyword = etSearch!!.text.toString().trim { it <= ' ' }
            pageNum = 1
            mIsLoadMore = false
            getRequestDatas()
            return true
        }
        return false
    }

    /**
     * Reloads page 1 only for result code 10 from the request started in setViews; other results
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 10 && requestCode == RELATED_EMP_REQUEST_CODE) {
            pageNum = 1
            mIsLoadMore = false
            getRequestDatas()
        }
    }

    companion object {
        /**
         * Request code used both when starting the related-employee screen and when matching its
         * result.
         */
        private var RELATED_EMP_REQUEST_CODE = 6
    }
}
