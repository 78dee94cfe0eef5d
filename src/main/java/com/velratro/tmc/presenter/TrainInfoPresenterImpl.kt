/*
 * Presenter for a train booking confirmation that chains server checks and reports each outcome to
 * the bound view. checkRepeatOrder, on state 200, calls checkTypeIds, which on 200 calls
 * requestTrainPolicy; any other state stops the chain with a view callback or, in some cases,
 * silently. requestTrainSubmitOrder stands apart and maps submit states to view callbacks,
 * launching a coroutine to log in again when a 300 response carries data "459". Each public method
 * returns at once when no view is attached.
 */
package com.velratro.tmc.presenter

import android.content.Context

import com.velratro.tmc.base.BasePresenter
import com.velratro.tmc.contract.Contract
import com.velratro.tmc.model.TrainInfoModel
import com.velratro.tmc.net.INS
import com.velratro.tmc.train.bean.ResponseOuterBean
import com.velratro.tmc.train.bean.TrainListBean
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.utils.RetrofitUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Coroutines started with launch run in MainScope, so the view calls inside them run on the main
 * thread.
 */
class TrainInfoPresenterImpl : BasePresenter<Contract.TrainInfoConfirmView>(), CoroutineScope by MainScope() {

    private val trainInfoModel = TrainInfoModel()

    fun checkRepeatOrder(context: Context?, dBean: TrainListBean.TrainsBean?, trainDate: String?, psglist: List<UserBean>?) {
        if (mvpView == null) return
        trainInfoModel.requestCheckRepeatOrder(context, dBean, trainDate, psglist, object : RetrofitUtil.OnResponse {
            override fun onSuccess(bean: ResponseOuterBean, state: Int, msg: String, ext: Any?): Boolean {
                if (mvpView != null) {
                    // No repeated order: go on with the ID type check
                    if (state == 200) {
                        checkTypeIds(context, psglist)
                    } else if (state == 300) {
                        // State 300 means a repeated order: the view gets bean.data and the chain
                        // stops here.
                        mvpView!!.TrainCheckRepeatOrderFail(bean.data)
                        return true
                    }
                }
                // Returns false for state 200 and for any state other than 200 or 300, which gets
                // no view callback at all.
                return false
            }

            override fun onFailed(e: Throwable): Boolean {
                // Transport failures here show nothing to the view, unlike the later steps.
                return false
            }
        })
    }

    fun checkTypeIds(context: Context?, psglist: List<UserBean>?) {
        if (mvpView == null) return
        trainInfoModel.requestcheckTypeId(context, psglist, object : RetrofitUtil.OnResponse {
            override fun onSuccess(bean: ResponseOuterBean, state: Int, msg: String, ext: Any?): Boolean {
                if (mvpView != null) {
                    if (state == 200) {
                        // The same passenger list is carried on to the policy request, the last
                        // step of the chain.
                        requestTrainPolicy(context, psglist)
                    } else if (state == 301) {
                        // State 301 is handled exactly like every other non-200 state: the server
                        // message is shown as is.
                        mvpView!!.TrainCommonRequestFail(msg)
                    } else {
                        mvpView!!.TrainCommonRequestFail(msg)
                    }
                }
                return true
            }

            override fun onFailed(e: Throwable): Boolean {
                // Transport failure shows a fixed message instead of the exception text.
                mvpView?.TrainCommonRequestFail("请求失败，请稍后重试")
                return true
            }

        })

    }

    fun requestTrainPolicy(context: Context?, passengerList: List<UserBean>?) {
        if (mvpView == null) return
        trainInfoModel.requestTrainPolicy(context, passengerList, object : RetrofitUtil.OnResponse {
            override fun onSuccess(bean: ResponseOuterBean, state: Int, msg: String, ext: Any?): Boolean {
                if (mvpView != null) {
                    // Only state 200 reaches the view; any other state ends the flow with no
                    // callback.
                    if (state == 200) {
                        mvpView!!.TrainPolicySuccess(bean, state, msg)
                    }
                }
                return false
            }

            override fun onFailed(e: Throwable): Boolean {
                mvpView?.TrainCommonRequestFail("请求失败，请稍后重试")
                return true
            }

        })
    }

    fun requestTrainSubmitOrder(context: Context?, jsonData: String?) {
        if (mvpView == null) return
        trainInfoModel.requestTrainSubmitOrder(context, jsonData, object : RetrofitUtil.OnResponse {
            override fun onSuccess(bean: ResponseOuterBean, state: Int, msg: String, ext: Any?): Boolean {
                if (mvpView != null) {
                    if (state == 200) {
                        // On success the view receives ext, not bean.
                        mvpView!!.TrainSubmitOrderSuccess(ext)
                    } else if (state == 202) {
                        mvpView!!.TrainSubmitOrderPayFailed(msg)
                    } else if (state == 300) {
                        if (bean.data == "459") {
                            // 12306 session expired: log in again and report the outcome
                            launch {
                                // Awaiting the async block at once makes this a sequential call
                                // that suspends on the main scope.
                                val resp = async { INS.login12306() }.await()
                                if (resp.data == "100") {
                                    // Safe call because the view may detach while the login is
                                    // pending; when data is "100" the user is asked to continue,
                                    // otherwise data and msg go to error12306.
                                    mvpView?.TrainSubmitOrderPayFailed("12306登录状态过期。已重新自动登陆。请继续操作")
                                } else {
                                    mvpView?.error12306(resp.data, resp.msg)
                                }
                            }
                        } else {
                            mvpView!!.TrainSubmitOrderPayFailed(msg)
                        }
                    } else {
                        // Any state other than 200, 202 and 300 uses a separate failure callback.
                        mvpView!!.TrainSubmitOrderPayOtherFailed(msg)
                    }
                }
                return true
            }

            override fun onFailed(e: Throwable): Boolean {
                // Transport failures on submit produce no view callback.
                return false
            }

        })
    }
}
