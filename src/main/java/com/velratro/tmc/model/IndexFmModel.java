/*
 * Issues four requests: pending route orders, index info, company settings and the tag for a day.
 * The first two build a map of loginuserid and cid, serialize it to JSON, sign it, send it with
 * the global logged key, and forward the parsed data to a contract callback. Company settings are
 * read for the UserBean stored through SpUtil and go through RetrofitUtil instead. The day tag is
 * delegated to a new PersionalModel, so this model and that one share one request path.
 */
package com.velratro.tmc.model;

import android.content.Context;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.index.bean.IndexAllInfoBean;
import com.velratro.tmc.index.bean.WaiteOrderBean;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IndexFmModel implements Contract.IndexFmModelI {
    @Override
    public void getRouteOrderDatas(Context context, String uid, String cid, final Contract.IRouteOrderCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("loginuserid", uid);
        map.put("cid", cid);
        final String json = AppUtils.dataToJson((Object) map);
        // Unlike getIndexInfoDatas, no scheduling is set explicitly here; the stream goes through
        // RxTransformer.transformer() before subscribing.
        RxRetrofitManager
                .getInstance()
                .getApiService()
                .getNewOrders(
                        json
                        , "xinglvand"
                        , CommonRequestParams.getSign(json)
                        , MyApplication.globalLoggedKey)
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<List<WaiteOrderBean>>>(context, false, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<WaiteOrderBean>> bean) {
                        // getData() is passed on unchecked, so the callback receives exactly the
                        // list the response held.
                        List<WaiteOrderBean> list = bean.getData();
                        if (callback != null) {
                            callback.onSuccess(list);
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseBean<List<WaiteOrderBean>> bean) {
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }

                    // A server-side failure and a stream error both end in the same no-argument
                    // onFailed, so the callback cannot tell them apart.
                    @Override
                    public void onErrors(Throwable e) {
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }
                });
    }

    @Override
    public void getIndexInfoDatas(Context context, String uid, String cid, final Contract.IIndexInfoCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("loginuserid", uid);
        map.put("cid", cid);
        // size is sent as the string "3" because the map holds only strings.
        map.put("size", "3");
        final String json = AppUtils.dataToJson((Object) map);
        Observable<BaseResponseBean<IndexAllInfoBean>> call = RxRetrofitManager
                .getInstance()
                .getApiService()
                .getIndexInfo(
                        json
                        , "xinglvand"
                        , CommonRequestParams.getSign(json)
                        , MyApplication.globalLoggedKey);
        call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResponseBean<IndexAllInfoBean>>(context, false) {
                    // Only onSuccess is overridden here, so failures and errors never reach this
                    // callback and are left to RxObserver.
                    @Override
                    public void onSuccess(BaseResponseBean<IndexAllInfoBean> bean) {
                        if (callback != null) {
                            callback.onSuccess(bean.getData());
                        }
                    }
                });
    }

    @Override
    public void getCompanySetting(Context ct, RetrofitUtil.OnResponse onresponse) {
        // If no UserBean is stored, the method returns before any request is made, and onresponse
        // is never called.
        UserBean user = SpUtil.getObject(ct, UserBean.class);
        if (user == null) {
            return;
        }
        Map<String, String> map = new LinkedHashMap<>();
        // The + "" turns the company id into text, so an id of 42 is sent as "42".
        map.put("cid", user.getCompanyid() + "");
        String json = AppUtils.getJson(map);
        RetrofitUtil.getComSetting(ct, json, ComSettingBean.class, onresponse);
    }

    @Override
    public void getTagByDay(Context context, String uid, String cid, Contract.IEveryDayTagCallback callback) {
        // A fresh PersionalModel is created on each call. It has no fields, so this is the same as
        // calling its getTagByDay directly.
        new PersionalModel().getTagByDay(context, uid, cid, callback);
    }
}
