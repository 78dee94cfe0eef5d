/*
 * Presenter for the taxi order list that asks TaxiOrderListModel for orders matching a
 * TaxiOrderRequestParams and reports the list or a failure to the attached view.
 */
package com.velratro.tmc.presenter;

import android.content.Context;

import com.velratro.tmc.base.BasePresenter;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.model.TaxiOrderListModel;
import com.velratro.tmc.usecar.bean.TaxiOrderListBean;
import com.velratro.tmc.usecar.bean.TaxiOrderRequestParams;

public class TaxiOrderListPresenterImpl extends BasePresenter<Contract.TaxiOrdersView> implements Contract.TaxiPresenterI {

    private TaxiOrderListModel taxiOrderListModel = new TaxiOrderListModel();

    /**
     * Skips the request when no view is attached and checks the view again in the callbacks, as
     * the reply comes later. A failure carries no message, so the view learns only that the
     * request failed.
     */
    @Override
    public void getTaxiOrderListParams(Context context, TaxiOrderRequestParams params) {
        if (getMvpView() != null) {
            taxiOrderListModel.requestTaxiOrders(context, params, new Contract.ITaxiOrderListCallback() {
                @Override
                public void onSuccess(TaxiOrderListBean listBean) {
                    if (getMvpView() != null) {
                        getMvpView().taxiOrderListSuccess(listBean);
                    }
                }

                @Override
                public void onFailed() {
                    if (getMvpView() != null) {
                        getMvpView().taxiOrderListFailed();
                    }
                }
            });
        }
    }
}
