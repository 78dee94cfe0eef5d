/*
 * Shows the details of one international flight inquiry, identified by the "orderno" intent extra.
 * initData binds four item lists to their adapters, and initView registers a binder per row type
 * and attaches each adapter to its RecyclerView. getData requests the inquiry detail through
 * DataManager, and a successful response goes to loadDate. loadDate refills those same lists, sets
 * the status icon, the text fields and the visibility of each card, then notifies the adapters.
 * The submit button opens the price list screen for the same order number.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseActivity
import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.net.DataManager
import com.velratro.tmc.net.RxTransformer
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.utils.interfaces.OnItemClick
import com.velratro.tmc.utils.kt.setTextWithVisibility
import com.velratro.tmc.utils.kt.textWithVisibility
import com.iolll.telvobex.kt.setImageDrawableID

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_plane_inter_national_detail.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class PlaneInterNationalDetailActivity : BaseActivity() {
    
    /**
     * Inquiry number read from the "orderno" extra. It keys both the detail request and the price
     * list screen, and stays null if the extra is absent.
     */
    private var orderNo : String? = null
    
    /**
     * Each Items list is set as the backing list of the adapter beside it. loadDate therefore
     * clears and refills these same instances and then notifies the adapter, rather than replacing
     * the list.
     */
    var priceItems = Items()
    var priceRoutesItems = Items()
    var priceAdapter = MultiTypeAdapter()
    var priceRoutesAdapter = MultiTypeAdapter()
    
    var routesItems = Items()
    var routesAdapter = MultiTypeAdapter()
    
    var psgItems = Items()
    var psgAdapter = MultiTypeAdapter()
    
    override fun initData() {
        orderNo = intent.getStringExtra("orderno")
        
        priceAdapter.items = priceItems
        priceRoutesAdapter.items = priceRoutesItems
        routesAdapter.items = routesItems
        psgAdapter.items = psgItems
    }
    
    override fun initView() {
        // Every binder gets an empty OnItemClick, so rows have no click handling here. Each
        // adapter renders only the one type registered on it.
        priceAdapter.register(AirQuotationPrice::class.java,
                AirQuotationPriceViewBinder(object : OnItemClick<AirQuotationPrice>() {}))
        priceRoutesAdapter.register(AirQuotationRoute::class.java,
                AirQuotationRouteViewBinder(object : OnItemClick<AirQuotationRoute>() {}))
        
        routesAdapter.register(Route::class.java,
                PlaneInterRouteViewBinder(object : OnItemClick<Route>() {}))
        psgAdapter.register(UserBean::class.java,
                PlaneInterUserViewBinder(object : OnItemClick<UserBean>() {}))
        
        priceListView.layoutManager = LinearLayoutManager(this)
        priceRoutesListView.layoutManager = LinearLayoutManager(this)
        routesListView.layoutManager = LinearLayoutManager(this)
        psgsListView.layoutManager = LinearLayoutManager(this)
        
        priceListView.adapter = priceAdapter
        priceRoutesListView.adapter = priceRoutesAdapter
        routesListView.adapter = routesAdapter
        psgsListView.adapter = psgAdapter
        
    }
    
    
    override fun setViews() {
        submitBtn.setOnClickListener {
            // With a null order number the handler returns early and nothing opens.
            PlaneInterNationalPriceListActivity.lunch(context, orderNo ?: return@setOnClickListener)
        }
    }
    
    override fun getData() {
        getDatas()
    }
    
    
    private fun getDatas() {
        DataManager.getAirInquiryDetail(orderNo)
                .subscribe(object : Observer<BaseResponseBean<PlaneInterNationalBean>> {
                    override fun onComplete() {
                    }
                    
                    override fun onNext(t: BaseResponseBean<PlaneInterNationalBean>) {
                        
                        // A relogin status is handed to AppUtils.cxdl with the message and result,
                        // and the response is not rendered.
                        if (t.status == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, t.msg, t.andDedicatedResult)
                            return
                        }
                        
                        // Only status 200 reaches loadDate, and any other status shows a failure
                        // toast. Network errors go only to onError, which prints them, so the
                        // screen stays unfilled.
                        if (t.status == 200) {
                            
                            loadDate(t.data)
                            
                        } else {
                            Utils.toast("请求数据失败，请稍后再试")
                        }
                        
                    }
                    
                    override fun onError(e: Throwable) {
                        println("eeeee" + e)
                    }
                    
                    override fun onSubscribe(d: Disposable) {
                    }
                })
    
    }
    
    
    private fun loadDate(bean : PlaneInterNationalBean?) {
        
        // A null payload leaves every view as it was.
        bean ?: return
        
        // Statuses 1 and 2 share one icon, as do 4 and 5. Any status outside 1 to 6 gets an empty
        // shape.
        statusImg.setImageDrawableID(when (bean.status) {
            1,2->{
                R.drawable.order_list_status_to_be_quoted_top_ic
            }
            3->{
                R.drawable.order_list_status_to_be_confirmed_top_ic
            }
            4,5->{
                R.drawable.order_list_status_completed_top_ic
            }
            6->{
                R.drawable.order_list_status_cancel_top_ic
            }
            else->{
                R.drawable.shape_empty
            }
        })
        
        // Status 3 is the only one that shows the bottom action layout and the warning, and it
        // always hides the price card.
        bottomLayout.visibility = if (bean.status == 3) View.VISIBLE else View.GONE
        
        
        warningTv.visibility = if (bean.status == 3) View.VISIBLE else View.GONE
        
        priceCard.visibility = if (bean.status != 3) View.VISIBLE else View.GONE
        priceItems.clear()
        bean.prices?.let {
            priceItems.addAll(it)
        }
        priceAdapter.notifyDataSetChanged()
        // Once visible, the card is hidden again if the price list came back empty. For example,
        // status 2 with no prices leaves it gone.
        if (priceCard.visibility == View.VISIBLE) {
            priceCard.visibility = if (priceItems.isEmpty()) View.GONE else View.VISIBLE
        }
        
        orderNoTv.setTextWithVisibility("订单编号：${bean.orderno}")
        
        // Elvis binds tighter than the comparison, so this reads as (size or 0) > 0. Only the
        // first quotation is ever shown.
        if (bean.quotations?.size ?: 0 > 0) {
            priceClosingDateTv.setTextWithVisibility("报价单有效期：${bean.quotations!![0].loseTime}")
            luggageTv.setTextWithVisibility("行李额：${bean.quotations!![0].luggage}")
            tuigaiqianTv. textWithVisibility( bean.quotations!![0].changesRefunds ,tuigaiqianLayout)
        } else {
            priceClosingDateTv.setTextWithVisibility("")
            luggageTv.setTextWithVisibility("")
            tuigaiqianTv. textWithVisibility( "" ,tuigaiqianLayout)
        }
        
        
        freightSpaceTv.setTextWithVisibility(staticX.getBerth(bean.freightSpace))
        isLineTv.setTextWithVisibility(if (bean.isLine == 0) "否" else "是")
        closingDateTv.setTextWithVisibility(bean.closingDate)
        contactsNameTv.setTextWithVisibility(bean.name)
        contactsPhoneTv.setTextWithVisibility(bean.phone)
        contactsEmailTv.setTextWithVisibility(bean.email)
        remarkTv.setTextWithVisibility(bean.remark)
        
        // When a quotation exists, its prices replace the top-level prices loaded above and its
        // routes fill the second list. For example, status 4 with two entries in bean.prices and a
        // quotation holding one price shows one price row. Without quotations the top-level prices
        // remain.
        bean.quotations?.takeIf { it.isNotEmpty() }?.apply {
            priceItems.clear()
            get(0).prices?.let {
                priceItems.addAll(it)
            }
            priceRoutesItems.clear()
            get(0).routes?.let {
                priceRoutesItems.addAll(it)
            }
            priceCard.visibility = if (bean.status != 3 && priceItems.isNotEmpty()) View.VISIBLE else View.GONE
        }
        
        
        routesItems.clear()
        bean.routes?.let {
            routesItems.addAll(it)
        }
        psgItems.clear()
        bean.passengers?.let {
            psgItems.addAll(it)
        }
        
        
        // Every adapter is notified after all lists are refilled, so each view matches its final
        // data.
        priceAdapter.notifyDataSetChanged()
        priceRoutesAdapter.notifyDataSetChanged()
        routesAdapter.notifyDataSetChanged()
        psgAdapter.notifyDataSetChanged()
        
        
        psgCard.visibility = if (psgItems.isEmpty()) View.GONE else View.VISIBLE
        // Decided from the text remarkTv now holds, so this must run after the remark is set
        // above.
        remarkCard.visibility =
                if (remarkTv.text.isEmpty()) View.GONE
                else View.VISIBLE
    }
    
    override fun getLayoutId() = R.layout.activity_plane_inter_national_detail
    
}
