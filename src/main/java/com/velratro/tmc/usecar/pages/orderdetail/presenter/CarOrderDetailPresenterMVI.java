/*
 * Loads a car order's detail by order number, turns each customer into an expandable row with
 * label/value children, and pushes a CarOrderStatus to the view. The view is rendered twice: first
 * with an empty detail-status string, then again once getDescrible's message request succeeds or
 * fails. getCarWaitInfo only triggers a fresh getOrderDetail when its own request answers 200.
 * detailBean is the state shared between the two steps: getOrderDetail stores it and getDescrible
 * reads it, so getDescrible must run only after a non-null detail is stored.
 */
package com.velratro.tmc.usecar.pages.orderdetail.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.util.Log;
import android.widget.Toast;

import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.PresenterImpl;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.usecar.bean.TaxiOrderCustomer;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.bean.TaxiOrderDriver;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetailActivityMVI;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderStatus;
import com.velratro.tmc.usecar.pages.orderdetail.ExpendOneStringViewHolder;
import com.velratro.tmc.usecar.pages.orderdetail.contrast.CarOrderDetailContrast;
import com.velratro.tmc.usecar.pages.orderdetail.contrast.CarOrderDetailContrastMVI;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.google.gson.Gson;
import com.iolll.telvobex.ifunction.AnyRun;
import com.iolll.telvobex.niceutil.NiceUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.ExpandHelper;
import me.drakeet.multitype.MultiTypeAdapter;

public class CarOrderDetailPresenterMVI<V> extends PresenterImpl<CarOrderDetailContrastMVI.V> implements CarOrderDetailContrast.P {

    private static final String TAG = "CarOrderDetailPresenter";
    /**
     * Last detail received. It is overwritten by every non-relogin response, even with null, and
     * read by getDescrible.
     */
    TaxiOrderDetail detailBean;
    private MultiTypeAdapter adapter = new MultiTypeAdapter();

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
    }

    @Override
    public void getOrderDetail(String orderNo) {
        DataManager.getCarOrderDetail(orderNo)
                .as(bindLifecycle())
                .subscribe(new Observer<BaseResponseBean<TaxiOrderDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponseBean<TaxiOrderDetail> bean) {
                        // A relogin response goes to AppUtils.cxdl before any data is read.
                        // Returning here leaves detailBean as it was and skips both renders.
                        if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(v.getContext(), bean.getMsg(), bean.getAndDedicatedResult());
                            return;
                        }
                        detailBean = bean.getData();
                        if (detailBean != null) {

                            // A null driver is replaced with an empty TaxiOrderDriver, so the
                            // rendered detail carries a driver object.
                            if (detailBean.getDriver() == null)
                                detailBean.setDriver(new TaxiOrderDriver());
                            // Each customer's children are rebuilt in a fixed order: mobile, cost
                            // center, then project center. Each row is added only when its value
                            // is non-null and non-empty. For example, a customer with only a
                            // mobile set gets exactly one child row.
                            detailBean.setCustomers(ExpandHelper.changeDatas((ArrayList<TaxiOrderCustomer>) detailBean.getCustomers(),
                                    (customer) -> {
                                        // This is double-brace initialisation: the anonymous
                                        // ArrayList's initializer calls add for each row that
                                        // passes its checks.
                                        customer.setChildren(new ArrayList<ExpendOneStringViewHolder.OneString>() {{
                                            AnyRun.ins(customer.getMobile()).whenNotNull(mobile -> {
                                                if (!NiceUtil.isEmpty(mobile))
                                                    add(new ExpendOneStringViewHolder.OneString("手机号", mobile));
                                            });
                                            AnyRun.ins(customer.getCostName()).whenNotNull(costName -> {
                                                if (!NiceUtil.isEmpty(costName))
                                                    add(new ExpendOneStringViewHolder.OneString("成本中心", costName));
                                            });
                                            AnyRun.ins(customer.getCostDeptName()).whenNotNull(costDeptName -> {
                                                if (!NiceUtil.isEmpty(costDeptName))
                                                    add(new ExpendOneStringViewHolder.OneString("项目中心", costDeptName));
                                            });
                                        }});
                                        return customer;
                                    }));

                            // The first render uses an empty detail status so the order shows at
                            // once. getDescrible renders again when the status text arrives.
                            v.render(new CarOrderStatus(detailBean, "", CarOrderDetailActivityMVI.getStatus(detailBean, "")));
                            getDescrible(orderNo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error nothing is rendered. The message is logged and
                        // toasted, falling back to toString when getMessage is null.
                        Log.e(TAG, "getOrderDetail onError: " + e.getMessage());
                        Toast.makeText(v.getContext(), e.getMessage() != null ? e.getMessage() : e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getCarWaitInfo(String orderNo) {
        DataManager.getCarWaitInfo(orderNo)
                .as(bindLifecycle())
                .subscribe(new Observer<BaseResponseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponseBean<String> bean) {
                        // Only a relogin status or 200 has an effect here. Any other status, and
                        // any error, is ignored without feedback.
                        if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(v.getContext(), bean.getMsg(), bean.getAndDedicatedResult());
                            return;
                        }
                        if (bean.getStatus() == 200) {
                            getOrderDetail(orderNo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void approvalVeto() {

    }

    @Override
    public void approvalAdopt() {

    }

    /**
     * Builds a map (type "taxi", the detail's showStatus as text, the order number, yewuStatus
     * "zc") and posts it as JSON through RetrofitUtil.getMsg. It dereferences detailBean at once,
     * so it needs a non-null detail stored first.
     */
    final void getDescrible(String orderNo) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "taxi");
        map.put("status", String.valueOf(detailBean.getShowStatus()));
        map.put("orderno", orderNo);
        map.put("yewuStatus", "zc");

        RetrofitUtil.getMsg(v.getContext(), AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object obj) {
                String detailStatus;
                if (code == 200) {
                    // On code 200 the payload is parsed by Gson as a JSON string. Any other code
                    // yields an empty status, so the view is still re-rendered.
                    detailStatus = new Gson().fromJson(bean.getData(), String.class);
                } else {
                    detailStatus = "";
                }
                v.render(new CarOrderStatus(detailBean, detailStatus, CarOrderDetailActivityMVI.getStatus(detailBean, detailStatus)));
                return true;
            }

            @Override
            public boolean onFailed(Throwable t) {
                Log.e(TAG, "onFailed: " + t.getMessage());
                // On failure it renders the same state as the first render in getOrderDetail, with
                // an empty status, and returns false where onSuccess returns true.
                v.render(new CarOrderStatus(detailBean, "", CarOrderDetailActivityMVI.getStatus(detailBean, "")));
                return false;
            }
        });
    }

}
