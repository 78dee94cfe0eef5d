/*
 * Requests price estimates for a trip's car types, passes the result to the view, and keeps the
 * last estimate so selection changes can be shown again. getCarType starts a progress dialog and
 * subscribes to DataManager.getCarType through bindLifecycle(). The response leads to the success,
 * empty, re-login or error handling. On success the first car group is pre-selected. setSelected
 * later moves that flag to the group with a given id and pushes the same estimate to the view
 * again.
 */
package com.velratro.tmc.usecar.pages.cartype.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.util.Log;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.PresenterImpl;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.usecar.DialogObserver;
import com.velratro.tmc.usecar.bean.EstimatePriceDTO;
import com.velratro.tmc.usecar.bean.EstimatePriceRequest;
import com.velratro.tmc.usecar.bean.StaticCarGroupDTO;
import com.velratro.tmc.usecar.pages.cartype.contrast.CarTypeContrast;
import com.velratro.tmc.utils.AppUtils;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CarTypePresenter<V extends CarTypeContrast.V> extends PresenterImpl<V> implements CarTypeContrast.P {
    private static final String TAG = "CarTypePresenter";
    /**
     * onCreate gives these adapters these item lists, so whatever is put into carTypeItems or
     * serviceItems is what the adapters display.
     */
    public MultiTypeAdapter carTypeAdapter = new MultiTypeAdapter();
    public MultiTypeAdapter serviceAdapter = new MultiTypeAdapter();
    public Items carTypeItems = new Items();
    public Items serviceItems = new Items();

    /**
     * Null until a status-200 response arrives; setSelected dereferences it, so it must only be
     * called after a successful getCarType.
     */
    public EstimatePriceDTO estimatePriceDTO;

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        super.onCreate(lifecycleOwner);
        carTypeAdapter.setItems(carTypeItems);
        serviceAdapter.setItems(serviceItems);
    }

    @Override
    public void getCarType(EstimatePriceRequest estimatePriceRequest) {
        MyApplication.getApplication().startProgressDialog(v.getContext(), false, "");

        DataManager.getCarType(estimatePriceRequest)
                .as(bindLifecycle()).subscribe(new DialogObserver<BaseResponseBean<EstimatePriceDTO>>(v.getContext()) {
            @Override
            public void onSubscribe(Disposable disposable) {
                v.showLoading();
            }

            @Override
            public void onNext(BaseResponseBean<EstimatePriceDTO> baseResponseBean) {
                // A re-login status goes to AppUtils.cxdl with the message and result, and no
                // loading, success or empty state is set in this branch.
                if (baseResponseBean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                    AppUtils.cxdl(v.getContext(), baseResponseBean.getMsg(), baseResponseBean.getAndDedicatedResult());
                } else {
                    MyApplication.getApplication().stopProgressDialog();
                    if (baseResponseBean.getStatus() == 200) {
                        estimatePriceDTO = baseResponseBean.getData();
                        // A status-200 response with no car groups is handled like a failure, with
                        // a toast and the empty page; otherwise group 0 is marked selected so the
                        // view always gets a default choice.
                        if (estimatePriceDTO.getCarGroups().size() > 0) {
                            estimatePriceDTO.getCarGroups().get(0).setSelected(true);
                            v.getCarTypeSueccess(estimatePriceDTO);
                            v.showSuccess();
                        } else {
                            v.showToast("该行程暂无车型");
                            v.showEmpty();
                        }

                    } else {
                        v.showToast(baseResponseBean.getMsg());
                        v.showEmpty();
                    }
                }
            }


            @Override
            public void onError(Throwable throwable) {
                // Unknown-host errors and unrecognised errors call showTimeOut("ServiceError");
                // connect failures and socket timeouts use the no-argument form; only the fallback
                // also shows a toast.
                MyApplication.getApplication().stopProgressDialog();
                Log.e(TAG, "onError: " + throwable,null );
                if (throwable instanceof UnknownHostException) {
                    v.showTimeOut("ServiceError");
                } else if (throwable instanceof ConnectException) {
                    v.showTimeOut();
                } else if (throwable instanceof SocketTimeoutException) {
                    v.showTimeOut();
                } else {
                    v.showTimeOut("ServiceError");
                    v.showToast("请稍后再试！");
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
    private StaticCarGroupDTO selected;
    public void setSelected(StaticCarGroupDTO bean){
        // Every group is cleared first, then any group whose id equals bean's id is set. For
        // example, with ids A, B, C and bean B, only B ends up selected.
        for (int i= 0;i < estimatePriceDTO.getCarGroups().size();i++){
            estimatePriceDTO.getCarGroups().get(i).setSelected(false);
            if(estimatePriceDTO.getCarGroups().get(i).getId().equals(bean.getId())){
                estimatePriceDTO.getCarGroups().get(i).setSelected(true);
            }
        }
        // The flags are updated even when the view is detached, so the next render sees the new
        // selection.
        if(v != null) {
            v.getCarTypeSueccess(estimatePriceDTO);
        }
    }

}
