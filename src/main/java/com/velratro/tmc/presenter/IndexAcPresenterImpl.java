/*
 * Presenter for the index activity that asks IndexAcModel for the company settings and a boolean
 * service flag, then hands each result to the attached view. Each request is made only while a
 * view is attached. Every callback checks the view again, because the answer arrives later and the
 * view may be gone by then. Results reach the view through paired success and failed methods.
 */
package com.velratro.tmc.presenter;

import android.content.Context;

import com.velratro.tmc.base.BasePresenter;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.model.IndexAcModel;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.RetrofitUtil;

public class IndexAcPresenterImpl extends BasePresenter<Contract.IndexAcView> implements Contract.IndexAcPresenterI {
    private IndexAcModel indexAcModel = new IndexAcModel();

    /**
     * Only resultCode 200 counts as success, and the bean is then cast to ComSettingBean. A 200
     * with a null bean calls neither view method. Any other code passes the server's message to
     * companySettingFailed, while a transport failure passes a fixed message instead.
     */
    @Override
    public void getCompanySetting(Context context) {
        if (getMvpView() != null) {
            indexAcModel.getCompanySetting(context, new RetrofitUtil.OnResponse() {
                @Override
                public boolean onSuccess(ResponseOuterBean responseOuterBean, int resultCode, String resultMessage, Object bean) {
                    if (getMvpView() != null) {
                        if (resultCode == 200) {
                            if (bean != null) {
                                ComSettingBean enter = (ComSettingBean) bean;
                                getMvpView().companySettingSuccess(enter);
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
     * The response data is cast to Boolean and unboxed, so the model must put a Boolean there.
     * Failures forward the model's message unchanged.
     */
    @Override
    public void getCService(Context context, String userId) {
        if (getMvpView() != null) {
            indexAcModel.getCModel(context, userId, new Contract.IIndexAcCallback() {
                @Override
                public void onSuccess(BaseResponseBean responseBean) {
                    if (getMvpView() != null) {
                        boolean isSucc = (Boolean) responseBean.getData();
                        getMvpView().cServiceSuccess(isSucc);
                    }
                }

                @Override
                public void onFailed(String resultMessage) {
                    if (getMvpView() != null) {
                        getMvpView().cServiceFailed(resultMessage);
                    }
                }
            });
        }
    }
}
