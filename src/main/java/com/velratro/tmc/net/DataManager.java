/*
 * Wraps each backend call the app makes (login, approvals, banners, image upload, car booking,
 * flight inquiry, train and payment lookups) as a static method. Nearly every method builds a JSON
 * string from its arguments and the stored user's ids, then passes that string to the Retrofit
 * service from RxRetrofitManager. Alongside it go the literal "xinglvand" and a signature
 * CommonRequestParams computes over that exact string, plus, in most calls,
 * MyApplication.globalLoggedKey. Most methods return an Observable for the caller to subscribe to.
 * The two getCommonFukuankemu variants subscribe themselves and report through NetCallBack. The
 * only state shared between methods is what they read back each time: the UserBean stored through
 * SpUtil, the "cardnum" preference, the selected passengers on the application object and the
 * global logged key.
 */
package com.velratro.tmc.net;

import android.content.Context;
import android.util.Log;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.bean.ApproveAllBean;
import com.velratro.tmc.bean.HomeBannerBean;
import com.velratro.tmc.bean.ReasonRoot;
import com.velratro.tmc.common.PageResult;
import com.velratro.tmc.common.bean.CommonPayBean;
import com.velratro.tmc.common.bean.CommonTravelerResponse;
import com.velratro.tmc.common.bean.Have12306Bean;
import com.velratro.tmc.common.component.nine_pic.BigPicActivity;
import com.velratro.tmc.contract.BannerType;
import com.velratro.tmc.livinglaw.bean.ContentManageDto;
import com.velratro.tmc.net.bean.ImgLoad;
import com.velratro.tmc.plane.PlaneInternationalQuery.AirQuotation;
import com.velratro.tmc.plane.PlaneInternationalQuery.PlaneInterNationalBean;
import com.velratro.tmc.plane.PlaneInternationalQuery.PlaneInterNationalCreateParam;
import com.velratro.tmc.plane.bean.InsuranceRoot;
import com.velratro.tmc.plane.intercity.InterNationalRoot;
import com.velratro.tmc.train.activity.VerifyBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.usecar.bean.BookBook;
import com.velratro.tmc.usecar.bean.BookBookRequest;
import com.velratro.tmc.usecar.bean.BookMatchPolicyBean;
import com.velratro.tmc.usecar.bean.CarBookBean;
import com.velratro.tmc.usecar.bean.CarCitiesBean;
import com.velratro.tmc.usecar.bean.CarPolicy;
import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.usecar.bean.CreateOrderRoot;
import com.velratro.tmc.usecar.bean.EstimatePriceDTO;
import com.velratro.tmc.usecar.bean.EstimatePriceRequest;
import com.velratro.tmc.usecar.bean.OrderCancelDto;
import com.velratro.tmc.usecar.bean.PlaneNoData;
import com.velratro.tmc.usecar.bean.StaticCancelReasonDTO;
import com.velratro.tmc.usecar.bean.SupportService;
import com.velratro.tmc.usecar.bean.TaxiFlightModel;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.bean.TerminalDTO;
import com.velratro.tmc.usecar.bean.TrainStraionDTO;
import com.velratro.tmc.usecar.pages.cancelreason.CancelOrderParam;
import com.velratro.tmc.usecar.pages.orderdetail.TaxiOrderDiverCarLocation;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.Utils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds only static methods plus a log tag, so callers never create an instance; each call reads
 * user data again instead of caching it here.
 */
public class DataManager {
    /**
     * Log tag used by getCarServices, getCityCode and getCarCitys when they log the request JSON.
     */
    private static final String TAG = "DataManager";

    /**
     * Callback used by the getCommonFukuankemu methods: onSuccess gets the parsed value, while
     * onFail carries no detail because those methods show the error toast themselves.
     */
    public interface NetCallBack<T> {
        void onSuccess(T t);

        void onFail();
    }

    /**
     * Signs the raw account string itself rather than a JSON object, and passes "B" where later
     * calls pass MyApplication.globalLoggedKey. The body is parsed into UserBean by gsonFrom, and
     * errors are turned into a response by HttpResultFunc.
     */
    public static Observable<BaseResponseBean<UserBean>> doLogin(String account) {
        return RxRetrofitManager.getInstance().getApiService()
                .doLogin(account, "xinglvand", CommonRequestParams.getSign(account), "B")
                .concatMap(RxTransformer.<UserBean>gsonFrom(UserBean.class))
                .onErrorResumeNext(new RxTransformer.HttpResultFunc<UserBean>())
                .compose(RxTransformer.<BaseResponseBean<UserBean>>transformer());
    }

    /**
     * Parameters go through AppUtils.getJson, and the signature is computed over that same string,
     * so sending a different serialization would no longer match its signature.
     */
    public static Observable<BaseResponseBean<ApproveAllBean>> getAllApproveOrder(Map<String, String> params) {
        String json = AppUtils.getJson(params);
        return RxRetrofitManager.getInstance().getApiService()
                .getAllApproveOrder(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .concatMap(RxTransformer.<ApproveAllBean>gsonFrom(ApproveAllBean.class))
                .onErrorResumeNext(new RxTransformer.HttpResultFunc<ApproveAllBean>())
                .compose(RxTransformer.<BaseResponseBean<ApproveAllBean>>transformer());
    }

    /**
     * Unlike getAllApproveOrder, this uses gsonFrom without a class argument and has no
     * onErrorResumeNext, so network errors reach the subscriber's onError instead of being turned
     * into a response bean.
     */
    public static Observable<BaseResponseBean<List<HomeBannerBean>>> getHomeBanner(Map<String, String> params) {
        String json = new Gson().toJson(params);
        return RxRetrofitManager.getInstance().getApiService()
                .getBannerForHome(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .concatMap(RxTransformer.<List<HomeBannerBean>>gsonFrom())
                .compose(RxTransformer.<BaseResponseBean<List<HomeBannerBean>>>transformer());
    }

    /**
     * Declared with the same List<HomeBannerBean> result type and the same parsing chain as
     * getHomeBanner; only the endpoint differs.
     */
    public static Observable<BaseResponseBean<List<HomeBannerBean>>> getCheckTrainOrderReturn(Map<String, String> params) {
        String json = new Gson().toJson(params);
        return RxRetrofitManager.getInstance().getApiService()
                .getCheckTrainOrderReturn(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .concatMap(RxTransformer.<List<HomeBannerBean>>gsonFrom())
                .compose(RxTransformer.<BaseResponseBean<List<HomeBannerBean>>>transformer());
    }

    /**
     * Skips the gsonFrom and HttpResultFunc steps entirely, so the service's response passes
     * through only the shared transformer.
     */
    public static Observable<BaseResponseBean<String>> trainChangeOrderRefund(Map<String, String> params) {
        String json = new Gson().toJson(params);
        return RxRetrofitManager.getInstance().getApiService()
                .trainChangeOrderRefund(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<String>>transformer());
    }

    /**
     * Calls setTag(tag) on the manager before fetching the service; the rest matches
     * getAllApproveOrder, with the result parsed as a String.
     */
    public static Observable<BaseResponseBean<String>> updatePCInfo(String tag, Map<String, String> params) {
        String json = AppUtils.getJson(params);
        return RxRetrofitManager.getInstance().setTag(tag).getApiService()
                .updatePCInfo(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .concatMap(RxTransformer.<String>gsonFrom(String.class))
                .onErrorResumeNext(new RxTransformer.HttpResultFunc<String>())
                .compose(RxTransformer.<BaseResponseBean<String>>transformer());
    }

    /**
     * Sends one multipart part per image plus three text parts (JSON, the fixed literal and the
     * signature). Each is made by valueToBody, because multipart fields must be RequestBody
     * objects rather than plain strings.
     */
    public static Observable<BaseResponseBean<ImgLoad>> uploadAirImg(ArrayList<? extends BigPicActivity.Model> imgFile) {
        UserBean user = SpUtil.getObject(Utils.getContext(), UserBean.class);
        // LinkedHashMap keeps insertion order, so the JSON always lists cid before loginuserid,
        // and the signature is computed over exactly that string.
        HashMap<String, String> param = new LinkedHashMap<>();
        param.put("cid", String.valueOf(user.getCompanyid()));
        param.put("loginuserid", String.valueOf(user.getId()));
        // One slot per model; an empty list produces an empty array and the request carries only
        // the text parts.
        MultipartBody.Part[] fileParts = new MultipartBody.Part[imgFile.size()];
        for (int i = 0; i < imgFile.size(); i++) {
            // Every file is sent as image/jpeg under the same form name "uploadFile", with its own
            // file name, whatever its real format.
            RequestBody reqBody = RequestBody.create(MediaType.parse("image/jpeg"), imgFile.get(i).getFile());
            MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", imgFile.get(i).getFile().getName(), reqBody);
            fileParts[i] = part;
        }
        String json = AppUtils.getJson(param);
        // No globalLoggedKey is passed on this upload endpoint; only the signed cid and
        // loginuserid identify the caller.
        return RxRetrofitManager.getInstance().getApiService()
                .uploadAirImg(valueToBody(json), valueToBody("xinglvand"), valueToBody(CommonRequestParams.getSign(json)), fileParts)
                .compose(RxTransformer.<BaseResponseBean<ImgLoad>>transformer());
    }

    /**
     * Builds the same request as uploadAirImg, field for field, and differs only in calling
     * uploadImg on the service.
     */
    public static Observable<BaseResponseBean<ImgLoad>> uploadImg(ArrayList<? extends BigPicActivity.Model> imgFile) {
        UserBean user = SpUtil.getObject(Utils.getContext(), UserBean.class);
        HashMap<String, String> param = new LinkedHashMap<>();
        param.put("cid", String.valueOf(user.getCompanyid()));
        param.put("loginuserid", String.valueOf(user.getId()));
        MultipartBody.Part[] fileParts = new MultipartBody.Part[imgFile.size()];
        for (int i = 0; i < imgFile.size(); i++) {
            RequestBody reqBody = RequestBody.create(MediaType.parse("image/jpeg"), imgFile.get(i).getFile());
            MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", imgFile.get(i).getFile().getName(), reqBody);
            fileParts[i] = part;
        }
        String json = AppUtils.getJson(param);
        return RxRetrofitManager.getInstance().getApiService()
                .uploadImg(valueToBody(json), valueToBody("xinglvand"), valueToBody(CommonRequestParams.getSign(json)), fileParts)
                .compose(RxTransformer.<BaseResponseBean<ImgLoad>>transformer());
    }

    /**
     * The request carries just cid and loginuserid from the stored user, and the data is returned
     * as an untyped map.
     */
    public static Observable<BaseResponseBean<Map<String, Object>>> getSdsenseAll() {
        UserBean user = SpUtil.getObject(Utils.getContext(), UserBean.class);
        HashMap<String, String> param = new LinkedHashMap<>();
        param.put("cid", String.valueOf(user.getCompanyid()));
        param.put("loginuserid", String.valueOf(user.getId()));
        String json = new Gson().toJson(param);
        return RxRetrofitManager.getInstance().getApiService()
                .getSdsenseAll(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<Map<String, Object>>>transformer());
    }

    /**
     * Same two-field request as getSdsenseAll; the result is a list of ContentManageDto.
     */
    public static Observable<BaseResponseBean<ArrayList<ContentManageDto>>> getPostedShow() {
        UserBean user = SpUtil.getObject(Utils.getContext(), UserBean.class);
        HashMap<String, String> param = new LinkedHashMap<>();
        param.put("cid", String.valueOf(user.getCompanyid()));
        param.put("loginuserid", String.valueOf(user.getId()));
        String json = new Gson().toJson(param);
        return RxRetrofitManager.getInstance().getApiService()
                .getPostedShow(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<ArrayList<ContentManageDto>>>transformer());
    }

    /**
     * Beyond the user ids this sends an always-empty serverNo, the "cardnum" preference as
     * customerNo (empty string when unset), and the enum constant's name as type.
     */
    public static Observable<BaseResponseBean<ArrayList<ContentManageDto>>> getBanner(BannerType type) {
        UserBean user = SpUtil.getObject(Utils.getContext(), UserBean.class);
        HashMap<String, String> param = new LinkedHashMap<>();
        param.put("cid", String.valueOf(user.getCompanyid()));
        param.put("loginuserid", String.valueOf(user.getId()));
        param.put("serverNo", "");
        String customerNo = (String) SPUtils.get(Utils.getContext(), "cardnum", "");
        param.put("customerNo", customerNo);
        // type.name() sends the constant's declared name, so renaming a BannerType constant
        // changes what the server receives.
        param.put("type", type.name());
        String json = new Gson().toJson(param);
        return RxRetrofitManager.getInstance().getApiService()
                .getBanner(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<ArrayList<ContentManageDto>>>transformer());
    }


    /**
     * 获取用车支持的服务
     */
    public static Observable<BaseResponseBean<SupportService>> getCarServices(CityDTO cityDTO, String useCarType) {

        // Builds the request from the stored user, the selected passengers held on the application
        // object, and the city's code and coordinates. useCarType must be non-null because equals
        // is called on it.
        UserBean userBean = SpUtil.getObject(Utils.getContext(), UserBean.class);
        Map<String, Object> param = new HashMap<>();
        param.put("loginuserid", String.valueOf(userBean.getId()));
        // cid and companyid are stored as the raw company id, while loginuserid is converted to a
        // String, so the JSON mixes a string id with numeric ones.
        param.put("cid", userBean.getCompanyid());
        param.put("companyid", userBean.getCompanyid());
        param.put("empLevel", MUtils.getRequestStringByPsgByCar((ArrayList) MyApplication.getApplication().selectedPsgs));
        param.put("cityCode", cityDTO.getCode());
        // Exactly "市内用车" maps to 2; any other label, including an empty string, maps to 1.
        param.put("carUseType", useCarType.equals("市内用车") ? 2 : 1);
        param.put("lat", cityDTO.getLat());
        param.put("lng", cityDTO.getLng());
        String s = AppUtils.getJson(param);
        Log.i(TAG, "getCarServices: " + s);
        // The network call runs on the io scheduler and results arrive on the Android main thread,
        // so subscribers can touch views directly. Disposal also happens on io.
        return RxRetrofitManager.getInstance()
                .getApiService().getCarServices(s, "xinglvand", CommonRequestParams.getSign(s), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据经纬度获取城市编码
     */
    public static Observable<BaseResponseBean<CityDTO>> getCityCode(CityDTO cityDTO) {
        // Starts from getUserIds so the four identity keys are present, then adds the coordinates
        // of the given city.
        Map map = getUserIds();
        map.put("lng", cityDTO.getLng());
        map.put("lat", cityDTO.getLat());
        String data = AppUtils.getJson(map);
        Log.i(TAG, "getCityCode: data" + data);
        return RxRetrofitManager.getInstance()
                .getApiService().getCityCode(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes the user id and company id into the caller's model before serializing it, so the
     * passed object is changed as a side effect.
     */
    public static Observable<BaseResponseBean<PlaneNoData>> queryPlaneNo(PlaneNoData model) {
        model.setLoginuserid(getUser().getId());
        model.setCid(getUser().getCompanyid());
        String data = AppUtils.getJson(model);
        return RxRetrofitManager.getInstance()
                .getApiService().queryPlaneNo(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * cityCode is always sent, even when null.
     */
    public static Observable<BaseResponseBean<ArrayList<TerminalDTO>>> getTerminal(String cityCode, String airPort) {
        Map map = getUserIds();
        map.put("cityCode", cityCode);
        // StringUtils.isEmpty treats both null and "" as empty, so either one leaves the "airport"
        // key out of the JSON instead of sending it blank.
        if (!StringUtils.isEmpty(airPort))
            map.put("airport", airPort);
        String data = AppUtils.getJson(map);
        return RxRetrofitManager.getInstance()
                .getApiService().getTerminal(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends only the four identity keys from getUserIds.
     */
    public static Observable<BaseResponseBean<ArrayList<TaxiFlightModel>>> queryFlight() {
        String data = AppUtils.getJson(getUserIds());
        return RxRetrofitManager.getInstance()
                .getApiService().queryFlight(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Identity keys plus cityCode.
     */
    public static Observable<BaseResponseBean<ArrayList<TrainStraionDTO>>> getTrainStation(String cityCode) {
        Map map = getUserIds();
        map.put("cityCode", cityCode);
        String data = AppUtils.getJson(map);
        return RxRetrofitManager.getInstance()
                .getApiService().getTrainStation(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getNewCarCitys on the service; the request holds only the identity keys.
     */
    public static Observable<BaseResponseBean<CarCitiesBean>> getCarCitys() {
        Map map = getUserIds();
        String data = AppUtils.getJson(map);
        // getSign is computed once here for the log and again in the call below; both use the same
        // data string.
        Log.i(TAG, "getCarCitys: " + data + " \n" + CommonRequestParams.getSign(data));
        return RxRetrofitManager.getInstance()
                .getApiService().getNewCarCitys(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fills the caller's request with employee and company ids (widened to long), the "cardnum"
     * customer number and the passenger level, so the passed object is mutated before being
     * serialized.
     */
    public static Observable<BaseResponseBean<EstimatePriceDTO>> getCarType(EstimatePriceRequest request) {
        request.setEmployeeId((long) getUser().getId());
        request.setCompanyId((long) getUser().getCompanyid());
        String customerNo = (String) SPUtils.get(Utils.getContext(), "cardnum", "");
        request.setCustomerNo(customerNo);
        request.setEmpLevel(MUtils.getRequestStringByPsgByCar((ArrayList) MyApplication.getApplication().selectedPsgs));
        String data = AppUtils.getJson(request);
        System.out.println("data  " + data);
        return RxRetrofitManager.getInstance()
                .getApiService().getCarType(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the caller's map as is: no user ids are added, so the caller must put in any identity
     * fields the endpoint needs.
     */
    public static Observable<BaseResponseBean<BookMatchPolicyBean>> getCarBookPolicyInfo(Map<String, String> model) {
        String data = AppUtils.getJson(model);
        return RxRetrofitManager.getInstance()
                .getApiService().getCarBookPolicyInfo(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Reads the stored UserBean again on every call; methods that call this several times, such as
     * cancelOrder, read it once per call.
     */
    public static UserBean getUser() {
        return SpUtil.getObject(Utils.getContext(), UserBean.class);
    }

    /**
     * 根据传入的字符串参数返回一个RequestBody对象
     *
     * @param parameter 传入的字符串参数
     * @return RequestBody对象
     */
    public static RequestBody valueToBody(String parameter) {
        // Wraps a string as a text/plain body so it can travel as a plain form field in a
        // multipart request, as the upload methods do.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), parameter);
        return requestBody;
    }

    /**
     * Convenience form that lets getUserIds(Map) create a fresh HashMap.
     */
    public static Map getUserIds() {
        return getUserIds(null);
    }

    /**
     * Fills and returns the same map it was given, creating a HashMap only when given null. Any
     * existing loginuserid, userid, cid or companyid entries are overwritten. Both user keys get
     * the id as a String; for id 12 and company 3, loginuserid and userid become "12" while cid
     * and companyid keep the unconverted value 3.
     */
    public static Map getUserIds(Map map) {
        if (map == null) map = new HashMap();
        UserBean user = getUser();
        map.put("loginuserid", String.valueOf(user.getId()));
        map.put("userid", String.valueOf(user.getId()));
        map.put("cid", user.getCompanyid());
        map.put("companyid", user.getCompanyid());
        return map;
    }

    /**
     * Writes customer number, login user id, company id (as long and as String) and a fixed
     * orderFrom of 3 into the caller's request before serializing it.
     */
    public static Observable<BaseResponseBean<BookBook>> getBookParameter(BookBookRequest request) {
        String customerNo = (String) SPUtils.get(Utils.getContext(), "cardnum", "");
        request.setCustomerNo(customerNo);
        request.setLoginuserid(String.valueOf(getUser().getId()));
        request.setCompanyid((long) getUser().getCompanyid());
        request.setCid(String.valueOf(getUser().getCompanyid()));
        request.setOrderFrom(3);
        String data = AppUtils.getJson(request);
        System.out.println("data " + data);
        return RxRetrofitManager.getInstance()
                .getApiService().getBookParameter(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Serializes the order bean as the caller built it; no user ids are added here.
     */
    public static Observable<BaseResponseBean<CreateOrderRoot>> createTaxiOrder(CarBookBean.OrderBean orderBean) {
        String data = AppUtils.getJson(orderBean);
        System.out.println("data " + data);
        System.out.println("dataaa " + orderBean.getOverMark());
        System.out.println("dataaa " + orderBean.getTravelReason());
        return RxRetrofitManager.getInstance()
                .getApiService().createTaxiOrder(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The order number goes under "orderNo" here but under "orderno" in getCarWaitInfo and the
     * inquiry calls, so each endpoint's key spelling must be kept as it is.
     */
    public static Observable<BaseResponseBean<TaxiOrderDetail>> getCarOrderDetail(String orderNo) {
        Map map = getUserIds();
        map.put("orderNo", orderNo);
        String data = AppUtils.getJson(map);
        return RxRetrofitManager.getInstance()
                .getApiService().getCarOrderDetail(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same request as getCarOrderDetail except for the lowercase "orderno" key; the result is a
     * raw String.
     */
    public static Observable<BaseResponseBean<String>> getCarWaitInfo(String orderNo) {
        Map map = getUserIds();
        map.put("orderno", orderNo);
        String data = AppUtils.getJson(map);
        return RxRetrofitManager.getInstance()
                .getApiService().getCarWaitInfo(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the identity keys are sent.
     */
    public static Observable<BaseResponseBean<ArrayList<StaticCancelReasonDTO>>> getCancelReason() {
        String data = AppUtils.getJson(getUserIds());
        return RxRetrofitManager.getInstance()
                .getApiService().getCancelReason(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stamps the current user's id, name, department id and department name onto the caller's
     * param as the operator, then serializes it.
     */
    public static Observable<BaseResponseBean<OrderCancelDto>> cancelOrder(CancelOrderParam param) {
        param.setOperationId((long) getUser().getId());
        param.setOperationName(getUser().getName());
        param.setOperationDepId((long) getUser().getDeptid());
        param.setOperationDepName(getUser().getDeptname());
        String data = AppUtils.getJson(param);
        return RxRetrofitManager.getInstance()
                .getApiService().cancelCarOrder(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends fixed values: source "3" and type "certDes", on top of the identity keys.
     */
    public static Observable<BaseResponseBean<String>> getH5Url() {
        Map map = getUserIds();
        map.put("source", "3");
        map.put("type", "certDes");
        String data = AppUtils.getJson(map);
        return RxRetrofitManager.getInstance()
                .getApiService().getH5Url(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * customerNo is put in as the Object returned by SPUtils.get without a cast, defaulting to ""
     * when "cardnum" is unset.
     */
    public static Observable<BaseResponseBean<ArrayList<CarPolicy>>> getPolicyTaxiDesc(String psgLevel) {
        Map map = getUserIds();
        map.put("empLevel", psgLevel);
        map.put("customerNo", SPUtils.get(Utils.getContext(), "cardnum", ""));
        String data = AppUtils.getJson(map);
        return RxRetrofitManager.getInstance()
                .getApiService().getPolicyTaxiDesc(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the order number and status as given by the caller.
     */
    public static Observable<BaseResponseBean<String>> approvalTaxiOrder(String orderNo, String status, String reason) {
        Map map = getUserIds();
        map.put("orderNo", orderNo);
        map.put("status", status);
        // Sends "1" when the admin rule requires an approval reason and "0" otherwise, so the
        // server learns the client-side rule with the request.
        map.put("isApproveReason", AdminViewRuleUtil.INS.isMustHaveApproveReason() ? "1" : "0");
        // The same reason text goes under both approveReason and reason.
        map.put("approveReason", reason);
        map.put("reason", reason);
        String data = AppUtils.getJson(map);
        return RxRetrofitManager.getInstance()
                .getApiService().approvalTaxiOrder(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 预约用车查看车辆位置
     */
    public static Observable<BaseResponseBean<TaxiOrderDiverCarLocation>> taxiOrderDriverLocation(String orderNo) {
        // Identity keys plus orderNo, for polling the driver location of a booked car.
        Map map = getUserIds();
        map.put("orderNo", orderNo);
        String data = AppUtils.getJson(map);
        return RxRetrofitManager.getInstance()
                .getApiService().taxiOrderDriverLocation(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取所有询价单城市列表
     */
    public static Observable<BaseResponseBean<InterNationalRoot>> getAirCityWithAirport() {
        // Only the identity keys are sent.
        String data = AppUtils.getJson(getUserIds());
        return RxRetrofitManager.getInstance()
                .getApiService().getAirCityWithAirport(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 询价单列表
     */
    public static Observable<BaseResponseBean<PageResult<PlaneInterNationalBean>>> getAirInquiryList(LinkedHashMap<String, String> param) {
        // getUserIds runs first and putAll second, so any key in param that matches an identity
        // key (for example cid) replaces the stored user's value.
        Map map = getUserIds();
        map.putAll(param);
        String data = AppUtils.getJson(map);
        return RxRetrofitManager.getInstance()
                .getApiService().getAirInquiryList(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 询价单提交
     */
    public static Observable<BaseResponseBean<String>> submitAirInquiryCreate(PlaneInterNationalCreateParam params) {
        // Serializes the caller's parameter object unchanged; no user ids are added here.
        String data = AppUtils.getJson(params);
        return RxRetrofitManager.getInstance()
                .getApiService().submitAirInquiryCreate(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取询价详情
     */
    public static Observable<BaseResponseBean<PlaneInterNationalBean>> getAirInquiryDetail(String orderNo) {
        // Identity keys plus the lowercase "orderno" key.
        Map map = getUserIds();
        map.put("orderno", orderNo);
        String data = AppUtils.getJson(map);
        return RxRetrofitManager.getInstance()
                .getApiService().getAirInquiryDetail(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查看询价单报价列表
     */
    public static Observable<BaseResponseBean<ArrayList<AirQuotation>>> getAirInquiryFindQuotation(String orderNo) {
        // Same request shape as getAirInquiryDetail; the result is a list of AirQuotation.
        Map map = getUserIds();
        map.put("orderno", orderNo);
        String data = AppUtils.getJson(map);
        return RxRetrofitManager.getInstance()
                .getApiService().getAirInquiryFindQuotation(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据订单号确认询价单报价
     */
    public static Observable<BaseResponseBean<String>> getAirInquiryConfirmQuotation(String orderNo) {
        // Same request shape as getAirInquiryDetail, sent to the confirm endpoint; the result is a
        // raw String.
        Map map = getUserIds();
        map.put("orderno", orderNo);
        String data = AppUtils.getJson(map);
        return RxRetrofitManager.getInstance()
                .getApiService().getAirInquiryConfirmQuotation(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 机票改签检测价格
     */
    public static Observable<BaseResponseBean<String>> airOrderAutoChangeCheckPrice(String gqOrderNo) {
        // The change order number goes under the lowercase key "gqorderno".
        Map map = getUserIds();
        map.put("gqorderno", gqOrderNo);
        String data = AppUtils.getJson(map);
        return RxRetrofitManager.getInstance()
                .getApiService().airOrderAutoChangeCheckPrice(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取与部分乘机人（所有乘机人）符合的差标规则
     */
    public static Observable<BaseResponseBean<TravailOrderMatchesPolicyRequest>> getTravailOrderMatchesPolicy(ArrayList<String> empNos) {
        // The constructor copies cid, companyid, userid and loginuserid from the stored user, and
        // the request object itself is what gets serialized below. controlModel stays 0 because
        // nothing sets it.
        TravailOrderMatchesPolicyRequest request = new TravailOrderMatchesPolicyRequest(getUser());
        request.setEmpNos(empNos);
        getUserIds().put("empNos", empNos);
        String data = AppUtils.getJson(request);
        return RxRetrofitManager.getInstance()
                .getApiService().getTravailOrderMatchesPolicy(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消机票改签订单
     */
    public static Observable<BaseResponseBean<String>> cancelAirGQOrder(String gqOrderNo) {
        // Same "gqorderno" request as airOrderAutoChangeCheckPrice, sent to the cancel endpoint.
        Map map = getUserIds();
        map.put("gqorderno", gqOrderNo);
        String data = AppUtils.getJson(map);
        return RxRetrofitManager.getInstance()
                .getApiService().cancelAirGQOrder(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询保险
     */
    public static Observable<BaseResponseBean<InsuranceRoot>> getInsuranceRoot(String type) {
        // Identity keys plus the caller's type string.
        Map map = getUserIds();
        map.put("type", type);
        String data = AppUtils.getJson(map);
        return RxRetrofitManager.getInstance()
                .getApiService().getInsuranceRoot(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 退改签原因
     */
    public static Observable<BaseResponseBean<ReasonRoot>> trainRefundOrChangeGetReason(String type) {
        // Identity keys plus the caller's type string.
        Map map = getUserIds();
        map.put("type", type);
        String data = AppUtils.getJson(map);
        return RxRetrofitManager.getInstance()
                .getApiService().trainRefundOrChangeGetReason(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 常用乘机人
     */
    public static Observable<BaseResponseBean<List<CommonTravelerResponse>>> getTravelers() {
        // Only the identity keys are sent.
        Map map = getUserIds();
        String data = AppUtils.getJson(map);
        return RxRetrofitManager.getInstance()
                .getApiService().getTravelers(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the page, the order number and a fixed "from" value of "Android"; unlike the
     * two-argument overload, this one also logs the JSON.
     */
    public static Observable<BaseResponseBean<String>> getH5URL(String orderNo, String page, String type) {
        Map map = getUserIds();
        map.put("page", page);
        map.put("orderno", orderNo);
        map.put("from", "Android");
        // A null type leaves the key out, which makes the request identical to the two-argument
        // overload.
        if (type != null) map.put("type", type);
        String data = AppUtils.getJson(map);
        Log.d("h5html", data);
        return RxRetrofitManager.getInstance()
                .getApiService().getH5URL(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the same map as the three-argument overload called with a null type, without the log
     * line.
     */
    public static Observable<BaseResponseBean<String>> getH5URL(String orderNo, String page) {
        Map map = getUserIds();
        map.put("page", page);
        map.put("orderno", orderNo);
        map.put("from", "Android");
        String data = AppUtils.getJson(map);
        return RxRetrofitManager.getInstance()
                .getApiService().getH5URL(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Joins each passenger as id-certtype-mobile and separates passengers with commas; ids 7 and 9
     * give "7-<certtype>-<mobile>,9-<certtype>-<mobile>". An empty list sends ids as "".
     */
    public static Observable<BaseResponseBean<ArrayList<VerifyBean>>> trainPassVerify(ArrayList<UserBean> passengers) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < passengers.size(); i++) {
            // Each entry always adds at least two dashes, so the builder is non-empty from the
            // second passenger on and the comma goes only between entries.
            if (!ids.toString().equals("")) {
                ids.append(",");
            }
            ids.append(passengers.get(i).getId());
            ids.append("-");
            ids.append(passengers.get(i).getCerttype());
            ids.append("-");
            ids.append(passengers.get(i).getMobile());
        }
        Map map = getUserIds();
        map.put("ids", ids.toString());
        String data = AppUtils.getJson(map);
        return RxRetrofitManager.getInstance()
                .getApiService().trainPassVerify(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the identity keys are sent.
     */
    public static Observable<BaseResponseBean<Have12306Bean>> whether12306() {
        Map map = getUserIds();
        String data = AppUtils.getJson(map);
        return RxRetrofitManager.getInstance()
                .getApiService().whether12306(data, "xinglvand", CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取公司可用的支付方式
     */
    public static void getCommonFukuankemu(String modelCode, final Context context, final NetCallBack<String> callBack) {
        // Reads the "cardnum" preference and upper-cases it as companyCode; an unset preference
        // sends "".
        String customerNo = (String) SPUtils.get(Utils.getContext(), "cardnum", "");
        Map<String, String> data = new HashMap<>();
        data.put("companyCode", customerNo.toUpperCase());
        data.put("type", modelCode);
        // Uses AppUtils.dataToJson, unlike the other methods' getJson, and the signature covers
        // that exact output.
        String json = AppUtils.dataToJson(data);
        // Subscribes right away rather than returning an Observable, so the request starts on this
        // call and the result only reaches callBack.
        RxRetrofitManager.getInstance()
                .getApiService().getNewPayWay(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResponseBean<CommonPayBean>>(context, false, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<CommonPayBean> baseResponseBean) {
                        // A relogin status is handed to AppUtils.cxdl and then returns, so
                        // callBack gets neither onSuccess nor onFail in that case.
                        if (baseResponseBean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, baseResponseBean.getMsg(), baseResponseBean.getAndDedicatedResult());
                            return;
                        }
                        // Only the payType field is passed on; a null data block counts as a
                        // failure and shows a toast.
                        CommonPayBean data = baseResponseBean.getData();
                        if (data != null) {
                            callBack.onSuccess(data.getPayType());
                        } else {
                            callBack.onFail();
                            ToastUtils.showTextToast("获取支付配置失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the callback is told of the failure and
                        // the same toast as the null-data case is shown.
                        super.onError(e);
                        callBack.onFail();
                        ToastUtils.showTextToast("获取支付配置失败");
                    }
                });
    }

    /**
     * Request body for getTravailOrderMatchesPolicy; its fields are what AppUtils.getJson
     * serializes, so renaming one changes the JSON key sent.
     */
    public static class TravailOrderMatchesPolicyRequest {
        private String cid;
        private int companyid;
        private String userid;
        private String loginuserid;
        private ArrayList<String> empNos;

        /**
         * Left at 0 unless setControlModel is called; neither constructor sets it.
         */
        private int controlModel;


        public int getControlModel() {
            return controlModel;
        }

        public void setControlModel(int controlModel) {
            this.controlModel = controlModel;
        }

        /**
         * One of two setCid overloads; this one stores the string as given, while the int overload
         * converts first.
         */
        public void setCid(String cid) {
            this.cid = cid;
        }

        /**
         * Leaves every field at its default: null strings and list, zero ints.
         */
        public TravailOrderMatchesPolicyRequest() {
        }

        /**
         * With a null user every field keeps its default, and the request is sent without identity
         * values.
         */
        public TravailOrderMatchesPolicyRequest(UserBean user) {
            if (user != null) {
                // Passes the company id to the int overload of setCid, so cid and companyid hold
                // the same number, one as text and one as an int.
                setCid(user.getCompanyid());
                setCompanyid(user.getCompanyid());
                setUserid(String.valueOf(user.getId()));
                setLoginuserid(String.valueOf(user.getId()));
            }
        }

        public String getCid() {
            return cid;
        }

        /**
         * Converts to text so cid always stays a String field; company 3 is stored as "3".
         */
        public void setCid(int cid) {
            this.cid = String.valueOf(cid);
        }

        public int getCompanyid() {
            return companyid;
        }

        public void setCompanyid(int companyid) {
            this.companyid = companyid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getLoginuserid() {
            return loginuserid;
        }

        public void setLoginuserid(String loginuserid) {
            this.loginuserid = loginuserid;
        }

        public ArrayList<String> getEmpNos() {
            return empNos;
        }

        public void setEmpNos(ArrayList<String> empNos) {
            this.empNos = empNos;
        }
    }

    /**
     * 获取公司可用的支付方式
     */
    public static void getCommonFukuankemuPlane(String modelCode, final Context context, final NetCallBack<CommonPayBean> callBack) {
        // Builds and sends the same request as getCommonFukuankemu, but hands the whole
        // CommonPayBean to the callback instead of only its payType.
        String customerNo = (String) SPUtils.get(Utils.getContext(), "cardnum", "");
        Map<String, String> data = new HashMap<>();
        data.put("companyCode", customerNo.toUpperCase());
        data.put("type", modelCode);
        String json = AppUtils.dataToJson(data);
        RxRetrofitManager.getInstance()
                .getApiService().getNewPayWay(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResponseBean<CommonPayBean>>(context, false, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<CommonPayBean> baseResponseBean) {
                        if (baseResponseBean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, baseResponseBean.getMsg(), baseResponseBean.getAndDedicatedResult());
                            return;
                        }
                        // A null data block calls onFail and shows the toast; relogin and error
                        // handling match getCommonFukuankemu.
                        CommonPayBean data = baseResponseBean.getData();
                        if (data != null) {
                            callBack.onSuccess(data);
                        } else {
                            callBack.onFail();
                            ToastUtils.showTextToast("获取支付配置失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail();
                        ToastUtils.showTextToast("获取支付配置失败");
                    }
                });
    }

}
