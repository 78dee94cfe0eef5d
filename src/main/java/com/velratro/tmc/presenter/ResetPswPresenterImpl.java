/*
 * Checks the forgotten-password form in a fixed order. Only when every check passes does it hand
 * the card number and user name to ResetPswModel, then relay the model's success or failure to the
 * attached view. Each failed check reports one message through checkVerifyCode and returns, so the
 * user sees only the first problem.
 */
package com.velratro.tmc.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.velratro.tmc.base.BasePresenter;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.model.ResetPswModel;
import com.velratro.tmc.utils.RetrofitUtil;

import java.util.Map;

/**
 * Presenter of the forgotten-password screen: checks the form (card number, user name and the
 * picture code, compared without regard to case) and then asks the server for the account.
 */
public class ResetPswPresenterImpl extends BasePresenter<Contract.ResetPswView> {

    /**
     * One model per presenter, created with it and reused for every request.
     */
    private ResetPswModel model = new ResetPswModel();

    public void checkFormat(Context context, String cardnum, String username, String code, String codeText) {
        // Without an attached view there is nowhere to report, so nothing is checked or sent.
        if (getMvpView() == null) return;
        if (TextUtils.isEmpty(cardnum)) {
            getMvpView().checkVerifyCode("请输入卡号");
            return;
        }
        if (TextUtils.isEmpty(username)) {
            getMvpView().checkVerifyCode("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            getMvpView().checkVerifyCode("请输入验证码");
            return;
        }
        // code is known to be non-empty here, so equalsIgnoreCase is never called on null. A null
        // codeText counts as a mismatch, and "aB3x" against "AB3X" passes.
        if (codeText == null || !code.equalsIgnoreCase(codeText)) {
            getMvpView().checkVerifyCode("验证码错误");
            return;
        }
        model.requestData(context, cardnum, username, new RetrofitUtil.OnResponseCallBack() {
            @Override
            public void onSuccess(BaseResponseBean<Map<String, String>> response, int status, String msg, Object ext) {
                // The view may have been detached while the request ran, so it is looked up again
                // before each use.
                if (getMvpView() != null) getMvpView().onSuccess(response, status, msg, ext);
            }

            @Override
            public void onFailed() {
                if (getMvpView() != null) getMvpView().onFailed();
            }
        });
    }
}
