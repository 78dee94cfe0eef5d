/*
 * Presenter for the personal screen that loads company settings and per-day tags through
 * PersionalModel and reports them to the attached view. Both calls start only while a view is
 * attached. They check the view again in their callbacks, because the reply may come after the
 * view is gone.
 */
package com.velratro.tmc.presenter;

import android.content.Context;

import com.velratro.tmc.base.BasePresenter;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.index.bean.EveryDayTagBean;
import com.velratro.tmc.model.PersionalModel;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.RetrofitUtil;

public class PersionalPresenterImpl extends BasePresenter<Contract.PersionalView> implements Contract.PersionalPresenterI {

    /**
     * Created with the presenter and reused for every request it makes.
     */
    private PersionalModel persionalModel = new PersionalModel();

    /**
     * TAG is echoed back with the settings so the view can match the reply to its request. Code
     * 200 with a bean goes to companySettingSuccess, and code 200 with a null bean reaches no view
     * method. Any other code forwards the server message, and a transport failure sends a fixed
     * message.
     */
    @Override
    public void getCompanySetting(Context context, final int TAG) {
        if (getMvpView() != null) {
            persionalModel.getCompanySetting(context, new RetrofitUtil.OnResponse() {
                @Override
                public boolean onSuccess(ResponseOuterBean responseOuterBean, int resultCode, String resultMessage, Object bean) {
                    if (getMvpView() != null) {
                        if (resultCode == 200) {
                            if (bean != null) {
                                ComSettingBean enter = (ComSettingBean) bean;
                                getMvpView().companySettingSuccess(enter, TAG);
                            }
                        } else {
                            getMvpView().companySettingFailed(resultMessage);
                        }
                    }
                    return true;
                }

                @Override
                public boolean onFailed(Throwable throwable) {
                    if (getMvpView() != null) {
                        getMvpView().companySettingFailed("公司配置信息获取失败");
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Passes userId and month to the model as given and relays the tag data or the failure text
     * unchanged.
     */
    @Override
    public void getTagByEveryDay(Context context, String userId, String month) {
        if (getMvpView() != null) {
            persionalModel.getTagByDay(context, userId, month, new Contract.IEveryDayTagCallback() {
                @Override
                public void onSuccess(EveryDayTagBean data) {
                    if (getMvpView() != null) {
                        getMvpView().tagEveryDaySuccess(data);
                    }
                }

                @Override
                public void onFailed(String resultMes) {
                    if (getMvpView() != null) {
                        getMvpView().tagEveryDayFailed(resultMes);
                    }
                }
            });
        }
    }
}
