package com.velratro.tmc.plane.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.bean.DictionaryBean;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.plane.bean.PlaneListBean;
import com.velratro.tmc.plane.bean.PlaneOrderDetailBean;
import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyPickerView;
import com.velratro.tmc.views.PlaneDetailCardViewOld;
import com.velratro.tmc.views.TitleView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Last step of a flight ticket change. Extras: "firstRoute" (PlaneRouteBeanWF: the new flight and
 * cabin), "orderNo" and the PlaneOrderDetailBean under its class name (the order changed; passed
 * along from PlaneAlterQueryActivity), "nTimePriceS". Shows the order, the new flight, the
 * passengers (all not yet refunded are changed) and the fare difference per passenger (new cabin
 * price minus the old one, never below 0). Confirming asks a change reason (with a note for
 * "其他原因") and submits the change (air/order/change/apply); the change detail opens for the
 * returned change number, where the price is checked again before paying.
 */
public class PlaneAlterConfirmActivity extends BaseActivity {

    private static final String[] REASONS = {"行程改变", "航班延误或取消", "航班时刻变更", "其他原因"};

    TitleView titleView;
    LinearLayout activityPlaneAlterConfirm;
    TextView airline_tv;
    TextView airport_arri_tv;
    TextView airport_dept_tv;
    LinearLayout approveReasonLayout;
    RecyclerView approveReasonRv;
    CardView baoxianCard;
    TextView basicDecsTv;
    RecyclerView basicInsuranceRv;
    LinearLayout basicLayout;
    FrameLayout cardFragmentLayout;
    PlaneDetailCardViewOld cardView;
    TextView commit_tv;
    EditText etReason;
    MyExpandableListView expandableListView;
    ItemView itemChoseWeiReason;
    ItemView itemReason;
    ItemView itemWeiItem;
    ImageView ivBaoxianArrow;
    ImageView ivBaoxianTishi;
    LinearLayout llAlterReason;
    LinearLayout llApproveLayout;
    LinearLayout llCertificate;
    LinearLayout llChoseWeiReason;
    LinearLayout llPeisongAddress;
    TextView orderNo_tv;
    ItemView planeBookInsurance;
    LinearLayout planeConfirmAlterReasonDescLl;
    TextView price_all_tv;
    TextView price_desc_tv;
    ListView psgs_lv;
    TextView reasonNeedTv;
    RecyclerView recommendInsuranceRv;
    LinearLayout recommendLayout;
    NestedScrollView scroll;
    TextView ticketState_tv;
    TextView time_arri_tv;
    TextView time_dept_tv;

    private String orderNo;
    private PlaneOrderDetailBean orderBean;
    private PlaneRouteBeanWF newRoute;
    private final List<PlaneOrderDetailBean.PassengersBean> passengers = new ArrayList<>();
    private String reason;
    private double difference;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_alter_confirm;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        orderBean = (PlaneOrderDetailBean) getIntent().getSerializableExtra(PlaneOrderDetailBean.class.getName());
        newRoute = (PlaneRouteBeanWF) getIntent().getSerializableExtra("firstRoute");
        if (orderBean != null) {
            if (TextUtils.isEmpty(orderNo)) orderNo = orderBean.getOrderno();
            if (orderBean.getPassengers() != null) {
                for (PlaneOrderDetailBean.PassengersBean p : orderBean.getPassengers()) {
                    if (p.getTuipiaostatus() == 0) passengers.add(p);
                }
            }
        }
    }

    @Override
    protected void initView() {
        titleView.setTitle("确认改签");
        planeConfirmAlterReasonDescLl.setVisibility(View.GONE);
        for (View v : new View[]{approveReasonLayout, baoxianCard, llApproveLayout, llCertificate,
                llChoseWeiReason, llPeisongAddress, planeBookInsurance, cardFragmentLayout, itemWeiItem}) {
            if (v != null) v.setVisibility(View.GONE);
        }
        orderNo_tv.setText(orderNo);
        ticketState_tv.setText("已出票");
        if (newRoute != null && newRoute.getBean() != null) {
            PlaneListBean b = newRoute.getBean();
            PlaneListBean.CangweisBean cabin = newRoute.getCangweiBean();
            airline_tv.setText((b.getCarriername() == null ? "" : b.getCarriername()) + b.getAirline()
                    + (cabin == null || cabin.getCodeDes() == null ? "" : " " + cabin.getCodeDes()));
            airport_dept_tv.setText(b.getOrgname() + (b.getDeptterm() == null ? "" : b.getDeptterm()));
            airport_arri_tv.setText(b.getArriname() + (b.getArriterm() == null ? "" : b.getArriterm()));
            time_dept_tv.setText(b.getDeptdate() + " " + b.getDepttime());
            time_arri_tv.setText(b.getArritime());
            cardView.setDate0(b.getDeptdate());
            cardView.setDate1(b.getArridate());
            cardView.setTime0(b.getDepttime());
            cardView.setTime1(b.getArritime());
            cardView.setPort0(b.getOrgname() + (b.getDeptterm() == null ? "" : b.getDeptterm()));
            cardView.setPort1(b.getArriname() + (b.getArriterm() == null ? "" : b.getArriterm()));
            cardView.setFlightName((b.getCarriername() == null ? "" : b.getCarriername()) + b.getAirline());
            if (cabin != null) cardView.setRulesByAlterConfirm(context, b, cabin);
            difference = cabin == null ? 0 : Math.max(0, cabin.getPrice() - oldPrice());
        }
        List<String> names = new ArrayList<>();
        for (PlaneOrderDetailBean.PassengersBean p : passengers) {
            names.add(p.getName() + "  " + (p.getCertno() == null ? "" : p.getCertno()));
        }
        psgs_lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        DecimalFormat df = new DecimalFormat("0.##");
        price_all_tv.setText("¥" + df.format(difference * passengers.size()));
        price_desc_tv.setText("改签差价 ¥" + df.format(difference) + " × " + passengers.size() + "人，改签手续费以航司收取为准");
        itemReason.setOnClickListener(v -> chooseReason());
        commit_tv.setText("确认改签");
    }

    @Override
    protected void setViews() {
    }

    /** Cabin price of the order's first leg, the fare paid. */
    private double oldPrice() {
        if (orderBean == null || orderBean.getRoutes() == null || orderBean.getRoutes().isEmpty()) return 0;
        return orderBean.getRoutes().get(0).getPrice();
    }

    private void chooseReason() {
        List<DictionaryBean> selections = new ArrayList<>();
        for (String name : REASONS) {
            DictionaryBean bean = new DictionaryBean();
            bean.setName(name);
            selections.add(bean);
        }
        new MyPickerView(this, null).setTitle("改签原因").setPosition(-1).setSelections(selections, true)
                .setListener(new MyPickerView.OnPickerViewSure() {
                    @Override
                    public void onSingleSureClick(int which) {
                        reason = REASONS[which];
                        itemReason.setContent(reason);
                        planeConfirmAlterReasonDescLl.setVisibility(which == REASONS.length - 1 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onMultiSureClick(List<Integer> positions) {
                    }
                }).showSingleChoseExpandable();
    }

    public void onSureClick() {
        if (!AppUtils.checkFastClick()) return;
        if (newRoute == null || newRoute.getBean() == null || newRoute.getCangweiBean() == null) {
            ToastUtils.showTextToast("请重新选择航班");
            return;
        }
        if (passengers.isEmpty()) {
            ToastUtils.showTextToast("没有可改签的乘客");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showTextToast("请选择改签原因");
            chooseReason();
            return;
        }
        apply(AppUtils.getJson(buildParams()));
    }

    private Map<String, String> buildParams() {
        PlaneListBean b = newRoute.getBean();
        PlaneListBean.CangweisBean cabin = newRoute.getCangweiBean();
        List<String> ids = new ArrayList<>();
        for (PlaneOrderDetailBean.PassengersBean p : passengers) ids.add(String.valueOf(p.getId()));
        String desc = etReason.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderNo);
        map.put("passengerIds", TextUtils.join(",", ids));
        map.put("airline", b.getAirline());
        map.put("carriecode", b.getCarriecode());
        map.put("orgcode", b.getOrgcode());
        map.put("arricode", b.getArricode());
        map.put("deptdate", b.getDeptdate());
        map.put("depttime", b.getDepttime());
        map.put("arridate", b.getArridate());
        map.put("arritime", b.getArritime());
        map.put("code", cabin.getCode());
        map.put("price", String.valueOf(cabin.getPrice()));
        map.put("reason", reason);
        map.put("desc", desc);
        return map;
    }

    private void apply(String json) {
        RxRetrofitManager.getInstance().setTag("planeAlterApply").getApiService()
                .planeAlterApply(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<String>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<String>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<String> bean) {
                        if (bean.getStatus() == 44444) {
                            AppUtils.cxdl(context, bean.getMsg(), bean.getAndDedicatedResult());
                            return;
                        }
                        ToastUtils.showTextToast("改签申请已提交");
                        Intent intent = new Intent(context, PlaneAlterDetailActivity.class);
                        intent.putExtra("orderNo", TextUtils.isEmpty(bean.getData()) ? orderNo : bean.getData());
                        startActivity(intent);
                        finish();
                    }
                });
    }
}
