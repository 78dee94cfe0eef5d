/*
 * Loads the logged-in employee's personal info and keeps it so the phone and email edit screen can
 * be opened with the current values. getData reads the stored UserBean, sends its company id and
 * employee id as JSON, and on a 200 response with data caches the result in pib and pushes it to
 * the view. startPersonPhoneAndEmailEditActivity relies on that cache and does nothing until a
 * load has succeeded.
 */
package com.velratro.tmc.personalcenter.presenter;

import android.os.Bundle;

import com.velratro.tmc.base.BasePresenter;
import com.velratro.tmc.bean.PersonalInfoBean;
import com.velratro.tmc.personalcenter.activity.PersonPhoneAndEmailEditActivity;
import com.velratro.tmc.personalcenter.interfaces.PersonInfoContract;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.Utils;

import io.reactivex.functions.Predicate;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class PersonInfoPresenter extends BasePresenter<PersonInfoContract.V> implements PersonInfoContract.p {
    /**
     * Null until getData receives a successful response. It is written by the network callback and
     * read by the edit launcher and the predicate below.
     */
    PersonalInfoBean pib;

    public PersonInfoPresenter() {
    }

    @Override
    public void startPersonPhoneAndEmailEditActivity() {
        // Before the first successful load, this call is silently ignored.
        if (Utils.isNotNull(pib)) {
            Bundle bundle = new Bundle();
            bundle.putString("phone", pib.getMobile());
            bundle.putString("email", pib.getEmail());
            Utils.startAct(PersonPhoneAndEmailEditActivity.class, bundle);
        }
    }

    @Override
    public void getData() {
        if (getMvpView() != null) {
            // LinkedHashMap keeps cid ahead of empid in iteration order.
            HashMap<String, String> hashMap = new LinkedHashMap<>();
            UserBean userBean = SpUtil.getObject(getMvpView().getContext(), UserBean.class);
            // When no user is stored, no request is sent and the view is left as it is.
            if (userBean != null) {
                hashMap.put("cid", String.valueOf(userBean.getCompanyid()));
                hashMap.put("empid", String.valueOf(userBean.getId()));
                String request = AppUtils.getJson(hashMap);
                RetrofitUtil.getPersonalInfo(getMvpView().getContext(),
                        request,
                        PersonalInfoBean.class, new RetrofitUtil.OnResponse() {
                            @Override
                            public boolean onSuccess(ResponseOuterBean responseOuterBean, int code, String msg, Object data) {
                                if (code == 200 && data != null) {
                                    // The view can detach while the request is in flight, so it is
                                    // checked again before being updated.
                                    if (getMvpView() != null) {
                                        pib = (PersonalInfoBean) data;
                                        getMvpView().updateView(pib);
                                    }
                                }
                                // Failures and non-200 codes are not handled here, so the view
                                // keeps whatever it showed before.
                                return false;
                            }

                            @Override
                            public boolean onFailed(Throwable throwable) {
                                return false;
                            }
                        });
            }
        }
    }


    /**
     * The predicate ignores its argument and tests only the cached pib. It returns
     * Utils.handlefilter applied to whether pib is null, with an empty message.
     */
    public Predicate<PersonalInfoBean> isNotNullPib() {
        return new Predicate<PersonalInfoBean>() {
            @Override
            public boolean test(PersonalInfoBean personalInfoBean) throws Exception {
                return Utils.handlefilter(pib == null, "");
            }
        };
    }


}
