/*
 * Presenter for the plane order check screen that runs three server steps through PlaneInfoModel:
 * a price check, a policy request and order creation. A price check that returns code 200 chains
 * straight into the policy request with the first-time flag set. In that case the view hears about
 * the policy, not the price result. Any other code goes to planeCheckPriceFailed. Order creation
 * is a separate call the view makes with a JSON body it built itself.
 */
package com.velratro.tmc.presenter;

import android.content.Context;
import android.util.Log;

import com.velratro.tmc.base.BasePresenter;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.model.PlaneInfoModel;
import com.velratro.tmc.plane.bean.RequestCreatePlaneOrder;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.RetrofitUtil;
import com.google.gson.Gson;

import java.util.List;

public class PlaneInfoPresenterImpl extends BasePresenter<Contract.PlaneCheckInfoView> {
    private PlaneInfoModel infoModel = new PlaneInfoModel();
    private boolean isFrist = true;

    /**
     * Two passenger lists are taken. psgList1 goes into the price check request, while psgList is
     * captured by the callback for the later policy request. The routes are also written to the
     * debug log as Gson JSON.
     */
    public void getCheckPrice(final Context context, final List<UserBean> psgList, List<RequestCreatePlaneOrder.Route> routes, List<RequestCreatePlaneOrder.PsgBean> psgList1) {
        if (getMvpView() != null) {
            Log.d("xlgj-8", new Gson().toJson(routes));
            infoModel.requestCheckPrice(context, routes, psgList1, new RetrofitUtil.OnResponse() {
                @Override
                public boolean onSuccess(ResponseOuterBean responseOuterBean, int resultCode, String resultMessage, Object bean) {
                    if (getMvpView() != null) {
                        if (resultCode == 200) {
                            // price check passed, continue with the policy request
                            getPlanePolicy(context, psgList, true);
                        } else {
                            getMvpView().planeCheckPriceFailed(responseOuterBean, resultCode, resultMessage);
                        }
                    }
                    return true;
                }

                // Transport failures are not passed to the view, so it gets no callback in that
                // case.
                @Override
                public boolean onFailed(Throwable throwable) {
                    return false;
                }
            });
        }
    }

    /**
     * Every reply is forwarded with its code and message whatever the code is, so the view must
     * check resultCode itself. Transport failures are dropped.
     */
    public void getPlanePolicy(Context context, final List<UserBean> list, boolean isFrist) {
        if (getMvpView() != null) {
            infoModel.requestPolicy(context, list, isFrist, new RetrofitUtil.OnResponse() {
                @Override
                public boolean onSuccess(ResponseOuterBean responseOuterBean, int resultCode, String resultMessage, Object bean) {
                    if (getMvpView() != null) {
                        getMvpView().planePolicySuccess(responseOuterBean, resultCode, resultMessage);
                    }
                    return false;
                }

                @Override
                public boolean onFailed(Throwable throwable) {
                    return false;
                }
            });
        }
    }

    /**
     * json is sent to the model as given, and the outer response is forwarded raw for the view to
     * read.
     */
    public void getPlaneCreateOrder(Context context, String json) {
        if (getMvpView() != null) {
            infoModel.requestCreateOrder(context, json, new RetrofitUtil.OnResponse() {
                @Override
                public boolean onSuccess(ResponseOuterBean responseOuterBean, int resultCode, String resultMessage, Object bean) {
                    if (getMvpView() != null) {
                        getMvpView().planeCreateOrderSuccess(responseOuterBean, resultCode, resultMessage);
                    }
                    return true;
                }

                @Override
                public boolean onFailed(Throwable throwable) {
                    return false;
                }
            });
        }
    }
}
