/*
 * Holds the state behind the cancel-reason screen and runs its two requests. The adapter shows the
 * datas list, and param collects the order number and reason as the view reports them.
 * getCancelReason loads the rows, and cancelOrder sends param. initData must run before
 * cancelOrder so the order number is known.
 */
package com.velratro.tmc.usecar.pages.cancelreason;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;

import com.velratro.tmc.base.mvp.PresenterImpl;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.Utils;
import com.iolll.telvobex.niceutil.NiceUtil;

import io.reactivex.Observable;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class CancelReasonPresenter<V> extends PresenterImpl<CancelReasonContrast.V> implements CancelReasonContrast.P {

    private static final String TAG = "CancelReasonPresenter";

    public MultiTypeAdapter adapter = new MultiTypeAdapter();

    public ArrayList<? super ISeleceOne> datas = new ArrayList<>();

    private CancelOrderParam param = new CancelOrderParam();

    private String orderNo;


    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // Binding the list once here means later in-place changes to datas only need a notify call
        // to show.
        adapter.setItems(datas);
    }


    @Override
    public void getCancelReason() {
        DataManager.getCancelReason()
                .as(bindLifecycle())
                .subscribe(
                        mBeanBaseResponseBean -> {
                            // A relogin status goes to AppUtils.cxdl, and only 200 delivers the
                            // rows. Any other status, or a stream error, shows the same failure
                            // toast.
                            if (mBeanBaseResponseBean.getStatus() ==  RxTransformer.STATUS_RELOGIN){
                                AppUtils.cxdl(v.getContext(), mBeanBaseResponseBean.getMsg(), mBeanBaseResponseBean.getAndDedicatedResult());
                            }else if (mBeanBaseResponseBean.getStatus() == 200) {
                                v.onCancelReasonResult(mBeanBaseResponseBean.getData());
                            } else {
                                Utils.toast("取消原因列表请求失败！");
                            }
                        },
                        message -> Utils.toast("取消原因列表请求失败！"));
    }


    public void cancelOrder(String reason) {
        param.setOrderNo(orderNo);

        // An empty argument leaves the reason set earlier by changeReason, so a listed reason
        // survives submit with the hidden, empty text field.
        if (!NiceUtil.isEmpty(reason)) {
            param.setReason(reason);
        }
        // Each filter drops the parameter when NiceUtil.hFilter returns false, checking the order
        // number and then the reason. The stream then completes with no request sent.
        Observable.just(param)
                .filter(cancelOrderParam -> NiceUtil.hFilter(cancelOrderParam.getOrderNo(), "订单号不能为空！"))
                .filter(cancelOrderParam -> NiceUtil.hFilter(cancelOrderParam.getReason(), "取消原因不能为空！"))
                .flatMap(cancelOrderParam -> DataManager.cancelOrder(cancelOrderParam))
                .as(bindLifecycle())
                .subscribe(
                        mBeanBaseResponseBean -> {
                            // Statuses 200 and 300 both count as success and close the screen; any
                            // other status is not handled here, and an error shows a toast.
                            if (mBeanBaseResponseBean.getStatus() == 200 || mBeanBaseResponseBean.getStatus() == 300) {
                                ToastUtils.showTextToast(mBeanBaseResponseBean.getMsg());
                                v.onCancelOrder(orderNo);
                            }
                        },
                        message -> Utils.toast("取消订单失败！")
                );
    }

    /**
     * True when either flag is true: (false, true) gives true and (false, false) gives false.
     */
    public boolean mustHaveOne(boolean has1, boolean has2) {
        if (has1) {
            return true;
        } else {
            return has2;
        }
    }


    @Override
    public void setreasonId(int reasonId) {
        param.setReasonId(reasonId);
    }

    @Override
    public void changeReason(String reason) {
        param.setReason(reason);
    }

    @Override
    public void initData(Intent intent) {
        orderNo = intent.getStringExtra("orderNo");
    }
}
