/*
 * Fetches car orders. The whole TaxiOrderRequestParams object is serialized to JSON, signed, and
 * sent with the global logged key through the API service. Results arrive on the main thread. On
 * success the page taken from TaxiOrderListRoot goes to the callback, and both server failures and
 * stream errors end in a single onFailed.
 */
package com.velratro.tmc.model;

import android.content.Context;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.usecar.bean.TaxiOrderListRoot;
import com.velratro.tmc.usecar.bean.TaxiOrderRequestParams;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TaxiOrderListModel implements Contract.ITaxiOrdersModel {
    @Override
    public void requestTaxiOrders(Context context, TaxiOrderRequestParams params, final Contract.ITaxiOrderListCallback callback) {
        // The params bean is serialized directly, so its fields become the request keys. Adding a
        // field to it changes both the body and the sign input.
        final String json = AppUtils.dataToJson(params);
        Observable<BaseResponseBean<TaxiOrderListRoot>> call = RxRetrofitManager
                .getInstance()
                .getApiService()
                .getCarOrderList(
                        json
                        , "xinglvand"
                        , CommonRequestParams.getSign(json)
                        , MyApplication.globalLoggedKey);
        call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResponseBean<TaxiOrderListRoot>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<TaxiOrderListRoot> basic) {
                        // Only the page is forwarded, so the callback never sees the rest of
                        // TaxiOrderListRoot.
                        if (callback != null)
                            callback.onSuccess(basic.getData().getPage());
                    }

                    @Override
                    public void onFailed(BaseResponseBean<TaxiOrderListRoot> bean) {
                        // super runs RxObserver's own failure handling before the callback is
                        // told, so both reactions happen.
                        super.onFailed(bean);
                        if (callback != null)
                            callback.onFailed();
                    }

                    @Override
                    public void onErrors(Throwable e) {
                        // Stream errors are handled the same way, so to the callback a server
                        // failure and a network error look alike.
                        super.onErrors(e);
                        if (callback != null)
                            callback.onFailed();
                    }
                });

    }
}
