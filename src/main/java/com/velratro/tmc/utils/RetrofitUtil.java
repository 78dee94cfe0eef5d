/*
 * Posts signed form requests to the backend through one lazily built Retrofit service and turns
 * each JSON reply into callback arguments on the main thread. Each public wrapper only names a
 * relative path and whether a progress dialog is shown, then hands off to post. post starts the
 * dialog and sends the form, then parses status, msg, data and newData from the reply. It diverts
 * a relogin status to AppUtils.cxdl; otherwise it calls OnResponse and shows a toast when the
 * callback leaves a failure unhandled. getforgetPswCheck takes its own simpler path with a
 * map-typed result, and the service is shared static state guarded by the class lock.
 */
package com.velratro.tmc.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.exception.ExceptionEngine;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The older client of the backend: each call posts the same form as ApiService (data, appkey,
 * sign, globalLoggedKey) to its own path and hands the reply to an OnResponse on the main thread.
 * The reply reaches the callback as a ResponseOuterBean whose data is the JSON text of the reply's
 * data ("null" when there is none), together with the status, the message and, when a class is
 * given and the status is 200, the data parsed into that class (otherwise the data text).
 */
public class RetrofitUtil {
    /**
     * Log tag of every message this class writes, both from log and from the two error paths.
     */
    private static final String TAG = "RetrofitUtil";
    /**
     * Sent unchanged as the appkey form field of every request, next to the sign computed from the
     * data text.
     */
    private static final String APP_KEY = "xinglvand";

    /**
     * Each path below is relative, with no leading slash, and is resolved against the base URL of
     * the current service; a leading slash would make it replace the base URL's path instead of
     * extending it.
     */
    public static final String COM_SETTING = "company/setting";
    public static final String HOME_BANNER = "banner/home/list";
    public static final String ALL_APPROVE_ORDER = "approve/order/all/list";
    public static final String APPROVE_CHUCHAI_APPLY = "trip/apply/approve";
    public static final String DO_CHUCHAI_COMMIT_APPROVE = "trip/apply/approve/commit";
    public static final String DO_HOTEL_COMMIT_APPROVE = "hotel/order/approve/commit";
    public static final String DO_PLANE_APPROVE_COMMIT = "air/order/approve/commit";
    public static final String DO_TRAIN_COMMIT_APPROVE = "train/order/approve/commit";
    public static final String SUBMIT_CHUCHAI_APPLY = "trip/apply/submit";
    public static final String UPDATE = "trip/apply/update";
    public static final String APPLY_NO_LIST = "trip/apply/no/list";
    public static final String APPLY_NO_DETAIL = "trip/apply/no/detail";
    public static final String CANCLE_PLANE_ORDER = "air/order/cancel";
    public static final String CANCLE_TRAIN_TUI_PIAO = "train/order/refund/cancel";
    public static final String CONFIRM_PLANE_TICKET_NEW = "air/order/ticket/confirm";
    public static final String CREATE_ORDER = "train/order/create";
    public static final String CREATE_PLANE_ORDER = "air/order/create";
    public static final String ADD_OR_EDIT_EMP_INFO = "employee/save";
    public static final String ALTER_ORDER_DETAIL = "train/order/alter/detail";
    public static final String BINDING_TRAIN_ACCOUNT = "train/12306/bind";
    public static final String UNBINDING_12306_ACCOUNT = "train/12306/unbind";
    public static final String TRAIN_12306_ACCOUNT = "train/12306/account";
    public static final String CHECK_ID_TYPE = "train/passenger/idtype/check";
    public static final String CITIES = "cities";
    public static final String TRAIN_ORDER_LIST = "train/order/list";
    public static final String WEI_REASON = "policy/violation/reasons";
    public static final String CONTACTS_LIST = "contacts/list";
    public static final String DELETE_CONTACTS = "contacts/delete";
    public static final String ADD_CONTACTS = "contacts/add";
    public static final String COST_CENTER = "company/costcenter";
    public static final String CREATE_XUQIUDAN = "air/international/sheet/create";
    public static final String INTERNET_SHEET_DETAIL = "air/international/sheet/detail";
    public static final String DEPTNAME_BY_COMPANY = "company/dept/list";
    public static final String ZHIJI_BY_COMPANY = "company/level/list";
    public static final String EMP_APPROVE_LEVEL = "employee/approve/level";
    public static final String MSG = "message/content";
    public static final String ORDER = "train/order/detail";
    public static final String PASSENGER_AND_DEPT = "passenger/list";
    public static final String PASSENGER_AND_DEPT_PARTNER = "passenger/partner/list";
    public static final String PERSONAL_INFO = "employee/info";
    public static final String PLANE_ALTER_DETAIL = "air/order/alter/detail";
    public static final String PLANE_CHECK_PRICE = "air/checkprice";
    public static final String PLANE_NEW_POLICY = "air/policy";
    public static final String PLANE_ORDER_DETAIL = "air/order/detail";
    public static final String PLANE_ORDER_LIST = "air/order/list";
    public static final String POLICY = "train/policy";
    public static final String RESET_PASSWORD = "password/reset";
    public static final String VERIFY_CODE = "password/verifycode";
    public static final String FORGET_PSW_CHECK = "password/forget/check";
    public static final String UPDATE_PASSWORD = "password/update";
    public static final String TRAIN_ALTER_RETURN_ORDER_DETAIL = "train/order/alterreturn/detail";
    public static final String TRAIN_REPEAT_ORDER = "train/order/repeat";
    public static final String RESUBMIT_GET_TOKEN = "resubmit/token";
    public static final String VERSION_UPDATE = "version/check";

    /**
     * The callback of a call. Each method returns true when it handled the outcome itself; on
     * false RetrofitUtil shows the message of a failed status or of the error as a toast.
     */
    public interface OnResponse {
        /**
         * bean carries the status, msg, data text and newData; status and msg repeat bean's own
         * values, and ext is either an instance of the requested class (success status with a
         * class given) or the same data text as bean.getData().
         */
        boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object ext);

        /**
         * Called with the cause when the request fails, or when reading the reply or onSuccess
         * itself throws; returning false lets post show the mapped error message as a toast.
         */
        boolean onFailed(Throwable e);
    }

    /**
     * The callback of getforgetPswCheck: the reply with its data read as a map.
     */
    public interface OnResponseCallBack {
        /**
         * Unlike OnResponse there is no return value, so getforgetPswCheck never shows a toast;
         * ext is the data text, as in post.
         */
        void onSuccess(BaseResponseBean<Map<String, String>> response, int status, String msg, Object ext);

        /**
         * Gets no cause: the error is only logged under TAG before this is called.
         */
        void onFailed();
    }

    interface Service {
        @FormUrlEncoded
        @POST
        Observable<ResponseBody> post(@retrofit2.http.Url String path, @Field("data") String data, @Field("appkey") String appkey,
                                      @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);
    }

    /**
     * Shared by every call; null until first use, and replaced whole by setUrl, so calls already
     * made are not affected by a later rebuild.
     */
    private static Service service;

    /**
     * Synchronized on the class like setUrl, so two threads cannot both build the service, and a
     * concurrent setUrl finishes either before or after this check.
     */
    private static synchronized Service getService() {
        if (service == null) {
            // setUrl assigns the field; if building throws, for example on a malformed base URL,
            // the exception reaches the wrapper's caller and no request is sent.
            setUrl(Url.using);
        }
        return service;
    }

    /**
     * Rebuilds the client for the address of the given Url index.
     */
    public static synchronized void setUrl(int position) {
        // Timeouts of 60 seconds each for connect, read and write; a new OkHttpClient is made on
        // each rebuild, so nothing is shared with the previous one.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // createWithScheduler(Schedulers.io()) makes every returned Observable subscribe on the IO
        // scheduler, so network work never runs on the caller's thread; callers then move results
        // to the main thread with observeOn.
        service = new Retrofit.Builder()
                .baseUrl(Url.getUrl(position))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(Service.class);
    }

    /**
     * Debug-level helper for callers; it takes no part in any request.
     */
    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Each wrapper below only picks the path constant and whether post shows a progress dialog;
     * the json text goes out unchanged as the data field and is also what the sign is computed
     * from.
     */
    public static void getComSetting(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, COM_SETTING, json, clazz, true, onResponse);
    }

    /**
     * Sent without a progress dialog, whatever the context.
     */
    public static void getHomeBanner(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, HOME_BANNER, json, clazz, false, onResponse);
    }

    public static void getAllApproveOrder(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, ALL_APPROVE_ORDER, json, clazz, true, onResponse);
    }

    public static void approveChuChaiApply(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, APPROVE_CHUCHAI_APPLY, json, clazz, true, onResponse);
    }

    public static void doChuChaiCommitApprove(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, DO_CHUCHAI_COMMIT_APPROVE, json, clazz, true, onResponse);
    }

    public static void doHotelCommitApprove(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, DO_HOTEL_COMMIT_APPROVE, json, clazz, true, onResponse);
    }

    public static void doPlaneApproveCommit(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, DO_PLANE_APPROVE_COMMIT, json, clazz, true, onResponse);
    }

    public static void doTrainCommitApprove(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, DO_TRAIN_COMMIT_APPROVE, json, clazz, true, onResponse);
    }

    public static void submitChuChaiApply(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, SUBMIT_CHUCHAI_APPLY, json, clazz, true, onResponse);
    }

    public static void update(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, UPDATE, json, clazz, true, onResponse);
    }

    public static void getApplyNoList(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, APPLY_NO_LIST, json, clazz, true, onResponse);
    }

    public static void getApplyNoDetail(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, APPLY_NO_DETAIL, json, clazz, true, onResponse);
    }

    /**
     * The caller decides on the dialog here; note that showProgress comes before clazz.
     */
    public static void canclePlaneOrder(Context context, String json, boolean showProgress, Class<?> clazz, OnResponse onResponse) {
        post(context, CANCLE_PLANE_ORDER, json, clazz, showProgress, onResponse);
    }

    public static void cancleTrainTuiPiao(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, CANCLE_TRAIN_TUI_PIAO, json, clazz, true, onResponse);
    }

    public static void confirmPlaneTicketNew(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, CONFIRM_PLANE_TICKET_NEW, json, clazz, true, onResponse);
    }

    public static void createOrder(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, CREATE_ORDER, json, clazz, true, onResponse);
    }

    public static void createPlaneOrder(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, CREATE_PLANE_ORDER, json, clazz, true, onResponse);
    }

    public static void getAddOrEditEmpInfo(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, ADD_OR_EDIT_EMP_INFO, json, clazz, true, onResponse);
    }

    public static void getAlterOrderDetail(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, ALTER_ORDER_DETAIL, json, clazz, true, onResponse);
    }

    public static void getBindingTrainAccount(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, BINDING_TRAIN_ACCOUNT, json, clazz, true, onResponse);
    }

    public static void getUnBinding12306Account(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, UNBINDING_12306_ACCOUNT, json, clazz, true, onResponse);
    }

    public static void getTrain12306Account(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, TRAIN_12306_ACCOUNT, json, clazz, true, onResponse);
    }

    public static void getCheckIdType(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, CHECK_ID_TYPE, json, clazz, true, onResponse);
    }

    /**
     * Takes showProgress as its last parameter, after the callback, unlike canclePlaneOrder.
     */
    public static void getCities(Context context, String json, Class<?> clazz, OnResponse onResponse, boolean showProgress) {
        post(context, CITIES, json, clazz, showProgress, onResponse);
    }

    /**
     * No progress dialog for this list.
     */
    public static void getTrainOrderList(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, TRAIN_ORDER_LIST, json, clazz, false, onResponse);
    }

    /**
     * The company's reasons for booking over the travel policy; data: {cid, type (the product)}.
     */
    public static void getWeiReason(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, WEI_REASON, json, clazz, true, onResponse);
    }

    public static void getContactsList(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, CONTACTS_LIST, json, clazz, true, onResponse);
    }

    /**
     * Adds employees of the company to the user's contacts; data: {loginid, companyid, empids}.
     */
    public static void addContacts(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, ADD_CONTACTS, json, clazz, true, onResponse);
    }

    public static void getDeleteContacts(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, DELETE_CONTACTS, json, clazz, true, onResponse);
    }

    public static void getCostCenter(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, COST_CENTER, json, clazz, true, onResponse);
    }

    public static void getCreateXuqiudan(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, CREATE_XUQIUDAN, json, clazz, true, onResponse);
    }

    public static void getInternetSheetDetail(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, INTERNET_SHEET_DETAIL, json, clazz, true, onResponse);
    }

    public static void getDeptnameByCompany(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, DEPTNAME_BY_COMPANY, json, clazz, true, onResponse);
    }

    public static void getZhijiByCompany(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, ZHIJI_BY_COMPANY, json, clazz, true, onResponse);
    }

    public static void getEmpApproveLevel(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, EMP_APPROVE_LEVEL, json, clazz, true, onResponse);
    }

    /**
     * No progress dialog.
     */
    public static void getMsg(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, MSG, json, clazz, false, onResponse);
    }

    public static void getOrder(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, ORDER, json, clazz, true, onResponse);
    }

    public static void getPassengerAndDept(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, PASSENGER_AND_DEPT, json, clazz, true, onResponse);
    }

    public static void getPassengerAndDeptPartner(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, PASSENGER_AND_DEPT_PARTNER, json, clazz, true, onResponse);
    }

    public static void getPersonalInfo(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, PERSONAL_INFO, json, clazz, true, onResponse);
    }

    public static void getPlaneAlterDetail(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, PLANE_ALTER_DETAIL, json, clazz, true, onResponse);
    }

    public static void getPlaneCheckPrice(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, PLANE_CHECK_PRICE, json, clazz, true, onResponse);
    }

    public static void getPlaneNewPolicy(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, PLANE_NEW_POLICY, json, clazz, true, onResponse);
    }

    public static void getPlaneOrderDetail(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, PLANE_ORDER_DETAIL, json, clazz, true, onResponse);
    }

    public static void getPlaneOrderList(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, PLANE_ORDER_LIST, json, clazz, true, onResponse);
    }

    public static void getPolicy(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, POLICY, json, clazz, true, onResponse);
    }

    public static void getResetPassword(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, RESET_PASSWORD, json, clazz, true, onResponse);
    }

    public static void getVerifyCode(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, VERIFY_CODE, json, clazz, true, onResponse);
    }

    public static void updatePassword(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, UPDATE_PASSWORD, json, clazz, true, onResponse);
    }

    public static void getTrainAlterReturnOrderDetail(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, TRAIN_ALTER_RETURN_ORDER_DETAIL, json, clazz, true, onResponse);
    }

    public static void getTrainRepeatOrder(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, TRAIN_REPEAT_ORDER, json, clazz, true, onResponse);
    }

    /**
     * Asks for a one-time token for the next order submit; a 200 reply carries the token as its
     * message.
     */
    public static void resubmitGetToken(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        // No dialog; if the reply has no msg, the callback receives "" rather than null.
        post(context, RESUBMIT_GET_TOKEN, json, clazz, false, onResponse);
    }

    public static void versionUpdate(Context context, String json, Class<?> clazz, OnResponse onResponse) {
        post(context, VERSION_UPDATE, json, clazz, false, onResponse);
    }

    /**
     * Checks a card number and login name before a password reset; the reply's data is read as a
     * map.
     */
    public static void getforgetPswCheck(Context context, String json, final OnResponseCallBack onResponse) {
        // Goes straight to the service rather than through post, so there is no progress dialog,
        // no relogin handling and no toast; the same four form fields are sent.
        getService().post(FORGET_PSW_CHECK, json, APP_KEY, CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        // body.string() reads the whole reply and closes the body; a reply that is
                        // not a JSON object throws here, and RxJava routes that to the error
                        // Consumer, so onFailed runs instead.
                        JsonObject reply = new JsonParser().parse(body.string()).getAsJsonObject();
                        // Filled field by field, so a missing status or msg becomes 0 or ""
                        // through status and text.
                        BaseResponseBean<Map<String, String>> response = new BaseResponseBean<>();
                        response.setStatus(status(reply));
                        response.setMsg(text(reply, "msg"));
                        // Copied for the callback; post passes the same member only to
                        // AppUtils.cxdl on a relogin status.
                        response.setAndDedicatedResult(text(reply, "andDedicatedResult"));
                        JsonElement data = reply.get("data");
                        // Only object data is read as the map, e.g. {"a":"x","b":1} gives a→"x",
                        // b→"1"; string, array or null data leaves the response's data unset, and
                        // a nested object or array value fails Gson's conversion and ends in
                        // onFailed.
                        if (data != null && data.isJsonObject()) {
                            // The anonymous TypeToken subclass keeps the Map<String, String> type
                            // at runtime, which a plain class literal cannot express.
                            response.setData(new Gson().<Map<String, String>>fromJson(data, new TypeToken<Map<String, String>>() {
                            }.getType()));
                        }
                        // ext is the data text from dataText, e.g. the object above as the string
                        // {"a":"x","b":1}, passed alongside the parsed map.
                        onResponse.onSuccess(response, response.getStatus(), response.getMsg(), dataText(reply));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The throwable is only logged; the callback learns nothing of the cause.
                        Log.e(TAG, "getforgetPswCheck", throwable);
                        onResponse.onFailed();
                    }
                });
    }

    /**
     * onResponse must not be null, since both Consumers call it without a check; context is used
     * only for the dialog and for AppUtils.cxdl on a relogin status.
     */
    private static void post(final Context context, String path, String json, final Class<?> clazz, boolean showProgress,
                             final OnResponse onResponse) {
        // The dialog needs an Activity and the application object; when either is missing the
        // request still goes out, just without a dialog. The result is kept in a final flag, so
        // both Consumers stop the dialog only if it was started.
        final boolean progress = showProgress && context instanceof Activity && MyApplication.getApplication() != null;
        if (progress) {
            MyApplication.getApplication().startProgressDialog(context, true, "");
        }
        // The sign is computed from the same json text sent as data, and globalLoggedKey is read
        // now, at call time, so a key changed later does not affect this request.
        getService().post(path, json, APP_KEY, CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        // Stopped before the reply is parsed, so the dialog closes even when
                        // parsing then fails.
                        if (progress) {
                            MyApplication.getApplication().stopProgressDialog();
                        }
                        // Throws for a reply that is not a JSON object; RxJava passes any
                        // exception from this Consumer, including one from onSuccess, to the error
                        // Consumer below.
                        JsonObject reply = new JsonParser().parse(body.string()).getAsJsonObject();
                        ResponseOuterBean bean = new ResponseOuterBean();
                        bean.setStatus(status(reply));
                        bean.setMsg(text(reply, "msg"));
                        // Example: "data":{"id":5} stores the text {"id":5}, while "data":"A12"
                        // stores A12 without quotes.
                        bean.setData(dataText(reply));
                        // newData is optional: it stays unset when missing or JSON null, and is
                        // otherwise kept as raw JSON text, a string value keeping its quotes.
                        if (reply.has("newData") && !reply.get("newData").isJsonNull()) {
                            bean.setNewData(reply.get("newData").toString());
                        }
                        // A relogin status goes only to AppUtils.cxdl with the message and
                        // andDedicatedResult; the callback is not called and no toast is shown.
                        if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, bean.getMsg(), text(reply, "andDedicatedResult"));
                            return;
                        }
                        // Defaults to the data text, so ext is never null for a failed status or
                        // when no class is given.
                        Object ext = bean.getData();
                        if (bean.getStatus() == RxTransformer.STATUS_SUCCESS && clazz != null) {
                            // Parses the data element itself, not its text, into clazz; e.g. data
                            // {"id":5} with a class having an int id gives an instance with id 5.
                            // A data shape that does not fit clazz throws and ends in onFailed.
                            ext = new Gson().fromJson(reply.get("data"), clazz);
                        }
                        boolean handled = onResponse.onSuccess(bean, bean.getStatus(), bean.getMsg(), ext);
                        // Toast only when the callback returned false, the status is not success
                        // and msg is not empty; a success is never toasted, and a failure with an
                        // empty message stays silent.
                        if (!handled && bean.getStatus() != RxTransformer.STATUS_SUCCESS && !TextUtils.isEmpty(bean.getMsg())) {
                            ToastUtils.showTextToast(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Same flag as above, so the dialog is stopped only if this call started
                        // it.
                        if (progress) {
                            MyApplication.getApplication().stopProgressDialog();
                        }
                        Log.e(TAG, "request failed", throwable);
                        // ExceptionEngine turns the throwable into a user-facing message only when
                        // the callback declines it by returning false.
                        if (!onResponse.onFailed(throwable)) {
                            ToastUtils.showTextToast(ExceptionEngine.handleException(throwable).getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * A missing or JSON-null status reads as 0; a numeric string such as "200" reads as 200, while
     * text that is not a number makes getAsInt throw, which routes the reply to the error
     * Consumer.
     */
    private static int status(JsonObject reply) {
        JsonElement status = reply.get("status");
        return status == null || status.isJsonNull() ? 0 : status.getAsInt();
    }

    /**
     * A text member of the reply; "" when it is missing, so that callbacks never get null.
     */
    private static String text(JsonObject reply, String name) {
        JsonElement value = reply.get(name);
        // getAsString also turns a number into its digits, so "msg":12 gives "12".
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * The reply's data as JSON text ("null" when the reply has none); data that is a text (an
     * order number, an address) as that text itself.
     */
    private static String dataText(JsonObject reply) {
        // A missing data and an explicit "data":null both give "null": the first through this
        // check, the second because a JSON null's toString is null.
        JsonElement data = reply.get("data");
        if (data == null) {
            return "null";
        }
        // Only a JSON string is unwrapped; numbers and booleans go through toString, so 5 becomes
        // "5" and true becomes "true", and objects and arrays become their compact JSON text.
        return data.isJsonPrimitive() && data.getAsJsonPrimitive().isString() ? data.getAsString() : data.toString();
    }
}
