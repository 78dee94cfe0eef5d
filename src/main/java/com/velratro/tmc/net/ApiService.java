/*
 * Retrofit turns each annotated method into a POST to the given path, relative to the base URL of
 * the Retrofit instance that creates the service. FormUrlEncoded methods send their Field
 * arguments as one URL-encoded form. The two Multipart methods at the end send each argument as a
 * separate part and carry no globalLoggedKey. Every method returns an RxJava Observable that sends
 * the request only when subscribed and then emits the parsed reply once, or an error. The type
 * argument of BaseResponseBean decides how the reply's data is parsed, so changing it changes what
 * every caller receives.
 */
package com.velratro.tmc.net;

import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.bean.HomeBannerBean;
import com.velratro.tmc.bean.ReasonRoot;
import com.velratro.tmc.bean.TuiFangResponse;
import com.velratro.tmc.common.PageResult;
import com.velratro.tmc.common.bean.CertRuleDescribeModel;
import com.velratro.tmc.common.bean.CommonPayBean;
import com.velratro.tmc.common.bean.CommonTravelerResponse;
import com.velratro.tmc.common.bean.County;
import com.velratro.tmc.common.bean.DictionaryBean;
import com.velratro.tmc.common.bean.Have12306Bean;
import com.velratro.tmc.common.bean.PayOrderBean;
import com.velratro.tmc.common.bean.newModel.CrmCostCenter;
import com.velratro.tmc.common.bean.newModel.CrmProject;
import com.velratro.tmc.common.bean.newModel.Page;
import com.velratro.tmc.common.dialog.IdCardType;
import com.velratro.tmc.hotel.bean.HotelCreateResponseBean;
import com.velratro.tmc.hotel.bean.HotelKeywordSearchNode;
import com.velratro.tmc.hotel.bean.HotelNewApproveBean;
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.velratro.tmc.hotel.bean.HotelNewBookConfirmBean;
import com.velratro.tmc.hotel.bean.HotelNewBookInitBean;
import com.velratro.tmc.hotel.bean.HotelNewCheckPriceBean;
import com.velratro.tmc.hotel.bean.HotelNewCityBean;
import com.velratro.tmc.hotel.bean.HotelListLocationBean;
import com.velratro.tmc.hotel.viewbinder.FilterBrand.HotelNewFilterBean;
import com.velratro.tmc.hotel.bean.HotelNewListBean;
import com.velratro.tmc.hotel.bean.SimilarityOrderModel;
import com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO;
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetail;
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetailRoot;
import com.velratro.tmc.hotel.bean.newbean.RatePlanRes;
import com.velratro.tmc.index.bean.EveryDayTagBean;
import com.velratro.tmc.index.bean.IndexAllInfoBean;
import com.velratro.tmc.index.bean.WaiteOrderBean;
import com.velratro.tmc.livinglaw.bean.ContentManageDto;
import com.velratro.tmc.net.bean.ImgLoad;
import com.velratro.tmc.personalcenter.bean.Certificate;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;
import com.velratro.tmc.plane.PlaneInternationalQuery.AirQuotation;
import com.velratro.tmc.plane.PlaneInternationalQuery.PlaneInterNationalBean;
import com.velratro.tmc.plane.bean.InsuranceRoot;
import com.velratro.tmc.plane.bean.PlaneListBean;
import com.velratro.tmc.plane.bean.PlaneNewRuleBean;
import com.velratro.tmc.plane.bean.PlaneReturnDetailBean;
import com.velratro.tmc.plane.intercity.InterNationalRoot;
import com.velratro.tmc.train.activity.VerifyBean;
import com.velratro.tmc.train.bean.TrainListBean;
import com.velratro.tmc.usecar.bean.BookBook;
import com.velratro.tmc.usecar.bean.BookMatchPolicyBean;
import com.velratro.tmc.usecar.bean.CarCitiesBean;
import com.velratro.tmc.usecar.bean.CarPolicy;
import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.usecar.bean.CreateOrderRoot;
import com.velratro.tmc.usecar.bean.EstimatePriceDTO;
import com.velratro.tmc.usecar.bean.OrderCancelDto;
import com.velratro.tmc.usecar.bean.PlaneNoData;
import com.velratro.tmc.usecar.bean.StaticCancelReasonDTO;
import com.velratro.tmc.usecar.bean.SupportService;
import com.velratro.tmc.usecar.bean.TaxiFlightModel;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.bean.TaxiOrderListRoot;
import com.velratro.tmc.usecar.bean.TerminalDTO;
import com.velratro.tmc.usecar.bean.TrainStraionDTO;
import com.velratro.tmc.usecar.pages.orderdetail.TaxiOrderDiverCarLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The backend's endpoints. Each call posts a form: data (the request JSON), appkey, sign (see
 * CommonRequestParams.getSign, computed over data) and globalLoggedKey; the reply is a
 * BaseResponseBean. Replies typed BaseResponseBean<String> carry their data as JSON text, which
 * RxTransformer.gsonFrom parses.
 */
public interface ApiService {

    /**
     * 登录; data is the account JSON, the fourth field the login type
     */
    @FormUrlEncoded
    @POST("login")
    Observable<BaseResponseBean<String>> doLogin(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("loginType") String loginType);

    /**
     * 所有待审批订单
     */
    @FormUrlEncoded
    @POST("approve/order/all")
    Observable<BaseResponseBean<String>> getAllApproveOrder(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 首页轮播
     */
    @FormUrlEncoded
    @POST("banner/home")
    Observable<BaseResponseBean<List<HomeBannerBean>>> getBannerForHome(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to train/order/return/check. The reply's data is read as a list of HomeBannerBean.
     */
    @FormUrlEncoded
    @POST("train/order/return/check")
    Observable<BaseResponseBean<List<HomeBannerBean>>> getCheckTrainOrderReturn(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to train/order/change/refund. The data comes back as text.
     */
    @FormUrlEncoded
    @POST("train/order/change/refund")
    Observable<BaseResponseBean<String>> trainChangeOrderRefund(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 修改手机号和邮箱
     */
    @FormUrlEncoded
    @POST("employee/contact/update")
    Observable<BaseResponseBean<String>> updatePCInfo(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to content/adsense/all. The data is a loose map from names to values, so callers must
     * cast each value they read.
     */
    @FormUrlEncoded
    @POST("content/adsense/all")
    Observable<BaseResponseBean<Map<String, Object>>> getSdsenseAll(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 公告
     */
    @FormUrlEncoded
    @POST("content/notice/list")
    Observable<BaseResponseBean<ArrayList<ContentManageDto>>> getPostedShow(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to content/banner/list. Each ContentManageDto in the returned list carries the image
     * path and the url its page opens.
     */
    @FormUrlEncoded
    @POST("content/banner/list")
    Observable<BaseResponseBean<ArrayList<ContentManageDto>>> getBanner(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to car/services. The data is a single SupportService object, not a list.
     */
    @FormUrlEncoded
    @POST("car/services")
    Observable<BaseResponseBean<SupportService>> getCarServices(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to car/city/code. The data is a single CityDTO.
     */
    @FormUrlEncoded
    @POST("car/city/code")
    Observable<BaseResponseBean<CityDTO>> getCityCode(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to car/flight/no. The data is a single PlaneNoData.
     */
    @FormUrlEncoded
    @POST("car/flight/no")
    Observable<BaseResponseBean<PlaneNoData>> queryPlaneNo(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to car/terminal. The data is a list of TerminalDTO.
     */
    @FormUrlEncoded
    @POST("car/terminal")
    Observable<BaseResponseBean<ArrayList<TerminalDTO>>> getTerminal(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to car/flight/list. The data is a list of TaxiFlightModel.
     */
    @FormUrlEncoded
    @POST("car/flight/list")
    Observable<BaseResponseBean<ArrayList<TaxiFlightModel>>> queryFlight(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to car/train/station. The data is a list of TrainStraionDTO.
     */
    @FormUrlEncoded
    @POST("car/train/station")
    Observable<BaseResponseBean<ArrayList<TrainStraionDTO>>> getTrainStation(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to car/cities. The data is one CarCitiesBean rather than a list of cities.
     */
    @FormUrlEncoded
    @POST("car/cities")
    Observable<BaseResponseBean<CarCitiesBean>> getNewCarCitys(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to car/estimate/price. The data is a single EstimatePriceDTO.
     */
    @FormUrlEncoded
    @POST("car/estimate/price")
    Observable<BaseResponseBean<EstimatePriceDTO>> getCarType(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to car/book/policy. The data is a single BookMatchPolicyBean.
     */
    @FormUrlEncoded
    @POST("car/book/policy")
    Observable<BaseResponseBean<BookMatchPolicyBean>> getCarBookPolicyInfo(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to car/book/parameter. The data is a single BookBook.
     */
    @FormUrlEncoded
    @POST("car/book/parameter")
    Observable<BaseResponseBean<BookBook>> getBookParameter(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to car/order/create. The data is a CreateOrderRoot.
     */
    @FormUrlEncoded
    @POST("car/order/create")
    Observable<BaseResponseBean<CreateOrderRoot>> createTaxiOrder(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to car/order/detail. The data is a TaxiOrderDetail.
     */
    @FormUrlEncoded
    @POST("car/order/detail")
    Observable<BaseResponseBean<TaxiOrderDetail>> getCarOrderDetail(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to car/order/wait. The data comes back as text.
     */
    @FormUrlEncoded
    @POST("car/order/wait")
    Observable<BaseResponseBean<String>> getCarWaitInfo(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to car/order/cancel/reason. The data is a list of StaticCancelReasonDTO.
     */
    @FormUrlEncoded
    @POST("car/order/cancel/reason")
    Observable<BaseResponseBean<ArrayList<StaticCancelReasonDTO>>> getCancelReason(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to car/order/cancel. The data is an OrderCancelDto.
     */
    @FormUrlEncoded
    @POST("car/order/cancel")
    Observable<BaseResponseBean<OrderCancelDto>> cancelCarOrder(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to h5/url/cert. The data comes back as text. This method's name differs from getH5URL
     * (path h5/url) only in letter case, so check which one a caller uses.
     */
    @FormUrlEncoded
    @POST("h5/url/cert")
    Observable<BaseResponseBean<String>> getH5Url(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to car/policy/desc. The data is a list of CarPolicy.
     */
    @FormUrlEncoded
    @POST("car/policy/desc")
    Observable<BaseResponseBean<ArrayList<CarPolicy>>> getPolicyTaxiDesc(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to car/order/approve. The data comes back as text.
     */
    @FormUrlEncoded
    @POST("car/order/approve")
    Observable<BaseResponseBean<String>> approvalTaxiOrder(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to car/order/driver/location. The data is parsed into TaxiOrderDiverCarLocation, a
     * class from the taxi order detail package.
     */
    @FormUrlEncoded
    @POST("car/order/driver/location")
    Observable<BaseResponseBean<TaxiOrderDiverCarLocation>> taxiOrderDriverLocation(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to air/inquiry/cities. The data is an InterNationalRoot.
     */
    @FormUrlEncoded
    @POST("air/inquiry/cities")
    Observable<BaseResponseBean<InterNationalRoot>> getAirCityWithAirport(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to air/inquiry/list. The data is a PageResult of PlaneInterNationalBean, so the
     * entries arrive one page at a time.
     */
    @FormUrlEncoded
    @POST("air/inquiry/list")
    Observable<BaseResponseBean<PageResult<PlaneInterNationalBean>>> getAirInquiryList(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to air/inquiry/create. The data comes back as text.
     */
    @FormUrlEncoded
    @POST("air/inquiry/create")
    Observable<BaseResponseBean<String>> submitAirInquiryCreate(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to air/inquiry/detail. The data is a single PlaneInterNationalBean, the same type as
     * each entry of the inquiry list.
     */
    @FormUrlEncoded
    @POST("air/inquiry/detail")
    Observable<BaseResponseBean<PlaneInterNationalBean>> getAirInquiryDetail(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to air/inquiry/quotation/list. The data is a list of AirQuotation.
     */
    @FormUrlEncoded
    @POST("air/inquiry/quotation/list")
    Observable<BaseResponseBean<ArrayList<AirQuotation>>> getAirInquiryFindQuotation(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to air/inquiry/quotation/confirm. The data comes back as text.
     */
    @FormUrlEncoded
    @POST("air/inquiry/quotation/confirm")
    Observable<BaseResponseBean<String>> getAirInquiryConfirmQuotation(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to air/order/change/checkprice. The data comes back as text.
     */
    @FormUrlEncoded
    @POST("air/order/change/checkprice")
    Observable<BaseResponseBean<String>> airOrderAutoChangeCheckPrice(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to policy/matches. The data is parsed into the nested type
     * DataManager.TravailOrderMatchesPolicyRequest.
     */
    @FormUrlEncoded
    @POST("policy/matches")
    Observable<BaseResponseBean<DataManager.TravailOrderMatchesPolicyRequest>> getTravailOrderMatchesPolicy(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to air/order/change/cancel. The data comes back as text.
     */
    @FormUrlEncoded
    @POST("air/order/change/cancel")
    Observable<BaseResponseBean<String>> cancelAirGQOrder(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to insurance/list. The data is an InsuranceRoot object, not a bare list.
     */
    @FormUrlEncoded
    @POST("insurance/list")
    Observable<BaseResponseBean<InsuranceRoot>> getInsuranceRoot(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to train/order/reason. The data is a ReasonRoot.
     */
    @FormUrlEncoded
    @POST("train/order/reason")
    Observable<BaseResponseBean<ReasonRoot>> trainRefundOrChangeGetReason(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to train/12306/travelers. The data is a List (not an ArrayList) of
     * CommonTravelerResponse.
     */
    @FormUrlEncoded
    @POST("train/12306/travelers")
    Observable<BaseResponseBean<List<CommonTravelerResponse>>> getTravelers(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to h5/url. The data comes back as text. See getH5Url for the similarly named call to
     * h5/url/cert.
     */
    @FormUrlEncoded
    @POST("h5/url")
    Observable<BaseResponseBean<String>> getH5URL(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to train/passenger/verify. The data is a list of VerifyBean.
     */
    @FormUrlEncoded
    @POST("train/passenger/verify")
    Observable<BaseResponseBean<ArrayList<VerifyBean>>> trainPassVerify(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to train/12306/bound. The data is a single Have12306Bean.
     */
    @FormUrlEncoded
    @POST("train/12306/bound")
    Observable<BaseResponseBean<Have12306Bean>> whether12306(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 公司可用的支付方式
     */
    @FormUrlEncoded
    @POST("company/payway")
    Observable<BaseResponseBean<CommonPayBean>> getNewPayWay(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to index/tag/day. The data is one EveryDayTagBean, whose tagDate feeds getDayTagDay
     * and getDayMonth.
     */
    @FormUrlEncoded
    @POST("index/tag/day")
    Observable<BaseResponseBean<EveryDayTagBean>> getTagByEveryDay(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to company/service. The BaseResponseBean here has no type argument, so its data has no
     * declared type and callers must cast it.
     */
    @FormUrlEncoded
    @POST("company/service")
    Observable<BaseResponseBean> getCService(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to car/order/list. The data is a TaxiOrderListRoot.
     */
    @FormUrlEncoded
    @POST("car/order/list")
    Observable<BaseResponseBean<TaxiOrderListRoot>> getCarOrderList(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 首页行程
     */
    @FormUrlEncoded
    @POST("index/orders/waiting")
    Observable<BaseResponseBean<List<WaiteOrderBean>>> getNewOrders(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to index/info. The data is one IndexAllInfoBean.
     */
    @FormUrlEncoded
    @POST("index/info")
    Observable<BaseResponseBean<IndexAllInfoBean>> getIndexInfo(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to hotel/book/init. The data is a HotelNewBookInitBean.
     */
    @FormUrlEncoded
    @POST("hotel/book/init")
    Observable<BaseResponseBean<HotelNewBookInitBean>> getNewHotelBookInit(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to hotel/book/approve. The data is a HotelNewApproveBean.
     */
    @FormUrlEncoded
    @POST("hotel/book/approve")
    Observable<BaseResponseBean<HotelNewApproveBean>> getNewHotelBookApprove(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to book/approve/psgs, which has no hotel/ prefix unlike its neighbours. The data is a
     * list of HotelNewApprovePsgsBean.
     */
    @FormUrlEncoded
    @POST("book/approve/psgs")
    Observable<BaseResponseBean<List<HotelNewApprovePsgsBean>>> getNewHotelBookApprovePsgs(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to hotel/order/repeat. The data is a list of SimilarityOrderModel.
     */
    @FormUrlEncoded
    @POST("hotel/order/repeat")
    Observable<BaseResponseBean<List<SimilarityOrderModel>>> checkHotelRepeatOrder(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to hotel/book/checkprice. The data is a HotelNewCheckPriceBean.
     */
    @FormUrlEncoded
    @POST("hotel/book/checkprice")
    Observable<BaseResponseBean<HotelNewCheckPriceBean>> getNewHotelCheckPrice(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to hotel/book/confirm. The data is a HotelNewBookConfirmBean.
     */
    @FormUrlEncoded
    @POST("hotel/book/confirm")
    Observable<BaseResponseBean<HotelNewBookConfirmBean>> getNewHotelBookConfirm(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to dictionary/list. The data is a list of DictionaryBean.
     */
    @FormUrlEncoded
    @POST("dictionary/list")
    Observable<BaseResponseBean<List<DictionaryBean>>> getDictionaryList(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to hotel/order/detail. The data is a HotelOrderDetailRoot wrapper, whereas the hotel
     * order list returns bare HotelOrderDetail entries.
     */
    @FormUrlEncoded
    @POST("hotel/order/detail")
    Observable<BaseResponseBean<HotelOrderDetailRoot>> getNewHotelOrderDetail(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to pay/order. The data is a PayOrderBean.
     */
    @FormUrlEncoded
    @POST("pay/order")
    Observable<BaseResponseBean<PayOrderBean>> getPayOrder1(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to hotel/order/create. The data is a HotelCreateResponseBean.
     */
    @FormUrlEncoded
    @POST("hotel/order/create")
    Observable<BaseResponseBean<HotelCreateResponseBean>> getNewHotelBookCreate(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to hotel/keyword. The data is a list of HotelKeywordSearchNode.
     */
    @FormUrlEncoded
    @POST("hotel/keyword")
    Observable<BaseResponseBean<ArrayList<HotelKeywordSearchNode>>> autoCompleteHotel(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to hotel/cities. The data is a HotelNewCityBean, the same type that trip/apply/cities
     * returns.
     */
    @FormUrlEncoded
    @POST("hotel/cities")
    Observable<BaseResponseBean<HotelNewCityBean>> getNewHotelCityList(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 酒店列表筛选项：品牌、设施、其他
     */
    @FormUrlEncoded
    @POST("hotel/filter")
    Observable<BaseResponseBean<ArrayList<HotelNewFilterBean>>> getNewHotelFilter(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 酒店列表位置筛选：城市的商圈、车站、景点
     */
    @FormUrlEncoded
    @POST("hotel/location")
    Observable<BaseResponseBean<ArrayList<HotelListLocationBean>>> getNewHotelLocation(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to hotel/order/refund. The data is a TuiFangResponse.
     */
    @FormUrlEncoded
    @POST("hotel/order/refund")
    Observable<BaseResponseBean<TuiFangResponse>> hotelRefundOrder(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to company/project/list. The data is a Page of CrmProject, a different page wrapper
     * from the PageResult used by the inquiry and hotel order lists.
     */
    @FormUrlEncoded
    @POST("company/project/list")
    Observable<BaseResponseBean<Page<CrmProject>>> getNewObtainProjectCenter(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to company/costcenter/list. The data is a Page of CrmCostCenter.
     */
    @FormUrlEncoded
    @POST("company/costcenter/list")
    Observable<BaseResponseBean<Page<CrmCostCenter>>> getNewCostCenter(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to certificate/types. The data is a list of IdCardType.
     */
    @FormUrlEncoded
    @POST("certificate/types")
    Observable<BaseResponseBean<ArrayList<IdCardType>>> getIdCardTypeList(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to countries. The data is a list of County.
     */
    @FormUrlEncoded
    @POST("countries")
    Observable<BaseResponseBean<ArrayList<County>>> getCountyList(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to pay/officialcard. The data comes back as text.
     */
    @FormUrlEncoded
    @POST("pay/officialcard")
    Observable<BaseResponseBean<String>> payOfficialCard(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to pay/credit. The data comes back as text.
     */
    @FormUrlEncoded
    @POST("pay/credit")
    Observable<BaseResponseBean<String>> payCredit(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to air/order/status. The data is a boxed Integer, so it can be null and must be
     * checked before unboxing.
     */
    @FormUrlEncoded
    @POST("air/order/status")
    Observable<BaseResponseBean<Integer>> getPlaneOrderStatus(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to air/rule. The data is a PlaneNewRuleBean.
     */
    @FormUrlEncoded
    @POST("air/rule")
    Observable<BaseResponseBean<PlaneNewRuleBean>> getPlaneNewRule(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to trip/apply/employees. The data comes back as text.
     */
    @FormUrlEncoded
    @POST("trip/apply/employees")
    Observable<BaseResponseBean<String>> getConvertEmpFromTrip(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to trip/apply/cities. The data is a HotelNewCityBean, the same type as the
     * hotel/cities reply.
     */
    @FormUrlEncoded
    @POST("trip/apply/cities")
    Observable<BaseResponseBean<HotelNewCityBean>> getTripApplyBaseCityList(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to certificate/rule. The data is a list of CertRuleDescribeModel.
     */
    @FormUrlEncoded
    @POST("certificate/rule")
    Observable<BaseResponseBean<ArrayList<CertRuleDescribeModel>>> certRuleDescribe(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to certificate/list. The data is a list of Certificate.
     */
    @FormUrlEncoded
    @POST("certificate/list")
    Observable<BaseResponseBean<ArrayList<Certificate>>> getCertificateList(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to certificate/default. The data is a list of Certificate, the same type as the
     * certificate/list reply.
     */
    @FormUrlEncoded
    @POST("certificate/default")
    Observable<BaseResponseBean<ArrayList<Certificate>>> setDefultCertificate(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to certificate/delete. The data is a boxed Boolean, so it can be null and must be
     * checked before unboxing.
     */
    @FormUrlEncoded
    @POST("certificate/delete")
    Observable<BaseResponseBean<Boolean>> delCertificate(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to trip/apply/list. The data is a single CrmAppform, not a list.
     */
    @FormUrlEncoded
    @POST("trip/apply/list")
    Observable<BaseResponseBean<CrmAppform>> getTripApplyList(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Posts to common/apply. The data is a loose map from names to values, as with
     * content/adsense/all.
     */
    @FormUrlEncoded
    @POST("common/apply")
    Observable<BaseResponseBean<Map<String, Object>>> commonApply(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 机票航班查询
     */
    @FormUrlEncoded
    @POST("air/list")
    Observable<BaseResponseBean<ArrayList<PlaneListBean>>> getPlaneList(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 机票退票单详情
     */
    @FormUrlEncoded
    @POST("air/order/refund/detail")
    Observable<BaseResponseBean<PlaneReturnDetailBean>> getPlaneReturnDetail(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 取消机票退票单
     */
    @FormUrlEncoded
    @POST("air/order/refund/cancel")
    Observable<BaseResponseBean<String>> cancelAirTPOrder(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 机票退票申请，返回退票单号
     */
    @FormUrlEncoded
    @POST("air/order/refund/apply")
    Observable<BaseResponseBean<String>> planeReturnApply(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 机票改签申请，返回改签单号
     */
    @FormUrlEncoded
    @POST("air/order/change/apply")
    Observable<BaseResponseBean<String>> planeAlterApply(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 火车票车次查询
     */
    @FormUrlEncoded
    @POST("train/list")
    Observable<BaseResponseBean<TrainListBean>> getTrainList(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 取消火车票订单
     */
    @FormUrlEncoded
    @POST("train/order/cancel")
    Observable<BaseResponseBean<String>> cancelTrainOrder(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 取消火车票改签单
     */
    @FormUrlEncoded
    @POST("train/order/change/cancel")
    Observable<BaseResponseBean<String>> cancelTrainGQOrder(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 酒店列表
     */
    @FormUrlEncoded
    @POST("hotel/list")
    Observable<BaseResponseBean<HotelNewListBean>> getNewHotelList(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 酒店详情
     */
    @FormUrlEncoded
    @POST("hotel/detail")
    Observable<BaseResponseBean<HotelDetailDTO>> getNewHotelDetail(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 酒店房型价格
     */
    @FormUrlEncoded
    @POST("hotel/rateplan")
    Observable<BaseResponseBean<RatePlanRes>> getNewHotelRatePlan(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 酒店差标：超标说明
     */
    @FormUrlEncoded
    @POST("hotel/policy")
    Observable<BaseResponseBean<List<String>>> getNewHotelPolicy(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 酒店订单列表
     */
    @FormUrlEncoded
    @POST("hotel/order/list")
    Observable<BaseResponseBean<PageResult<HotelOrderDetail>>> getHotelOrderList(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 取消酒店订单
     */
    @FormUrlEncoded
    @POST("hotel/order/cancel")
    Observable<BaseResponseBean<String>> cancelHotelOrder(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * 保存证件，返回该员工的全部证件
     */
    @FormUrlEncoded
    @POST("certificate/save")
    Observable<BaseResponseBean<ArrayList<Certificate>>> saveCertificate(@Field("data") String data, @Field("appkey") String appkey, @Field("sign") String sign, @Field("globalLoggedKey") String globalLoggedKey);

    /**
     * Multipart post to upload/air/img. data, appkey and sign each go as their own part, and every
     * MultipartBody.Part of files is one more part; no globalLoggedKey is sent. The data is an
     * ImgLoad.
     */
    @Multipart
    @POST("upload/air/img")
    Observable<BaseResponseBean<ImgLoad>> uploadAirImg(@Part("data") RequestBody data, @Part("appkey") RequestBody appkey, @Part("sign") RequestBody sign, @Part MultipartBody.Part[] files);

    /**
     * Sends the same parts as uploadAirImg, but posts them to upload/img. The data is again an
     * ImgLoad.
     */
    @Multipart
    @POST("upload/img")
    Observable<BaseResponseBean<ImgLoad>> uploadImg(@Part("data") RequestBody data, @Part("appkey") RequestBody appkey, @Part("sign") RequestBody sign, @Part MultipartBody.Part[] files);
}
