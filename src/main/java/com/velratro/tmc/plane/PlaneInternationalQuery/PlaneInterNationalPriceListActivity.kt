/*
 * Lists the quotation options for one international air inquiry and lets the user confirm one of
 * them. lunch passes the order number as the "orderno" extra, and initData reads it. getData uses
 * it to load AirQuotation entries into items, which is the list the adapter draws. Rows are
 * selected through the view binder's click callback, and the submit button sends the selected
 * quotation's order number. On either request, a relogin status goes to AppUtils.cxdl and is not
 * handled further here.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView

import com.velratro.tmc.R
import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.base.mvp.MvpActivity
import com.velratro.tmc.base.mvp.Presenter
import com.velratro.tmc.net.DataManager
import com.velratro.tmc.net.RxTransformer
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.utils.interfaces.OnItemClick
import com.iolll.telvobex.kt.isEmptyIO

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_plane_inter_national_price_list.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 国际机票询价报价单
 */
class PlaneInterNationalPriceListActivity : MvpActivity<PlaneInternationalContrast.V>() {


    /**
     * No presenters are created, so this screen makes its requests through DataManager directly.
     */
    override fun createPresenter(): ArrayList<out Presenter<PlaneInternationalContrast.V>> {
        return ArrayList()
    }

    override fun initListener() {
        super.initListener()
        // The request is sent only for the checked quotation. If isEmptyIO holds for the returned
        // number, a toast asks for a choice and nothing is sent.
        findViewById<TextView>(R.id.submitBtn).setOnClickListener {
            val orderno = getSelectOrderNo()
            if (orderno.isEmptyIO()) {
                Utils.toast("请您选择报价方案！")
                return@setOnClickListener
            }

            DataManager.getAirInquiryConfirmQuotation(orderno).subscribe(object : Observer<BaseResponseBean<String>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseResponseBean<String>) {
                    if (t.status == RxTransformer.STATUS_RELOGIN) {
                        AppUtils.cxdl(context, t.msg, t.andDedicatedResult)
                        return
                    }
                    // The result screen opens only on status 200. It receives this screen's
                    // orderNo and the type "2".
                    if (t.status == 200)
                        SubmitResultActivity.lunchActivity(orderNo, "2", context)
                }

                override fun onError(e: Throwable) {
                    Utils.toast("提交失败，请稍后再试")
                }
            })
        }
    }

    /**
     * Returns the orderno of the first checked AirQuotation in items, or an empty string if none
     * is checked or that orderno is null.
     */
    fun getSelectOrderNo(): String {
        items.forEach {
            if (it is AirQuotation) {
                if (it.check)
                    return it.orderno ?: ""
            }
        }
        return ""
    }

    var items: Items = Items()
    var adapter: MultiTypeAdapter = MultiTypeAdapter()
    override fun initView() {
        super.initView()
        adapter.register(AirQuotation::class.java, AirQuotationPriceListViewBinder(object : OnItemClick<AirQuotation>() {
            override fun onClick(t: AirQuotation, position: Int) {
                super.onClick(t, position)
                // A tap makes the tapped row the only checked quotation. For example, tapping
                // position 2 of three sets check to true at index 2 and to false at 0 and 1. A row
                // with status 3 can't be chosen, so the earlier selection stays, though the list
                // still redraws.
                if (items[position] is AirQuotation) {
                    var airQuotation = items.get(position) as AirQuotation
                    if (airQuotation.status != 3)
                        items.forEachIndexed { index, any ->
                            if (any is AirQuotation) {
                                any.check = index == position
                            }
                        }
                }
                adapter.notifyDataSetChanged()
            }
        }))
        priceListView.layoutManager = LinearLayoutManager(this)
        priceListView.adapter = adapter

    }

    var orderNo: String = ""
    override fun initData() {
        // The string template turns a missing extra into the text "null", so orderNo is never
        // null.
        orderNo = "${intent.getStringExtra("orderno")}"
        // The adapter shares this same Items instance, which is why getData refills it in place
        // instead of assigning a new list.
        adapter.items = items
    }

    private var quotationRetried = false

    override fun getData() {
        DataManager.getAirInquiryFindQuotation(orderNo).subscribe(object : Observer<BaseResponseBean<ArrayList<AirQuotation>>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseResponseBean<ArrayList<AirQuotation>>) {
                quotationRetried = false
                if (t.status == RxTransformer.STATUS_RELOGIN) {
                    AppUtils.cxdl(context, t.msg, t.andDedicatedResult)
                    return
                }
                // Replaces the whole list, so check marks set earlier are lost.
                items.clear()
                items.addAll(t.data)
                adapter.notifyDataSetChanged()
            }

            override fun onError(e: Throwable) {
                Utils.toast("确认报价方案失败，可能是改方案已失效")
                // Retries once after an error while the screen is open; a success allows a later
                // retry again.
                if (!quotationRetried && !isFinishing) {
                    quotationRetried = true
                    getData()
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_plane_inter_national_price_list
    }

    companion object {
        fun lunch(context: Context, orderNo: String) {
            var intent = Intent(context, PlaneInterNationalPriceListActivity::class.java)
            intent.putExtra("orderno", orderNo)
            context.startActivity(intent)
        }
    }
}
