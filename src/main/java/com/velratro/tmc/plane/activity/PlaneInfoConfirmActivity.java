/*
 * Shows the booking summary for one or two flight routes passed in by intent extras, and drives
 * the order from price check through to payment. initData copies the extras, setViews fills the
 * rows, and caculatePrice keeps ticketPrice, insuranceFee and totalPrice in step with any fare the
 * server offers. Submitting asks the presenter for a price check; its replies may reprice routes
 * or send the user back to search. They can also fetch the travel policy, whose reply runs
 * checkWeiMFlag and fiestRoute to decide whether create sends the order. Once an order exists,
 * getPlaneOrderStatus polls until it is found or 16 seconds pass, then hands off to a status,
 * order-list or payment screen.
 */
package com.velratro.tmc.plane.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.approve.adapter.HotelApprovePersionStateAdapterNew2;
import com.velratro.tmc.base.BaseMvpActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.bean.MyFirstEvent;
import com.velratro.tmc.bean.MySecondEvent;
import com.velratro.tmc.common.PayListActivity;
import com.velratro.tmc.common.bean.PayOrderBean;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.diy.NameByCardNumUtil;
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.velratro.tmc.hotel.viewbinder.plane.PlaneBottomBarData;
import com.velratro.tmc.hotel.viewbinder.plane.PlaneBottomBarFilterBarViewBinder;
import com.velratro.tmc.hotel.viewbinder.plane.PlaneBottomShowFilterBarViewBinder;
import com.velratro.tmc.hotel.viewbinder.plane.PlaneConfirmPsgAdapter;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.personalcenter.activity.ApplyNoDetailActivity;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;
import com.velratro.tmc.plane.bean.InsuranceBean;
import com.velratro.tmc.plane.bean.InsuranceRoot;
import com.velratro.tmc.plane.bean.JtBean;
import com.velratro.tmc.plane.bean.MustLowCangWei;
import com.velratro.tmc.plane.bean.PlaneCheckPriceDataBean;
import com.velratro.tmc.plane.bean.PlaneListBean;
import com.velratro.tmc.plane.bean.PlaneLowPriceBean;
import com.velratro.tmc.plane.bean.PlaneNewPolicyBean;
import com.velratro.tmc.plane.bean.PlaneOrderDetailBean;
import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;
import com.velratro.tmc.plane.bean.PlaneWeiItemBean;
import com.velratro.tmc.plane.bean.RequestCreatePlaneOrder;
import com.velratro.tmc.presenter.PlaneInfoPresenterImpl;
import com.velratro.tmc.train.bean.CrmCompanyServiceFee;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.views.CustomPlaneDialog;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.PlaneDetailListCardViewNewNoCard;
import com.velratro.tmc.views.dialog.DialogTaxiFragment;
import com.velratro.tmc.views.dialog.PlaneMulitColorDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.telvobex.filterbar.FilterBar;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.my.lib.util.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view half of an MVP pair with PlaneInfoPresenterImpl and receives the presenter's
 * results through the Contract.PlaneCheckInfoView callbacks below. The whole booking state lives
 * in this activity's fields, so the order of the callbacks decides which prices and flags an order
 * is built from.
 */
public class PlaneInfoConfirmActivity extends BaseMvpActivity<Contract.PlaneCheckInfoView, PlaneInfoPresenterImpl> implements Contract.PlaneCheckInfoView, View.OnClickListener {


    TextView planeFromCityTv;
    TextView planeToCityTv;
    ImageView titleBack;
    ImageView titleHome;
    TextView chailvInfoTv;
    TextView planeInfoApproveName;

    private ImageView ivSingleArrow;
    private ImageView ivWFArrow;
    private ImageView ivBack;
    private ImageView ivReturnHome;

    private LinearLayout llPriceDialog;
    private LinearLayout llCardUp;
    private LinearLayout llCardDown;
    private LinearLayout llApproveLayout;
    private TextView tvTotalPrices;
    private TextView tvNextSubmit;
    private TextView tvFromCityname;
    private TextView tvToCityname;
    private TextView tvApprovename;
    private TextView tvChailvDesc;
    private MyExpandableListView psgExpandListView;
    private MyExpandableListView approveExpandListView;

    ImageView singIv;
    ImageView wangfanIv;

    RelativeLayout rlTop;

    RelativeLayout activityPlaneBook;

    PlaneDetailListCardViewNewNoCard planeBookCardview1;
    PlaneDetailListCardViewNewNoCard planeBookCardview2;
    LinearLayout planeBookClickPricedetail;
    TextView planeBookAllprice;
    TextView planeBookCommit;

    LinearLayout planeConfirmApproveStatusLl;
    MyExpandableListView planeApproveOrderDetailLv;

    LinearLayout goBackUp11;
    LinearLayout goBackArrow11;

    ItemView planeBookPeisongAddr;
    ItemView planeBookApplyNo;
    ItemView planeBookContact;
    ItemView planeBookTel;
    ItemView planeBookInsurance;
    ItemView planeBookEmail;
    ItemView planeSendDetailReason;
    ItemView planeSendDetailWeiItem;
    ItemView planeSendDetailWeiReason;
    ItemView planePayWay;
    ItemView paymentType;
    View shenpei;
    ItemView planeInfoConfirmContactSendWay;

    MyExpandableListView planeInfoConfirmPsgLv;

    LinearLayout btmSend;

    //判断是单程还是往返
    private boolean isWF = false;
    /**
     * applyNo and itemreason come straight from intent extras; an empty value hides the matching
     * row in setViews, and create later reads the rows' displayed content rather than these
     * fields.
     */
    private String applyNo, itemreason;
    /**
     * owPriceChange and rtPriceChange stay null until a price-check dialog supplies a new fare as
     * text; while non-null, caculatePrice parses them with Double.parseDouble and uses them in
     * place of the cabin price.
     */
    String owPriceChange;//单程改签价格
    String rtPriceChange;//返程改签价格
    private CrmCompanyServiceFee CrmCompanyServiceFee;
    /**
     * Set true in setViews only when the approval list has an entry at approveLevelPosition;
     * payCom uses it to choose between the auto-ticket path and the status screen.
     */
    private boolean needApprove; //是否需要审批
    private String peisongAddr;
    /**
     * Sum of every route's fare as of the last caculatePrice, so with two routes it already holds
     * both fares; getUsers and the bottom bar reuse this combined value.
     */
    private double ticketPrice;
    /**
     * First route's airport tax plus fuel tax, truncated to int in caculatePrice; the second
     * route's taxes go only into a local total there.
     */
    private int airportFuelTax;
    /**
     * Per-route sum of the sale prices of the checked insurance items; caculatePrice doubles it
     * only in a local variable when there are two routes.
     */
    private double insuranceFee;
    /**
     * Grand total for all passengers; it is shown in the bottom bar and price text, sent in the
     * create request and passed to the status screen.
     */
    private double totalPrice;


    /**
     * Null when the policy reply was not 200, when its data was the text null, 201 or 202, or when
     * its chailvcontent was null or the text null; the MUtils policy checks receive it as it
     * stands.
     */
    private PlaneNewPolicyBean newPolicyBean;

    /**
     * Approval levels from the extras; approveLevelPosition picks the level whose approvers are
     * shown and must be below albs.size() for the approval section to switch on.
     */
    private List<HotelNewApprovePsgsBean> albs;
    private int approveLevelPosition;

    private HotelApprovePersionStateAdapterNew2 approveAdapter;

    /**
     * weiDescrible starts as an extra shown in setViews and is overwritten by weiDialog with the
     * text the user accepted; weiReason only feeds its row.
     */
    private String weiDescrible, weiReason;

    /**
     * caculatePrice, setPlaneCardInfo and getRoute read firstRoute2 directly; a non-null
     * secondRoute2 is what gives the order a second card, a second Route entry and ordertype rt.
     */
    PlaneRouteBeanWF firstRoute2;
    PlaneRouteBeanWF secondRoute2;
    private String jtSinglecityname;
    private String jtWFcityname;

    /**
     * Passengers from the extras; the list size multiplies the per-person total in caculatePrice
     * and each entry becomes one PsgBean in getUsers.
     */
    private List<UserBean> psgLists;
    private PlaneConfirmPsgAdapter psgAdapter;
    private String payType;

    //保险
    private String baoxianType;
    /**
     * Holds the basic and recommended insurance lists; only items whose isChecked() is true count
     * toward the fee, the displayed names and the insurances sent with the order.
     */
    private InsuranceRoot insuranceRoot;
    private int approveId;
    private long tripRouteId;

    //经停
    private JtBean jBeans, jBeanW;
    /**
     * nTimePriceS and nTimePriceWF are copied unchanged into the timePrice of the first and second
     * Route; jBeans and jBeanW, when present, give each Route its stop city and stop times.
     */
    private double nTimePriceS, nTimePriceWF;

    /**
     * When true, the home button and every back-to-search path return to ApplyNoDetailActivity
     * with tripApproveNo, and the trip beans below are forwarded to the next screen.
     */
    private boolean fromTripApply;
    private String tripApproveNo;

    private CrmAppform.ItemsModel tripApproveBean;
    private TripRouteMergeBean routeBean;
    private List<UserBean> tripPsgs;

    /**
     * A one-element array rather than a boolean so that the lambda passed to getFuwufei in
     * caculatePrice can write it; the value decides whether the service fee is added to totalPrice
     * and is sent as showServiceCharge.
     */
    boolean[] isShowFuwufee = {false};
    private String paymentTypeStr;
    private String autoTicket;

    /**
     * Milliseconds counted by the polling timer in getPlaneOrderStatus, growing by 1000 per tick
     * up to the 16000 cut-off.
     */
    private long time;
    /**
     * Filled by the asynchronous request started in initData; create refuses to send an order
     * while it is still null.
     */
    private String resubmitToken;

    private String contactEmail;
    private boolean isSendPhoneMsg;
    private boolean isSendEmailMsg;

    /**
     * The only data item of the bottom FilterBar: setViews adds it, caculatePrice writes the
     * formatted total into it, and the show callback in initListener fills its routes.
     */
    PlaneBottomBarData bottomBarData = new PlaneBottomBarData();
    FilterBar bottomBar;
    private String contactPhone;
    private String contactName;
    /**
     * When true, submit also checks each route's cabin for pfrom W to decide which notice, if any,
     * comes before the price check.
     */
    private boolean isShare = false;

    @Override
    protected PlaneInfoPresenterImpl createPresenter() {
        return new PlaneInfoPresenterImpl();
    }

    /**
     * Stays true until the user confirms the whitelist dialog in reRequestData2; after that,
     * getRoute returns the cached and repriced routes list instead of building a new one.
     */
    private boolean isFrist=true;
    /**
     * Copies every booking input out of the intent before any view work, falling back to
     * AdminViewRuleUtil.INS.getPlaneFuWuFei() when no service-fee rule was passed. It also starts
     * the resubmit-token request, whose reply arrives later and must have arrived before create
     * can send an order.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        isShare = intent.getBooleanExtra("isShare", false);
        firstRoute2 = (PlaneRouteBeanWF) intent.getSerializableExtra("firstRoute");
        secondRoute2 = (PlaneRouteBeanWF) intent.getSerializableExtra("secondRoute");
        jtSinglecityname = intent.getStringExtra("jtSinglecityname");
        jtWFcityname = intent.getStringExtra("jtWFcityname");
        psgLists = (List<UserBean>) intent.getSerializableExtra("psgsList");
        payType = intent.getStringExtra("payType");
        baoxianType = intent.getStringExtra("baoxianType");
        insuranceRoot = (InsuranceRoot) intent.getSerializableExtra("insuranceRoot");
        CrmCompanyServiceFee = (CrmCompanyServiceFee) intent.getSerializableExtra("CrmCompanyServiceFee");
        if (CrmCompanyServiceFee==null){
            CrmCompanyServiceFee =AdminViewRuleUtil.INS.getPlaneFuWuFei();
        }
        peisongAddr = intent.getStringExtra("peisongAddr");
        applyNo = intent.getStringExtra("applyNo");
        itemreason = intent.getStringExtra("itemReason");
        weiDescrible = intent.getStringExtra("weiDescrible");
        weiReason = intent.getStringExtra("weiReason");
        albs = (List<HotelNewApprovePsgsBean>) intent.getSerializableExtra("approveLevel");
        approveLevelPosition = intent.getIntExtra("approveLevelPosition", 0);
        contactName = intent.getStringExtra("contactName");
        contactPhone = intent.getStringExtra("contactPhone");
        singleWei = intent.getBooleanExtra("singleWei", false);
        wangfanWei = intent.getBooleanExtra("wangfanWei", false);

        jBeans = (JtBean) intent.getSerializableExtra("jBeans");
        jBeanW = (JtBean) intent.getSerializableExtra("jBeanW");
        isNhour = intent.getBooleanExtra("isNhour", false);
        isNhourWF = intent.getBooleanExtra("isNhourWF", false);
        approveId = intent.getIntExtra("approveId", 0);
        nTimePriceS = intent.getDoubleExtra("nTimePriceS", 0);
        nTimePriceWF = intent.getDoubleExtra("nTimePriceWF", 0);
        contactEmail = intent.getStringExtra("contactEmail");
        isSendPhoneMsg = intent.getBooleanExtra("contactSendPhone", false);
        isSendEmailMsg = intent.getBooleanExtra("contactSendEmail", false);
        tripRouteId = intent.getLongExtra("tripRouteId", 0);
        fromTripApply = intent.getBooleanExtra("fromTripApply", false);

        tripApproveNo = intent.getStringExtra("tripApproveNo");
        tripApproveBean = (CrmAppform.ItemsModel) intent.getSerializableExtra("crmTripBean");
        routeBean = (TripRouteMergeBean) intent.getSerializableExtra("crmTripRouteBean");
        tripPsgs = (List<UserBean>) intent.getSerializableExtra("tripPsgs");

        paymentTypeStr = intent.getStringExtra("paymentType");
        // The request body is just an empty map serialised to JSON. A 200 reply's data becomes
        // resubmitToken; any other code shows the returned text as a toast and leaves the token
        // null.
        String json = AppUtils.dataToJson(new HashMap<String, Object>());
        RetrofitUtil.resubmitGetToken(context, json, null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean result, int requestCode, String data, Object pojo) {
                if (requestCode == 200) {
                    resubmitToken = data;
                } else {
                    ToastUtil.show(data);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });

    }

    /**
     * Looks up the views used by id after ButterKnife.bind. When the screen was opened from a trip
     * application, the home icon is swapped to match the ApplyNoDetailActivity target that onClick
     * uses.
     */
    @Override
    protected void findViews() {
        ButterKnife.bind(this);
        ivBack = (ImageView) findViewById(R.id.title_back);
        tvFromCityname = (TextView) findViewById(R.id.plane_from_city_tv);
        tvToCityname = (TextView) findViewById(R.id.plane_to_city_tv);
        ivSingleArrow = (ImageView) findViewById(R.id.sing_iv);
        ivWFArrow = (ImageView) findViewById(R.id.wangfan_iv);
        ivReturnHome = (ImageView) findViewById(R.id.title_home);
        llPriceDialog = (LinearLayout) findViewById(R.id.plane_book_click_pricedetail);
        tvTotalPrices = (TextView) findViewById(R.id.plane_book_allprice);
        tvNextSubmit = (TextView) findViewById(R.id.plane_book_commit);
        llCardDown = (LinearLayout) findViewById(R.id.go_back_arrow_11);
        llCardUp = (LinearLayout) findViewById(R.id.go_back_up_11);
        psgExpandListView = (MyExpandableListView) findViewById(R.id.plane_info_confirm_psg_lv);

        itemPayWay=(ItemView)findViewById(R.id.plane_pay_way);
        itemInsurance=(ItemView)findViewById(R.id.plane_book_insurance);
        itemAddress=(ItemView)findViewById(R.id.plane_book_peisong_addr);
        itemApplyNo=(ItemView)findViewById(R.id.plane_book_applyNo);

        itemReason=(ItemView)findViewById(R.id.plane_send_detail_reason);
        itemWeiItem=(ItemView)findViewById(R.id.plane_send_detail_weiItem);
        itemWeiReason=(ItemView)findViewById(R.id.plane_send_detail_weiReason);

        llApproveLayout = (LinearLayout) findViewById(R.id.plane_confirm_approveStatus_ll);
        approveExpandListView = (MyExpandableListView) findViewById(R.id.plane_approve_order_detail_lv);

        itemContact=(ItemView) findViewById(R.id.plane_book_contact);
        itemPhone=(ItemView) findViewById(R.id.plane_book_tel);
        cardView1=(PlaneDetailListCardViewNewNoCard)findViewById(R.id.plane_book_cardview1);
        cardView2=(PlaneDetailListCardViewNewNoCard)findViewById( R.id.plane_book_cardview2);
        itemEmail =(ItemView)findViewById(R.id.plane_book_email);
        itemSend=(ItemView)findViewById(R.id.plane_info_confirm_contact_send_way);

        tvApprovename = (TextView) findViewById(R.id.plane_info_approve_name);
        tvChailvDesc = (TextView) findViewById(R.id.chailv_info_tv);
        if (fromTripApply) {
            ivReturnHome.setImageResource(R.drawable.return_trip_detail_icon);
        }

        NameByCardNumUtil.chaobiaoName(itemWeiReason);
    }

    /**
     * Rows found in findViews; create reads the contact, phone, apply number, reason and violation
     * reason straight from their displayed content, so setViews must have filled them first.
     */
    private ItemView itemAddress, itemApplyNo,itemContact,itemPhone,itemEmail,itemInsurance,itemReason,itemWeiItem,itemWeiReason,itemSend,itemPayWay;

    private PlaneDetailListCardViewNewNoCard cardView1,cardView2;
    /**
     * Sends clicks to onClick and sets up the bottom bar. The bar's show callback rebuilds its
     * route rows each time the bar opens, so the rows always use the current ticketPrice and
     * insuranceFee.
     */
    @Override
    protected void initListener() {

        ivBack.setOnClickListener(this);
        llCardDown.setOnClickListener(this);
        llCardUp.setOnClickListener(this);
        llPriceDialog.setOnClickListener(this);
        tvNextSubmit.setOnClickListener(this);
        ivReturnHome.setOnClickListener(this);
        // Keeps the approval list to one open group: expanding a group collapses every other group
        // of approveAdapter.
        approveExpandListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                for (int i = 0; i < approveAdapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        approveExpandListView.collapseGroup(i);
                    }
                }
            }
        });

        // Empty cancel text, and the down and up icons for the bar's selected and unselected
        // states.
        bottomBarData.setCancelText("");
        bottomBarData.setSelectDrawable(R.drawable.book_bottom_price_down_icon);
        bottomBarData.setUnSelectDrawable(R.drawable.book_bottom_price_up_icon);
        bottomBarData.setCancelText("");

        bottomBar.setShowBeforeCallBack(o -> {

            // One row per route; each row gets the combined ticketPrice and insuranceFee fields
            // rather than a per-route fare.
            bottomBarData.setRoutes(new ArrayList<PlaneBottomBarData.Route>() {{
                add(new PlaneBottomBarData.Route("", firstRoute2.getBean().getOrgname(), firstRoute2.getBean().getArriname(), firstRoute2.getBean().getDepttime(),
                        firstRoute2.getBean().getAirline(), firstRoute2.getCangweiBean().getDisdes(), null, "", firstRoute2.getBean().getAirporttax(),
                        firstRoute2.getBean().getFueltax(), firstRoute2.getBean().getDeptdate(), firstRoute2.getBean().getArridate(), ticketPrice, -1, insuranceFee));
                if (secondRoute2 != null) {
                    add(new PlaneBottomBarData.Route("", secondRoute2.getBean().getOrgname(), secondRoute2.getBean().getArriname(), secondRoute2.getBean().getDepttime(),
                            secondRoute2.getBean().getAirline(), secondRoute2.getCangweiBean().getDisdes(), null, "", secondRoute2.getBean().getAirporttax(),
                            secondRoute2.getBean().getFueltax(), secondRoute2.getBean().getDeptdate(), secondRoute2.getBean().getArridate(), ticketPrice, -1, insuranceFee));
                }
            }});

            // Gives each row its checked basic and recommended insurance sums and the passenger
            // count, summed the same way caculatePrice builds insuranceFee; with no insuranceRoot
            // both sums stay 0.
            NiceUtil.forEach(bottomBarData.getRoutes(), wf -> {
                double basePrice = 0, recommendPrice = 0;
                if (insuranceRoot != null) {
                    for (InsuranceBean data : insuranceRoot.getBasics()) {
                        if (data.isChecked()) {
                            basePrice += data.getSalePrice();
                        }
                    }

                    for (InsuranceBean data : insuranceRoot.getRecommend()) {
                        if (data.isChecked()) {
                            recommendPrice += data.getSalePrice();
                        }
                    }
                }
                wf.setBaoxian(basePrice);
                wf.setReBaoxian(recommendPrice);
                wf.setPsgSize(psgLists.size());
            });
            bottomBar.notifyDataSetChanged();
        });
        bottomBar.notifyDataSetChanged();
    }

    @Override
    protected void getData() {
    }

    /**
     * Fills every summary row from the fields set in initData and hides rows whose value is empty.
     * setPlaneCardInfo runs first because it sets isWF. caculatePrice runs last because it writes
     * into bottomBarData, which the bar must already be readied with.
     */
    @Override
    protected void setViews() {
        autoTicket = (String) SPUtils.get(this, "planeautoticket", "");
        setPlaneCardInfo();
        if (psgLists != null && psgLists.size() > 0) {
            psgAdapter = new PlaneConfirmPsgAdapter(context, psgLists);
            psgExpandListView.setAdapter(psgAdapter);
        }

        // Joins the names of the checked items with a comma, basics first and then recommended;
        // for example, checked basic A and recommended B give A,B, and no checked item hides the
        // row.
        StringBuilder insureName = new StringBuilder();
        for (InsuranceBean data : insuranceRoot.getBasics()) {
            if (data.isChecked()) {
            if (insureName.length()!=0) {
                insureName.append(",");
                }
                insureName.append(data.getName());
            }
        }
        for (InsuranceBean data : insuranceRoot.getRecommend()) {
            if (data.isChecked()) {
            if (insureName.length()!=0) {
                insureName.append(",");
                }
                insureName.append(data.getName());
            }
        }

        if (NiceUtil.isEmpty(insureName.toString())) {
            itemInsurance.setVisibility(View.GONE);
        } else {
            itemInsurance.setVisibility(View.VISIBLE);
            itemInsurance.setContent(insureName.toString());
        }

        //地址
        if (TextUtils.isEmpty(peisongAddr)) {
            itemAddress.setVisibility(View.GONE);
        } else {
            itemAddress.setVisibility(View.VISIBLE);
            itemAddress.setContent(peisongAddr);
        }
        //是否为申培
        if ("com".equals(paymentTypeStr)) {
            // Payment type com shows the company label and makes the shenpei view visible; any
            // other value, null included, shows the personal label and hides it.
            paymentType.setContent("企业支付");
            shenpei.setVisibility(View.VISIBLE);
        } else {
            paymentType.setContent("个人支付");
            shenpei.setVisibility(View.GONE);
        }
        //申请单号
        if (TextUtils.isEmpty(applyNo)) {
            itemApplyNo.setVisibility(View.GONE);
        } else {
            itemApplyNo.setVisibility(View.VISIBLE);
            itemApplyNo.setContent(applyNo);
        }
        //差旅事由
        if (TextUtils.isEmpty(itemreason)) {
            itemReason.setVisibility(View.GONE);
        } else {
            itemReason.setVisibility(View.VISIBLE);
            itemReason.setContent(itemreason);
        }
        //违反政策

        if(TextUtils.isEmpty(weiDescrible)){
            itemWeiItem.setVisibility(View.GONE);
        }else {
            itemWeiItem.setVisibility(View.VISIBLE);
            itemWeiItem.setContent(weiDescrible);
        }

        if (TextUtils.isEmpty(weiReason)) {
            itemWeiReason.setVisibility(View.GONE);
        } else {
            itemWeiReason.setVisibility(View.VISIBLE);
            itemWeiReason.setContent(weiReason);
        }

        // The whole travel-info card is hidden only when the apply number, reason, violation item
        // and violation reason are all empty.
        if (TextUtils.isEmpty(applyNo) && TextUtils.isEmpty(itemreason)
                &&TextUtils.isEmpty(weiDescrible)&& TextUtils.isEmpty(weiReason)) {
            tvChailvDesc.setVisibility(View.GONE);
            findViewById(R.id.chailv_info_CardView).setVisibility(View.GONE);
        } else {
            tvChailvDesc.setVisibility(View.VISIBLE);
        }

        //审批人
        if (albs != null && albs.size() > 0) {
            // needApprove turns true only when albs has an entry at approveLevelPosition; with a
            // non-empty list and an out-of-range position it keeps its false default and the
            // section keeps its layout visibility. The approver adapter is made only if that level
            // has approvers, and its first group starts expanded.
            if (albs.size() > approveLevelPosition) {
                needApprove = true;
                llApproveLayout.setVisibility(View.VISIBLE);
                if (albs.get(approveLevelPosition).getShenpirens() != null && albs.get(approveLevelPosition).getShenpirens().size() > 0) {
                    approveAdapter = new HotelApprovePersionStateAdapterNew2(getContext(),albs.get(approveLevelPosition).getShenpiMap(), albs.get(approveLevelPosition).getName());
                    approveExpandListView.setAdapter(approveAdapter);
                    approveExpandListView.expandGroup(0);
                }
            }
        } else {
            needApprove = false;
            llApproveLayout.setVisibility(View.GONE);
        }
        //联系人
        if (TextUtils.isEmpty(contactName)) {
            itemContact.setVisibility(View.GONE);
        } else {
            itemContact.setVisibility(View.VISIBLE);
            itemContact.setContent(contactName);

        }
        //联系方式
        if (TextUtils.isEmpty(contactPhone)) {
            itemPhone.setVisibility(View.GONE);
        } else {
            itemPhone.setVisibility(View.VISIBLE);
            itemPhone.setContent(contactPhone);
        }

        //邮箱
        if (TextUtils.isEmpty(contactEmail)) {
            itemEmail.setVisibility(View.GONE);
        } else {
            itemEmail.setContent(contactEmail);
            itemEmail.setVisibility(View.VISIBLE);
        }
        //推送往机票内容
        if (isSendPhoneMsg && isSendEmailMsg) {
            // The send-way row reflects both flags: both set, phone only, email only, or hidden
            // with empty text when neither is set.
            itemSend.setVisibility(View.VISIBLE);
            itemSend.setContent("短信和邮箱");
        } else if (isSendPhoneMsg && !isSendEmailMsg) {
            itemSend.setVisibility(View.VISIBLE);
            itemSend.setContent("短信");
        } else if (!isSendPhoneMsg && isSendEmailMsg) {
            itemSend.setVisibility(View.VISIBLE);
            itemSend.setContent("邮箱");
        } else {
            itemSend.setVisibility(View.GONE);
            itemSend.setContent("");
        }

        // Readies the bottom bar so that its submit action runs submit, registers the view binder
        // for PlaneBottomBarData and adds the one data item; the third lambda copies an item with
        // Utils.copyAs.
        bottomBar.ready(new PlaneBottomBarFilterBarViewBinder((s) ->
                submit(s)), o -> {

        }, o -> Utils.copyAs(o, o.getClass()));
        bottomBar.register(PlaneBottomBarData.class, new PlaneBottomShowFilterBarViewBinder());
        bottomBar.addData(bottomBarData);
        bottomBarData.setName("提交订单");
        caculatePrice();

    }

    /**
     * Does the same pre-check as the commit button in onClick. After the early-return check and
     * the analytics event, it may show a notice about the product type. Only the notice's left
     * button, or having no notice at all, leads to getPresenter().getCheckPrice with the
     * passengers, getRoute() and getUsers(). The right button closes the notice without a request.
     */
    private void submit(String s) {
        // Returns early when AppUtils.checkFastClick() is false, so nothing is sent for that
        // press.
        if (!AppUtils.checkFastClick()) {
            return;
        }

        MobclickAgent.onEvent(context, "air_place_order");

        // For shared bookings, each route whose cabin pfrom equals W and has a proSource counts
        // once: proSource 1 sets hasSpecial and any other value sets gwg. A route with another
        // pfrom or no proSource sets neither flag.
        if (isShare) {
            boolean gwg = false;
            boolean hasSpecial = false;
            if (firstRoute2 != null && firstRoute2.getCangweiBean().getPfrom().equals("W") && firstRoute2.getCangweiBean().getProSource() != null) {
                if (firstRoute2.getCangweiBean().getProSource() == 1) {
                    hasSpecial = true;
                } else {
                    gwg = true;
                }
            }
            if (secondRoute2 != null && secondRoute2.getCangweiBean().getPfrom().equals("W") && secondRoute2.getCangweiBean().getProSource() != null) {
                if (secondRoute2.getCangweiBean().getProSource() == 1) {
                    hasSpecial = true;
                } else {
                    gwg = true;
                }
            }

            // gwg and hasSpecial together, or hasSpecial alone, show the longer combined notice;
            // gwg alone shows the shorter one; neither flag goes straight to the price check.
            // Example: a first route with W and proSource 1 and a second with W and proSource 2
            // set both flags, so the combined notice appears.
            if (gwg) {
                if (hasSpecial) {
                    DialogUtil.showDialog(context, "温馨提示", "继续提交", "取消", "此机票为特殊产品，有价格优势。出票时间不确定，最晚为起飞前2.5小时，请您根据行程安排，合理预订。\n\n共享航班的特殊产品是由航空公司直接处理，可能会出实际承运航空公司的机票。如需指定该航司出票，请预订非特殊产品。", new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                        }

                        @Override
                        public void onRightClick() {

                        }
                    });
                } else {
                    DialogUtil.showDialog(context, "温馨提示", "继续提交", "取消", "共享航班的官网产品是由航空公司直接处理，可能会出实际承运航空公司的机票。如需指定该航司出票，请预订非官网产品。", new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                        }

                        @Override
                        public void onRightClick() {

                        }
                    });
                }
            } else {
                if (hasSpecial) {
                    DialogUtil.showDialog(context, "温馨提示", "继续提交", "取消", "此机票为特殊产品，有价格优势。出票时间不确定，最晚为起飞前2.5小时，请您根据行程安排，合理预订。\n\n共享航班的特殊产品是由航空公司直接处理，可能会出实际承运航空公司的机票。如需指定该航司出票，请预订非特殊产品。", new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                        }

                        @Override
                        public void onRightClick() {

                        }
                    });
                } else {
                    getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                }
            }
        } else {
            // Outside shared bookings pfrom is not checked, and proSource 1 on either route is the
            // only trigger for the notice.
            Integer proSource = firstRoute2.getCangweiBean().getProSource();
            if ((proSource != null && proSource == 1) || (secondRoute2 != null && secondRoute2.getCangweiBean().getProSource() != null && secondRoute2.getCangweiBean().getProSource() == 1)) {
                DialogUtil.showDialog(context, "温馨提示", "继续提交", "取消", "此机票为特殊产品，有价格优势。出票时间不确定，最晚为起飞前2.5小时，请您根据行程安排，合理预订。", new MyDialog.OnButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                        getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
            } else {
                getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
            }
        }
    }

    /**
     * Handles the screen's clicks: the commit button repeats submit's checks inline, the two arrow
     * containers toggle the second flight card, back closes the screen, and home leaves for either
     * the trip application or the flight query.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same flow as submit, triggered by the commit view's own click instead of the bottom
            // bar.
            case R.id.plane_book_commit:

                if (!AppUtils.checkFastClick()) {
                    return;
                }

                MobclickAgent.onEvent(context, "air_place_order");

                if(isShare){
                    boolean gwg = false;
                    boolean hasSpecial = false;
                    if(firstRoute2 != null && firstRoute2.getCangweiBean().getPfrom().equals("W") && firstRoute2.getCangweiBean().getProSource() != null){
                        if(firstRoute2.getCangweiBean().getProSource()==1){
                            hasSpecial = true;
                        }else {
                            gwg = true;
                        }
                    }
                    if(secondRoute2 != null && secondRoute2.getCangweiBean().getPfrom().equals("W") && secondRoute2.getCangweiBean().getProSource() != null){
                        if(secondRoute2.getCangweiBean().getProSource()==1){
                            hasSpecial = true;
                        }else {
                            gwg = true;
                        }
                    }

                    if(gwg){
                        if(hasSpecial){
                            DialogUtil.showDialog(context,"温馨提示","继续提交","取消","此机票为特殊产品，有价格优势。出票时间不确定，最晚为起飞前2.5小时，请您根据行程安排，合理预订。\n\n共享航班的特殊产品是由航空公司直接处理，可能会出实际承运航空公司的机票。如需指定该航司出票，请预订非特殊产品。", new MyDialog.OnButtonClickListener() {
                                @Override
                                public void onLeftClick() {
                                    getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                                }

                                @Override
                                public void onRightClick() {

                                }
                            });
                        }else{
                            DialogUtil.showDialog(context,"温馨提示","继续提交","取消","共享航班的官网产品是由航空公司直接处理，可能会出实际承运航空公司的机票。如需指定该航司出票，请预订非官网产品。", new MyDialog.OnButtonClickListener() {
                                @Override
                                public void onLeftClick() {
                                    getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                                }

                                @Override
                                public void onRightClick() {

                                }
                            });
                        }
                    }else{
                        if(hasSpecial){
                            DialogUtil.showDialog(context,"温馨提示","继续提交","取消","此机票为特殊产品，有价格优势。出票时间不确定，最晚为起飞前2.5小时，请您根据行程安排，合理预订。\n\n共享航班的特殊产品是由航空公司直接处理，可能会出实际承运航空公司的机票。如需指定该航司出票，请预订非特殊产品。", new MyDialog.OnButtonClickListener() {
                                @Override
                                public void onLeftClick() {
                                    getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                                }

                                @Override
                                public void onRightClick() {

                                }
                            });
                        }else{
                            getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                        }
                    }
                }else{
                    Integer proSource = firstRoute2.getCangweiBean().getProSource();
                    if((proSource != null && proSource == 1)||(secondRoute2 !=null && secondRoute2.getCangweiBean().getProSource()!=null && secondRoute2.getCangweiBean().getProSource()== 1)){
                        DialogUtil.showDialog(context,"温馨提示","继续提交","取消","此机票为特殊产品，有价格优势。出票时间不确定，最晚为起飞前2.5小时，请您根据行程安排，合理预订。", new MyDialog.OnButtonClickListener() {
                            @Override
                            public void onLeftClick() {
                                getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                            }

                            @Override
                            public void onRightClick() {

                            }
                        });
                    }else{
                        getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                    }
                }
                break;
            case R.id.title_back:
                finish();
                break;
            // Both arrow containers run the same toggle: a visible second card is hidden and the
            // down arrow shown; otherwise the card and the up arrow are shown. Only one arrow
            // container is visible at a time.
            case R.id.go_back_arrow_11:
                if (cardView2.getVisibility() == View.VISIBLE) {
                    cardView2.setVisibility(View.GONE);
                    llCardUp.setVisibility(View.GONE);
                    llCardDown.setVisibility(View.VISIBLE);
                } else {
                    cardView2.setVisibility(View.VISIBLE);
                    llCardUp.setVisibility(View.VISIBLE);
                    llCardDown.setVisibility(View.GONE);
                }
                break;
            case R.id.go_back_up_11:
                if (cardView2.getVisibility() == View.VISIBLE) {
                    cardView2.setVisibility(View.GONE);
                    llCardUp.setVisibility(View.GONE);
                    llCardDown.setVisibility(View.VISIBLE);
                } else {
                    cardView2.setVisibility(View.VISIBLE);
                    llCardUp.setVisibility(View.VISIBLE);
                    llCardDown.setVisibility(View.GONE);
                }
                break;
            case R.id.title_home:
                // From a trip application, home opens ApplyNoDetailActivity for tripApproveNo with
                // listApprove set and then finishes; the break inside the if stops the query
                // screen from opening as well.
                if (fromTripApply) {
                    Intent temp = new Intent(this, ApplyNoDetailActivity.class);
                    temp.putExtra("orderNo", tripApproveNo);
                    temp.putExtra("listApprove", true);
                    startActivity(temp);
                    finish();
                    break;
                }
                startActivity(new Intent(this, PlaneQueryActivity.class));
                finish();
                break;
        }
    }

    /**
     * Recomputes ticketPrice, airportFuelTax, insuranceFee and totalPrice, then pushes the total
     * to the bottom bar and price text. A dialog fare in owPriceChange or rtPriceChange replaces
     * the cabin price and is written back into the cabin bean, so getRoute picks it up; while
     * isChangePrice is set it also becomes the init price. Example, one route and two passengers,
     * no service fee shown: fare 800, taxes 50, insurance 50 give (800 + 50 + 50) * 2 = 1800.00.
     */
    public void caculatePrice() {
        PlaneListBean bean = firstRoute2.getBean();
        if (owPriceChange != null) {
            ticketPrice = Double.parseDouble(owPriceChange);
            firstRoute2.getCangweiBean().setPrice(ticketPrice);
            if (isChangePrice) {
                firstRoute2.getCangweiBean().setInitPrice(ticketPrice);
            }
        } else {
            ticketPrice = firstRoute2.getCangweiBean().getPrice() * 1.0;
        }

        //机建
        airportFuelTax = (int) (bean.getAirporttax() + bean.getFueltax());
        //保险

        double basePrice = 0, recommendPrice = 0;
        // airportFuelTax just above is cast to int, so taxes totalling 50.5 become 50. Insurance
        // counts checked items only and is treated as a per-route, per-person amount; a null
        // insuranceRoot gives 0.
        if (insuranceRoot != null) {
            for (InsuranceBean data : insuranceRoot.getBasics()) {
                if (data.isChecked()) {
                    basePrice += data.getSalePrice();
                }
            }

            for (InsuranceBean data : insuranceRoot.getRecommend()) {
                if (data.isChecked()) {
                    recommendPrice += data.getSalePrice();
                }
            }
        }
        insuranceFee = basePrice + recommendPrice;
        double insuranceTotal = insuranceFee;
        double taxTotal = airportFuelTax;

        //服务费
        double totalPriceTemp = ticketPrice + airportFuelTax + insuranceFee;
        // getFuwufei receives the one-route subtotal and reports through its callback whether the
        // fee is to be shown, which is stored in isShowFuwufee[0]; for two routes the returned fee
        // is replaced below.
        double serviceFee = AdminViewRuleUtil.INS.getFuwufei(CrmCompanyServiceFee, totalPriceTemp, 0, 0, b ->isShowFuwufee[0] = b);

        int amount = psgLists.size();
        //往返
        if (secondRoute2 != null) {
            // A second route's fare is added to ticketPrice, which then holds both fares. The fee
            // is recomputed from both fares with the first route's tax and insurance each doubled;
            // only after that is insurance doubled and the second route's own taxes added.
            // Example: fares 800 and 700, taxes 50 and 60 and insurance 50 give ticketPrice 1500,
            // taxTotal 110 and insuranceTotal 100, so two passengers without a shown fee pay 3420.
            PlaneListBean bean2 = secondRoute2.getBean();
            if (rtPriceChange != null) {
                ticketPrice += Double.parseDouble(rtPriceChange);
                secondRoute2.getCangweiBean().setPrice(Double.parseDouble(rtPriceChange));
                if (isChangePrice) {
                    secondRoute2.getCangweiBean().setInitPrice(Double.parseDouble(rtPriceChange));
                }
            } else {
                ticketPrice += secondRoute2.getCangweiBean().getPrice() * 1.0;
            }

            if (isShowFuwufee[0]) {
                serviceFee = PlaneBook2Activity.getFuwufeiPrice(CrmCompanyServiceFee, ticketPrice, taxTotal * 2, insuranceTotal * 2);
            }

            insuranceTotal *= 2;
            taxTotal += (bean2.getAirporttax() + bean2.getFueltax());
        }

        // The service fee joins the per-person sum only when the getFuwufei callback said to show
        // it; the sum is then multiplied by the passenger count.
        if (isShowFuwufee[0]) {
            totalPrice = (ticketPrice + serviceFee + taxTotal + insuranceTotal) * amount;
        } else {
            totalPrice = (ticketPrice + taxTotal + insuranceTotal) * amount;
        }

        // DecimalFormat rounds half-even by default, so an exact 100.125 would show as 100.12;
        // adding 0.000001 first makes it 100.125001, which shows as 100.13.
        bottomBarData.setPrice(String.valueOf(new DecimalFormat("0.00").format(totalPrice + 0.000001)));
        bottomBar.notifyDataSetChanged();
        tvTotalPrices.setText(String.valueOf(new DecimalFormat("0.00").format(totalPrice + 0.000001)));

        // isChangePrice covers a single recalculation: clearing it here stops later calls from
        // overwriting the init price.
        if (isChangePrice) {
            isChangePrice = false;
        }
    }

    /**
     * Parses the policy reply into newPolicyBean and, for a 200 reply only, starts the violation
     * checks with checkWeiMFlag(true), which can end in an order. The data texts null, 201 and 202
     * each leave no policy; any other data has its chailvcontent JSON parsed a second time into a
     * PolicyContent list. A non-200 reply clears the policy and starts nothing, so no order is
     * made.
     */
    @Override
    public void planePolicySuccess(ResponseOuterBean result, int requestCode, String data) {
        if (requestCode == 200) {
            if(!result.getData().equals("null")){
                if(result.getData().equals("201")){
                    newPolicyBean = null;
                }else if(result.getData().equals("202")){
                    newPolicyBean = null;
                }else {
                    Gson gson = new Gson();
                    newPolicyBean = gson.fromJson(result.getData(), PlaneNewPolicyBean.class);
                    if (newPolicyBean.getChailvcontent()==null || newPolicyBean.getChailvcontent().equals("null")){
                        newPolicyBean = null;
                    }else {
                        List<PlaneNewPolicyBean.PolicyContent> chailvcontentlist= gson.fromJson(newPolicyBean.getChailvcontent(), new TypeToken<List<PlaneNewPolicyBean.PolicyContent>>(){}.getType());
                        newPolicyBean.setPolicycontent(chailvcontentlist);
                    }
                }
            }else{
                newPolicyBean = null;
            }

            checkWeiMFlag(true);
        }else {
            newPolicyBean = null;
        }
    }


    /**
     * Handles a whitelist price reply, also reached through code 500 in planeCheckPriceFailed. rt
     * with ow chooses type 1, rt alone type 2 and ow alone type 3; reRequestData2 uses the type to
     * pick the routes to reprice. With neither value, or data that is the text null, nothing is
     * shown and the submit ends there.
     */
    @Override
    public void planeCheckPriceBaiMingDan(ResponseOuterBean result, int requestCode, String data) {
        if(!result.getData().equals("null")){
            PlaneCheckPriceDataBean planeCheckPriceData = new Gson().fromJson(result.getData(), PlaneCheckPriceDataBean.class);

            if (planeCheckPriceData.getRt() != null) { //往返航班
                if (planeCheckPriceData.getOw() != null) {
                    reRequestData2(planeCheckPriceData.getOw() + "\n" + planeCheckPriceData.getRt(), planeCheckPriceData,1);
                } else {
                    reRequestData2(planeCheckPriceData.getRt(), planeCheckPriceData,2);
                }
            } else {//单程航班
                if (planeCheckPriceData.getOw() != null) {
                    reRequestData2(planeCheckPriceData.getOw(), planeCheckPriceData,3);
                }
            }
        }



    }

    /**
     * Branches on the price-check code: 400 offers the changed fares, 600 tells the user to book
     * again, 500 goes to the whitelist handler, 501 offers a lower cabin, and any other code shows
     * result.getMsg() in a plain dialog. The 400 message is built from owm and rtm, while the
     * fares applied later come from ow and rt.
     */
    @Override
    public void planeCheckPriceFailed(ResponseOuterBean result, int requestCode, String data) {
        if (requestCode == 400) {
            if(!result.getData().equals("null")){
                PlaneCheckPriceDataBean planeCheckPriceData = new Gson().fromJson(result.getData(), PlaneCheckPriceDataBean.class);

                if (planeCheckPriceData.getRtm() != null) { //往返航班
                    if (planeCheckPriceData.getOwm() != null) {
                        reRequestData(planeCheckPriceData.getOwm() + "\n" + planeCheckPriceData.getRtm(),planeCheckPriceData,1);
                    } else {
                        reRequestData(planeCheckPriceData.getRtm(),planeCheckPriceData,2);
                    }
                } else {//单程航班
                    if (planeCheckPriceData.getOwm() != null) {
                        reRequestData(planeCheckPriceData.getOwm(),planeCheckPriceData,3);
                    }
                }
            }
        } else if (requestCode == 600) {
            // The only button restarts the search. It posts two events carrying 2 and opens the
            // base page: the query page with new-task and clear-task flags, or the trip
            // application. It then starts PlaneListActivity with the city codes and names saved in
            // preferences, and finishes this screen.
            DialogUtil.showDialogWithPicture(context, result.getMsg(), "", "重新预订", new CustomPlaneDialog.Builder.OnBottomClickListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    EventBus.getDefault().post(new MyFirstEvent("2"));
                    EventBus.getDefault().post(new MySecondEvent("2"));
                    if (fromTripApply) {
                        MUtils.jumpToPageIfFromTrip(PlaneInfoConfirmActivity.this,
                                ApplyNoDetailActivity.class, tripApproveNo);
                    } else {
                        MUtils.jumpToPage(PlaneInfoConfirmActivity.this,
                                PlaneQueryActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }

                    Intent temp = new Intent(PlaneInfoConfirmActivity.this, PlaneListActivity.class);
                    temp.putExtra("fromCode", (String) SPUtils.get(context, "fromcitycode", ""));
                    temp.putExtra("toCode", (String) SPUtils.get(context, "ptocitycode", ""));
                    temp.putExtra("fromName", (String) SPUtils.get(context, "fromcityname", ""));
                    temp.putExtra("toName", (String) SPUtils.get(context, "ptocityname", ""));
                    // Only when the isWF preference is false are the trip application extras
                    // forwarded; otherwise gotodate is passed as the start date with nothing else.
                    if ((boolean) SPUtils.get(context, "isWF", false)) {
                        temp.putExtra("startDate", (String) SPUtils.get(context, "gotodate", ""));
                    } else {
                        temp.putExtra("startDate", (String) SPUtils.get(context, "planesingdate", ""));
                        if (fromTripApply) {
                            temp.putExtra("fromTripApply", true);
                            temp.putExtra("crmTripRouteBean", routeBean);
                            temp.putExtra("crmTripBean", tripApproveBean);
                            temp.putExtra("tripPsgs", (Serializable) tripPsgs);
                        }
                    }
                    startActivity(temp);
                    finish();
                }
            });
        } else if (requestCode == 500) {
            planeCheckPriceBaiMingDan(result,requestCode,data);
        } else if (requestCode == 501) {
            // Code 501 data is a list of MustLowCangWei, one entry per route offered a lower fare;
            // the image is hidden when isWF is set and two entries came back. The secondary button
            // re-runs getPlanePolicy with the fares unchanged. The confirm button copies each
            // entry's first fare into its route's price and init price and recalculates; it does
            // not resubmit.
            ArrayList<MustLowCangWei> tempList = Utils.gson.fromJson(result.getData(), new TypeToken<ArrayList<MustLowCangWei>>() {}.getType());
            new DialogTaxiFragment.Builder()
                    .setContentSpanCallBack(() -> getCangWei(tempList))
                    .setIsShowImage(!(isWF && tempList.size() == 2))
                    .setDialogTitle("温馨提示")
                    .setDialogConfirmText("选择更低价格")
                    .setDialogQita("预订当前价格")
                    .setDialogAnimationType(1)
                    .setDialogGravity(0)
                    .build()
                    .setQitaListener(() -> getPresenter().getPlanePolicy(context, psgLists, true))
                    .setViewsClickListener(() -> {
                        // With isWF set, entry 0 belongs to the first route and entry 1, when
                        // present, to the second; otherwise only entry 0 is applied.
                        if (isWF) {
                            firstRoute2.getCangweiBean().setPrice(tempList.get(0).getPrices().get(0).getFarePirce());
                            firstRoute2.getCangweiBean().setInitPrice(tempList.get(0).getPrices().get(0).getFarePirce());
                            if (tempList.size() > 1) {
                                secondRoute2.getCangweiBean().setPrice(tempList.get(1).getPrices().get(0).getFarePirce());
                                secondRoute2.getCangweiBean().setInitPrice(tempList.get(1).getPrices().get(0).getFarePirce());
                            }
                        } else {
                            firstRoute2.getCangweiBean().setPrice(tempList.get(0).getPrices().get(0).getFarePirce());
                            firstRoute2.getCangweiBean().setInitPrice(tempList.get(0).getPrices().get(0).getFarePirce());
                        }
                        caculatePrice();
                    })
                    .show(getSupportFragmentManager(), "policyDialog");
        } else {
            // Any other code shows the server message with one button and no follow-up action.
            DialogUtil.showDialog(context, "温馨提示", "知道了", "", result.getMsg(), null);
        }

    }

    /**
     * Prepares the 501 entries for display. Each entry gets the isWF flag and airportFuelTax;
     * entry 0 gets the first route's current cabin price as yPrice and entry 1, when present, the
     * second route's. The same list is changed in place and returned.
     */
    private ArrayList<MustLowCangWei> getCangWei(ArrayList<MustLowCangWei> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setWF(isWF);
            list.get(i).setJijianfei(airportFuelTax);
        }

        list.get(0).setyPrice(firstRoute2.getCangweiBean().getPrice());

        if (list.size() > 1) {
            list.get(1).setyPrice(secondRoute2.getCangweiBean().getPrice());
        }

        return list;
    }

    /**
     * Polls the server once a second, after a one-second delay and behind a progress dialog, to
     * learn whether the created orders exist. Example: with time at 0, ticks 1 to 15 each send a
     * request and tick 16 reaches 16000 and stops, so at most 15 requests go out before the
     * fallback. A status 200 reply with data 1 stops the timer: com payment goes to payCom and per
     * to the detail and pay-list path; any other payment type goes nowhere.
     */
    private void getPlaneOrderStatus(List<String> result) {
        if (result == null || result.size() == 0) {
            return;
        }
        MyApplication.getApplication().startProgressDialog(context, false, "");

        Timer mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread. The time check comes before the
                // request, so the cut-off tick sends nothing.
                time += 1000;
                //16秒没结果则直接跳支付页
                if (time >= 1000 * 16) {
                    // After 16 seconds without a match, the dialog closes and getOrderDetail with
                    // type 1 leads to GWKCSActivity, whatever the payment type.
                    mTimer.cancel();
                    MyApplication.getApplication().stopProgressDialog();
                    getOrderDetail(result,1);
                    return;
                }

                // Several order numbers are joined with underscores, so A and B become A_B; a
                // single number is sent as it is.
                String orderNo = "";
                if (result.size() == 1) {
                    orderNo = result.get(0);
                } else {
                    orderNo = StringUtils.join(result, "_");
                }
                Map<String, String> map0 = new HashMap();
                map0.put("orderNo", orderNo);
                String json = AppUtils.dataToJson(map0);

                // 调用服务接口 获取服务器上是否有该订单记录
                RxRetrofitManager.getInstance().getApiService().getPlaneOrderStatus(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxObserver<BaseResponseBean<Integer>>(context, false) {
                            @Override
                            public void onSuccess(BaseResponseBean<Integer> bean) {
                                // observeOn brings the reply to the main thread. Any other status
                                // or data value leaves the timer running until a later tick or the
                                // cut-off.
                                if (bean.getStatus() == 200) {
                                    if (bean.getData() == 1) {
                                        mTimer.cancel();
                                        MyApplication.getApplication().stopProgressDialog();
                                        if ("com".equals(paymentTypeStr)) {
                                            payCom(result);
                                        } else if ("per".equals(paymentTypeStr)) {
                                            getOrderDetail(result,0);
                                        }
                                    }

                                }
                            }

                        });
            }
        }, 1000, 1000);

    }

    /**
     * Loads the detail of the first order number only, then asks for the pay order of all of them
     * joined with underscores; type 0 ends in PayListActivity and type 1 in GWKCSActivity. A
     * non-200 reply or empty data ends the chain with no screen change.
     */
    public void getOrderDetail(List<String> result,int type) {
        String orderNo = result.get(0);
        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderNo);
        RetrofitUtil.getPlaneOrderDetail(context, AppUtils.getJson(map), PlaneOrderDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String data, Object data2) {
                if (status == 200) {

                    if (bean.getData() != null && !bean.getData().equals("null")) {
                        PlaneOrderDetailBean mBean = (PlaneOrderDetailBean) data2;
                        String orderNo;
                        if (result.size() == 1) {
                            orderNo = result.get(0);
                        } else {
                            orderNo = StringUtils.join(result, "_");
                        }
                        getPayOrder(mBean, orderNo,type);
                    }

                }

                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return true;
            }
        });

    }

    /**
     * Fetches the pay order for the joined number, sending an empty string when orderNo is null. A
     * relogin status hands over to AppUtils.cxdl and stops; otherwise the type chooses the target
     * screen.
     */
    public void getPayOrder(PlaneOrderDetailBean mBean, String orderNo,int type) {
        Map<String, String> map = new HashMap();
        map.put("orderNo", orderNo == null ? "" : orderNo);

        String json = AppUtils.dataToJson(map);

        String tag = "getPayOrder1";
        RxRetrofitManager.getInstance().setTag(tag).getApiService().getPayOrder1(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<PayOrderBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<PayOrderBean> bean) {
                        if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, bean.getMsg(), bean.getAndDedicatedResult());//重新登录
                            return;
                        }
                        if (type==0){
                            gotoPaylist(mBean, orderNo, "air", AppUtils.keepNSecimal(String.valueOf(mBean.getTotalpriceI()), 2), 0L, bean.getData());
                        }else if (type==1){
                            gotoPayCS(mBean, orderNo, "air", AppUtils.keepNSecimal(String.valueOf(mBean.getTotalpriceI()), 2), 0L, bean.getData());
                        }

                    }
                });

    }

    /**
     * Replaces the detail bean's routes with ones built from the pay order's route list, leaving
     * city names blank and using an empty airline when none is given. It sets the bean's total,
     * and the price extra, to the pay order total, opens PayListActivity with both beans and then
     * finishes this screen.
     */
    private void gotoPaylist(PlaneOrderDetailBean bean, String orderNo, String fromFlag, String price, Long lastPaytime, PayOrderBean orderBean) {
        bean.getRoutes().clear();
        for (PayOrderBean.Route routeTemp : orderBean.getRouteList()) {
            PlaneOrderDetailBean.RoutesBean planeorderRoute0 = new PlaneOrderDetailBean.RoutesBean();
            planeorderRoute0.setAirline(routeTemp.getAirline() == null ? "" : routeTemp.getAirline());
            planeorderRoute0.setDepartCityName("");
            planeorderRoute0.setOrgname(routeTemp.getStartInfo());
            planeorderRoute0.setArriveCityName("");
            planeorderRoute0.setArriname(routeTemp.getEndInfo());
            planeorderRoute0.setOrderno(routeTemp.getOrderNo());
            bean.getRoutes().add(planeorderRoute0);
        }

        Intent temp = new Intent(context, PayListActivity.class);
        temp.putExtra(PlaneOrderDetailBean.class.getName(), bean);
        temp.putExtra(PayOrderBean.class.getName(), orderBean);
        bean.setTotalprice(orderBean.getTotalPrice());
        temp.putExtra("orderNo", orderNo);
        temp.putExtra("fromFlag", fromFlag);
        temp.putExtra("price", orderBean.getTotalPrice());
        temp.putExtra("lastPaytime", lastPaytime);
        context.startActivity(temp);
        finish();
    }

    /**
     * Builds the same route list as gotoPaylist and opens GWKCSActivity with the detail bean and a
     * gwpcs marker; it passes no PayOrderBean and leaves this activity open.
     */
    private void gotoPayCS(PlaneOrderDetailBean bean, String orderNo, String fromFlag, String price, Long lastPaytime, PayOrderBean orderBean) {
        bean.getRoutes().clear();
        for (PayOrderBean.Route routeTemp : orderBean.getRouteList()) {
            PlaneOrderDetailBean.RoutesBean planeorderRoute0 = new PlaneOrderDetailBean.RoutesBean();
            planeorderRoute0.setAirline(routeTemp.getAirline() == null ? "" : routeTemp.getAirline());
            planeorderRoute0.setDepartCityName("");
            planeorderRoute0.setOrgname(routeTemp.getStartInfo());
            planeorderRoute0.setArriveCityName("");
            planeorderRoute0.setArriname(routeTemp.getEndInfo());
            planeorderRoute0.setOrderno(routeTemp.getOrderNo());
            bean.getRoutes().add(planeorderRoute0);
        }

        Intent temp = new Intent(context, GWKCSActivity.class);
        bean.setTotalprice(orderBean.getTotalPrice());
        temp.putExtra(PlaneOrderDetailBean.class.getName(), bean);
        temp.putExtra("orderNo", orderNo);
        temp.putExtra("fromFlag", fromFlag);
        temp.putExtra("price", orderBean.getTotalPrice());
        temp.putExtra("lastPaytime", lastPaytime);
        temp.putExtra("gwpcs","gwpcs");

        context.startActivity(temp);

    }

    /**
     * Decides where a found company-paid order goes. With auto ticket 1 and no approval needed,
     * one order opens the order list and then its detail with againRequest, while several orders
     * show a dialog whose confirm opens the order list. Otherwise PlaneCreateStatusActivity gets
     * the routes, the approval flag and the total, plus the pay type and order number only for a
     * single order.
     */
    private void payCom(List<String> result) {

        MobclickAgent.onEvent(context, "air_success_order");

        if (("1").equals(autoTicket) && !needApprove) {
            if (result.size() == 1) {
                ((PlaneInfoConfirmActivity) context).jumpToOrderList("air");
                Intent temp = new Intent();
                temp.putExtra("orderNo", result.get(0));
                temp.putExtra("againRequest", true);
                temp.setClass(this, PlaneOrderDetailActivity.class);
                startActivity(temp);
            } else {
                Dialog dialog = DialogUtil.showDialog(context, Utils.getString(R.string.base_dialog_title), Utils.getString(R.string.base_dialog_confirm), "", Utils.getString(R.string.place_book_your_order_is_split_into_two_orders), new MyDialog.OnButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                        ((PlaneInfoConfirmActivity) context).jumpToOrderList("air");
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
                // Neither touching outside nor pressing back closes this dialog, so its confirm
                // button is the only way on.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
            }
        } else {
            Intent intent = new Intent(this, PlaneCreateStatusActivity.class);
            intent.putExtra("firstRoute", firstRoute2);
            intent.putExtra("secondRoute", secondRoute2);
            intent.putExtra("needApprove", needApprove);
            intent.putExtra("totalPrices", totalPrice);
            if (result.size() == 1) {
                intent.putExtra("payType", payType);
                intent.putExtra("orderNo", result.get(0));
            }
            if (fromTripApply) {
                intent.putExtra("fromTripApply", true);
                intent.putExtra("tripApproveNo", tripApproveNo);
                intent.putExtra("crmTripRouteBean", routeBean);
                intent.putExtra("crmTripBean", tripApproveBean);
                intent.putExtra("tripPsgs", (Serializable) tripPsgs);
            }
            startActivity(intent);
        }
    }

    /**
     * A 200 reply carries the created order numbers as a JSON list of strings and starts polling
     * for them; an empty or null list stops here. Code 202 and any other code show the data text
     * in a notice and differ only in the button label.
     */
    @Override
    public void planeCreateOrderSuccess(ResponseOuterBean result, int requestCode, String data) {
        if (requestCode == 200) {
            List<String> list = new Gson().fromJson(result.getData(), new TypeToken<List<String>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                getPlaneOrderStatus(list);
            }
        } else if (requestCode == 202) {
            DialogUtil.showNoticeDialog(context, "温馨提示", "知道了", "", data);
        } else {
            DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", data);
        }
    }

    /**
     * Fills the flight cards. isWF is read from preferences here, and the second card is filled
     * only when isWF is true and secondRoute2 exists. The first card is always filled, including
     * the flight distance, which the second card does not show. The title's from and to city names
     * also come from preferences.
     */
    private void setPlaneCardInfo() {
        isWF = (boolean) SPUtils.get(context, "isWF", false);
        PlaneListBean bean = firstRoute2.getBean();
        PlaneRouteBeanWF secondRoute = this.secondRoute2;

        if (isWF && secondRoute != null) {
            llCardDown.setVisibility(View.VISIBLE);
            cardView1.setRouteTypeTv("去程");
            cardView2.setRouteTypeTv("返程");

            PlaneListBean bean2 = secondRoute.getBean();
            cardView2.setFlightName(bean2.getCarriername() + bean2.getAirline());
            cardView2.setDate0(TimeUtils.getMMdd(bean2.getDeptdate()));
            cardView2.setDate1(TimeUtils.getMMdd(bean2.getArridate()));
            cardView2.setTime0(bean2.getDepttime());
            cardView2.setTime1(bean2.getArritime());

            cardView2.setPort0(bean2.getSimpleQrgname() + bean2.getDeptterm());
            cardView2.setPort1(bean2.getSimpleArriname() + bean2.getArriterm());

            cardView2.setFood(bean2.getMealcode());
            // Without a trip type, a stop number other than the text 0 gives one label and 0 gives
            // the other; a trip type that is present is shown as it is.
            if (bean2.getTripType() == null) {
                if (!bean2.getStopnumber().equals("0")) {
                    cardView2.setShowJt("经停");
                } else {
                    cardView2.setShowJt("通程");
                }
            } else {
                cardView2.setShowJt(bean2.getTripType());
            }

            cardView2.setJtCity(jtWFcityname);
            // The return card is given the return flight's own flight time.
            cardView2.setFlytime(bean2.getFlytime());
            cardView2.setCheapStatu(bean2.getIscheap());
            cardView2.setTuigaiqian(this, bean2, secondRoute.getCangweiBean());
            cardView2.setLuggage(secondRoute.getCangweiBean().getIsluggage());

            cardView2.setShareFlightNameTure(bean2.getSharecarriername() + bean2.getSharecarrier());

            // Cabin label: with no code description, only disdes is shown. Otherwise the label is
            // the code, a slash, the description with every 全价 removed, a space and disdes.
            // Example: code Y and description ABC全价 give Y/ABC followed by disdes.
            String codeDes2 = secondRoute.getCangweiBean().getCodeDes();
            if (codeDes2 == null) {
                cardView2.setShareFlightName(secondRoute.getCangweiBean().getDisdes());
            } else {
                cardView2.setShareFlightName(String.format("%s%s%s", secondRoute.getCangweiBean().getCode(), "/", codeDes2.replace("全价", "")) + " " + secondRoute.getCangweiBean().getDisdes());
            }
        }

        tvFromCityname.setText((String) SPUtils.get(context, "fromcityname", ""));
        tvToCityname.setText((String) SPUtils.get(context, "ptocityname", ""));


        cardView1.setFlightName(bean.getCarriername() + bean.getAirline());
        cardView1.setDate0(TimeUtils.getMMdd(bean.getDeptdate()));
        cardView1.setDate1(TimeUtils.getMMdd(bean.getArridate()));
        cardView1.setTime0(bean.getDepttime());
        cardView1.setTime1(bean.getArritime());

        cardView1.setPort0(bean.getSimpleQrgname() + bean.getDeptterm());
        cardView1.setPort1(bean.getSimpleArriname() + bean.getArriterm());

        cardView1.setFood(bean.getMealcode());
        if (bean.getTripType() == null) {
            if (!bean.getStopnumber().equals("0")) {
                cardView1.setShowJt("经停");
            } else {
                cardView1.setShowJt("通程");
            }
        } else {
            cardView1.setShowJt(bean.getTripType());
        }

        cardView1.setJtCity(jtSinglecityname);

        cardView1.setShareFlightNameTure(bean.getSharecarriername() + bean.getSharecarrier());

        cardView1.setTvDistance(bean.getFlydistance() + "KM");
        cardView1.setCheapStatu(bean.getIscheap());
        cardView1.setFlytime(bean.getFlytime());

        PlaneListBean.CangweisBean cangWei = firstRoute2.getCangweiBean();
        String codeDes = cangWei.getCodeDes();
        if (codeDes == null) {
            cardView1.setShareFlightName(cangWei.getDisdes());
        } else {
            cardView1.setShareFlightName(String.format("%s%s%s", cangWei.getCode(), "/", codeDes.replace("全价", "")) + " " + cangWei.getDisdes());
        }
        cardView1.setLuggage(cangWei.getIsluggage());
        cardView1.setTuigaiqian(this, bean, cangWei);
    }


    /**
     * Builds one order passenger per entry of psgLists, in list order. Every passenger gets the
     * same service fee, computed from ticketPrice, airportFuelTax and insuranceFee as the last
     * caculatePrice left them; with two routes ticketPrice already holds both fares. Fixed values
     * are passtype AD, peisongfee 0 and costId 0, with the user's cost id sent as costCode.
     */
    private List<RequestCreatePlaneOrder.PsgBean> getUsers() {
        List<RequestCreatePlaneOrder.PsgBean> pbSendReqs = new ArrayList<RequestCreatePlaneOrder.PsgBean>();
        for (int i = 0; i < psgLists.size(); i++) {
            //计算每位乘机人的服务费
            double serviceFeePerson = PlaneBook2Activity.getFuwufeiPrice(CrmCompanyServiceFee, ticketPrice, airportFuelTax, insuranceFee);
            UserBean mBean = psgLists.get(i);
            RequestCreatePlaneOrder.PsgBean user = new RequestCreatePlaneOrder.PsgBean();
            user.setCertno(mBean.getCertno());
            user.setCerttype(mBean.getCerttype());
            user.setDepname(mBean.getDeptname());
            user.setDeptid(String.valueOf(mBean.getDeptid()));
            user.setEmployeeid((long) mBean.getId());
            user.setFuwufee(serviceFeePerson);
            user.setMobile(mBean.getMobile());
            user.setName(mBean.getCertName());
            user.setPasstype("AD");
            user.setPeisongfee(0);

            user.setZhiwei(mBean.getZhiwei());
            user.setCostId("0");
            user.setCostCode(mBean.getCostId());
            user.setCostName(mBean.getCostName());
            user.setItemNumberId(mBean.getItemNumberId());
            user.setItemNumber(mBean.getItemNumber());
            user.setItemNumberCode(mBean.getItemNumberCode());
            user.setItemCode(mBean.getItemCode());
            user.setSend(mBean.isSend());
            user.setSendEmail(mBean.isSendEmail());
            user.setShowCode(mBean.getShowCode());
            user.setEmail(mBean.getEmail());
            pbSendReqs.add(user);
        }
        return pbSendReqs;
    }

    /**
     * Set by the continue button in reRequestData so that the next caculatePrice also writes the
     * new fare as the cabin's init price; cleared at the end of that call.
     */
    private Boolean isChangePrice = false;
    /**
     * Route list built and repriced in reRequestData2; getRoute returns it once isFrist is false.
     */
    ArrayList<RequestCreatePlaneOrder.Route> routes;

    /**
     * Builds the Route list for the price check and the order: entry 0 from firstRoute2 with xuhao
     * 0, and entry 1 from secondRoute2 with xuhao 1 when that route exists. City codes and names
     * come from preferences, swapped for the second route. Once the whitelist dialog has been
     * confirmed, the cached list is returned as it is, so its C price source and cleared dkhCode
     * carry over to later calls.
     */
    private List<RequestCreatePlaneOrder.Route> getRoute() {
        if(!isFrist){
            return  routes;
        }
        List<RequestCreatePlaneOrder.Route> routes0 = new ArrayList<RequestCreatePlaneOrder.Route>();
        UserBean loginUser = SpUtil.getObject(context, UserBean.class);
        PlaneListBean planeList = firstRoute2.getBean();
        PlaneListBean.CangweisBean cangweisBean = planeList.getCangweis() == null ? null : firstRoute2.getCangweiBean();
        RequestCreatePlaneOrder.Route route0 = new RequestCreatePlaneOrder.Route();

        route0.setOrgcitycode((String) SPUtils.get(context, "fromcitycode", ""));
        route0.setOrgcityname((String) SPUtils.get(context, "fromcityname", ""));
        route0.setDstcitycode((String) SPUtils.get(context, "ptocitycode", ""));
        route0.setDstcityname((String) SPUtils.get(context, "ptocityname", ""));
        route0.setAirline(planeList.getAirline());
        // A null init price is sent as 0; reRequestData2 reprices only routes whose init price is
        // non-zero.
        route0.setInitPrice(cangweisBean.getInitPrice() == null ? 0 : cangweisBean.getInitPrice());
        route0.setCode(cangweisBean.getCode());
        route0.setProSource(cangweisBean.getProSource());
        route0.setIbeProSource(cangweisBean.getIbeProSource());
        route0.setCodeDes(cangweisBean.getCodeDes());
        route0.setWorktime(cangweisBean.getWorktime());
        route0.setTpafterfee(cangweisBean.getTpafterfee());
        route0.setTpbeforefee(cangweisBean.getTpbeforefee());
        route0.setGqbeforefee(cangweisBean.getGqbeforefee());
        route0.setGqafterfee(cangweisBean.getGqafterfee());
        route0.setIncludeflage(cangweisBean.getIncludeflage());
        route0.setCabinSign(cangweisBean.getCabinSign());
        route0.setDstcode(planeList.getArricode());
        route0.setOrgcode(planeList.getOrgcode());
        route0.setOrgname(planeList.getOrgname());
        // The cabin price here may already be a fare that caculatePrice copied in from a check
        // dialog.
        route0.setPrice(cangweisBean.getPrice() * 1d);
        route0.setXuhao("0");
        route0.setCarriecode(planeList.getCarriecode());
        route0.setCarriername(planeList.getCarriername());
        route0.setPlanestyle(planeList.getPlanestyle());
        route0.setArriname(planeList.getArriname());
        route0.setArricode(planeList.getArricode());
        route0.setArriterm(planeList.getArriterm());
        route0.setDeptterm(planeList.getDeptterm());
        route0.setDepttime(planeList.getDepttime());
        route0.setDeptdate(planeList.getDeptdate());
        route0.setArridate(planeList.getArridate());
        route0.setArritime(planeList.getArritime());
        // The per-route flags are taken from singleWei here and wangfanWei below, as they stand
        // when the list is built; a cached list keeps the values it was built with.
        route0.setWeibeiflag(singleWei ? 1 : 0);
        route0.setPricefrom(cangweisBean.getPfrom());
        route0.setMealcode(planeList.getMealcode());
        route0.setCangwei(cangweisBean.getCode());
        route0.setStopnumber(planeList.getStopnumber());
        route0.setDiscount(cangweisBean.getDiscount());
        route0.setDisdes(cangweisBean.getDisdes());
        route0.setFlytime(planeList.getFlytime());
        route0.setYprice(planeList.getYprice());
        route0.setRewardprice(cangweisBean.getRewardprice());
        route0.setRefundrule(cangweisBean.getRefundrule());
        route0.setChangerule(cangweisBean.getChangerule());
        route0.setSignrule(cangweisBean.getSignrule());
        route0.setFueltax(planeList.getFueltax());
        route0.setAirporttax(planeList.getAirporttax());
        route0.setExtcode(cangweisBean.getExtcode());
        route0.setOfferID(cangweisBean.getOfferID());
        // The dkh code is sent only when the dkhstatus preference equals 1, and is an empty string
        // otherwise.
        route0.setDkhCode(SPUtils.get(context, "dkhstatus", "").equals("1") ? cangweisBean.getDkhCode() : "");
        route0.setDistance(planeList.getFlydistance());
        route0.setCodeShare(planeList.isCodeShare() ? 1 : 0);
        route0.setSharecarrier(planeList.getSharecarrier());
        // The day's lowest price comes from the PlaneLowPriceBean stored through SpUtil and is
        // used for both routes.
        PlaneLowPriceBean low = SpUtil.getObject(
                context, PlaneLowPriceBean.class);
        route0.setDayprice(low.getLowestPrice());
        route0.setLowprice(planeList.getLow().getPrice());
        // Each stop field is an empty string when there is no stop data for the route.
        route0.setStopCity(jBeans == null ? "" : jBeans.getAirstop());
        route0.setStopArriveDate(jBeans == null ? "" : jBeans.getArrivetime());
        route0.setStopFlightDate(jBeans == null ? "" : jBeans.getFlighttime());
        route0.setCompanyid(loginUser.getCompanyid());
        route0.setFarebase(cangweisBean.getFarebase());
        route0.setSeatNum(cangweisBean.getSeatNum());
        route0.setTimePrice(nTimePriceS);
        route0.setIscheap(planeList.getIscheap());
        route0.setSimpleQrgname(planeList.getSimpleQrgname());
        route0.setSimpleArriname(planeList.getSimpleArriname());
        route0.setIsluggage(cangweisBean.getIsluggage());
        route0.setLuggageDetail(cangweisBean.getLuggageDetail());
        route0.setSharecarriername(planeList.getSharecarriername());
        route0.setTripType(planeList.getTripType());
        route0.setpTrip(planeList.getpTrip());
        routes0.add(route0);
        PlaneRouteBeanWF secondRoute = this.secondRoute2;

        if (secondRoute != null) {
            PlaneListBean bean2 = secondRoute.getBean();
            PlaneListBean.CangweisBean cangweisBean2 = planeList.getCangweis() != null ? secondRoute.getCangweiBean() : null;
            RequestCreatePlaneOrder.Route route1 = new RequestCreatePlaneOrder.Route();
            // The second route runs the other way: its origin is the saved destination city and
            // its destination the saved origin city.
            route1.setOrgcitycode((String) SPUtils.get(context, "ptocitycode", ""));
            route1.setOrgcityname((String) SPUtils.get(context, "ptocityname", ""));
            route1.setDstcitycode((String) SPUtils.get(context, "fromcitycode", ""));
            route1.setDstcityname((String) SPUtils.get(context, "fromcityname", ""));
            route1.setAirline(bean2.getAirline());
            route1.setCode(cangweisBean2.getCode());
            route1.setInitPrice(cangweisBean2.getInitPrice() == null ? 0 : cangweisBean2.getInitPrice());
            route1.setProSource(cangweisBean2.getProSource());
            route1.setIbeProSource(cangweisBean2.getIbeProSource());
            route1.setDstcode(bean2.getArricode());
            route1.setOrgcode(bean2.getOrgcode());
            route1.setOrgname(bean2.getOrgname());
            route1.setPrice(cangweisBean2.getPrice() * 1d);
            route1.setXuhao("1");
            route1.setCarriecode(bean2.getCarriecode());
            route1.setWeibeiflag(wangfanWei ? 1 : 0);
            route1.setPricefrom(cangweisBean2.getPfrom());
            route1.setCarriername(bean2.getCarriername());
            route1.setPlanestyle(bean2.getPlanestyle());
            route1.setArriname(bean2.getArriname());
            route1.setArricode(bean2.getArricode());
            route1.setCodeDes(cangweisBean2.getCodeDes());
            route1.setWorktime(cangweisBean2.getWorktime());
            route1.setTpafterfee(cangweisBean2.getTpafterfee());
            route1.setTpbeforefee(cangweisBean2.getTpbeforefee());
            route1.setGqbeforefee(cangweisBean2.getGqbeforefee());
            route1.setGqafterfee(cangweisBean2.getGqafterfee());
            route1.setIncludeflage(cangweisBean2.getIncludeflage());
            route1.setCabinSign(cangweisBean2.getCabinSign());
            route1.setArriterm(bean2.getArriterm());
            route1.setDeptterm(bean2.getDeptterm());
            route1.setDepttime(bean2.getDepttime());
            route1.setDeptdate(bean2.getDeptdate());
            route1.setArridate(bean2.getArridate());
            route1.setArritime(bean2.getArritime());
            route1.setMealcode(bean2.getMealcode());
            route1.setCangwei(cangweisBean2.getCode());
            route1.setStopnumber(bean2.getStopnumber());
            route1.setDiscount(cangweisBean2.getDiscount());
            route1.setDisdes(cangweisBean2.getDisdes());
            route1.setFlytime(bean2.getFlytime());
            route1.setYprice(bean2.getYprice());
            route1.setRewardprice(cangweisBean2.getRewardprice());
            route1.setRefundrule(cangweisBean2.getRefundrule());
            route1.setChangerule(cangweisBean2.getChangerule());
            route1.setSignrule(cangweisBean2.getSignrule());
            route1.setFueltax(bean2.getFueltax());
            route1.setAirporttax(bean2.getAirporttax());
            route1.setDkhCode(SPUtils.get(context, "dkhstatus", "").equals("1") ? cangweisBean2.getDkhCode() : "");
            route1.setDistance(bean2.getFlydistance());
            route1.setCodeShare(bean2.isCodeShare() ? 1 : 0);
            route1.setSharecarrier(bean2.getSharecarrier());
            route1.setDayprice(low.getLowestPrice());
            route1.setLowprice(bean2.getLow().getPrice());
            route1.setStopCity(jBeanW == null ? "" : jBeanW.getAirstop());
            route1.setStopArriveDate(jBeanW == null ? "" : jBeanW.getArrivetime());
            route1.setStopFlightDate(jBeanW == null ? "" : jBeanW.getFlighttime());
            route1.setCompanyid(loginUser.getCompanyid());
            route1.setFarebase(cangweisBean2.getFarebase());
            route1.setSeatNum(cangweisBean2.getSeatNum());
            route1.setTimePrice(nTimePriceWF);
            route1.setIscheap(bean2.getIscheap());
            route1.setSimpleQrgname(bean2.getSimpleQrgname());
            route1.setSimpleArriname(bean2.getSimpleArriname());
            route1.setIsluggage(cangweisBean2.getIsluggage());
            route1.setLuggageDetail(cangweisBean2.getLuggageDetail());
            route1.setSharecarriername(bean2.getSharecarriername());
            route1.setTripType(bean2.getTripType());
            route1.setpTrip(bean2.getpTrip());
            route1.setExtcode(cangweisBean2.getExtcode());
            route1.setOfferID(cangweisBean2.getOfferID());
            routes0.add(route1);
        }
        return routes0;
    }

    //白名单的改签情况
    private void reRequestData2(String tips, PlaneCheckPriceDataBean mPlaneCheckPriceData,int type) {
        // Shows the whitelist notice with the fare that may be booked instead, and two choices.
        // Each total is the given price, or the cabin price when the text is empty, plus
        // airportFuelTax. For example, ow 650 with taxes 50 reads ￥700.0, because a double is
        // concatenated into the text. Type 1 lists both routes, type 2 the second route and type 3
        // the first.
        String message =  "";
         switch (type){
             case  1:
                 message = "白名单限制：乘机人未加入航司白名单，请联系管理人员。\n您可预订当前航班非协议价格，去程含税总计："
                         + "￥" + (getNoEmptyPrice(mPlaneCheckPriceData.getOw(), firstRoute2.getCangweiBean().getPrice()) + airportFuelTax)
                         + "，返程含税总计：￥"
                         + (getNoEmptyPrice(mPlaneCheckPriceData.getRt(), secondRoute2.getCangweiBean().getPrice()) + airportFuelTax)
                         + "。";
             break;
             case  2:
                     message =  "白名单限制：乘机人未加入航司白名单，请联系管理人员。\n" +
                     "您可预订当前航班非协议价格， 含税总计：￥" +
                     (getNoEmptyPrice(mPlaneCheckPriceData.getRt(), secondRoute2.getCangweiBean().getPrice()) + airportFuelTax) + "。";
            break;
             case 3:
                     message =  "白名单限制：乘机人未加入航司白名单，请联系管理人员。\n" +
                     "您可预订当前航班非协议价格， 含税总计：￥" +
                     (getNoEmptyPrice(mPlaneCheckPriceData.getOw(), firstRoute2.getCangweiBean().getPrice()) + airportFuelTax) + "。";
                 break;
        }

        // The left button accepts the new fare but does not resubmit: the routes from getRoute, a
        // fresh list the first time, are repriced and cached and the totals recalculated. The user
        // then presses submit again, and that submit reuses the cached list.
        DialogUtil.showDialogWithPicture(context, message, "确认预订", "重新选择", new CustomPlaneDialog.Builder.OnBottomClickListener() {
            @Override
            public void onLeftClick() {
                routes = (ArrayList<RequestCreatePlaneOrder.Route>) getRoute();
                switch (type){
                    case 1:
                        owPriceChange =String.valueOf( getNoEmptyPrice(mPlaneCheckPriceData.getOw(), firstRoute2.getCangweiBean().getPrice()));
                        rtPriceChange =String.valueOf(getNoEmptyPrice(mPlaneCheckPriceData.getRt(), secondRoute2.getCangweiBean().getPrice()));
                        // A route is repriced only when its init price is non-zero; its price
                        // source becomes C and its dkh code is cleared. Type 1 reads entry 1, so
                        // it expects a second route.
                        if (0!= routes.get(0).getInitPrice()) {
                            routes.get(0).setPrice(Double.parseDouble(owPriceChange));
                            routes.get(0).setPricefrom("C");
                            routes.get(0).setDkhCode("");
                        }
                        if (0!= routes.get(1).getInitPrice()){
                            routes.get(1).setPrice(Double.parseDouble(rtPriceChange));
                            routes.get(1).setPricefrom("C");
                            routes.get(1).setDkhCode("");
                        }
                        caculatePrice();
                        break;
                    case 2:
                        // Types 2 and 3 use the text directly because the caller chooses them only
                        // when that text is non-null.
                        rtPriceChange =mPlaneCheckPriceData.getRt();
                        if (0!= routes.get(1).getInitPrice()){
                            routes.get(1).setPrice(Double.parseDouble(rtPriceChange));
                            routes.get(1).setPricefrom("C");
                            routes.get(1).setDkhCode("");
                        }
                        caculatePrice();
                        break;
                    case 3:
                        owPriceChange =mPlaneCheckPriceData.getOw();
                        if (0!= routes.get(0).getInitPrice()) {
                            routes.get(0).setPrice(Double.parseDouble(owPriceChange));
                            routes.get(0).setPricefrom("C");
                            routes.get(0).setDkhCode("");
                        }
                        caculatePrice();
                        break;
                }
                // Set after the list has been cached, so every later getRoute returns that list.
                isFrist=false;
            }

            @Override
            public void onRightClick() {
                // The right button restarts the search the same way as the 600 branch of
                // planeCheckPriceFailed.
                EventBus.getDefault().post(new MyFirstEvent("2"));
                EventBus.getDefault().post(new MySecondEvent("2"));
                if (fromTripApply) {
                    MUtils.jumpToPageIfFromTrip(PlaneInfoConfirmActivity.this,
                            ApplyNoDetailActivity.class, tripApproveNo);
                } else {
                    MUtils.jumpToPage(PlaneInfoConfirmActivity.this,
                            PlaneQueryActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }

                Intent temp = new Intent(PlaneInfoConfirmActivity.this, PlaneListActivity.class);
                temp.putExtra("fromCode", (String) SPUtils.get(context, "fromcitycode", ""));
                temp.putExtra("toCode", (String) SPUtils.get(context, "ptocitycode", ""));
                temp.putExtra("fromName", (String) SPUtils.get(context, "fromcityname", ""));
                temp.putExtra("toName", (String) SPUtils.get(context, "ptocityname", ""));
                if ((boolean) SPUtils.get(context, "isWF", false)) {
                    temp.putExtra("startDate", (String) SPUtils.get(context, "gotodate", ""));
                } else {
                    temp.putExtra("startDate", (String) SPUtils.get(context, "planesingdate", ""));
                    if (fromTripApply) {
                        temp.putExtra("fromTripApply", true);
                        temp.putExtra("crmTripRouteBean", routeBean);
                        temp.putExtra("crmTripBean", tripApproveBean);
                        temp.putExtra("tripPsgs", (Serializable) tripPsgs);
                    }
                }
                startActivity(temp);
                finish();
            }
        });
    }

    /**
     * Falls back to the cabin price when NiceUtil.isEmpty reports the text empty; any other text
     * is parsed as a double. Example: empty text with price 800 gives 800.0, and the text 650
     * gives 650.0.
     */
    private double getNoEmptyPrice(String priceStr, Double price) {
        if (NiceUtil.isEmpty(priceStr)) {
            return price;
        }

        return Double.valueOf(priceStr);
    }

    //无白名单的改签情况
    private void reRequestData(String priceChange, PlaneCheckPriceDataBean mPlaneCheckPriceData , int type) {
        // Shows the changed-fare text with two buttons. The left button restarts the search as
        // reRequestData2 does. The right button accepts the fare: types 1 and 3 take ow, types 1
        // and 2 take rt, caculatePrice also stores it as the init price, and the policy is fetched
        // to resume the path to create. isFrist is not touched, so unless an earlier whitelist
        // confirmation cached the routes, the next getRoute rebuilds them from the updated cabin
        // beans.
        DialogUtil.showDialogWithPicture(context, priceChange, "重新预订", "继续提交", new CustomPlaneDialog.Builder.OnBottomClickListener() {
            @Override
            public void onLeftClick() {
                EventBus.getDefault().post(new MyFirstEvent("2"));
                EventBus.getDefault().post(new MySecondEvent("2"));
                if (fromTripApply) {
                    MUtils.jumpToPageIfFromTrip(PlaneInfoConfirmActivity.this,
                            ApplyNoDetailActivity.class, tripApproveNo);
                } else {
                    MUtils.jumpToPage(PlaneInfoConfirmActivity.this,
                            PlaneQueryActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }

                Intent temp = new Intent(PlaneInfoConfirmActivity.this, PlaneListActivity.class);
                temp.putExtra("fromCode", (String) SPUtils.get(context, "fromcitycode", ""));
                temp.putExtra("toCode", (String) SPUtils.get(context, "ptocitycode", ""));
                temp.putExtra("fromName", (String) SPUtils.get(context, "fromcityname", ""));
                temp.putExtra("toName", (String) SPUtils.get(context, "ptocityname", ""));
                if ((boolean) SPUtils.get(context, "isWF", false)) {
                    temp.putExtra("startDate", (String) SPUtils.get(context, "gotodate", ""));
                } else {
                    temp.putExtra("startDate", (String) SPUtils.get(context, "planesingdate", ""));
                    if (fromTripApply) {
                        temp.putExtra("fromTripApply", true);
                        temp.putExtra("crmTripRouteBean", routeBean);
                        temp.putExtra("crmTripBean", tripApproveBean);
                        temp.putExtra("tripPsgs", (Serializable) tripPsgs);
                    }
                }
                startActivity(temp);
                finish();
            }

            @Override
            public void onRightClick() {
                isChangePrice = true;
                switch (type){
                    case  1:
                    case  3:
                        owPriceChange = mPlaneCheckPriceData.getOw();
                        break;
                }

                switch (type){
                    case 1:
                    case 2:
                        rtPriceChange = mPlaneCheckPriceData.getRt();
                        break;
                }

                // Every case runs the same recalculation; a type outside 1 to 3 would skip it but
                // still fetch the policy.
                switch (type){
                    case 1:
                        caculatePrice();
                        break;
                    case 2:
                        caculatePrice();
                        break;
                    case 3:
                        caculatePrice();
                        break;
                }
                getPresenter().getPlanePolicy(context, psgLists, true);
            }
        });
    }

    /**
     * Results of the first route's policy check, filled by fiestRoute: singPlaneWeiItemBean also
     * supplies flightlowtype in create, and singleWei marks a first-route break in getRoute and
     * create.
     */
    private PlaneWeiItemBean singPlaneWeiItemBean;
    private String singleSb;
    private boolean singleWei;
    /**
     * hourWei holds the checkNHour answer for the second route in a two-route check and for the
     * first route in a one-route check; hourWeiSingle holds the first route's answer in a
     * two-route check.
     */
    boolean hourWeiSingle;
    boolean hourWei;

    //校验违反差标政策
    private void checkWeiMFlag(boolean flag) {

        // Runs the policy checks after a policy reply and ends in fiestRoute, which may create the
        // order when flag is true. With the isWF preference set, the second route is checked
        // first: its hour check feeds checkWeiOfSubmitOrderByNewPolicy, whose first value becomes
        // returnFlag and sets wangfanWei, and only then does the first route's hour check run.
        // With isWF set but no second route, nothing further happens.
        String toCitycode = (String) SPUtils.get(context, "ptocitycode", "");
        // This local isWF, read from preferences, shadows the field for the rest of the method.
        final boolean isWF = (boolean) SPUtils.get(context, "isWF", false);
        if (isWF) {
            if (secondRoute2 != null) {
                MUtils.checkNHour(context, toCitycode, (String) SPUtils.get(context, "fromcitycode", ""), secondRoute2.getBean(), secondRoute2.getCangweiBean(), newPolicyBean, new PlaneBook2Activity.OnCheckResult() {
                    @Override
                    public void onGotResultWei() {
                        hourWei = true;
                    }

                    @Override
                    public void onGotResultNotWei() {
                        hourWei = false;
                    }

                    @Override
                    public void onNext() {
                        if (secondRoute2 != null) {
                            returnFlag = MUtils.checkWeiOfSubmitOrderByNewPolicy(secondRoute2.getBean(),
                                    secondRoute2.getCangweiBean(), newPolicyBean, (boolean) SPUtils.get(context, "fromRecommentPlaneWf", false), hourWei)[0];
                            // returnSb is the full violation text shown to the user and
                            // filterReturnSb the shorter text later sent as bookpolicy; both are
                            // empty when there is no violation item.
                            returnPlaneWeiItemBean = MUtils.showWeiInfoOfSubmitOrder(context, secondRoute2.getBean(), secondRoute2.getCangweiBean(), newPolicyBean, isNhour, isNhourWF, hourWei);
                            if (returnPlaneWeiItemBean != null) {
                                returnSb = returnPlaneWeiItemBean.getWeiContent();
                                // For a policy item spanning miles 0 to 10000 whose text has
                                // colons, the filtered text drops the middle part: A:B:C gives AC,
                                // while A:B keeps the whole text. For other items the filtered
                                // text is the full text.
                                if (returnPlaneWeiItemBean.getStartMile() == 0 && returnPlaneWeiItemBean.getEndMile() == 10000) {
                                    if (returnSb.contains(":")) {
                                        String[] returnBuffer = returnSb.split(":");
                                        if (returnBuffer.length > 2) {
                                            filterReturnSb = returnBuffer[0] + returnBuffer[2];
                                        } else {
                                            filterReturnSb = returnSb;
                                        }
                                    }
                                } else {
                                    filterReturnSb = returnSb;
                                }
                            } else {
                                returnSb = "";
                                filterReturnSb = "";
                            }
                            // returnFlag 0 clears wangfanWei, -1 and -2 set it, and -5 runs
                            // checkNHour again and lets its answer decide; any other value keeps
                            // wangfanWei as passed in the intent.
                            if (returnFlag == 0) {
                                wangfanWei = false;
                            } else if (returnFlag == -1) {
                                wangfanWei = true;
                            } else if (returnFlag == -2) {
                                wangfanWei = true;
                            } else if (returnFlag == -5) {
                                MUtils.checkNHour(context, toCitycode, (String) SPUtils.get(context, "fromcitycode", ""), secondRoute2.getBean(), secondRoute2.getCangweiBean(), newPolicyBean, new PlaneBook2Activity.OnCheckResult() {
                                    @Override
                                    public void onGotResultWei() {
                                        wangfanWei = true;
                                    }

                                    @Override
                                    public void onGotResultNotWei() {
                                        wangfanWei = false;
                                    }

                                    @Override
                                    public void onNext() {

                                    }
                                });
                            }
                        }
                        // The first route's hour check starts once the second route's flags are
                        // set, and its completion runs fiestRoute.
                        MUtils.checkNHour(context, (String) SPUtils.get(context, "fromcitycode", ""),
                                toCitycode, firstRoute2.getBean(), firstRoute2.getCangweiBean(), newPolicyBean, new PlaneBook2Activity.OnCheckResult() {
                                    @Override
                                    public void onGotResultWei() {
                                        hourWeiSingle = true;
                                    }

                                    @Override
                                    public void onGotResultNotWei() {
                                        hourWeiSingle = false;
                                    }

                                    @Override
                                    public void onNext() {
                                        fiestRoute(flag, hourWeiSingle);
                                    }
                                });
                    }
                });
            }

        } else {
            // Without the isWF preference only the first route is checked, and its answer goes to
            // fiestRoute through hourWei.
            MUtils.checkNHour(context, (String) SPUtils.get(context, "fromcitycode", ""),
                    toCitycode, firstRoute2.getBean(), firstRoute2.getCangweiBean(), newPolicyBean, new PlaneBook2Activity.OnCheckResult() {
                        @Override
                        public void onGotResultWei() {
                            hourWei = true;
                        }

                        @Override
                        public void onGotResultNotWei() {
                            hourWei = false;
                        }

                        @Override
                        public void onNext() {
                            fiestRoute(flag, hourWei);
                        }
                    });
        }
    }

    private String filterSingleSb, filterReturnSb;

    /**
     * Checks the first route against the policy and, when flag is true, chooses the outcome:
     * create at once, a violation dialog that can lead to create, or a plain notice that ends the
     * booking. singFlag 0 clears singleWei, -1 shows only singleSb, -2 warns about this route and,
     * if wangfanWei, the second, and -5 repeats the hour check first. Any other value does
     * nothing.
     */
    private void fiestRoute(boolean flag, boolean hourWeiSingle) {
        singFlag = MUtils.checkWeiOfSubmitOrderByNewPolicy(firstRoute2.getBean(),
                firstRoute2.getCangweiBean(), newPolicyBean, (boolean) SPUtils.get(context, "fromRecommentPlane", false), hourWeiSingle)[0];
        singPlaneWeiItemBean = MUtils.showWeiInfoOfSubmitOrder(context, firstRoute2.getBean(), firstRoute2.getCangweiBean(), newPolicyBean, isNhour,
                isNhourWF, hourWeiSingle);
        if (singPlaneWeiItemBean != null) {

            singleSb = singPlaneWeiItemBean.getWeiContent();
            // Same 0-to-10000-mile filter as the one applied to the second route in checkWeiMFlag:
            // A:B:C gives AC.
            if (singPlaneWeiItemBean.getStartMile() == 0 && singPlaneWeiItemBean.getEndMile() == 10000) {
                if (singleSb.contains(":")) {
                    String[] singleBuffer = singleSb.split(":");
                    if (singleBuffer.length > 2) {
                        filterSingleSb = singleBuffer[0] + singleBuffer[2];
                    } else {
                        filterSingleSb = singleSb;
                    }
                }
            } else {
                filterSingleSb = singleSb;
            }
        } else {
            singleSb = "";
            filterSingleSb = "";
        }

        if (singFlag == 0) {
            singleWei = false;
            if (flag) {
                if (wangfanWei) {
                    // A returnFlag of -1 shows returnSb in a plain notice and nothing is booked;
                    // any other second-route violation goes through weiDialog, prefixed with the
                    // place_book_back string.
                    if (returnFlag == -1) {
                        DialogUtil.showDialog(PlaneInfoConfirmActivity.this,
                                Utils.getString(R.string.base_dialog_title),
                                Utils.getString(R.string.base_dialog_confirm), "",
                                returnSb, null);
                    } else {
                        weiDialog(Utils.getString(R.string.place_book_back) + returnSb,
                                Utils.getString(R.string.place_book_back) + filterReturnSb);
                    }
                } else {
                    // With no violation on either route, the order is created with empty violation
                    // texts, so bookpolicy is sent empty.
                    create("", "");
                }
            }

        } else if (singFlag == -1) {
            singleWei = true;
            if (flag) {
                // Only a notice with singleSb appears here, and create is not called.
                DialogUtil.showDialog(PlaneInfoConfirmActivity.this,
                        Utils.getString(R.string.base_dialog_title),
                        Utils.getString(R.string.base_dialog_confirm), "",
                        singleSb, null);
            }
        } else if (singFlag == -2) {
            singleWei = true;
            if (flag) {
                if (wangfanWei) {
                    if (returnFlag == -1) {
                        DialogUtil.showDialog(PlaneInfoConfirmActivity.this,
                                Utils.getString(R.string.base_dialog_title),
                                Utils.getString(R.string.base_dialog_confirm), "",
                                returnSb, null);
                    } else {
                        // The two texts are joined with the place_book_to and place_book_back
                        // strings and a line break, once in full for display and once filtered for
                        // the order.
                        weiDialog(Utils.getString(R.string.place_book_to) + singleSb + "\n"
                                + Utils.getString(R.string.place_book_back) + returnSb,
                                Utils.getString(R.string.place_book_to) + filterSingleSb + "\n"
                                        + Utils.getString(R.string.place_book_back) + filterReturnSb);
                    }
                } else {
                    weiDialog(singleSb, filterSingleSb);
                }
            }
        } else if (singFlag == -5) {

            //再判断返程
            final String toCitycode = (String) SPUtils.get(context, "ptocitycode", "");
            // For -5, the first route's hour check sets singleWei, and when it finishes the dialog
            // is chosen by singFlag again. In this path a second-route violation goes through
            // weiDialog even when returnFlag is -1.
            MUtils.checkNHour(context, (String) SPUtils.get(context, "fromcitycode", ""), toCitycode, firstRoute2.getBean(), firstRoute2.getCangweiBean(), newPolicyBean,
                    new PlaneBook2Activity.OnCheckResult() {
                        @Override
                        public void onGotResultWei() {
                            singleWei = true;
                        }

                        @Override
                        public void onGotResultNotWei() {
                            singleWei = false;
                        }

                        @Override
                        public void onNext() {
                            if (flag) {
                                if (singFlag == 0) {
                                    if (wangfanWei) {
                                        weiDialog(Utils.getString(R.string.place_book_back) + returnSb,
                                                Utils.getString(R.string.place_book_back) + filterReturnSb);
                                    } else {
                                        create("", "");
                                    }
                                } else {
                                    if (wangfanWei) {
                                        weiDialog(Utils.getString(R.string.place_book_to) + singleSb + "\n"
                                                + Utils.getString(R.string.place_book_back) + returnSb,
                                                Utils.getString(R.string.place_book_to) + filterSingleSb + "\n"
                                                        + Utils.getString(R.string.place_book_back) + filterReturnSb);
                                    } else {
                                        weiDialog(singleSb, filterSingleSb);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Asks whether to book despite the violation text; an empty text skips the question and
     * creates the order. The dialog receives the text with a continue question appended, and the
     * part from the first “ up to but not including the first ”. With no “ that part starts at 0,
     * and with no ” it runs to the end; for example a“bc”d gives “bc. Cancel does nothing, and
     * continue stores the text in weiDescrible and calls create.
     */
    private void weiDialog(String contents, String data) {

        if(TextUtils.isEmpty(contents)){
            create("","");
        }else {
            new PlaneMulitColorDialog.Builder()
                    .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                    .setNewContents(contents+"，是否继续预订？")
                    .setNewContents(
                                    new ArrayList<String>() {{
                                        int flag = contents.indexOf("“");
                                        int flag1 = contents.indexOf("”");
                                        add(contents.substring(flag == -1 ? 0 : flag, flag1 == -1 ? contents.length() : flag1));
                                    }})
                    .setDialogQita("取消预订")//左边
                    .setDialogConfirmText("继续预订")//右边
                    .build()
                    .setQitaListener(() -> {

                    })
                    .setViewsClickListener(() -> {
                        weiDescrible=contents;
                        create(contents,data);

                    }).show(getSupportFragmentManager(), "共享弹框");
        }

    }

    /**
     * Assembles the order request from the login user in SpUtil, the displayed rows, the totals
     * from caculatePrice and the policy results, then sends it through the presenter; the reply
     * arrives in planeCreateOrderSuccess.
     */
    private void create(final String contents, final String data) {
        RequestCreatePlaneOrder requestCreatePlaneOrder = new RequestCreatePlaneOrder();
        requestCreatePlaneOrder.setShowServiceCharge(isShowFuwufee[0]);
        UserBean loginUser = SpUtil.getObject(context, UserBean.class);
        requestCreatePlaneOrder.setCid(String.valueOf(loginUser.getCompanyid()));
        requestCreatePlaneOrder.setLoginuserid(String.valueOf(loginUser.getId()));
        requestCreatePlaneOrder.setCompanyid(loginUser.getCompanyid());
        requestCreatePlaneOrder.setChuchaitype(0);
        requestCreatePlaneOrder.setOrdertype(secondRoute2 == null ? "ow" : "rt");
        requestCreatePlaneOrder.setOrderFrom(3);
        // The address is sent only if its row is shown; the contact name, phone and apply number
        // are read from their rows and trimmed.
        requestCreatePlaneOrder.setLinkAddress(itemAddress.getVisibility() == View.VISIBLE ? itemAddress.getContent().trim() : "");
        requestCreatePlaneOrder.setLinkName(itemContact.getContent().trim());
        requestCreatePlaneOrder.setLinkEmail(contactEmail);
        requestCreatePlaneOrder.setLinkPhone(itemPhone.getContent().trim());
        requestCreatePlaneOrder.setSend(isSendPhoneMsg);
        requestCreatePlaneOrder.setSendEmail(isSendEmailMsg);
        requestCreatePlaneOrder.setShenqingno(itemApplyNo.getContent().trim());
        requestCreatePlaneOrder.setPayType(payType);
        requestCreatePlaneOrder.setPaymentType(paymentTypeStr);
        requestCreatePlaneOrder.setTotalprice(totalPrice);
        requestCreatePlaneOrder.setBookUserId(loginUser.getId());
        requestCreatePlaneOrder.setBookUserName(loginUser.getName());
        // flightlowtype comes from the first route's policy item when it has policy content, and
        // is 0 otherwise.
        if (singPlaneWeiItemBean != null && singPlaneWeiItemBean.getPolicyContent() != null) {
            requestCreatePlaneOrder.setFlightlowtype(String.valueOf(singPlaneWeiItemBean.getPolicyContent().getFlightlowtype()));
        } else {
            requestCreatePlaneOrder.setFlightlowtype("0");
        }

        // A policy break is flagged when singleWei is set for one route, or when either flag is
        // set for two routes. The filtered text goes into bookpolicy only for a break with
        // non-empty data, so bookpolicy can be empty while weibeiflag is 1.
        boolean bookpolicyBoolean = false;
        if (secondRoute2 == null) { //单程
            bookpolicyBoolean = singleWei;
        } else if (singleWei || wangfanWei) { //往返
            bookpolicyBoolean = true;
        }
        requestCreatePlaneOrder.setBookpolicy(bookpolicyBoolean && !TextUtils.isEmpty(data) ? data : "");
        requestCreatePlaneOrder.setWeibeiflag(bookpolicyBoolean ? 1 : 0); //标记某个航班是否违背标准 0为否 1为是

        requestCreatePlaneOrder.setTickettype(0);
        requestCreatePlaneOrder.setUsers(getUsers());
        requestCreatePlaneOrder.setRoutes(getRoute());
        // approveid is the approveId extra only when approval levels were passed, otherwise empty;
        // per payment then sends null instead of either value.
        requestCreatePlaneOrder.setApproveid(albs != null && albs.size() > 0 ? String.valueOf(approveId) : "");
        requestCreatePlaneOrder.setChailvitem(!TextUtils.isEmpty(itemReason.getContent().trim()) ? itemReason.getContent().trim() : "");
        requestCreatePlaneOrder.setWbreason(!TextUtils.isEmpty(itemWeiReason.getContent().trim()) ? itemWeiReason.getContent().trim() : "");
        requestCreatePlaneOrder.setTravelRouteId(tripRouteId);

        // Checked insurance is sent recommended items first and then basics, the reverse of the
        // display order in setViews.
        ArrayList<InsuranceBean> insuranceBeans = new ArrayList<>();
        for (InsuranceBean data2 : insuranceRoot.getRecommend()) {
            if (data2.isChecked()) {
                insuranceBeans.add(data2);
            }
        }

        for (InsuranceBean data2 : insuranceRoot.getBasics()) {
            if (data2.isChecked()) {
                insuranceBeans.add(data2);
            }
        }

        requestCreatePlaneOrder.setInsurances(insuranceBeans);

        if ("per".equals(paymentTypeStr)) {
            requestCreatePlaneOrder.setApproveid(null);
        }

        // The token check comes after the request is built: without a token nothing is sent and a
        // toast asks the user to reopen the screen.
        if (resubmitToken == null) {
            ToastUtil.show("请重新进入当前页面");
            return;
        }

        requestCreatePlaneOrder.setResubmitToken(resubmitToken);
        getPresenter().getPlaneCreateOrder(context, AppUtils.getJson(requestCreatePlaneOrder));
    }


    private int returnFlag;
    private String returnSb;
    private PlaneWeiItemBean returnPlaneWeiItemBean;

    private int singFlag;
    private boolean isNhour;
    private boolean isNhourWF;

    private boolean wangfanWei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_info_confirm;
    }

}
