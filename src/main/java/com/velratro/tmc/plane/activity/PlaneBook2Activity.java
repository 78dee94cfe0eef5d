/*
 * Keeps the booking state in fields: the legs, the passenger list, the insurance choice, the
 * approval rules and the over-standard flags. The price is worked out again from them whenever
 * passengers or insurances change. getData asks for the insurances and the trip purposes, then
 * runs onPassengersChanged, which fetches the passengers' policy and works out each leg's
 * violation. It asks for approval rules only after that, since that request sends the
 * over-standard flag. All pickers return through onActivityResult sorted by result code, and next
 * checks the required fields with missing before passing everything on in one intent.
 */
package com.velratro.tmc.plane.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iolll.telvobex.ifunction.IFunction;
import com.telvobex.filterbar.FilterBar;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.ApplyNoChoseActivity;
import com.velratro.tmc.common.CommonCenterActivity;
import com.velratro.tmc.common.OrderContactsListActivity;
import com.velratro.tmc.common.PassengerListNewActivity;
import com.velratro.tmc.common.bean.DictionaryBean;
import com.velratro.tmc.hotel.adapter.HotelApproveLevelNewAdapter;
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.velratro.tmc.hotel.bean.HotelNewWeiReasonBean;
import com.velratro.tmc.hotel.viewbinder.plane.PlaneBottomBarData;
import com.velratro.tmc.hotel.viewbinder.plane.PlaneBottomBarFilterBarViewBinder;
import com.velratro.tmc.hotel.viewbinder.plane.PlaneBottomShowFilterBarViewBinder;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.adapter.PlanePsgListAdapter;
import com.velratro.tmc.plane.bean.InsuranceBean;
import com.velratro.tmc.plane.bean.InsuranceBeanRecommendVB;
import com.velratro.tmc.plane.bean.InsuranceRoot;
import com.velratro.tmc.plane.bean.PlaneListBean;
import com.velratro.tmc.plane.bean.PlaneNewPolicyBean;
import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;
import com.velratro.tmc.plane.bean.PlaneWeiItemBean;
import com.velratro.tmc.train.bean.CrmCompanyServiceFee;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.MyPickerView;
import com.velratro.tmc.views.PlaneDetailListCardViewNewNoCard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Flight booking form: the chosen legs ("firstRoute", and "secondRoute" for a round trip), the
 * passengers (the signed-in user first; employees from PassengerListNewActivity and contacts from
 * OrderContactsListActivity when the user may book for others) with their cost centre and
 * project, the payment (company or own), the insurances the company offers for flights, the
 * approval rule when the travellers' rules ask for one, the itinerary delivery address, the trip
 * application number, purpose and reason, the reason for booking over the travel standard when a
 * leg breaks it, and the contact and how the passengers are told. Its price is the fare, taxes,
 * insurances and service fee of the legs for every passenger, shown in the bottom bar (its 明细
 * panel gives each leg's figures) as on the order check page (PlaneInfoConfirmActivity), which is
 * the next step.
 */
public class PlaneBook2Activity extends BaseActivity implements PlanePsgListAdapter.OnPsgChangeListener {

    /**
     * Every picker is started with this one request code, so onActivityResult tells them apart by
     * the result codes below only.
     */
    private static final int REQUEST_PICK = 10;
    private static final int RESULT_PSGS = 10;
    private static final int RESULT_CONTACTS = 43;
    private static final int RESULT_APPLY_NO = 41;
    private static final int RESULT_COST = 20;
    private static final int RESULT_PROJECT = 19;

    /**
     * Result of the check that a fare is within the hours the policy allows.
     */
    public interface OnCheckResult {
        void onGotResultWei();

        void onGotResultNotWei();

        void onNext();
    }

    /**
     * The service fee of one passenger: the company's flight fee rule over the fare, the taxes and
     * the insurance of that passenger.
     */
    public static double getFuwufeiPrice(CrmCompanyServiceFee fee, double ticketPrice, double airportFuelTax, double insuranceFee) {
        // The rule sees a single base, the sum of fare, taxes and insurance: 800 fare, 50 taxes
        // and 30 insurance are passed as 880.
        return AdminViewRuleUtil.INS.getFuwufei(fee, ticketPrice + airportFuelTax + insuranceFee, 0, 0, null);
    }

    /**
     * None of these views is assigned in this class, yet initView calls methods on them at once,
     * so they must already be set when it runs.
     */
    ImageView titleBack;
    TextView planeFromCityTv;
    ImageView singIv;
    ImageView wangfanIv;
    TextView planeToCityTv;
    ImageView titleHome;
    RelativeLayout rlTop;
    FilterBar bottomBar;
    TextView planeBookAllprice;
    LinearLayout planeBookClickPricedetail;
    TextView planeBookCommit;
    LinearLayout btmSend;
    PlaneDetailListCardViewNewNoCard planeBookCardview1;
    PlaneDetailListCardViewNewNoCard planeBookCardview2;
    LinearLayout goBackArrow11;
    LinearLayout goBackUp11;
    TextView planeBookClickAddpsg;
    TextView planeBookClickAddLSpsg;
    MyListView planeBookLv;
    RadioGroup planeBookRg;
    LinearLayout planeBookPaytype;
    ItemView planeBookInsurance;
    ImageView ivBaoxianTishi;
    ImageView ivBaoxianArrow;
    LinearLayout llPeisongAddress;
    ItemView planeBookPeisongAddr;
    ImageView planeBookPeisongLogo;
    FrameLayout planeBookItemPeisongAddr;
    MyExpandableListView approveChoseElv;
    LinearLayout layoutApproveChose;
    ItemView planeBookApplyNo;
    ImageView planeBookApplyNoLogo;
    FrameLayout planeBookItemApplyNo;
    ItemView planeSendDetailReason;
    ItemView planeSendDetailWeiItem;
    ItemView planeSendDetailWeiReason;
    LinearLayout planeSendDetailItemWeiReason;
    EditText weiReasonOfOtherEt;
    LinearLayout weiReasonOfOtherLl;
    ItemView planeBookContact;
    ItemView planeBookTel;
    ItemView planeBookEmail;
    CheckBox cbPhoneMessage;
    CheckBox cbEmail;
    RelativeLayout activityPlaneBook;
    TextView basicDecsTv;
    RecyclerView basicInsuranceRv;
    RecyclerView recommendInsuranceRv;
    LinearLayout recommendLayout;
    CardView baoxianCard;
    LinearLayout basicLayout;
    TextView dictionary;
    ImageView dictionaryArrow;
    RadioButton pay_com;
    RadioButton pay_gei;
    View shenpei;
    View icon_eye;

    /**
     * The outbound leg and the return leg; secondRoute is null for one way, and that decides which
     * cards, labels and price parts appear.
     */
    private PlaneRouteBeanWF firstRoute;
    private PlaneRouteBeanWF secondRoute;
    /**
     * The same list object is given to the passenger adapter and to both pickers, and it is
     * changed in place, never replaced.
     */
    private final ArrayList<UserBean> psgs = new ArrayList<>();
    private PlanePsgListAdapter psgAdapter;
    /**
     * The insurances offered (empty lists when the company offers none), their checked flags the
     * choice.
     */
    private InsuranceRoot insuranceRoot = new InsuranceRoot(false, false, new ArrayList<>(), new ArrayList<>());
    private final MultiTypeAdapter basicAdapter = new MultiTypeAdapter();
    /**
     * Both adapters start with empty items and get the offered lists only when getData finds the
     * company sells insurance.
     */
    private final MultiTypeAdapter recommendAdapter = new MultiTypeAdapter();
    private final ApproveRules approveRules = new ApproveRules();
    /**
     * The bottom bar's single item: showPrice sets its price, and legs() rebuilds its routes each
     * time the price panel is about to show.
     */
    private final PlaneBottomBarData bottomBarData = new PlaneBottomBarData();
    /**
     * The trip purposes for the picker, holding one 其他 entry once loaded. It is empty until then,
     * and chooseDictionary does nothing while it is empty.
     */
    private final List<DictionaryBean> dictionaryBeans = new ArrayList<>();
    /**
     * -1 until a purpose is picked; the picker opens at this position.
     */
    private int dictionaryPosition = -1;
    /**
     * Whether each leg breaks the travellers' standard, what it breaks, and the reasons picked.
     */
    private boolean singleWei;
    private boolean wangfanWei;
    private String weiDescrible;
    private List<HotelNewWeiReasonBean> weiReasons = new ArrayList<>();
    /**
     * Whether the passengers' certificate numbers and mobiles are shown in full; the eye button
     * switches it.
     */
    private boolean isOpenEye;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_book2;
    }

    @Override
    protected void initData() {
        firstRoute = (PlaneRouteBeanWF) getIntent().getSerializableExtra("firstRoute");
        // Null for a one-way booking.
        secondRoute = (PlaneRouteBeanWF) getIntent().getSerializableExtra("secondRoute");
        // Passengers carried over with the intent take the place of the signed-in user; with
        // neither, the list starts empty.
        List<UserBean> tripPsgs = (List<UserBean>) getIntent().getSerializableExtra("tripPsgs");
        if (tripPsgs != null) {
            psgs.addAll(tripPsgs);
        } else {
            UserBean user = SpUtil.getObject(context, UserBean.class);
            if (user != null) psgs.add(user);
        }
    }

    @Override
    protected void initView() {
        bottomBarData.setName("下一步");
        bottomBarData.setSelectDrawable(R.drawable.book_bottom_price_down_icon);
        bottomBarData.setUnSelectDrawable(R.drawable.book_bottom_price_up_icon);
        // The bar's action runs next, the same as the commit button.
        bottomBar.ready(new PlaneBottomBarFilterBarViewBinder(s -> next()), o -> {
        }, null);
        bottomBar.register(PlaneBottomBarData.class, new PlaneBottomShowFilterBarViewBinder());
        bottomBar.addData(bottomBarData);
        // The panel's legs are rebuilt just before it shows, so they carry the insurances and
        // passenger count of that moment.
        bottomBar.setShowBeforeCallBack(o -> bottomBarData.setRoutes(legs()));
        // The city names come from stored preferences, not from the legs.
        planeFromCityTv.setText((String) SPUtils.get(context, "fromcityname", ""));
        planeToCityTv.setText((String) SPUtils.get(context, "ptocityname", ""));
        singIv.setVisibility(secondRoute == null ? View.VISIBLE : View.GONE);
        wangfanIv.setVisibility(secondRoute == null ? View.GONE : View.VISIBLE);
        // The label is empty for one way; a round trip labels the cards 去程 and 返程.
        showLeg(planeBookCardview1, firstRoute, secondRoute == null ? "" : "去程");
        planeBookCardview2.setVisibility(secondRoute == null ? View.GONE : View.VISIBLE);
        // The collapse arrow starts hidden; toggleReturnCard swaps it with goBackUp11.
        goBackArrow11.setVisibility(View.GONE);
        goBackUp11.setVisibility(secondRoute == null ? View.GONE : View.VISIBLE);
        if (secondRoute != null) showLeg(planeBookCardview2, secondRoute, "返程");

        boolean allowBook = isAllowBook();
        planeBookClickAddpsg.setVisibility(allowBook ? View.VISIBLE : View.GONE);
        planeBookClickAddLSpsg.setVisibility(allowBook ? View.VISIBLE : View.GONE);
        psgAdapter = new PlanePsgListAdapter(context, psgs, this);
        planeBookLv.setAdapter(psgAdapter);

        // The contact rows start as the signed-in user's name, mobile and email, and next reads
        // them back trimmed.
        UserBean user = SpUtil.getObject(context, UserBean.class);
        if (user != null) {
            planeBookContact.setContent(user.getName());
            planeBookTel.setContent(user.getMobile());
            planeBookEmail.setContent(user.getEmail());
        }
        // Company payment is the default. next sends com or per from this radio, and passes
        // approval rules only for company payment.
        pay_com.setChecked(true);

        // The insurance card stays hidden unless getData finds the company sells insurance, and
        // the summary starts empty.
        baoxianCard.setVisibility(View.GONE);
        planeBookInsurance.setContent("");
        basicAdapter.register(InsuranceBean.class, new InsuranceBeanRecommendVB(insuranceClick));
        basicAdapter.setItems(new Items());
        basicInsuranceRv.setLayoutManager(new LinearLayoutManager(context));
        basicInsuranceRv.setAdapter(basicAdapter);
        recommendAdapter.register(InsuranceBean.class, new InsuranceBeanRecommendVB(insuranceClick));
        recommendAdapter.setItems(new Items());
        recommendInsuranceRv.setLayoutManager(new LinearLayoutManager(context));
        recommendInsuranceRv.setAdapter(recommendAdapter);

        layoutApproveChose.setVisibility(View.GONE);
        planeSendDetailItemWeiReason.setVisibility(View.GONE);
        weiReasonOfOtherLl.setVisibility(View.GONE);
        // Whether the application number row shows, and whether its required mark shows, follow
        // the company settings.
        planeBookItemApplyNo.setVisibility(AdminViewRuleUtil.INS.isCloseApplyNo() ? View.GONE : View.VISIBLE);
        planeBookApplyNoLogo.setVisibility(AdminViewRuleUtil.INS.isMustHaveApplyNoCode() ? View.VISIBLE : View.GONE);
        // The purpose text row stays hidden until 其他 is picked as the purpose.
        planeSendDetailReason.setVisibility(View.GONE);
        boolean closeReason = AdminViewRuleUtil.INS.isCloseApplyNoReason();
        dictionary.setVisibility(closeReason ? View.GONE : View.VISIBLE);
        dictionaryArrow.setVisibility(closeReason ? View.GONE : View.VISIBLE);
        // The first price uses no insurance and the starting passengers.
        showPrice();
    }

    private void showLeg(PlaneDetailListCardViewNewNoCard card, PlaneRouteBeanWF route, String type) {
        PlaneListBean bean = route.getBean();
        card.setRouteTypeTv(type);
        // The flight name is the carrier name followed by the flight number, with no separator.
        card.setFlightName(bean.getCarriername() + bean.getAirline());
        card.setDate0(bean.getDeptdate());
        card.setDate1(bean.getArridate());
        card.setTime0(bean.getDepttime());
        card.setTime1(bean.getArritime());
        // A null terminal is dropped, leaving just the airport's short name.
        card.setPort0(bean.getSimpleQrgname() + (bean.getDeptterm() == null ? "" : bean.getDeptterm()));
        card.setPort1(bean.getSimpleArriname() + (bean.getArriterm() == null ? "" : bean.getArriterm()));
        card.setFood(bean.getMealcode());
        card.setFlytime(bean.getFlytime());
        // A flight with no trip type shows 直飞 when stopnumber is "0", and 经停 otherwise.
        card.setShowJt(bean.getTripType() != null ? bean.getTripType() : ("0".equals(bean.getStopnumber()) ? "直飞" : "经停"));
        card.setLuggage(route.getCangweiBean().getIsluggage());
        // The share line is the cabin's codeDes and disdes joined by a space, or disdes alone when
        // codeDes is null.
        card.setShareFlightName(route.getCangweiBean().getCodeDes() == null ? route.getCangweiBean().getDisdes()
                : route.getCangweiBean().getCodeDes() + " " + route.getCangweiBean().getDisdes());
        card.setTuigaiqian(context, bean, route.getCangweiBean());
    }

    /**
     * The insurances chosen, per passenger and leg.
     */
    private double insuranceFee() {
        // Sums the sale prices of every checked insurance in both lists. A checked 20 basic and a
        // checked 30 recommended give 50; nothing checked gives 0.
        double fee = 0;
        for (InsuranceBean bean : insuranceRoot.getBasics()) {
            if (bean.isChecked()) fee += bean.getSalePrice();
        }
        for (InsuranceBean bean : insuranceRoot.getRecommend()) {
            if (bean.isChecked()) fee += bean.getSalePrice();
        }
        return fee;
    }

    /**
     * Fare, taxes, insurances and service fee of the legs for every passenger.
     */
    private void showPrice() {
        // Each leg's price is already for one passenger, so the sum is multiplied by the passenger
        // count. Two legs of 900 with 3 passengers give 5400, and no passengers give 0.
        double perPassenger = legPrice(firstRoute) + (secondRoute == null ? 0 : legPrice(secondRoute));
        String price = AppUtils.keepNSecimal(String.valueOf(perPassenger * psgs.size()), 2);
        planeBookAllprice.setText("¥" + price);
        // The same rounded text goes to the form and to the bar, which is then redrawn.
        bottomBarData.setPrice(price);
        bottomBar.notifyDataSetChanged();
    }

    /**
     * The legs as the bottom bar's price panel shows them: fare, taxes and the insurances chosen,
     * for every passenger.
     */
    private ArrayList<PlaneBottomBarData.Route> legs() {
        // The basic and recommended insurance totals are kept apart, because each panel leg takes
        // them as separate values together with the passenger count.
        double basic = 0;
        double recommend = 0;
        for (InsuranceBean bean : insuranceRoot.getBasics()) {
            if (bean.isChecked()) basic += bean.getSalePrice();
        }
        for (InsuranceBean bean : insuranceRoot.getRecommend()) {
            if (bean.isChecked()) recommend += bean.getSalePrice();
        }
        ArrayList<PlaneBottomBarData.Route> legs = new ArrayList<>();
        // One entry for one way and two for a round trip; the label is chosen by identity against
        // firstRoute.
        for (PlaneRouteBeanWF route : secondRoute == null ? Arrays.asList(firstRoute) : Arrays.asList(firstRoute, secondRoute)) {
            PlaneListBean bean = route.getBean();
            PlaneListBean.CangweisBean cabin = route.getCangweiBean();
            PlaneBottomBarData.Route leg = new PlaneBottomBarData.Route(secondRoute == null ? "" : route == firstRoute ? "去程" : "返程",
                    bean.getOrgname(), bean.getArriname(), bean.getDepttime(), bean.getAirline(), cabin.getDisdes(), cabin.getCode(),
                    cabin.getCodeDes(), bean.getAirporttax(), bean.getFueltax(), bean.getDeptdate(), bean.getArridate(), cabin.getPrice(),
                    -1, basic);
            leg.setReBaoxian(recommend);
            leg.setPsgSize(psgs.size());
            legs.add(leg);
        }
        return legs;
    }

    /**
     * The company's flight service fee rule as the order check applies it: once over the fares,
     * taxes and insurances of all legs, so for a round trip a fixed fee and a cap count twice
     * (each leg is a ticket).
     */
    private CrmCompanyServiceFee serviceFeeOfLegs() {
        // The rule is returned as it is, or null, for one way or when the company has none.
        CrmCompanyServiceFee fee = AdminViewRuleUtil.INS.getPlaneFuWuFei();
        if (fee == null || secondRoute == null) {
            return fee;
        }
        // The rule is copied through JSON, so doubling does not change the object getPlaneFuWuFei
        // returned. A fixed fee of 20 and a cap of 50 become 40 and 100.
        CrmCompanyServiceFee legs = Utils.gson.fromJson(Utils.gson.toJson(fee), CrmCompanyServiceFee.class);
        legs.setAppReserve(fee.getAppReserve() * 2);
        legs.setCapAmount(fee.getCapAmount() * 2);
        return legs;
    }

    /**
     * One passenger's price for a leg: cabin fare, airport and fuel tax, every checked insurance,
     * and the service fee on those. Fare 800, taxes 50 + 60 and insurance 30 give 940, plus the
     * fee the rule gives for 940.
     */
    private double legPrice(PlaneRouteBeanWF route) {
        double taxes = route.getBean().getAirporttax() + route.getBean().getFueltax();
        double price = route.getCangweiBean().getPrice();
        return price + taxes + insuranceFee() + getFuwufeiPrice(AdminViewRuleUtil.INS.getPlaneFuWuFei(), price, taxes, insuranceFee());
    }

    /**
     * As a field initialiser this is set when the object is built, before initView registers it.
     * The root is passed as a supplier, so onEdit sees the insuranceRoot that getData may replace
     * later.
     */
    private final OnItemClick<InsuranceBean> insuranceClick = insuranceClick(this, () -> insuranceRoot, () -> {
        showInsurances();
        showPrice();
    });

    /**
     * The taps on an insurance row of a flight form: the row chooses or drops the insurance (one
     * the company makes a must stays), then toggled runs; its 说明 opens the insurances' terms.
     */
    static OnItemClick<InsuranceBean> insuranceClick(Context context, IFunction.Null<InsuranceRoot> offered, IFunction.NullRun toggled) {
        return new OnItemClick<InsuranceBean>() {
            @Override
            public void onClick(InsuranceBean bean) {
                toggle(bean);
            }

            @Override
            public void onUse(InsuranceBean bean) {
                toggle(bean);
            }

            private void toggle(InsuranceBean bean) {
                // A must-buy insurance cannot be unchecked, and a tap on it does not run toggled.
                if (Boolean.TRUE.equals(bean.getIsMust())) {
                    return;
                }
                bean.setChecked(!bean.isChecked());
                toggled.run();
            }

            @Override
            public void onEdit(InsuranceBean bean) {
                // The offered lists are read at tap time, and the terms screen gets the tapped
                // insurance plus all offered ones, basics first.
                InsuranceRoot root = offered.getNew();
                ArrayList<InsuranceBean> all = new ArrayList<>(root.getBasics());
                all.addAll(root.getRecommend());
                Intent intent = new Intent(context, InsuranceDescActivity.class);
                intent.putExtra("insuranceBean", bean);
                intent.putExtra("insuranceBeans", all);
                context.startActivity(intent);
            }
        };
    }

    private void showInsurances() {
        // The checked names are joined with commas in list order, or 不购买保险 when none is checked.
        // Both lists are then redrawn to show the new checks.
        StringBuilder names = new StringBuilder();
        for (InsuranceBean bean : insuranceRoot.getBasics()) {
            if (bean.isChecked()) names.append(names.length() == 0 ? "" : ",").append(bean.getName());
        }
        for (InsuranceBean bean : insuranceRoot.getRecommend()) {
            if (bean.isChecked()) names.append(names.length() == 0 ? "" : ",").append(bean.getName());
        }
        planeBookInsurance.setContent(names.length() == 0 ? "不购买保险" : names.toString());
        basicAdapter.notifyDataSetChanged();
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void getData() {
        DataManager.getInsuranceRoot("air").subscribe(new RxObserver<BaseResponseBean<InsuranceRoot>>(context, false, false) {
            @Override
            public void onSuccess(BaseResponseBean<InsuranceRoot> res) {
                // Only a reply with data and the buy flag replaces the empty default. Otherwise
                // the card stays hidden and the price carries no insurance.
                if (res.getData() == null || !res.getData().isBuy()) {
                    return;
                }
                insuranceRoot = res.getData();
                // Must-buy insurances start checked, so they count from the first showPrice after
                // loading.
                for (InsuranceBean bean : insuranceRoot.getBasics()) {
                    if (Boolean.TRUE.equals(bean.getIsMust())) bean.setChecked(true);
                }
                for (InsuranceBean bean : insuranceRoot.getRecommend()) {
                    if (Boolean.TRUE.equals(bean.getIsMust())) bean.setChecked(true);
                }
                basicAdapter.setItems(new Items(insuranceRoot.getBasics()));
                recommendAdapter.setItems(new Items(insuranceRoot.getRecommend()));
                basicLayout.setVisibility(insuranceRoot.getBasics().isEmpty() ? View.GONE : View.VISIBLE);
                recommendLayout.setVisibility(insuranceRoot.getRecommend().isEmpty() ? View.GONE : View.VISIBLE);
                // The heading text follows the root's isMust; whether a single insurance can be
                // unchecked follows its own getIsMust.
                basicDecsTv.setText(insuranceRoot.isMust() ? "须购买保险" : "可选保险");
                baoxianCard.setVisibility(View.VISIBLE);
                showInsurances();
                showPrice();
            }
        });
        // These run once the insurance request has been sent, without waiting for its reply, so
        // the price can be shown first without insurance and then again with it.
        getDictionaryList();
        onPassengersChanged();
    }

    @Override
    protected void initListener() {
        titleBack.setOnClickListener(v -> finish());
        titleHome.setOnClickListener(v -> finish());
        planeBookClickAddpsg.setOnClickListener(v -> choosePassengers());
        planeBookClickAddLSpsg.setOnClickListener(v -> chooseContacts());
        planeBookCommit.setOnClickListener(v -> next());
        goBackUp11.setOnClickListener(v -> toggleReturnCard());
        goBackArrow11.setOnClickListener(v -> toggleReturnCard());
        // Flips the flag, swaps the eye icon and redraws the passenger list; isOpenEye() exposes
        // the flag.
        icon_eye.setOnClickListener(v -> {
            isOpenEye = !isOpenEye;
            v.setBackgroundResource(isOpenEye ? R.mipmap.icon_eye : R.mipmap.icon_eye_close);
            psgAdapter.notifyDataSetChanged();
        });
        planeBookApplyNo.setOnClickListener(v -> {
            Intent intent = new Intent(context, ApplyNoChoseActivity.class);
            // The application search runs from the first leg's departure date to the last leg's
            // arrival date, for the current passengers' ids.
            intent.putExtra("fromdate", firstRoute.getBean().getDeptdate());
            intent.putExtra("backdate", (secondRoute == null ? firstRoute : secondRoute).getBean().getArridate());
            intent.putExtra("passIds", ids());
            intent.putExtra("from", "order");
            startActivityForResult(intent, REQUEST_PICK);
        });
        dictionary.setOnClickListener(v -> chooseDictionary());
        dictionaryArrow.setOnClickListener(v -> chooseDictionary());
        // The chosen reasons replace the old ones. Picking 其他 among them shows the text box, whose
        // text next appends to the reasons.
        planeSendDetailWeiReason.setOnClickListener(v -> MUtils.choseWeireasonNew(context, "air", chosen -> {
            weiReasons = chosen;
            StringBuilder names = new StringBuilder();
            boolean other = false;
            for (HotelNewWeiReasonBean reason : chosen) {
                names.append(names.length() == 0 ? "" : ",").append(reason.getName());
                other |= getString(R.string.other).equals(reason.getName());
            }
            planeSendDetailWeiReason.setContent(names.toString());
            weiReasonOfOtherLl.setVisibility(other ? View.VISIBLE : View.GONE);
        }));
    }

    private void toggleReturnCard() {
        // Shows or hides the return card by its current visibility, keeping exactly one of the two
        // arrows visible.
        boolean show = planeBookCardview2.getVisibility() != View.VISIBLE;
        planeBookCardview2.setVisibility(show ? View.VISIBLE : View.GONE);
        goBackUp11.setVisibility(show ? View.VISIBLE : View.GONE);
        goBackArrow11.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public boolean isOpenEye() {
        return isOpenEye;
    }

    private String ids() {
        // Passenger ids joined by commas in list order, for example "12,34"; empty when there are
        // no passengers.
        StringBuilder ids = new StringBuilder();
        for (UserBean bean : psgs) {
            ids.append(ids.length() == 0 ? "" : ",").append(bean.getId());
        }
        return ids.toString();
    }

    private void choosePassengers() {
        Intent intent = new Intent(context, PassengerListNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", "air");
        // The current list is sent to the picker. Its result replaces the passengers, while the
        // contact picker's result is merged in.
        bundle.putSerializable("commonPsgsLists", psgs);
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, REQUEST_PICK);
    }

    private void chooseContacts() {
        Intent intent = new Intent(context, OrderContactsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", "air");
        bundle.putSerializable("commonPsgLists", psgs);
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * The trip purposes of the company's dictionary, with "其他" for a purpose typed in.
     */
    private void getDictionaryList() {
        // The body is an empty map; only the signed JSON and the login key go with the request.
        String json = AppUtils.dataToJson(new HashMap<String, Object>());
        RxRetrofitManager.getInstance().setTag("dictionaryList").getApiService()
                .getDictionaryList(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<List<DictionaryBean>>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<DictionaryBean>> res) {
                        // Rebuilt on each reply. 其他 is appended only when the server list lacks
                        // it, so it appears once.
                        dictionaryBeans.clear();
                        boolean hasOther = false;
                        if (res.getData() != null) {
                            for (DictionaryBean bean : res.getData()) {
                                hasOther |= getString(R.string.other).equals(bean.getName());
                                dictionaryBeans.add(bean);
                            }
                        }
                        if (!hasOther) {
                            DictionaryBean other = new DictionaryBean();
                            other.setName(getString(R.string.other));
                            dictionaryBeans.add(other);
                        }
                    }
                });
    }

    private void chooseDictionary() {
        // Nothing can be picked until the purpose list has loaded.
        if (dictionaryBeans.isEmpty()) {
            return;
        }
        new MyPickerView(context, null)
                .setTitle(getString(R.string.select_mude))
                .setPosition(dictionaryPosition)
                .setSelections(dictionaryBeans, true)
                .setListener(new MyPickerView.OnPickerViewSure() {
                    @Override
                    public void onSingleSureClick(int position) {
                        dictionaryPosition = position;
                        String name = dictionaryBeans.get(position).getName();
                        dictionary.setText(name);
                        // Picking 其他 shows the purpose row empty for typing. Any other purpose
                        // hides the row but still stores the name as its content, which missing
                        // and next read.
                        boolean other = getString(R.string.other).equals(name);
                        planeSendDetailReason.setVisibility(other ? View.VISIBLE : View.GONE);
                        planeSendDetailReason.setContent(other ? "" : name);
                    }

                    @Override
                    public void onMultiSureClick(List<Integer> positions) {
                    }
                }).showSingleChoseExpandable();
    }

    /**
     * The passengers changed: the price, their travel standard (whether each leg breaks it) and
     * the approval rules that apply to them are worked out again.
     */
    private void onPassengersChanged() {
        // The price updates at once; the policy and approval requests follow.
        showPrice();
        // With no passengers no request is made: the over-standard flags clear, and the approval
        // rules are emptied and hidden.
        if (psgs.isEmpty()) {
            setWei(null, null);
            approveRules.show(context, new ArrayList<>(), approveChoseElv, layoutApproveChose);
            return;
        }
        RetrofitUtil.getPlaneNewPolicy(context, MUtils.getRequestStringByPsg(psgs), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object ext) {
                String data = bean.getData();
                // Only a 200 reply whose data starts with "{" is parsed. Otherwise the policy is
                // null, and weiOf is still called with it.
                PlaneNewPolicyBean policy = status == 200 && !TextUtils.isEmpty(data) && data.startsWith("{")
                        ? Utils.gson.fromJson(data, PlaneNewPolicyBean.class) : null;
                setWei(weiOf(context, firstRoute, policy), secondRoute == null ? null : weiOf(context, secondRoute, policy));
                // Approvals are asked only after setWei, because getApprovers sends the
                // over-standard flag it sets.
                getApprovers();
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                // On failure the flags and the approval rules stay as they were.
                return false;
            }
        });
    }

    /**
     * What the leg breaks of the standard (its cabin, or a fare above the day's lowest when the
     * standard asks for the lowest), or null.
     */
    static PlaneWeiItemBean weiOf(android.content.Context context, PlaneRouteBeanWF route, PlaneNewPolicyBean policy) {
        // An array so the anonymous callback can set it. It is read as soon as checkNHour returns,
        // so a callback fired later would not count.
        final boolean[] hourWei = {false};
        MUtils.checkNHour(context, "", "", route.getBean(), route.getCangweiBean(), policy, new OnCheckResult() {
            @Override
            public void onGotResultWei() {
                hourWei[0] = true;
            }

            @Override
            public void onGotResultNotWei() {
                hourWei[0] = false;
            }

            @Override
            public void onNext() {
            }
        });
        return MUtils.showWeiInfoOfSubmitOrder(context, route.getBean(), route.getCangweiBean(), policy, false, false, hourWei[0]);
    }

    /**
     * Shows what each leg breaks of the standard and asks the reason; hides it when none does.
     */
    private void setWei(PlaneWeiItemBean single, PlaneWeiItemBean back) {
        // Each flag is true when its leg returned a violation. A round trip with both gives two
        // lines, "去程：…" then "返程：…", while one way drops the prefix.
        singleWei = single != null;
        wangfanWei = back != null;
        StringBuilder describle = new StringBuilder();
        if (single != null) describle.append(secondRoute == null ? "" : "去程：").append(single.getWeiContent());
        if (back != null) describle.append(describle.length() == 0 ? "" : "\n").append("返程：").append(back.getWeiContent());
        weiDescrible = describle.toString();
        planeSendDetailItemWeiReason.setVisibility(singleWei || wangfanWei ? View.VISIBLE : View.GONE);
        planeSendDetailWeiItem.setContent(weiDescrible);
        // When nothing breaks the standard, reasons picked earlier are dropped, so missing and
        // next don't carry them.
        if (!singleWei && !wangfanWei) {
            weiReasons = new ArrayList<>();
            planeSendDetailWeiReason.setContent("");
            weiReasonOfOtherLl.setVisibility(View.GONE);
        }
    }

    /**
     * The approval rules that apply to the passengers (module gnjp, domestic flights), the first
     * one chosen.
     */
    private void getApprovers() {
        Map<String, Object> params = DataManager.getUserIds(new HashMap<String, Object>());
        // The over-standard flag goes as "1" or "0", and violatePrice is the outbound cabin fare
        // even on a round trip.
        params.put("webeiflage", singleWei || wangfanWei ? "1" : "0");
        params.put("violatePrice", String.valueOf(firstRoute.getCangweiBean().getPrice()));
        params.put("empids", ids());
        approveRules.load(context, "getPlaneBookApprovePsgs", params, approveChoseElv, layoutApproveChose);
    }

    /**
     * The approval rules that apply to the travellers of a domestic flight order (module gnjp),
     * shown in the screen's list with the first one chosen; the booking, the ticket change and
     * the refund send the one chosen with their order.
     */
    static final class ApproveRules implements HotelApproveLevelNewAdapter.OnCheckedClickListener {
        /**
         * The rules last shown, the adapter over them, and the index of the chosen one.
         */
        private List<HotelNewApprovePsgsBean> rules = new ArrayList<>();
        private HotelApproveLevelNewAdapter adapter;
        private int position;

        /**
         * Asks the rules with the params the screen gives (the travellers' empids, and what a
         * booking knows of the travel standard) and shows them; layout shows when one applies.
         */
        void load(Context context, String tag, Map<String, Object> params, ExpandableListView list, View layout) {
            // The module is put into the caller's own map, so that map is changed by the call.
            params.put("module", "gnjp");
            String json = AppUtils.dataToJson(params);
            RxRetrofitManager.getInstance().setTag(tag).getApiService()
                    .getNewHotelBookApprovePsgs(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                    .compose(RxTransformer.transformer())
                    .subscribe(new RxObserver<BaseResponseBean<List<HotelNewApprovePsgsBean>>>(context, false, false) {
                        @Override
                        public void onSuccess(BaseResponseBean<List<HotelNewApprovePsgsBean>> res) {
                            // A reply with no data is shown as no rules, which hides the layout.
                            show(context, res.getData() == null ? new ArrayList<>() : res.getData(), list, layout);
                        }
                    });
        }

        void show(Context context, List<HotelNewApprovePsgsBean> found, ExpandableListView list, View layout) {
            // Replaces the rules and resets the choice to the first. An empty list hides the
            // layout, and chosenId then returns an empty string.
            rules = found;
            position = 0;
            if (rules.isEmpty()) {
                layout.setVisibility(View.GONE);
                return;
            }
            for (int i = 0; i < rules.size(); i++) {
                // Only the first rule is checked, and its group is expanded.
                rules.get(i).setCheck(i == 0);
            }
            adapter = new HotelApproveLevelNewAdapter(context, rules);
            adapter.setOnCheckedClickListener(this);
            list.setAdapter(adapter);
            list.expandGroup(0);
            layout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onCheckedClick(int position) {
            // Keeps exactly one rule checked, the tapped one, and remembers its index for
            // getPosition and chosenId.
            for (int i = 0; i < rules.size(); i++) {
                rules.get(i).setCheck(i == position);
            }
            this.position = position;
            adapter.notifyDataSetChanged();
        }

        List<HotelNewApprovePsgsBean> getRules() {
            return rules;
        }

        int getPosition() {
            return position;
        }

        /**
         * The id of the rule chosen; empty when none applies.
         */
        String chosenId() {
            return rules.isEmpty() ? "" : String.valueOf(rules.get(position).getId());
        }
    }

    @Override
    public void onPsgChange() {
        // The passenger adapter reports an edit or removal; the price, standard and approvals are
        // worked out again.
        onPassengersChanged();
    }

    @Override
    public void onProjectCenterClick(int position) {
        openCenter(position, "project");
    }

    @Override
    public void onCostCenterClick(int position) {
        openCenter(position, "cost");
    }

    @Override
    public void onTotalItemClick(int position) {
    }

    private void openCenter(int position, String type) {
        // Opens the centre picker for one passenger. The index travels as costPosition or
        // projectPosition and comes back in the result, so onActivityResult updates the same
        // passenger.
        UserBean bean = psgs.get(position);
        Intent intent = new Intent(context, CommonCenterActivity.class);
        intent.putExtra("selectUser", bean);
        intent.putExtra("departmentid", String.valueOf(bean.getDeptid()));
        intent.putExtra("employeeid", String.valueOf(bean.getId()));
        intent.putExtra("type", type);
        intent.putExtra("cost".equals(type) ? "costPosition" : "projectPosition", position);
        startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * What the company's settings and the legs ask before the order can be checked, or null.
     */
    private String missing() {
        // The checks run in this order and the first failure is the message. The cost and project
        // centre checks depend on company settings and are made passenger by passenger.
        if (psgs.isEmpty()) {
            return "请添加乘机人";
        }
        for (UserBean bean : psgs) {
            if (AdminViewRuleUtil.INS.isMustHaveCostCenter() && TextUtils.isEmpty(bean.getCostName())) {
                return "请选择" + bean.getCertName() + "的成本中心";
            }
            if (AdminViewRuleUtil.INS.isMustHaveProjectCenter() && TextUtils.isEmpty(bean.getItemNumber())) {
                return "请选择" + bean.getCertName() + "的项目中心";
            }
        }
        if (AdminViewRuleUtil.INS.isMustHaveApplyNoCode() && TextUtils.isEmpty(planeBookApplyNo.getContent().trim())) {
            return "请选择出差单号";
        }
        if (AdminViewRuleUtil.INS.isMustHaveApplyNoReason() && TextUtils.isEmpty(planeSendDetailReason.getContent().trim())) {
            return "请选择出差目的";
        }
        // A leg over the standard needs at least one reason, and a shown 其他 box needs its text.
        if ((singleWei || wangfanWei) && weiReasons.isEmpty()) {
            return "请选择超标原因";
        }
        if (weiReasonOfOtherLl.getVisibility() == View.VISIBLE && TextUtils.isEmpty(weiReasonOfOtherEt.getText().toString().trim())) {
            return "请填写超标原因";
        }
        // The contact name and phone are required, but the email is not.
        if (TextUtils.isEmpty(planeBookContact.getContent().trim()) || TextUtils.isEmpty(planeBookTel.getContent().trim())) {
            return "请填写联系人信息";
        }
        return null;
    }

    private void next() {
        String missing = missing();
        if (missing != null) {
            ToastUtils.showTextToast(missing);
            return;
        }
        boolean company = pay_com.isChecked();
        String weiReason = planeSendDetailWeiReason.getContent();
        if (weiReasonOfOtherLl.getVisibility() == View.VISIBLE) {
            // With the 其他 box shown, the typed text follows a full-width colon, for example
            // "A,其他：meeting moved".
            weiReason = weiReason + "：" + weiReasonOfOtherEt.getText().toString().trim();
        }
        Intent intent = new Intent(context, PlaneInfoConfirmActivity.class);
        intent.putExtra("firstRoute", firstRoute);
        if (secondRoute != null) intent.putExtra("secondRoute", secondRoute);
        intent.putExtra("psgsList", (Serializable) psgs);
        intent.putExtra("insuranceRoot", insuranceRoot);
        // The service fee rule is sent doubled for a round trip, as serviceFeeOfLegs builds it.
        intent.putExtra("CrmCompanyServiceFee", serviceFeeOfLegs());
        // Values given to this screen are forwarded unchanged; a missing double becomes 0.
        intent.putExtra("nTimePriceS", getIntent().getDoubleExtra("nTimePriceS", 0));
        intent.putExtra("nTimePriceWF", getIntent().getDoubleExtra("nTimePriceWF", 0));
        intent.putExtra("contactName", planeBookContact.getContent().trim());
        intent.putExtra("contactPhone", planeBookTel.getContent().trim());
        intent.putExtra("contactEmail", planeBookEmail.getContent().trim());
        intent.putExtra("contactSendPhone", cbPhoneMessage.isChecked());
        intent.putExtra("contactSendEmail", cbEmail.isChecked());
        intent.putExtra("payType", MUtils.getFukuankemu(context));
        intent.putExtra("paymentType", company ? "com" : "per");
        intent.putExtra("peisongAddr", planeBookPeisongAddr.getContent().trim());
        intent.putExtra("applyNo", planeBookApplyNo.getContent().trim());
        intent.putExtra("itemReason", planeSendDetailReason.getContent().trim());
        intent.putExtra("singleWei", singleWei);
        intent.putExtra("wangfanWei", wangfanWei);
        // The over-standard text and reason are sent only when a leg breaks the standard, and as
        // empty strings otherwise.
        intent.putExtra("weiDescrible", singleWei || wangfanWei ? weiDescrible : "");
        intent.putExtra("weiReason", singleWei || wangfanWei ? weiReason : "");
        // Approval rules go along only for company payment when at least one applies; the chosen
        // rule's id is cast to int.
        if (company && !approveRules.getRules().isEmpty()) {
            intent.putExtra("approveLevel", (Serializable) approveRules.getRules());
            intent.putExtra("approveLevelPosition", approveRules.getPosition());
            intent.putExtra("approveId", (int) approveRules.getRules().get(approveRules.getPosition()).getId());
        }
        // The trip application values received with the intent are passed on as they came.
        intent.putExtra("fromTripApply", getIntent().getBooleanExtra("fromTripApply", false));
        intent.putExtra("crmTripBean", getIntent().getSerializableExtra("crmTripBean"));
        intent.putExtra("crmTripRouteBean", getIntent().getSerializableExtra("crmTripRouteBean"));
        intent.putExtra("tripPsgs", (Serializable) psgs);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, as when a picker is closed without choosing.
        if (data == null) {
            return;
        }
        // Sorted by result code alone, since every picker uses REQUEST_PICK.
        switch (resultCode) {
            case RESULT_PSGS:
            case RESULT_CONTACTS:
                // The employee picker's list replaces the passengers; the contact picker's is
                // added, skipping any passenger equal to one already listed. A null list changes
                // nothing.
                List<UserBean> chosen = (List<UserBean>) data.getSerializableExtra(resultCode == RESULT_PSGS ? "psgs" : "contactsLists");
                if (chosen == null) return;
                if (resultCode == RESULT_PSGS) psgs.clear();
                for (UserBean bean : chosen) {
                    if (!psgs.contains(bean)) psgs.add(bean);
                }
                AppUtils.setTellVerifyTrue(psgs);
                psgAdapter.notifyDataSetChanged();
                // The price, standard and approvals are then worked out again for the new list.
                onPassengersChanged();
                break;
            case RESULT_APPLY_NO:
                // The application number fills its row, and a non-empty returned reason also
                // becomes the purpose, replacing one picked before.
                planeBookApplyNo.setContent(data.getStringExtra("no"));
                String reason = data.getStringExtra("reason");
                if (!TextUtils.isEmpty(reason)) {
                    dictionary.setText(reason);
                    planeSendDetailReason.setContent(reason);
                }
                break;
            case RESULT_COST:
                // The index defaults to 0 when the extra is missing, and the row is redrawn
                // afterwards.
                UserBean costUser = psgs.get(data.getIntExtra("costPosition", 0));
                costUser.setCostName(data.getStringExtra("name"));
                costUser.setCostId(data.getStringExtra("id"));
                psgAdapter.notifyDataSetChanged();
                break;
            case RESULT_PROJECT:
                // The project name, id and code come back from the same picker and are stored on
                // the passenger at the returned index.
                UserBean projectUser = psgs.get(data.getIntExtra("projectPosition", 0));
                projectUser.setItemNumber(data.getStringExtra("name"));
                projectUser.setItemNumberId(data.getStringExtra("id"));
                projectUser.setItemNumberCode(data.getStringExtra("code"));
                psgAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
