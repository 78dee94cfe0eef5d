/*
 * Loads a taxi order and drives its approval for the view v that it gets from PresenterImpl.
 * getOrderDetail fetches the order, stores it in detailBean and reports success or failure. On
 * success it also requests a status description through getDescrible. getCarWaitInfo sends the
 * wait-info request and, on status 200, reloads the detail. approvalAdopt and approvalVeto send
 * flag "1" or "2" together with reason through approval, which reads detailBean and so needs a
 * loaded order. In getOrderDetail, getCarWaitInfo and approval, a response with status
 * RxTransformer.STATUS_RELOGIN is passed to AppUtils.cxdl, and processing stops.
 */
package com.velratro.tmc.usecar.pages.orderdetail.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.util.Log;

import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.PresenterImpl;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.pages.orderdetail.contrast.CarOrderDetailContrast;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.Utils;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

public class CarOrderDetailPresenter<V> extends PresenterImpl<CarOrderDetailContrast.V> implements CarOrderDetailContrast.P {
    private final static String TAG = "CarOrderDetailPresenter";
    /**
     * Set by each getOrderDetail response, and read by getDescrible and approval, so those must
     * run only after a successful load.
     */
    public TaxiOrderDetail detailBean;
    /**
     * Set from outside this class and sent unchanged with the approval request.
     */
    public String reason;
    private MultiTypeAdapter adapter = new MultiTypeAdapter();

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
    }

    @Override
    public void getOrderDetail(String orderno) {
        DataManager.getCarOrderDetail(orderno)
                .as(bindLifecycle())
                .subscribe(new Observer<BaseResponseBean<TaxiOrderDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponseBean<TaxiOrderDetail> result) {
                        if (result.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(v.getContext(), result.getMsg(), result.getAndDedicatedResult());
                            return;
                        }
                        // Overwritten even when the response carries no data, which leaves
                        // detailBean null after a failed load.
                        detailBean = result.getData();

                        if (detailBean != null) {
                            v.getOrderDetailSueccess(detailBean);
                            // Called only in the non-null branch, because getDescrible reads
                            // detailBean.getShowStatus().
                            getDescrible(orderno);
                        } else {
                            v.getOrderDetailFail();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Checks for a detached view before reporting the failure.
                        if (v != null) {
                            v.getOrderDetailFail();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getCarWaitInfo(String orderno) {
        DataManager.getCarWaitInfo(orderno)
                .as(bindLifecycle())
                .subscribe(new Observer<BaseResponseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponseBean<String> result) {
                        if (result.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(v.getContext(), result.getMsg(), result.getAndDedicatedResult());
                            return;
                        }
                        //刷新数据
                        if (result.getStatus() == 200) {
                            getOrderDetail(orderno);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the view is not told.
                        Log.i(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void getDescrible(String orderno) {
        // Request body: type "taxi", the loaded order's show status, the order number and
        // yewuStatus "zc", serialized to JSON by AppUtils.getJson.
        Map<String, String> map = new HashMap<>();
        map.put("type", "taxi");
        map.put("status", String.valueOf(detailBean.getShowStatus()));
        map.put("orderno", orderno);
        map.put("yewuStatus", "zc");
        String msg = AppUtils.getJson(map);
        RetrofitUtil.getMsg(v.getContext(), msg, null, new RetrofitUtil.OnResponse() {

            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object arr) {
                String content = "";
                if (status == 200) {
                    // The response data is parsed by Gson as a String. For any status other than
                    // 200, content stays "", so the view always receives a string.
                    content = new Gson().fromJson(bean.getData(), String.class);
                }
                if (v != null) {
                    v.getMsgSuccess(content);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                Log.e(TAG, "onFailed: " + e.getMessage());
                if (v != null) {
                    // A failure is reported as an empty message through the same success callback,
                    // so the view sees it the same way as a response that carries no description.
                    v.getMsgSuccess("");
                }
                return false;
            }
        });

    }

    public void approval(String flag) {
        // Reads detailBean.getOrderNo(), so this throws NullPointerException if no order has
        // loaded. Flag "1" comes from approvalAdopt and "2" from approvalVeto.
        DataManager.approvalTaxiOrder(detailBean.getOrderNo(), flag, reason).subscribe(new Observer<BaseResponseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponseBean<String> result) {
                if (result.getStatus() == RxTransformer.STATUS_RELOGIN) {
                    AppUtils.cxdl(v.getContext(), result.getMsg(), result.getAndDedicatedResult());
                    return;
                }
                if (result.getStatus() == 200) {
                    // The toast text depends on the flag: "1" shows the approved message, and any
                    // other flag shows the rejected one.
                    Utils.toast(flag.equals("1") ? "已通过申请" : "已拒绝申请");
                    v.approvalSuccess();
                } else {
                    // A non-200 status shows the server's message and does not notify the view.
                    Utils.toast(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A request error is shown only as a toast of the exception message.
                Utils.toast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void approvalAdopt() {
        approval("1");
    }

    @Override
    public void approvalVeto() {
        approval("2");
    }
}
