/*
 * Requests price estimates for the available car groups, shows them in the view and tracks which
 * group is selected. onCreate binds the two adapters to their item lists. getCarType fetches the
 * estimate through DataManager and stores the returned DTO; when that DTO has at least one group,
 * it marks the first one selected. setSelected later moves the selection flag and sends the same
 * DTO back to the view. The view's loading, success, empty and timeout pages are chosen from the
 * response status and from the error type.
 */
package com.velratro.tmc.usecar.cartype.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.util.Log;

import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.PresenterImpl;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.usecar.DialogObserver;
import com.velratro.tmc.usecar.bean.EstimatePriceDTO;
import com.velratro.tmc.usecar.bean.EstimatePriceRequest;
import com.velratro.tmc.usecar.bean.StaticCarGroupDTO;
import com.velratro.tmc.usecar.cartype.contrast.CarTypeContrast;
import com.velratro.tmc.utils.AppUtils;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CarTypePresenter<V> extends PresenterImpl<CarTypeContrast.V> implements CarTypeContrast.P {
    private final static String TAG = "CarTypePresenter";
    public EstimatePriceDTO estimatePriceDTO;
    private StaticCarGroupDTO selected;
    public MultiTypeAdapter carTypeAdapter = new MultiTypeAdapter();
    public MultiTypeAdapter serviceAdapter = new MultiTypeAdapter();
    public Items carTypeItems = new Items();
    public Items serviceItems = new Items();

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // Binds each adapter to its list when the lifecycle starts, so items later added to
        // carTypeItems or serviceItems go into the lists the adapters display.
        carTypeAdapter.setItems(carTypeItems);
        serviceAdapter.setItems(serviceItems);
    }

    @Override
    public void getCarType(EstimatePriceRequest request) {
        DataManager.getCarType(request)
                .as(bindLifecycle())
                .subscribe(new DialogObserver<BaseResponseBean<EstimatePriceDTO>>(v.getContext()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        v.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponseBean<EstimatePriceDTO> t) {
                        // The relogin status is checked before the 200 test and is passed to
                        // AppUtils.cxdl without changing the page state.
                        if (t.getStatus() == RxTransformer.STATUS_RELOGIN) {//错误的账户体系
                            AppUtils.cxdl(v.getContext(), t.getMsg(), t.getAndDedicatedResult());
                            return;
                        }

                        // Any other non-200 status shows the server message and the empty page;
                        // this response's data is not stored, so estimatePriceDTO keeps its
                        // previous value.
                        if (t.getStatus() != 200) {
                            v.showToast(t.getMsg());
                            v.showEmpty();
                            return;
                        }
                        estimatePriceDTO = t.getData();
                        if (estimatePriceDTO == null) {
                            v.showSuccess();
                        } else if (estimatePriceDTO.getCarGroups().size() > 0) {
                            // Preselects the first group before handing the DTO to the view, e.g.
                            // groups [A, B] reach the view with A selected.
                            estimatePriceDTO.getCarGroups().get(0).setSelected(true);
                            v.getCarTypeSueccess(estimatePriceDTO);
                            v.showSuccess();
                        } else {
                            v.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        // Unknown host and the final fallback pass "ServiceError" to showTimeOut,
                        // while connection failures and socket timeouts use the no-argument form;
                        // only the fallback also shows the retry-later toast.
                        if (e instanceof UnknownHostException) {//服务器问题
                            v.showTimeOut("ServiceError");
                        } else if (e instanceof ConnectException) {//网络问题
                            v.showTimeOut();
                        } else if (e instanceof SocketTimeoutException) {//网络超时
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

    /**
     * Needs a prior successful getCarType that stored a non-null estimatePriceDTO. It clears every
     * group's flag and sets it again on each group whose id equals the given group's id, e.g.
     * choosing B from [A selected, B] leaves only B selected.
     */
    public void setSelected(StaticCarGroupDTO selected) {

        for (int i = 0; i < estimatePriceDTO.getCarGroups().size(); i++) {
            estimatePriceDTO.getCarGroups().get(i).setSelected(false);
            if (estimatePriceDTO.getCarGroups().get(i).getId().equals(selected.getId())) {
                estimatePriceDTO.getCarGroups().get(i).setSelected(true);
            }
        }
        // Sends the whole DTO again rather than only the change, so the view redraws from the
        // updated flags.
        v.getCarTypeSueccess(estimatePriceDTO);
    }
}
