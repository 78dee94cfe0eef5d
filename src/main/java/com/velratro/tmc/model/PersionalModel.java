/*
 * Requests company settings for the stored user and the tag for a given day. getCompanySetting
 * reads the UserBean saved through SpUtil and passes its company id to RetrofitUtil.getComSetting,
 * which parses into ComSettingBean. getTagByDay signs a JSON body of loginuserid and cid and sends
 * it with the global logged key. It then delivers either the EveryDayTagBean or the failure
 * message to the callback on the main thread. IndexFmModel reuses getTagByDay.
 */
package com.velratro.tmc.model;

import android.content.Context;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.index.bean.EveryDayTagBean;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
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
import java.util.Map;

public class PersionalModel implements Contract.PersionalModelI {
    @Override
    public void getCompanySetting(Context ct, RetrofitUtil.OnResponse onresponse) {
        UserBean user = SpUtil.getObject(ct, UserBean.class);
        // If no user is stored, the call ends silently, and onresponse is not invoked.
        if (user == null) {
            return;
        }
        Map<String, String> map = new LinkedHashMap<>();
        // The numeric company id is turned into text by appending an empty string, so an id of 7
        // goes out as "7".
        map.put("cid", user.getCompanyid() + "");
        String json = AppUtils.getJson(map);
        RetrofitUtil.getComSetting(ct, json, ComSettingBean.class, onresponse);
    }

    @Override
    public void getTagByDay(Context context, String uid, String cid, final Contract.IEveryDayTagCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("loginuserid", uid);
        map.put("cid", cid);
        // The json string is built once and used both as the body and as the sign input, so the
        // two always match.
        final String json = AppUtils.dataToJson((Object) map);
        Observable<BaseResponseBean<EveryDayTagBean>> call = RxRetrofitManager
                .getInstance()
                .getApiService()
                .getTagByEveryDay(
                        json
                        , "xinglvand"
                        , CommonRequestParams.getSign(json)
                        , MyApplication.globalLoggedKey);
        // The request runs on io and the callback runs on the main thread, so UI code can use the
        // tag data as it arrives.
        call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResponseBean<EveryDayTagBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<EveryDayTagBean> basic) {
                        if (callback != null) {
                            callback.onSuccess(basic.getData());
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseBean<EveryDayTagBean> bean) {
                        if (callback != null) {
                            // Only the failed bean's message text is handed on. Stream errors are
                            // not overridden and stay with RxObserver.
                            callback.onFailed(bean.getMsg());
                        }
                    }
                });
    }
}
