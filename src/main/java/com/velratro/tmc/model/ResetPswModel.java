/*
 * Checks a forgotten-password request. It sends kahao, and the login name under the key username,
 * as JSON to RetrofitUtil.getforgetPswCheck, and the result comes back through onResponse.
 */
package com.velratro.tmc.model;

import android.content.Context;

import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

public class ResetPswModel {
    public void requestData(Context context, String kahao,String loginname, final RetrofitUtil.OnResponseCallBack onResponse) {
        Map<String,String> map = new HashMap<>();
        map.put("kahao",kahao);
        map.put("username",loginname);
        String json = AppUtils.getJson(map);
        RetrofitUtil.getforgetPswCheck(context, json,onResponse);
    }
}
