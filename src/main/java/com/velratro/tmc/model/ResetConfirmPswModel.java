/*
 * Sends the two password-reset steps: asking for a verification code through the chosen outway,
 * and submitting that code with the new password. Each step puts its fields in a string map,
 * serializes it with AppUtils.getJson and hands it to RetrofitUtil with the caller's OnResponse.
 */
package com.velratro.tmc.model;

import android.content.Context;

import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

public class ResetConfirmPswModel implements Contract.ISendNewPswModel {
    @Override
    public void requestVerifyCode(Context context, String outway, String userid, String cid, RetrofitUtil.OnResponse onResponse) {
        Map<String, String> map = new HashMap<>();
        // The server keys differ from the parameter names. outway is sent as choose, and userid is
        // sent as loginId.
        map.put("choose", outway);
        map.put("loginId", userid);
        map.put("cid", cid);
        RetrofitUtil.getVerifyCode(context, AppUtils.getJson(map), null, onResponse);
    }

    @Override
    public void submitNewPsw(Context context, String code, String userId, String pwd, String companyId, RetrofitUtil.OnResponse onResponse) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("loginId", userId);
        map.put("password", pwd);
        RetrofitUtil.getResetPassword(context, AppUtils.getJson(map), null, onResponse);
    }
}
