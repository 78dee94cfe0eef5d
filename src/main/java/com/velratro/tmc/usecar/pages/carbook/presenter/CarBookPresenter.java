/*
 * Backs the car-booking screen. initData unpacks the booking request, the estimate request, the
 * price estimate and the chosen price from the launching Intent, and flattens them into fields.
 * getCarPolicy asks the server for the travel policy of the chosen car type and stores its
 * over-standard and approval results. getApprovalPsg fetches approvers when the chosen price
 * demands approval, and getOrder assembles an order from these pieces. initData has to run first,
 * because every later call reads the fields it fills. Results reach the view through callbacks on
 * v, and failures are reported with dialogs and toasts.
 */
package com.velratro.tmc.usecar.pages.carbook.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.PresenterImpl;
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.usecar.DialogObserver;
import com.velratro.tmc.usecar.bean.BookBookRequest;
import com.velratro.tmc.usecar.bean.BookMatchPolicyBean;
import com.velratro.tmc.usecar.bean.CarBookBean;
import com.velratro.tmc.usecar.bean.EstimatePriceDTO;
import com.velratro.tmc.usecar.bean.EstimatePriceRequest;
import com.velratro.tmc.usecar.bean.PriceDTO;
import com.velratro.tmc.usecar.bean.StaticCarGroupDTO;
import com.velratro.tmc.usecar.bean.TaxiBookModel;
import com.velratro.tmc.usecar.pages.carbook.contrast.CarBookContrast;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.blankj.TimeUtils;
import com.velratro.tmc.views.MyDialog;
import com.iolll.telvobex.ifunction.AnyRun;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the car-booking contract. Most of its state is plain fields exposed through
 * getters and setters, so the view can read booking values once initData and the policy reply have
 * filled them.
 */
public class CarBookPresenter<V> extends PresenterImpl<CarBookContrast.V> implements CarBookContrast.P {
    private static final String TAG = "CarBookPresenter";
    /**
     * Public and also reachable through its getter. initData sets it from the Intent and then
     * scans its car groups for the selected one.
     */
    public EstimatePriceDTO estimatePriceDTO;//预估价格信息
    private BookBookRequest bookBookRequest;
    private EstimatePriceRequest request;//预估价格的请求参数
    /**
     * The price entry chosen for the booking. Its needApprove and wbFlag values decide whether
     * getApprovalPsg calls the server at all.
     */
    public PriceDTO bean;//车型的实体类
    private StaticCarGroupDTO staticCarGroupDTO;       // 每种车型的数据

    private String serviceId;
    private String slat;
    private String slng;
    private String elat;
    private String elng;
    private String departureTime;
    private String departurelLongTime;
    private String flt;
    private String flightDate;
    private int flightDelayTime;
    private String startWhere;
    private String endWhere;
    private String flightArriveDate;
    private String shichang;
    private String licheng;
    private String mShiChang;
    private String mLiCheng;
    private String cartype;
    private String cityName;
    private String price;
    private String routeCode;
    /**
     * getCarPolicy writes wbFlag, wbReason, needApproveFlag and isAppointment only on a successful
     * reply with data. Until then they keep their defaults: 0, null, 0 and false.
     */
    private int wbFlag;//超标等级
    private int needApproveFlag;//是否需要审批
    private int carPassengerNum;//出行人数
    private String wbReason;//超标原因
    private boolean isAppointment;//预约的标志
    private String glOrderno;//订单号


    /**
     * Does nothing when the Intent is null. Otherwise each extra is read with its class name as
     * the key, so the launching screen must put them under the same keys. The estimate, the
     * estimate request, the booking request and the price entry are all dereferenced below without
     * checks, so all four must be present.
     */
    @Override
    public void initData(Intent intent) {

        AnyRun.ins(intent).whenNotNull(intentAnyRun -> {

            bookBookRequest = (BookBookRequest) intent.getSerializableExtra(BookBookRequest.class.getName());
            request = (EstimatePriceRequest) intent.getSerializableExtra(EstimatePriceRequest.class.getName());
            estimatePriceDTO = (EstimatePriceDTO) intent.getSerializableExtra(EstimatePriceDTO.class.getName());
            bean = (PriceDTO) intent.getSerializableExtra(PriceDTO.class.getName());

            // If several groups are flagged as selected, the last one wins. At least one must be
            // flagged, because cartype below reads the id of the kept group.
            for (StaticCarGroupDTO dto : estimatePriceDTO.getCarGroups()) {
                if (dto.isSelected()) {
                    //获取到当前选择的车型
                    //设置当前选中的车型
                    staticCarGroupDTO = dto;
                }
            }

            serviceId = String.valueOf(request.getServiceId());
            slat = request.getSlat();
            slng = request.getSlng();
            // The assignment inside the test stores departureTime even when it is empty. The long
            // form is computed only for a non-empty time; otherwise departurelLongTime stays null.
            if (!TextUtils.isEmpty(departureTime = request.getDepartureTime())) {//预约时间
                departurelLongTime = String.valueOf(TimeUtils.getyyMMddhhmmToLong(departureTime));//预约时间的long形式
            }
            // Flight number, flight date, delay and arrival are filled only for service id "3".
            // For any other service they stay null and flightDelayTime stays 0.
            if ("3".equals(serviceId)) {//接机
                flt = request.getFlt();
                flightDate = String.valueOf(bookBookRequest.getRoute().getFlightDepart());
                flightDelayTime = bookBookRequest.getRoute().getFlightDelayTime();
                // Reformats the route's arrival time from the pattern with seconds to the same
                // moment without seconds, so "… 08:30:00" becomes "… 08:30".
                flightArriveDate = TimeUtils.dateToFormat(bookBookRequest.getRoute().getArriveTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
            }
            startWhere = bookBookRequest.getRoute().getDepart();
            endWhere = bookBookRequest.getRoute().getArrive();
            shichang = String.valueOf(estimatePriceDTO.getDuration());
            licheng = String.valueOf(estimatePriceDTO.getDistance());
            cartype = String.valueOf(staticCarGroupDTO.getId());
            routeCode = bookBookRequest.getRoute().getRouteCode();
            cityName = "cityName";
            price = String.valueOf(bean.getPrice());
            mShiChang = "mShiChang";
            mLiCheng = "mLiCheng";
            // The passenger count is taken from the chosen price entry's maximum, not from the car
            // group.
            carPassengerNum = bean.getMaxCount();
        });

    }

    /**
     * Sends the passengers' level, the service id, the car type id and the company id as the
     * query. initData must have run first, so that serviceId and cartype are set.
     */
    @Override
    public void getCarPolicy(ArrayList<UserBean> selectUserBeans) {
        Map<String, String> map = new HashMap<>();
        map.put("level", MUtils.getRequestZhijiByPsg(selectUserBeans));
        map.put("serviceType", serviceId);//服务类型
        map.put("carType", cartype);//车型id
        // A company id of 0 is sent as an empty string rather than "0".
        map.put("cid", DataManager.getUser().getCompanyid() == 0 ? "" : String.valueOf(DataManager.getUser().getCompanyid()));//用户的所属公司id

        DataManager.getCarBookPolicyInfo(map)
                .subscribe(new DialogObserver<BaseResponseBean<BookMatchPolicyBean>>(v.getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network error leads to the blocking prompt, whose only active button
                        // finishes the page.
                        showDialogCanTCanCel("获取差旅政策信息失败，退出当前页面后请重新进入");
                    }

                    @Override
                    public void onNext(BaseResponseBean<BookMatchPolicyBean> bean) {

                        //在此处做账号被挤占的操作
                        if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(v.getContext(), bean.getMsg(), bean.getAndDedicatedResult());
                            return;
                        }


                        if (bean.getStatus() == 200) {
                            BookMatchPolicyBean data = bean.getData();
                            // A 200 reply with null data changes nothing and shows nothing, so the
                            // policy fields keep whatever values they already had.
                            if (data != null) {
                                v.onCarBookPolicyInfoSuccess(data);
                                //处理审批相关的东西
                                wbFlag = data.getWbFlag();
                                wbReason = data.getWbReason();
                                needApproveFlag = data.getNeedApprove();
                                // isAppointment mirrors needApproveFlag. Any non-zero value, not
                                // just 1, sets it to true.
                                if (needApproveFlag != 0) {
                                    //当需要审批的时候
                                    isAppointment = true;
                                } else {
                                    isAppointment = false;
                                }
                            }

                        } else {
                            // Any status other than 200 and the relogin status shows the blocking
                            // prompt and also toasts the server message.
                            showDialogCanTCanCel("获取差旅政策信息失败，退出当前页面后请重新进入");
                            Utils.toast(bean.getMsg());
                        }
                    }
                });
    }


    /**
     * Shows a prompt that neither the back key nor a touch outside can close. The left button,
     * which finishes the view, is therefore the only way out; the right button's handler does
     * nothing.
     */
    private void showDialogCanTCanCel(String message) {
        Dialog dialog = DialogUtil.showDialog(v.getContext(), "温馨提示", "知道了", "", message, new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {
                v.finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    public EstimatePriceDTO getEstimatePriceDTO() {
        return estimatePriceDTO;
    }

    public void setEstimatePriceDTO(EstimatePriceDTO estimatePriceDTO) {
        this.estimatePriceDTO = estimatePriceDTO;
    }

    /**
     * Not a plain getter. Each call stamps the current user's id as creator onto the stored
     * request object before returning it, so the field itself is changed as well.
     */
    public BookBookRequest getBookBookRequest() {
        bookBookRequest.setCreate(DataManager.getUser().getId());
        return bookBookRequest;

    }

    public void setBookBookRequest(BookBookRequest bookBookRequest) {
        this.bookBookRequest = bookBookRequest;
    }

    public EstimatePriceRequest getRequest() {
        return request;
    }

    public void setRequest(EstimatePriceRequest request) {
        this.request = request;
    }

    public PriceDTO getBean() {
        return bean;
    }

    public void setBean(PriceDTO bean) {
        this.bean = bean;
    }

    public StaticCarGroupDTO getStaticCarGroupDTO() {
        return staticCarGroupDTO;
    }

    public void setStaticCarGroupDTO(StaticCarGroupDTO staticCarGroupDTO) {
        this.staticCarGroupDTO = staticCarGroupDTO;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getSlat() {
        return slat;
    }

    public void setSlat(String slat) {
        this.slat = slat;
    }

    public String getSlng() {
        return slng;
    }

    public void setSlng(String slng) {
        this.slng = slng;
    }

    public String getElat() {
        return elat;
    }

    public void setElat(String elat) {
        this.elat = elat;
    }

    public String getElng() {
        return elng;
    }

    public void setElng(String elng) {
        this.elng = elng;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getDeparturelLongTime() {
        return departurelLongTime;
    }

    public void setDeparturelLongTime(String departurelLongTime) {
        this.departurelLongTime = departurelLongTime;
    }

    public String getFlt() {
        return flt;
    }

    public void setFlt(String flt) {
        this.flt = flt;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public int getFlightDelayTime() {
        return flightDelayTime;
    }

    public void setFlightDelayTime(int flightDelayTime) {
        this.flightDelayTime = flightDelayTime;
    }

    public String getStartWhere() {
        return startWhere;
    }

    public void setStartWhere(String startWhere) {
        this.startWhere = startWhere;
    }

    public String getEndWhere() {
        return endWhere;
    }

    public void setEndWhere(String endWhere) {
        this.endWhere = endWhere;
    }

    public String getFlightArriveDate() {
        return flightArriveDate;
    }

    public void setFlightArriveDate(String flightArriveDate) {
        this.flightArriveDate = flightArriveDate;
    }

    public String getShichang() {
        return shichang;
    }

    public void setShichang(String shichang) {
        this.shichang = shichang;
    }

    public String getLicheng() {
        return licheng;
    }

    public void setLicheng(String licheng) {
        this.licheng = licheng;
    }

    public String getmShiChang() {
        return mShiChang;
    }

    public void setmShiChang(String mShiChang) {
        this.mShiChang = mShiChang;
    }

    public String getmLiCheng() {
        return mLiCheng;
    }

    public void setmLiCheng(String mLiCheng) {
        this.mLiCheng = mLiCheng;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public int getWbFlag() {
        return wbFlag;
    }

    public void setWbFlag(int wbFlag) {
        this.wbFlag = wbFlag;
    }

    public int getNeedApproveFlag() {
        return needApproveFlag;
    }

    public void setNeedApproveFlag(int needApproveFlag) {
        this.needApproveFlag = needApproveFlag;
    }

    public String getWbReason() {
        return wbReason;
    }

    public void setWbReason(String wbReason) {
        this.wbReason = wbReason;
    }

    /**
     * True after a policy reply that required approval and false after one that did not.
     * setAppointment can override it at any time.
     */
    public boolean isAppointment() {
        return isAppointment;
    }

    public void setAppointment(boolean appointment) {
        isAppointment = appointment;
    }

    public String getGlOrderno() {
        return glOrderno;
    }

    public void setGlOrderno(String glOrderno) {
        this.glOrderno = glOrderno;
    }

    public int getCarPassengerNum() {
        return carPassengerNum;
    }

    public void setCarPassengerNum(int carPassengerNum) {
        this.carPassengerNum = carPassengerNum;
    }

    /**
     * Builds a new order on each call. It takes the token and sign from the given model, the
     * logged-in user's company and user ids, the route of the booking request, and the
     * over-standard reason.
     */
    @Override
    public CarBookBean.OrderBean getOrder(TaxiBookModel taxiBookModel) {
        CarBookBean.OrderBean order = new CarBookBean.OrderBean();
        order.setVelratroToken(taxiBookModel.getVelratroToken());
        order.setModelSign(taxiBookModel.getModelSign());
        // With no logged-in user, the company and user id fields are left unset and only a console
        // line is printed. The order is still returned.
        if (DataManager.getUser() != null) {
            order.setCid(String.valueOf(DataManager.getUser().getCompanyid()));
            order.setLoginuserid(String.valueOf(DataManager.getUser().getId()));
        } else System.out.println("登陆状态丢失");
        order.setRoute(bookBookRequest.getRoute());

        //差旅政策：超标原因
        order.setBookpolicy(!TextUtils.isEmpty(wbReason) ? wbReason : "");

        return order;
    }


    /**
     * Checks the chosen price entry, not needApproveFlag from the policy reply. Only a value of
     * exactly 1 goes on; null, 0 or any other value returns without calling the server or the
     * view.
     */
    @Override
    public void getApprovalPsg() {//审批布尔值（返回值1、0）

        if (bean.getNeedApprove() == null || bean.getNeedApprove() != 1) {//无需审批

            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("module", "taxi");
        // The level is read from the price entry's wbFlag, not from the wbFlag field filled by the
        // policy reply.
        map.put("webeiflage", String.valueOf(bean.getWbFlag()));//超标等级
        map.put("violatePrice", "0");//固定传0
        // The approvers are looked up for the passengers held in the application-wide selectedPsgs
        // list, not for a list passed into this method.
        map.put("empids", AppUtils.getApprovePsgsIdsParamByCar(MyApplication.getApplication().selectedPsgs));//根据所选人的移动id集合
        // The sign is computed over this same JSON string, so every map entry must be in place
        // before this line. Adding to the payload after signing would make the sign and the
        // payload disagree.
        String json = AppUtils.dataToJson(map);

        RxRetrofitManager.getInstance().setTag("getNewCarBookApprovePsgs").getApiService()
                .getNewHotelBookApprovePsgs(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<List<HotelNewApprovePsgsBean>>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<List<HotelNewApprovePsgsBean>>>(v.getContext(), false, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<HotelNewApprovePsgsBean>> result) {

                        //在此处做账号被挤占的操作
                        if (result.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(v.getContext(), result.getMsg(), result.getAndDedicatedResult());
                            return;
                        }

                        // The server's list is passed on as it arrives, with no null or empty
                        // check here.
                        v.onCarBookApprovePsgSuccess(result.getData());
                    }

                    @Override
                    public void onFailed(BaseResponseBean<List<HotelNewApprovePsgsBean>> result) {
                        // Failure and error both hand the view an empty list before showing a
                        // message, so on these paths the view still receives its approver
                        // callback.
                        v.onCarBookApprovePsgSuccess(new ArrayList<>());
                        v.showToast(result.getMsg());
                    }

                    @Override
                    public void onErrors(Throwable e) {
                        v.onCarBookApprovePsgSuccess(new ArrayList<>());
                        // A transport error shows a fixed message, while a server failure above
                        // shows the server's own text.
                        v.showToast("获取审批人信息失败，请返回重试");
                    }
                });

    }

    /**
     * Returns the same text as TAG, so callers can read it without an instance.
     */
    public static String getTAG() {
        return "CarBookPresenter";
    }

}
