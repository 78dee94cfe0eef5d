/*
 * Presenter for the index fragment that fetches company settings, a page of pending route orders,
 * combined index info and per-day tags through IndexFmModel. Each fetch follows one pattern: skip
 * the call when no view is attached, then check the view again in the callback before passing the
 * result on, since the reply comes later. The model does the parsing, and this class only routes
 * typed results to the matching success or failure method on the view.
 */
package com.velratro.tmc.presenter;

import android.content.Context;

import com.velratro.tmc.base.BasePresenter;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.index.bean.EveryDayTagBean;
import com.velratro.tmc.index.bean.IndexAllInfoBean;
import com.velratro.tmc.index.bean.WaiteOrderBean;
import com.velratro.tmc.model.IndexFmModel;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.RetrofitUtil;

import java.util.List;

public class IndexFmPresenterImpl extends BasePresenter<Contract.IndexFmView> implements Contract.IndexFmPresenterI {
    private IndexFmModel indexFmModel = new IndexFmModel();


    /**
     * TAG is not read here. It is captured and handed back with the settings so the view can tell
     * which caller asked. Only code 200 with a non-null bean reaches companySettingSuccess. A
     * non-200 code sends the server message to companySettingFailed, and a network failure sends a
     * fixed message there.
     */
    @Override
    public void getCompanySetting(Context context, final int TAG) {
        if (getMvpView() != null) {
            indexFmModel.getCompanySetting(context, new RetrofitUtil.OnResponse() {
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
     * pageIndex is passed through as a string, so paging is the caller's job. The list goes to the
     * view as received, and a failure carries no message.
     */
    @Override
    public void getRoutesDatas(Context context, String userID, String pageIndex) {
        if (getMvpView() != null) {
            indexFmModel.getRouteOrderDatas(context, userID, pageIndex, new Contract.IRouteOrderCallback() {
                @Override
                public void onSuccess(List<WaiteOrderBean> mDatas) {
                    if (getMvpView() != null) {
                        getMvpView().routeOrderSuccess(mDatas);
                    }
                }

                @Override
                public void onFailed() {
                    if (getMvpView() != null) {
                        getMvpView().routeOrderFailed();
                    }
                }
            });
        }
    }

    /**
     * companyId and userId go straight to the model. The view gets either the whole
     * IndexAllInfoBean or the model's failure text.
     */
    @Override
    public void getIndexInfo(Context context, String companyId, String userId) {
        if (getMvpView() != null) {
            indexFmModel.getIndexInfoDatas(context, companyId, userId, new Contract.IIndexInfoCallback() {
                @Override
                public void onSuccess(IndexAllInfoBean indexAllInfoBean) {
                    if (getMvpView() != null) {
                        getMvpView().indexInfoSuccess(indexAllInfoBean);
                    }
                }

                @Override
                public void onFailed(String resultMes) {
                    if (getMvpView() != null) {
                        getMvpView().indexInfoFailed(resultMes);
                    }
                }
            });
        }
    }

    /**
     * month is passed to the model as given. The EveryDayTagBean or the failure text goes to the
     * view unchanged.
     */
    @Override
    public void getTagByEveryDay(Context context, String userId, String month) {
        if (getMvpView() != null) {
            indexFmModel.getTagByDay(context, userId, month, new Contract.IEveryDayTagCallback() {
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
