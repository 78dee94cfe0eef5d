/*
 * Builds and submits a flight change from the chosen new cabin. initData keeps only the passengers
 * with tuipiaostatus 0, both as order passengers and as UserBeans. initView fills the flight,
 * order and passenger views and fixes the per-person fare difference. getData starts two
 * independent requests: insurance offers, which fill the insurance lists and reprice, and the
 * travel-policy check, which sets wei and, for company-paid orders, then loads the approval rules.
 * onSureClick validates the choices, uploads any proof pictures, and apply posts buildParams' map,
 * which reads the shared state reason, wei, weiReasons, insuranceRoot and approveRules.
 */
package com.velratro.tmc.plane.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.velratro.tmc.common.component.nine_pic.BigPicActivity;
import com.velratro.tmc.common.component.nine_pic.ImageLoadBean;
import com.velratro.tmc.common.component.nine_pic.NinePicModel;
import com.velratro.tmc.common.component.nine_pic.WxNinePicFragment;
import com.velratro.tmc.common.dialog.ApproveReasonDialogUtil;
import com.velratro.tmc.common.viewbinder.ApproveReasonViewBinder;
import com.velratro.tmc.hotel.bean.HotelNewWeiReasonBean;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.ImgLoad;
import com.velratro.tmc.plane.adapter.PlanePsgListAdapter;
import com.velratro.tmc.plane.bean.InsuranceBean;
import com.velratro.tmc.plane.bean.InsuranceBeanRecommendVB;
import com.velratro.tmc.plane.bean.InsuranceRoot;
import com.velratro.tmc.plane.bean.PlaneListBean;
import com.velratro.tmc.plane.bean.PlaneNewPolicyBean;
import com.velratro.tmc.plane.bean.PlaneOrderDetailBean;
import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;
import com.velratro.tmc.plane.bean.PlaneWeiItemBean;
import com.velratro.tmc.train.bean.ApprovesBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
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

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Last step of a flight ticket change. Extras: "firstRoute" (PlaneRouteBeanWF: the new flight and
 * cabin), "orderNo" and the PlaneOrderDetailBean under its class name (the order changed; passed
 * along from PlaneAlterQueryActivity), "nTimePriceS". Shows the order, the new flight, the
 * passengers (all not yet refunded are changed), the fare difference per passenger (new cabin
 * price minus the old one, never below 0) with the insurances chosen, what the new cabin breaks
 * of the passengers' travel standard with the reason asked, the approval rules of a company-paid
 * order, the original order's approval opinions, its delivery address and proof pictures to
 * upload (air upload). Confirming asks a change reason (with a note for "其他原因") and submits
 * the change (air/order/change/apply); the change detail opens for the returned change number.
 */
public class PlaneAlterConfirmActivity extends BaseActivity {

    /**
     * The picker index maps straight into this array, and the last entry is the one that shows the
     * note field, so "其他原因" must stay last.
     */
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

    /**
     * Taken from the extra, falling back to the order's own number when the extra is empty.
     */
    private String orderNo;
    /**
     * This may be null when the extra is missing. companyPaid, oldPrice and initView each check it
     * before use.
     */
    private PlaneOrderDetailBean orderBean;
    /**
     * This may be null or lack a cabin. initView, getData and onSureClick each check this before
     * reading it.
     */
    private PlaneRouteBeanWF newRoute;
    /**
     * This holds the same passengers, in the same order, as psgs. Its size multiplies the price,
     * and its ids go into both requests.
     */
    private final List<PlaneOrderDetailBean.PassengersBean> passengers = new ArrayList<>();
    /**
     * The passengers changed, as the passenger rows, the travel standard and the approval rules
     * take them.
     */
    private final ArrayList<UserBean> psgs = new ArrayList<>();
    /**
     * Stays null until a reason is picked, and submitting is refused while it is empty.
     */
    private String reason;
    /**
     * The per-passenger fare difference, set once in initView. It stays 0 without a new route or
     * cabin.
     */
    private double difference;
    /**
     * An empty placeholder, so chosenInsurances and showPrice work before the insurance request
     * returns and when insurance can't be bought.
     */
    private InsuranceRoot insuranceRoot = new InsuranceRoot(false, false, new ArrayList<>(), new ArrayList<>());
    private final MultiTypeAdapter basicAdapter = new MultiTypeAdapter();
    private final MultiTypeAdapter recommendAdapter = new MultiTypeAdapter();
    private final PlaneBook2Activity.ApproveRules approveRules = new PlaneBook2Activity.ApproveRules();
    /**
     * null means the new cabin breaks nothing, which hides the breach rows and skips the breach
     * reason.
     */
    private PlaneWeiItemBean wei;
    /**
     * The picker replaces this list as a whole each time.
     */
    private List<HotelNewWeiReasonBean> weiReasons = new ArrayList<>();
    /**
     * Created in initView and read in onSureClick, so onSureClick needs initView to have run.
     */
    private WxNinePicFragment<ImageLoadBean> ninePicFragment;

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
                    // Only tuipiaostatus 0 passengers are taken; any other status is left out of
                    // the change, the price and the request.
                    if (p.getTuipiaostatus() == 0) {
                        passengers.add(p);
                        UserBean user = new UserBean();
                        // The name fills both name and certName because the passenger record has
                        // only the one name.
                        user.setId(p.getId());
                        user.setName(p.getName());
                        user.setCertName(p.getName());
                        user.setCertno(p.getCertno());
                        user.setMobile(p.getMobile());
                        psgs.add(user);
                    }
                }
            }
        }
    }

    /**
     * Whether the order is paid by the company (its approval rules then apply to the change).
     */
    private boolean companyPaid() {
        // Any payment type other than the two personal markers counts as company-paid, including
        // null. For example, a null paymentType gives true.
        return orderBean != null && !"个人支付".equals(orderBean.getPaymentType()) && !"per".equals(orderBean.getPaymentType());
    }

    @Override
    protected void initView() {
        titleView.setTitle("确认改签");
        // The note field stays hidden until the last reason is picked in chooseReason.
        planeConfirmAlterReasonDescLl.setVisibility(View.GONE);
        orderNo_tv.setText(orderNo);
        ticketState_tv.setText("已出票");
        if (newRoute != null && newRoute.getBean() != null) {
            PlaneListBean b = newRoute.getBean();
            PlaneListBean.CangweisBean cabin = newRoute.getCangweiBean();
            // For example, carrier name "X", airline "X123" and cabin description "Economy" give
            // "XX123 Economy". A null carrier name or description is left out instead of printing
            // "null".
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
            // The new cabin price minus the old first-leg price, floored at 0. For example, 1800
            // against 1500 gives 300, and 1200 against 1500 gives 0 rather than -300.
            difference = cabin == null ? 0 : Math.max(0, cabin.getPrice() - oldPrice());
        }
        psgs_lv.setAdapter(new PlanePsgListAdapter(context, psgs));

        // Hidden until getData's insurance request returns an offer that can be bought.
        baoxianCard.setVisibility(View.GONE);
        // Both lists share one click handler, which reads whatever insuranceRoot is current when
        // clicked.
        basicAdapter.register(InsuranceBean.class, new InsuranceBeanRecommendVB(insuranceClick));
        // Each adapter gets an empty item list so it can be attached before the offers arrive.
        basicAdapter.setItems(new Items());
        basicInsuranceRv.setLayoutManager(new LinearLayoutManager(context));
        basicInsuranceRv.setAdapter(basicAdapter);
        recommendAdapter.register(InsuranceBean.class, new InsuranceBeanRecommendVB(insuranceClick));
        recommendAdapter.setItems(new Items());
        recommendInsuranceRv.setLayoutManager(new LinearLayoutManager(context));
        recommendInsuranceRv.setAdapter(recommendAdapter);

        llApproveLayout.setVisibility(View.GONE);
        // The breach rows start hidden, and the policy response in getData shows them when needed.
        setWei(null);
        List<ApprovesBean> approves = orderBean == null ? null : orderBean.getApproves();
        if (approves == null || approves.isEmpty()) {
            approveReasonLayout.setVisibility(View.GONE);
        } else {
            MultiTypeAdapter approveReasonAdapter = new MultiTypeAdapter();
            approveReasonAdapter.register(ApprovesBean.class, new ApproveReasonViewBinder(new OnItemClick<ApprovesBean>()));
            // Only the opinions that getApproved returns are listed, and the layout's visibility
            // comes from a separate check over the full list.
            approveReasonAdapter.setItems(new Items(ApproveReasonDialogUtil.getApproved(approves)));
            approveReasonRv.setLayoutManager(new LinearLayoutManager(context));
            approveReasonRv.setAdapter(approveReasonAdapter);
            approveReasonLayout.setVisibility(ApproveReasonDialogUtil.isShowApproveReasonForApprovesBean(approves));
        }
        String address = orderBean == null ? null : orderBean.getLinkAddress();
        llPeisongAddress.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
        ((ItemView) findViewById(R.id.plane_book_peisong_addr)).setContent(address);

        ninePicFragment = WxNinePicFragment.newInstance(new NinePicModel.Builder()
                .setCardElevation(0f)
                .setCardRadius(5f)
                .setIsManagement(true)
                .setInfo("可上传多个图片（仅支持JPG/JPEG/PNG，大小不超过4M）")
                .setTitle("上传凭证")
                .setTClass(ImageLoadBean.class).build());
        // commitAllowingStateLoss does not throw when the activity state is already saved, but the
        // fragment can then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.card_fragment_layout, ninePicFragment,
                WxNinePicFragment.class.getSimpleName()).commitAllowingStateLoss();
        commit_tv.setText("确认改签");
        // The first price shown covers the fare difference only, since no insurance is chosen yet.
        showPrice();
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void getData() {
        DataManager.getInsuranceRoot("air").subscribe(new RxObserver<BaseResponseBean<InsuranceRoot>>(context, false, false) {
            @Override
            public void onSuccess(BaseResponseBean<InsuranceRoot> res) {
                // With no data, or nothing to buy, the empty placeholder stays and the card stays
                // hidden.
                if (res.getData() == null || !res.getData().isBuy()) {
                    return;
                }
                insuranceRoot = res.getData();
                // Insurances marked as required start checked, in both lists.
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
                basicDecsTv.setText(insuranceRoot.isMust() ? "须购买保险" : "可选保险");
                baoxianCard.setVisibility(View.VISIBLE);
                // This refreshes the chosen-insurance text and the total, since preselected
                // insurances change the price.
                showInsurances();
            }
        });
        // The policy check needs passengers and a new cabin. Without them there are no breach rows
        // and no approval rules.
        if (psgs.isEmpty() || newRoute == null || newRoute.getCangweiBean() == null) {
            return;
        }
        RetrofitUtil.getPlaneNewPolicy(context, MUtils.getRequestStringByPsg(psgs), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object ext) {
                String data = bean.getData();
                // The body is parsed only for status 200 when it starts like a JSON object;
                // otherwise a null policy is passed on to weiOf.
                PlaneNewPolicyBean policy = status == 200 && !TextUtils.isEmpty(data) && data.startsWith("{")
                        ? Utils.gson.fromJson(data, PlaneNewPolicyBean.class) : null;
                setWei(PlaneBook2Activity.weiOf(context, newRoute, policy));
                // This must follow setWei, because getApprovers sends a flag derived from wei.
                if (companyPaid()) getApprovers();
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    @Override
    protected void initListener() {
        itemReason.setOnClickListener(v -> chooseReason());
        // The chosen reasons are joined with commas for display; for example, two reasons A and B
        // show as "A,B".
        itemChoseWeiReason.setOnClickListener(v -> MUtils.choseWeireasonNew(context, "air", chosen -> {
            weiReasons = chosen;
            StringBuilder names = new StringBuilder();
            for (HotelNewWeiReasonBean bean : chosen) {
                names.append(names.length() == 0 ? "" : ",").append(bean.getName());
            }
            itemChoseWeiReason.setContent(names.toString());
        }));
    }

    /**
     * Shows what the new cabin breaks of the standard and asks the reason; hides both when it
     * breaks nothing.
     */
    private void setWei(PlaneWeiItemBean wei) {
        this.wei = wei;
        // Both rows share the same rule: shown only while wei is set.
        itemWeiItem.setVisibility(wei == null ? View.GONE : View.VISIBLE);
        llChoseWeiReason.setVisibility(wei == null ? View.GONE : View.VISIBLE);
        itemWeiItem.setContent(wei == null ? "" : wei.getWeiContent());
    }

    /**
     * The approval rules that apply to the passengers (module gnjp, domestic flights), the first
     * one chosen.
     */
    private void getApprovers() {
        // The user-id map from DataManager is the base, and the change-specific fields are added
        // to it.
        Map<String, Object> params = DataManager.getUserIds(new HashMap<String, Object>());
        // "1" tells the rule lookup that the new cabin breaks the standard.
        params.put("webeiflage", wei == null ? "0" : "1");
        params.put("violatePrice", String.valueOf(newRoute.getCangweiBean().getPrice()));
        params.put("empids", ids());
        // approveRules keeps the loaded rules; buildParams later reads them and the chosen id.
        approveRules.load(context, "getPlaneAlterApprovePsgs", params, expandableListView, llApproveLayout);
    }

    /**
     * The supplier reads insuranceRoot at click time, so clicks see the root that getData
     * replaced. The field is set during construction, before initView uses it.
     */
    private final OnItemClick<InsuranceBean> insuranceClick = PlaneBook2Activity.insuranceClick(this, () -> insuranceRoot, this::showInsurances);

    /**
     * Basic insurances come first, then recommended ones; only checked entries are kept.
     */
    private List<InsuranceBean> chosenInsurances() {
        List<InsuranceBean> chosen = new ArrayList<>();
        for (InsuranceBean bean : insuranceRoot.getBasics()) {
            if (bean.isChecked()) chosen.add(bean);
        }
        for (InsuranceBean bean : insuranceRoot.getRecommend()) {
            if (bean.isChecked()) chosen.add(bean);
        }
        return chosen;
    }

    private void showInsurances() {
        StringBuilder names = new StringBuilder();
        for (InsuranceBean bean : chosenInsurances()) {
            names.append(names.length() == 0 ? "" : ",").append(bean.getName());
        }
        // A fixed "no insurance" text is shown when nothing is checked.
        planeBookInsurance.setContent(names.length() == 0 ? "不购买保险" : names.toString());
        // Both adapters redraw so the check marks match the current state.
        basicAdapter.notifyDataSetChanged();
        recommendAdapter.notifyDataSetChanged();
        showPrice();
    }

    /**
     * The fare difference and the insurances chosen, for every passenger changed.
     */
    private void showPrice() {
        double insurance = 0;
        // Insurance prices are summed once, as a per-passenger amount.
        for (InsuranceBean bean : chosenInsurances()) insurance += bean.getSalePrice();
        DecimalFormat df = new DecimalFormat("0.##");
        // For example, a difference of 300 and insurances of 30 and 20 for 2 passengers give (300
        // + 50) × 2 = 700, shown as "¥700". The "0.##" pattern drops trailing zeros and keeps up
        // to two decimals, so 12.5 shows as "12.5".
        price_all_tv.setText("¥" + df.format((difference + insurance) * passengers.size()));
        price_desc_tv.setText("改签差价 ¥" + df.format(difference) + (insurance > 0 ? " + 保险 ¥" + df.format(insurance) : "")
                + " × " + passengers.size() + "人，改签手续费以航司收取为准");
    }

    /** Cabin price of the order's first leg, the fare paid. */
    private double oldPrice() {
        // With no routes this returns 0, so the difference becomes the whole new cabin price.
        if (orderBean == null || orderBean.getRoutes() == null || orderBean.getRoutes().isEmpty()) return 0;
        return orderBean.getRoutes().get(0).getPrice();
    }

    private String ids() {
        List<String> ids = new ArrayList<>();
        // Passenger ids are comma-joined; for example, 11 and 12 give "11,12", and no passengers
        // give "".
        for (PlaneOrderDetailBean.PassengersBean p : passengers) ids.add(String.valueOf(p.getId()));
        return TextUtils.join(",", ids);
    }

    private void chooseReason() {
        List<DictionaryBean> selections = new ArrayList<>();
        // The options are built in array order, so the index returned by the picker matches
        // REASONS.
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
                        // Only the last reason reveals the note field; picking any other reason
                        // hides it again.
                        planeConfirmAlterReasonDescLl.setVisibility(which == REASONS.length - 1 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onMultiSureClick(List<Integer> positions) {
                    }
                }).showSingleChoseExpandable();
    }

    public void onSureClick() {
        if (!AppUtils.checkFastClick()) return;
        // The checks run in this order: route, passengers, reason, then breach reason, so
        // buildParams can read the route and cabin without null checks.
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
            // A missing reason also reopens the picker directly.
            chooseReason();
            return;
        }
        // A breach reason is required only when the new cabin breaks the standard.
        if (wei != null && weiReasons.isEmpty()) {
            ToastUtils.showTextToast("请选择超标原因");
            return;
        }
        ArrayList<BigPicActivity.Model> pictures = ninePicFragment.getItems();
        // With no pictures the upload is skipped and the change is sent with an empty certificate
        // list.
        if (pictures.isEmpty()) {
            apply(new ArrayList<>());
            return;
        }
        DataManager.uploadAirImg(pictures).subscribe(new RxObserver<BaseResponseBean<ImgLoad>>(context, true) {
            @Override
            public void onSuccess(BaseResponseBean<ImgLoad> res) {
                // The uploaded paths become the certificates, and a null body or path list becomes
                // an empty list.
                apply(res.getData() == null || res.getData().getUploadPath() == null ? new ArrayList<>() : res.getData().getUploadPath());
            }
        });
    }

    /**
     * Assumes newRoute and its bean and cabin are non-null, as onSureClick checks before calling.
     */
    private Map<String, Object> buildParams(List<String> certificates) {
        PlaneListBean b = newRoute.getBean();
        PlaneListBean.CangweisBean cabin = newRoute.getCangweiBean();
        Map<String, Object> map = new HashMap<>();
        map.put("orderno", orderNo);
        map.put("passengerIds", ids());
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
        // The note field's text is sent for any reason, even while the field is hidden.
        map.put("desc", etReason.getText().toString().trim());
        map.put("insurances", chosenInsurances());
        map.put("certificates", certificates);
        StringBuilder weiReason = new StringBuilder();
        for (HotelNewWeiReasonBean bean : weiReasons) {
            weiReason.append(weiReason.length() == 0 ? "" : ",").append(bean.getName());
        }
        // With no breach, both policy fields are sent as empty strings.
        map.put("bookpolicy", wei == null ? "" : wei.getWeiContent());
        map.put("wbreason", wei == null ? "" : weiReason.toString());
        // An approval id is sent only for company-paid orders that have loaded at least one rule.
        if (companyPaid() && !approveRules.getRules().isEmpty()) {
            map.put("approveid", approveRules.chosenId());
        }
        return map;
    }

    private void apply(List<String> certificates) {
        String json = AppUtils.dataToJson(buildParams(certificates));
        RxRetrofitManager.getInstance().setTag("planeAlterApply").getApiService()
                .planeAlterApply(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<String>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<String>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<String> bean) {
                        // A relogin status goes to the relogin flow, and the screen stays open
                        // without opening the detail.
                        if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, bean.getMsg(), bean.getAndDedicatedResult());
                            return;
                        }
                        ToastUtils.showTextToast("改签申请已提交");
                        Intent intent = new Intent(context, PlaneAlterDetailActivity.class);
                        // The returned data is used as the change number; when it is empty, the
                        // order number is used instead.
                        intent.putExtra("orderNo", TextUtils.isEmpty(bean.getData()) ? orderNo : bean.getData());
                        startActivity(intent);
                        // Finishing removes this screen, so going back from the detail does not
                        // return to a change already submitted.
                        finish();
                    }
                });
    }
}
