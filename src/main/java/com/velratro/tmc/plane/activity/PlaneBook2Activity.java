package com.velratro.tmc.plane.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvobex.filterbar.FilterBar;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.PassengerListNewActivity;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.plane.adapter.PlanePsgListAdapter;
import com.velratro.tmc.plane.bean.InsuranceRoot;
import com.velratro.tmc.plane.bean.PlaneListBean;
import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;
import com.velratro.tmc.train.bean.CrmCompanyServiceFee;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.PlaneDetailListCardViewNewNoCard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Flight booking form: the chosen legs ("firstRoute", and "secondRoute" for a round trip), the
 * passengers, the payment (company or own), the contact and how the passengers are told, the trip
 * application number and reason. Its price is the fare and taxes of the legs for every passenger;
 * the next step is the order check page (PlaneInfoConfirmActivity).
 */
public class PlaneBook2Activity extends BaseActivity {

    private static final int REQUEST_PSGS = 10;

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
        return AdminViewRuleUtil.INS.getFuwufei(fee, ticketPrice + airportFuelTax + insuranceFee, 0, 0, null);
    }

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

    private PlaneRouteBeanWF firstRoute;
    private PlaneRouteBeanWF secondRoute;
    private final ArrayList<UserBean> psgs = new ArrayList<>();
    private PlanePsgListAdapter psgAdapter;
    private InsuranceRoot insuranceRoot;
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
        secondRoute = (PlaneRouteBeanWF) getIntent().getSerializableExtra("secondRoute");
        List<UserBean> tripPsgs = (List<UserBean>) getIntent().getSerializableExtra("tripPsgs");
        if (tripPsgs != null) psgs.addAll(tripPsgs);
    }

    @Override
    protected void initView() {
        bottomBar.setVisibility(View.GONE);
        planeFromCityTv.setText(firstRoute.getBean().getOrgname());
        planeToCityTv.setText(firstRoute.getBean().getArriname());
        singIv.setVisibility(secondRoute == null ? View.VISIBLE : View.GONE);
        wangfanIv.setVisibility(secondRoute == null ? View.GONE : View.VISIBLE);
        showLeg(planeBookCardview1, firstRoute, secondRoute == null ? "" : "去程");
        planeBookCardview2.setVisibility(secondRoute == null ? View.GONE : View.VISIBLE);
        if (secondRoute != null) showLeg(planeBookCardview2, secondRoute, "返程");

        psgAdapter = new PlanePsgListAdapter(context, psgs);
        planeBookLv.setAdapter(psgAdapter);

        UserBean user = SpUtil.getObject(context, UserBean.class);
        if (user != null) {
            planeBookContact.setContent(user.getName());
            planeBookTel.setContent(user.getMobile());
            planeBookEmail.setContent(user.getEmail());
        }
        pay_com.setChecked(true);
        layoutApproveChose.setVisibility(View.GONE);
        baoxianCard.setVisibility(View.GONE);
        llPeisongAddress.setVisibility(View.GONE);
        planeSendDetailItemWeiReason.setVisibility(View.GONE);
        weiReasonOfOtherLl.setVisibility(View.GONE);
        planeBookInsurance.setVisibility(View.GONE);
        showPrice();
    }

    private void showLeg(PlaneDetailListCardViewNewNoCard card, PlaneRouteBeanWF route, String type) {
        PlaneListBean bean = route.getBean();
        card.setRouteTypeTv(type);
        card.setFlightName(bean.getCarriername() + bean.getAirline());
        card.setDate0(bean.getDeptdate());
        card.setDate1(bean.getArridate());
        card.setTime0(bean.getDepttime());
        card.setTime1(bean.getArritime());
        card.setPort0(bean.getSimpleQrgname() + (bean.getDeptterm() == null ? "" : bean.getDeptterm()));
        card.setPort1(bean.getSimpleArriname() + (bean.getArriterm() == null ? "" : bean.getArriterm()));
        card.setFood(bean.getMealcode());
        card.setFlytime(bean.getFlytime());
        card.setLuggage(route.getCangweiBean().getIsluggage());
        card.setShareFlightName(route.getCangweiBean().getCodeDes() == null ? route.getCangweiBean().getDisdes()
                : route.getCangweiBean().getCodeDes() + " " + route.getCangweiBean().getDisdes());
        card.setTuigaiqian(context, bean, route.getCangweiBean());
    }

    /**
     * Fare and taxes of the legs for every passenger.
     */
    private void showPrice() {
        double perPassenger = legPrice(firstRoute) + (secondRoute == null ? 0 : legPrice(secondRoute));
        planeBookAllprice.setText("¥" + AppUtils.keepNSecimal(String.valueOf(perPassenger * Math.max(1, psgs.size())), 2));
    }

    private static double legPrice(PlaneRouteBeanWF route) {
        return route.getCangweiBean().getPrice() + route.getBean().getAirporttax() + route.getBean().getFueltax();
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void getData() {
        DataManager.getInsuranceRoot("air").subscribe(new RxObserver<BaseResponseBean<InsuranceRoot>>(context, false, false) {
            @Override
            public void onSuccess(BaseResponseBean<InsuranceRoot> res) {
                insuranceRoot = res.getData();
            }
        });
    }

    @Override
    protected void initListener() {
        titleBack.setOnClickListener(v -> finish());
        titleHome.setOnClickListener(v -> finish());
        planeBookClickAddpsg.setOnClickListener(v -> choosePassengers());
        planeBookClickAddLSpsg.setOnClickListener(v -> choosePassengers());
        planeBookCommit.setOnClickListener(v -> next());
        icon_eye.setOnClickListener(v -> {
            isOpenEye = !isOpenEye;
            v.setBackgroundResource(isOpenEye ? R.mipmap.icon_eye : R.mipmap.icon_eye_close);
            psgAdapter.notifyDataSetChanged();
        });
    }

    public boolean isOpenEye() {
        return isOpenEye;
    }

    private void choosePassengers() {
        Intent intent = new Intent(context, PassengerListNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", "plane");
        bundle.putSerializable("commonPsgsLists", psgs);
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, REQUEST_PSGS);
    }

    private void next() {
        if (psgs.isEmpty()) {
            ToastUtils.showTextToast("请添加乘机人");
            return;
        }
        if (TextUtils.isEmpty(planeBookContact.getContent()) || TextUtils.isEmpty(planeBookTel.getContent())) {
            ToastUtils.showTextToast("请填写联系人信息");
            return;
        }
        boolean company = pay_com.isChecked();
        Intent intent = new Intent(context, PlaneInfoConfirmActivity.class);
        intent.putExtra("firstRoute", firstRoute);
        if (secondRoute != null) intent.putExtra("secondRoute", secondRoute);
        intent.putExtra("psgsList", (Serializable) psgs);
        intent.putExtra("insuranceRoot", insuranceRoot);
        intent.putExtra("CrmCompanyServiceFee", AdminViewRuleUtil.INS.getPlaneFuWuFei());
        intent.putExtra("nTimePriceS", getIntent().getDoubleExtra("nTimePriceS", 0));
        intent.putExtra("nTimePriceWF", getIntent().getDoubleExtra("nTimePriceWF", 0));
        intent.putExtra("contactName", planeBookContact.getContent());
        intent.putExtra("contactPhone", planeBookTel.getContent());
        intent.putExtra("contactEmail", planeBookEmail.getContent());
        intent.putExtra("contactSendPhone", cbPhoneMessage.isChecked());
        intent.putExtra("contactSendEmail", cbEmail.isChecked());
        intent.putExtra("payType", company ? "com" : "per");
        intent.putExtra("paymentType", company ? "com" : "per");
        intent.putExtra("applyNo", planeBookApplyNo.getContent());
        intent.putExtra("itemReason", planeSendDetailReason.getContent());
        intent.putExtra("weiReason", planeSendDetailWeiReason.getContent());
        intent.putExtra("fromTripApply", getIntent().getBooleanExtra("fromTripApply", false));
        intent.putExtra("crmTripBean", getIntent().getSerializableExtra("crmTripBean"));
        intent.putExtra("crmTripRouteBean", getIntent().getSerializableExtra("crmTripRouteBean"));
        intent.putExtra("tripPsgs", (Serializable) psgs);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_PSGS && data != null) {
            List<UserBean> chosen = (List<UserBean>) data.getSerializableExtra("psgs");
            psgs.clear();
            if (chosen != null) psgs.addAll(chosen);
            psgAdapter.notifyDataSetChanged();
            showPrice();
        }
    }
}
