/*
 * Fetches car groups for a trip request and lets the user pick one of them. getCarType shows a
 * progress dialog and subscribes through bindLifecycle. On a 200 response with groups, it stores
 * the result in estimatePriceDTO, marks the first group and passes the result to v. setSelected
 * later moves that mark and sends the same object again. setSelected must come after a successful
 * getCarType, because the lateinit estimatePriceDTO is only assigned there.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import android.arch.lifecycle.LifecycleOwner
import android.util.Log

import com.velratro.tmc.MyApplication
import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.base.mvp.PresenterImpl
import com.velratro.tmc.net.DataManager
import com.velratro.tmc.net.RxTransformer
import com.velratro.tmc.usecar.DialogObserver
import com.velratro.tmc.usecar.bean.EstimatePriceDTO
import com.velratro.tmc.usecar.bean.EstimatePriceRequest
import com.velratro.tmc.usecar.bean.StaticCarGroupDTO
import com.velratro.tmc.usecar.pages.cartype.contrast.CarTypeContrast
import com.velratro.tmc.utils.AppUtils

import io.reactivex.disposables.Disposable

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class PlaneInternationalPresenter<V : CarTypeContrast.V> : PresenterImpl<V>(), CarTypeContrast.P {
    var carTypeAdapter = MultiTypeAdapter()
    var serviceAdapter = MultiTypeAdapter()
    var carTypeItems = Items()
    var serviceItems = Items()
    /**
     * Attaches each item list to its adapter once, when the lifecycle owner is created.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        carTypeAdapter!!.setItems(carTypeItems)
        serviceAdapter!!.setItems(serviceItems)
    }

    override fun getCarType(request: EstimatePriceRequest) {
        // The dialog is closed in onError and in onNext for every status except relogin, so on
        // relogin it stays open here.
        MyApplication.getApplication().startProgressDialog(v.getContext(), false, "")
        DataManager.getCarType(request).`as`(bindLifecycle()).subscribe(object : DialogObserver<BaseResponseBean<EstimatePriceDTO>>(v.getContext()) {
            override fun onNext(estimatePriceDTOResult: BaseResponseBean<EstimatePriceDTO>) {
                // Relogin is checked before the 200 check, so a relogin response never reaches the
                // success or empty branches.
                if (estimatePriceDTOResult.status == RxTransformer.STATUS_RELOGIN) {
                    AppUtils.cxdl(v.getContext(), estimatePriceDTOResult.msg, estimatePriceDTOResult.andDedicatedResult)
                } else {
                    MyApplication.getApplication().stopProgressDialog()
                    if (estimatePriceDTOResult.status == 200) {
                        // This assignment is the only place that initializes the lateinit field
                        // used by setSelected.
                        estimatePriceDTO = estimatePriceDTOResult.data!!
                        // With three groups, index 0 gets selected=true and the other two keep the
                        // flag value from the response.
                        if (estimatePriceDTO!!.carGroups.size > 0) {
                            estimatePriceDTO!!.carGroups[0].selected = true
                            v.getCarTypeSueccess(estimatePriceDTO!!)
                            v.showSuccess()
                        } else {
                            v.showToast("该行程暂无车型")
                            v.showEmpty()
                        }
                    } else {
                        v.showToast(estimatePriceDTOResult.msg)
                        v.showEmpty()
                    }
                }

            }

            override fun onError(e: Throwable) {
                MyApplication.getApplication().stopProgressDialog()
                Log.e(TAG, "onError: " + e, null)
                // Unknown host and unrecognized errors pass "ServiceError". Connect and socket
                // timeouts use the no-argument showTimeOut. Only the last branch adds a toast.
                if (e is UnknownHostException) {
                    v.showTimeOut("ServiceError")
                } else if (e is ConnectException) {
                    v.showTimeOut()
                } else if (e is SocketTimeoutException) {
                    v.showTimeOut()
                } else {
                    v.showTimeOut("ServiceError")
                    v.showToast("请稍后再试！")
                }

            }

            override fun onComplete() {

            }

            // Runs at subscription, before any response arrives.
            override fun onSubscribe(d: Disposable) {
                v.showLoading()
            }
        })
    }

    lateinit var estimatePriceDTO: EstimatePriceDTO
    private var selected: StaticCarGroupDTO? = null

    /**
     * Clears every group's flag, then sets it on each group whose id equals selected.id. For ids
     * [4,7,9] with a selection of 7, only index 1 ends up selected. Matching is by id, so any
     * group sharing that id is also marked.
     */
    fun setSelected(selected: StaticCarGroupDTO) {
        var size = estimatePriceDTO!!.carGroups.size
        for (i in 0..size - 1) {
            estimatePriceDTO!!.carGroups[i].selected = false
            if (estimatePriceDTO!!.carGroups[i].id == selected.id) {
                estimatePriceDTO!!.carGroups[i].selected = true
            }
        }
        if (v != null)
            v.getCarTypeSueccess(estimatePriceDTO!!)

    }

    companion object {
        /**
         * Log tag used by onError.
         */
        private val TAG = "CarTypePresenter"
    }
}
