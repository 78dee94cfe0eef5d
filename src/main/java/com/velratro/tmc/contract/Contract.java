/*
 * Interfaces that tie screens, request layers and callbacks together for taxi orders, password
 * reset, train and plane order confirmation, the personal page and the index fragment and
 * activity. Model methods take a Context plus request data and answer through a dedicated callback
 * or RetrofitUtil.OnResponse. Presenter methods take the same data without a callback and return
 * void, leaving the view interfaces' success and failure methods as the declared way back. Taxi,
 * personal, index fragment and index activity each have a model, view and presenter; train and
 * plane have only a model and a view, and password reset has a model and two views.
 */
package com.velratro.tmc.contract;

import android.content.Context;

import com.velratro.tmc.base.BaseView;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.index.bean.EveryDayTagBean;
import com.velratro.tmc.index.bean.IndexAllInfoBean;
import com.velratro.tmc.index.bean.WaiteOrderBean;
import com.velratro.tmc.plane.bean.RequestCreatePlaneOrder;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.TrainListBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.usecar.bean.TaxiOrderListBean;
import com.velratro.tmc.usecar.bean.TaxiOrderRequestParams;
import com.velratro.tmc.utils.RetrofitUtil;

import java.util.List;
import java.util.Map;

public class Contract {
    /**
     * Failure carries no reason here, unlike IEveryDayTagCallback and IIndexInfoCallback, whose
     * onFailed receive a String.
     */
    public interface ITaxiOrderListCallback {
        void onSuccess(TaxiOrderListBean orderListBean);

        void onFailed();
    }

    public interface ITaxiOrdersModel {
        void requestTaxiOrders(Context context, TaxiOrderRequestParams params, ITaxiOrderListCallback callback);

    }

    public interface TaxiOrdersView {
        void taxiOrderListSuccess(TaxiOrderListBean taxiOrderListBean);

        void taxiOrderListFailed();

    }

    /**
     * Takes the model's inputs minus the callback and returns void, so TaxiOrdersView's two
     * methods are the declared route for the list or the failure.
     */
    public interface TaxiPresenterI {
        void getTaxiOrderListParams(Context context, TaxiOrderRequestParams params);

    }

    public interface ISendNewPswModel {
        void requestVerifyCode(Context context, String userId, String phone, String keyWord, RetrofitUtil.OnResponse onResponse);

        /**
         * Takes the same userId and phone as requestVerifyCode plus uuid and sub, and reports
         * through the same OnResponse type.
         */
        void submitNewPsw(Context context, String userId, String phone, String uuid, String sub, RetrofitUtil.OnResponse onResponse);
    }

    //=========================火车专用===================================
    public interface ITrainInfoConfirmModel {


        /**
         * 12306账号绑定 验证
         *
         * @param context
         * @param memberBeans
         * @param onResponse
         */
        void requestcheckTypeId(Context context, List<UserBean> memberBeans, RetrofitUtil.OnResponse onResponse);

        /**
         * 查询差标
         */
        void requestTrainPolicy(Context context, List<UserBean> passengers, RetrofitUtil.OnResponse onSuccess);

        /**
         * 判重
         */
        void requestCheckRepeatOrder(Context context, TrainListBean.TrainsBean trainBean, String type, List<UserBean> passengers, RetrofitUtil.OnResponse onResponse);


        /**
         * 支付创建订单
         *
         * @param context
         * @param trainSubmitData
         * @param onResponse
         */
        void requestTrainSubmitOrder(Context context, String trainSubmitData, RetrofitUtil.OnResponse onResponse);
    }

    /**
     * Failures are split by cause into separate methods here, so an implementer must handle each
     * one rather than a single failure callback.
     */
    public interface TrainInfoConfirmView {
        /**
         * 扣款前，提示错误信息  电话 和证件
         */
        void error12306(String mem12306No, String memCardTypesTxt);

        void TrainPolicySuccess(ResponseOuterBean requestTrainPolicy, int policyType, String message);

        void TrainCheckRepeatOrderFail(String message);

        /**
         * The result arrives as a plain Object, so the implementer has to check its type before
         * casting.
         */
        void TrainSubmitOrderSuccess(Object object);

        //未输入密码失败
        void TrainSubmitOrderPayFailed(String message);


        /**
         * Kept apart from TrainSubmitOrderPayFailed so the missing-password case and any other
         * payment failure can be handled differently.
         */
        void TrainSubmitOrderPayOtherFailed(String message);

        //对提交验证和备注验证，提交验证通不通过，提交验证弹备注框的时候用到
        void TrainCommonRequestFail(String message);


    }

    //=========================机票专用===================================
    public interface IPlaneCheckInfoModel {

        void requestPolicy(Context context, List<UserBean> passengerBean, boolean isWF, RetrofitUtil.OnResponse onResponse);

        /**
         * Takes the order as a prebuilt JSON string, while requestCheckPrice takes typed route and
         * passenger lists.
         */
        void requestCreateOrder(Context context, String jsonString, RetrofitUtil.OnResponse onSuccess);

        void requestCheckPrice(Context context, List<RequestCreatePlaneOrder.Route> routeInfo, List<RequestCreatePlaneOrder.PsgBean> psgList, RetrofitUtil.OnResponse onResponse);
    }

    /**
     * All four methods receive the raw ResponseOuterBean, an int submitType and a message, so one
     * handler can branch on submitType for every outcome.
     */
    public interface PlaneCheckInfoView {

        /**
         * 创建订单
         */
        void planeCreateOrderSuccess(ResponseOuterBean planeOrderBeanObject, int submitType, String message);


        void planePolicySuccess(ResponseOuterBean planePolicySuc, int submitType, String message2);

        void planeCheckPriceFailed(ResponseOuterBean response, int submitType, String message);

        void planeCheckPriceBaiMingDan(ResponseOuterBean response, int submitType, String message);
    }

    public interface IRouteOrderCallback {
        void onSuccess(List<WaiteOrderBean> waiteOrderBeans);

        void onFailed();
    }

    public interface IEveryDayTagCallback {
        void onSuccess(EveryDayTagBean everyDayTagBean);

        void onFailed(String code);
    }


    public interface PersionalModelI {

        void getCompanySetting(Context context, RetrofitUtil.OnResponse onResponse);
        /**
         * The company setting answers through RetrofitUtil.OnResponse, while the tag lookup uses
         * IEveryDayTagCallback, whose failure passes a String code.
         */
        void getTagByDay(Context context, String day, String dkhFlag, IEveryDayTagCallback callback);

    }

    public interface PersionalView {

        void companySettingFailed(String str);
        /**
         * Carries an int isToApplyL beside the settings bean; the presenter's getCompanySetting
         * also takes an int type that the model's version lacks.
         */
        void companySettingSuccess(ComSettingBean comSettingBean, int isToApplyL);

        void tagEveryDaySuccess(EveryDayTagBean baseResponseBean);

        void tagEveryDayFailed(String msg);
    }

    public interface PersionalPresenterI {

        void getCompanySetting(Context context, int type);
        void getTagByEveryDay(Context context, String day, String dkhFlag);

    }

    public interface SendNewPswView extends BaseView {
        void startTimer();

        void checkFormat(String msg);
    }

    public interface ResetPswView extends BaseView {

        void checkVerifyCode(String msg);

        /**
         * Receives the response typed as a string map together with the method number, tag and
         * request object, so one handler can tell several requests apart.
         */
        void onSuccess(BaseResponseBean<Map<String, String>> response, int method, String tag, Object requestObj);

        void onFailed();
    }


    public interface IIndexInfoCallback {
        void onSuccess(IndexAllInfoBean personalInfoBean);

        void onFailed(String msg);
    }


    /**
     * getIndexInfoDatas takes companyId then userId, while getRouteOrderDatas takes userId then
     * companyId; both are String, so a swapped pair compiles without warning.
     */
    public interface IndexFmModelI {

        void getIndexInfoDatas(Context context, String companyId, String userId, IIndexInfoCallback callback);
        void getRouteOrderDatas(Context context, String userId, String companyId, IRouteOrderCallback routeOrderCallback);
        /**
         * These two match PersionalModelI's signatures exactly, so one class can implement both
         * interfaces.
         */
        void getTagByDay(Context context, String day, String dkhFlag, IEveryDayTagCallback callback);
        void getCompanySetting(Context context, RetrofitUtil.OnResponse onResponse);
    }



    public interface IndexFmView {
        void indexInfoSuccess(IndexAllInfoBean personalInfoBean);
        void indexInfoFailed(String str);

        void routeOrderSuccess(List<WaiteOrderBean> waiteOrderBeans);
        void routeOrderFailed();

        void tagEveryDaySuccess(EveryDayTagBean baseResponseBean);
        void tagEveryDayFailed(String msg);

        void companySettingSuccess(ComSettingBean comSettingBean, int isToApplyL);
        void companySettingFailed(String str);

    }

    public interface IndexFmPresenterI {

        /**
         * Same reversed id order as the model: companyId first here, userId first in
         * getRoutesDatas.
         */
        void getIndexInfo(Context context, String companyId, String userId);
        void getRoutesDatas(Context context, String userId, String companyId);
        void getTagByEveryDay(Context context, String day, String dkhFlag);
        void getCompanySetting(Context context, int type);
    }


    public interface IIndexAcCallback {
        void onSuccess(BaseResponseBean baseResponseBean);

        void onFailed(String code);
    }

    public interface IndexAcModelI {

        void getCompanySetting(Context context, RetrofitUtil.OnResponse onResponse);
        /**
         * Answers through IIndexAcCallback, which returns the untyped BaseResponseBean, while the
         * view's cServiceSuccess receives only a boolean.
         */
        void getCModel(Context context, String userId, IIndexAcCallback callback);

    }

    public interface IndexAcView {

        /**
         * Unlike the index fragment and personal views, this settings success carries no int,
         * matching IndexAcPresenterI.getCompanySetting taking no type.
         */
        void companySettingSuccess(ComSettingBean comSettingBean);
        void companySettingFailed(String str);

        void cServiceSuccess(boolean auditLevelIsTwo);
        void cServiceFailed(String str);

    }

    public interface IndexAcPresenterI {

        void getCompanySetting(Context context);
        void getCService(Context context, String userId);
    }
}
