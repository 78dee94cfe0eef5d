/*
 * Sends a customerNo to the getCService endpoint and hands the returned BaseResponseBean back
 * through a contract callback. The body is the JSON of a one-entry map. It is signed with
 * CommonRequestParams.getSign and sent with MyApplication.globalLoggedKey. The Rx chain runs the
 * call on the io scheduler and delivers results on the Android main thread. getCompanySetting has
 * no body here.
 */
package com.velratro.tmc.model;

import android.content.Context;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class IndexAcModel implements Contract.IndexAcModelI {
    @Override
    public void getCompanySetting(Context ct, RetrofitUtil.OnResponse onresponse) {

    }

    @Override
    public void getCModel(Context context, String customerNo, final Contract.IIndexAcCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("customerNo", customerNo);
        final String json = AppUtils.dataToJson(map);
        // The sign is computed from the same json string that is passed as the body, so both come
        // from one serialization of the map.
        Observable<BaseResponseBean> call = RxRetrofitManager
                .getInstance()
                .getApiService()
                .getCService(
                        json
                        , "xinglvand"
                        , CommonRequestParams.getSign(json)
                        , MyApplication.globalLoggedKey);
        // subscribeOn(io) keeps the network call off the UI thread, and observeOn(mainThread) lets
        // callback code touch views directly.
        call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResponseBean>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean baseResponseBean) {
                        // The callback is optional: with a null callback both the success and the
                        // failure results are dropped.
                        if (callback != null)
                            callback.onSuccess(baseResponseBean);
                    }

                    @Override
                    public void onFailed(BaseResponseBean bean) {
                        if (callback != null) {
                            // Only the message string of the failed bean is forwarded. Stream
                            // errors are not overridden here, so they stay with RxObserver's own
                            // handling.
                            callback.onFailed(bean.getMsg());
                        }
                    }
                });

    }
}
