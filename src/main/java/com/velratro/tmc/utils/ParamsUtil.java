/*
 * Asks the server to turn the employees on a trip application into full passenger records, then
 * fills in cost and item details from the trip data. getConvertPsgLists reads the logged-in user
 * from SpUtil, joins the employee ids with hyphens, and posts them as signed JSON on an IO thread.
 * It parses the reply on the main thread and merges each returned UserBean with its matching
 * CrmAppformEmployee through convertAddInfoToPsg. The merged list goes to a ConverEmpListener. If
 * the session needs a new login, or the reply holds no records, the listener is not called.
 */
package com.velratro.tmc.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformEmployee;
import com.velratro.tmc.train.bean.UserBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParamsUtil {

    public ConverEmpListener listener;

    /**
     * Joins employee ids with "-" and skips each id whose text appears in delStr. The check is a
     * substring match, so with ids 12 and 34 and delStr "123", both 12 and 34 are skipped. An
     * empty delStr keeps every id, and a null or empty list gives "".
     */
    private static String getPsgIdByTripEmps(List<CrmAppformEmployee> empLists, String delStr) {
        StringBuilder stringBuilder = new StringBuilder();
        if (empLists != null && empLists.size() > 0) {
            if (!TextUtils.isEmpty(delStr)) {
                for (CrmAppformEmployee bean : empLists) {
                    if (!delStr.contains(String.valueOf(bean.getEmployeeid()))) {
                        stringBuilder.append(String.valueOf(bean.getEmployeeid()));
                        stringBuilder.append("-");
                    }
                }
            } else {
                for (CrmAppformEmployee bean : empLists) {
                    stringBuilder.append(String.valueOf(bean.getEmployeeid()));
                    stringBuilder.append("-");
                }
            }
            // Each id is followed by "-", so the final separator is removed here; for ids 7 and 9
            // the result is "7-9".
            if (stringBuilder.toString().endsWith("-")) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Same joining as the overload above but keeps every id, so [7, 9] gives "7-9" and a null or
     * empty list gives "".
     */
    private static String getPsgIdByTripEmps(List<CrmAppformEmployee> empLists) {
        StringBuilder stringBuilder = new StringBuilder();
        if (empLists != null && empLists.size() > 0) {
            for (CrmAppformEmployee bean : empLists) {
                stringBuilder.append(String.valueOf(bean.getEmployeeid()));
                stringBuilder.append("-");
            }
            if (stringBuilder.toString().endsWith("-")) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * delStr is accepted, but the id list sent is built by the overload that keeps every employee.
     * The listener is only reached asynchronously, on the main thread, after a successful reply.
     */
    public static void getConvertPsgLists(final Context context, final List<CrmAppformEmployee> empLists, String delStr, final ConverEmpListener listener) {
        UserBean userBean = SpUtil.getObject(Utils.getContext(), UserBean.class);
        Map<String, String> map = new HashMap<>();
        // With no stored user, cid and loginuserid are sent as empty strings rather than left out
        // of the request.
        map.put("cid", userBean != null ? String.valueOf(userBean.getCompanyid()) : "");
        map.put("empids", getPsgIdByTripEmps(empLists));
        map.put("loginuserid", userBean != null ? String.valueOf(userBean.getId()) : "");
        String data = AppUtils.dataToJson(map);
        Log.i("jsonData----->", data);
        // The JSON body, a fixed client tag, a signature computed from that same JSON, and the
        // global login key go out together, so the signature must be built from exactly the string
        // sent.
        RxRetrofitManager.getInstance().getApiService().getConvertEmpFromTrip(data,
                "xinglvand",
                CommonRequestParams.getSign(data),
                MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResponseBean<String>>(context, false, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<String> response) {
                        // A relogin status is handed to AppUtils.cxdl with the server message, and
                        // no conversion or callback happens.
                        if(response.getStatus()==RxTransformer.STATUS_RELOGIN){
                            AppUtils.cxdl(context,response.getMsg(),response.getAndDedicatedResult());
                        }else {
                            String convertEmpJson = response.getData();
                            List<UserBean> empConverList = new Gson().fromJson(convertEmpJson, new TypeToken<List<UserBean>>() {
                            }.getType());
                            // A null or empty parsed list ends the call silently, so callers get
                            // no callback for "no passengers".
                            if (empConverList != null && empConverList.size() > 0) {
                                List<UserBean> userPsgs = convertAddInfoToPsg(empLists, empConverList);
                                if (listener != null) {
                                    listener.onConvertSuccess(userPsgs);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Updates the server's UserBean objects in place and returns that same list. Each user is
     * matched to the trip employee whose employeeid equals the user's id. With duplicate employees
     * for one id, the last match in addPsgsInfo wins. Users with no match keep their server values
     * unchanged.
     */
    private static List<UserBean> convertAddInfoToPsg(List<CrmAppformEmployee> addPsgsInfo, List<UserBean> userPsgs) {
        for (UserBean userBean : userPsgs) {
            for (CrmAppformEmployee bean : addPsgsInfo) {
                if (userBean.getId() == bean.getEmployeeid()) {
                    userBean.setMobile(bean.getMobile());
                    userBean.setCostId(bean.getCostId());
                    userBean.setCostName(bean.getCostName());
                    // An item number id of "0" is cleared to null. This happens only for matched
                    // users.
                    if ("0".equals(userBean.getItemNumberId())) {
                        userBean.setItemNumberId(null);
                    }
                    // The employee's item number goes into the user's code field, and the
                    // employee's item number name goes into the user's item number field.
                    userBean.setItemNumberCode(bean.getItemNumber());
                    userBean.setItemNumber(bean.getItemNumberName());
                    userBean.setShowCode(bean.getShowCode());
                }
            }
        }
        return userPsgs;
    }

    public interface ConverEmpListener {
        void onConvertSuccess(List<UserBean> empLists);
    }

}
