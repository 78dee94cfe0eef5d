/*
 * Confirms a train ticket change by pairing the original order's ticket with the new train and
 * seat picked on the list page, and submitting that pairing as a change request. initData reads
 * the extras and keeps only the order's passengers whose ids are listed, and initView fills every
 * view from those fields, so it relies on initData having run first. getData sends two independent
 * requests. The insurance reply fills the insurance card, and the policy reply sets overStandard
 * before getApprovers asks for approval rules with that flag. The insurance ticks, the breach flag
 * and the chosen approval rule are shared state that showPrice, showPriceSheet and submit read.
 */
package com.velratro.tmc.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.bean.newModel.BottomDialogPrice;
import com.velratro.tmc.common.dialog.ApproveReasonDialogUtil;
import com.velratro.tmc.common.viewbinder.ApproveReasonViewBinder;
import com.velratro.tmc.hotel.adapter.HotelApproveLevelNewAdapter;
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.plane.BottomDialogUtil;
import com.velratro.tmc.plane.bean.InsuranceRoot;
import com.velratro.tmc.train.adapter.TrainInsuranceAdapter;
import com.velratro.tmc.train.bean.ApprovesBean;
import com.velratro.tmc.train.bean.ReturnOrderDetailBean;
import com.velratro.tmc.train.bean.TrainListBean;
import com.velratro.tmc.train.bean.TrainOrderDetailBean;
import com.google.gson.Gson;
import com.velratro.tmc.hotel.bean.HotelNewWeiReasonBean;
import com.velratro.tmc.train.bean.NewTrainPolicyBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.TrainPolicyBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.TrainDetailCardView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Confirmation of a train ticket change. Extras: "train" (the new TrainsBean), "seatPosition",
 * "trainDate" (yyyy-MM-dd) and "bundle" from AlterReturnTrainApplyActivity (orderNo, userIds,
 * reasonId, reason and the TrainOrderDetailBean under its class name). Shows the old ticket
 * (order no, state) and the new train and seat for the changing passengers, the insurances offered
 * for trains, the approval rules of a company-paid order and the original order's approval
 * opinions; the price bar shows what the change costs (the fare difference, never below 0, and the
 * insurances, for each passenger) and opens its sheet. "commit" submits type "gq" with the new
 * train, the insurances, the rule and the breach to train/order/change/refund and opens the change
 * order detail. A new seat above the changing passengers' travel standard is refused where the
 * company forbids it, else it needs the reason (with a text for "其他").
 */
public class TrainAlterConfirmActivity extends BaseActivity implements HotelApproveLevelNewAdapter.OnCheckedClickListener {

    FrameLayout activityAlterTrainDetail;
    MyExpandableListView approveChoseElv;
    LinearLayout approveReasonLayout;
    RecyclerView approveReasonRv;
    TextView arriveDate;
    TextView arriveStation;
    TextView arriveTime;
    CardView baoxianCard;
    TextView basicDecsTv;
    RecyclerView basicInsuranceRv;
    LinearLayout basicLayout;
    TextView commit;
    View cover;
    TrainDetailCardView cv;
    ImageView ivBaoxianArrow;
    ImageView ivBaoxianTishi;
    LinearLayout layoutApproveChose;
    LinearLayout llPeisongAddress;
    ItemView planeBookInsurance;
    TextView price;
    View priceDetail;
    MyListView psgs_lv;
    RecyclerView recommendInsuranceRv;
    LinearLayout recommendLayout;
    TextView seattype;
    TextView startDate;
    TextView startStation;
    TextView startTime;
    TextView state;
    TextView textView2;
    TextView textView3;
    TextView ticketNo;
    TitleView titleView;
    TextView trainCode;
    TextView trainOrderDetailAlterReason;
    LinearLayout trainOrderDetailAlterWeiReason;
    LinearLayout trainOrderDetailItemWeiItem;
    LinearLayout trainOrderDetailItemWeiReason;
    TextView trainOrderDetailWeiItem;
    TextView trainOrderDetailWeiReason;
    ImageView trainOrderDetailWeiReasonArrow;
    EditText weiReasonOfOtherEt;
    LinearLayout weiReasonOfOtherLl;
    TextView weiReasonTitle;

    private Bundle bundle;
    private TrainListBean.TrainsBean train;
    private TrainListBean.SeatlistBean seat;
    private String trainDate;
    private TrainOrderDetailBean orderBean;
    /**
     * The passengers being changed, a subset of the order's users. Every amount on the price bar
     * and in its sheet is multiplied by their count.
     */
    private final List<ReturnOrderDetailBean.TuipiaoUserBean> users = new ArrayList<>();
    /**
     * Set only by the policy reply. It is read when asking for approval rules, sent as
     * "webeiflage" "1" or "0", and by submit to require a reason.
     */
    private boolean overStandard;
    /**
     * The travel standard the new seat breaks. It stays empty unless the seat is over standard,
     * and it is submitted as "bookpolicy".
     */
    private String bookpolicy = "";
    /**
     * An empty placeholder offering nothing. It lets the price bar be drawn before the insurance
     * reply arrives, and it is replaced only when the company offers insurance.
     */
    private InsuranceRoot insuranceRoot = new InsuranceRoot(false, false, new ArrayList<>(), new ArrayList<>());
    private TrainInsuranceAdapter basicAdapter;
    private TrainInsuranceAdapter recommendAdapter;
    private List<HotelNewApprovePsgsBean> approvesLists = new ArrayList<>();
    private HotelApproveLevelNewAdapter approveAdapter;
    /**
     * Index into approvesLists of the ticked rule. It is reset to 0 on each reply and submitted as
     * "approveid".
     */
    private int approveLevelPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_alter_confirm;
    }

    @Override
    protected void initData() {
        bundle = getIntent().getBundleExtra("bundle");
        // An empty bundle lets every getString below fall back to its default instead of failing
        // on null.
        if (bundle == null) bundle = new Bundle();
        train = (TrainListBean.TrainsBean) getIntent().getSerializableExtra("train");
        int seatPosition = getIntent().getIntExtra("seatPosition", 0);
        // An out-of-range index leaves seat null. The seat line is then blank, the difference is
        // 0, no policy check runs, and submit asks for a new train.
        if (train != null && train.getSeatlist() != null && seatPosition < train.getSeatlist().size()) {
            seat = train.getSeatlist().get(seatPosition);
        }
        trainDate = getIntent().getStringExtra("trainDate");
        orderBean = (TrainOrderDetailBean) bundle.getSerializable(TrainOrderDetailBean.class.getName());
        // For example, "12,15" keeps passengers 12 and 15, in the order's own sequence. Matching
        // uses String equality, so ids must be written exactly as the order holds them.
        List<String> ids = Arrays.asList(bundle.getString("userIds", "").split(","));
        if (orderBean != null && orderBean.getUsers() != null) {
            for (ReturnOrderDetailBean.TuipiaoUserBean u : orderBean.getUsers()) {
                if (ids.contains(u.getUsersId())) users.add(u);
            }
        }
    }

    @Override
    protected void initView() {
        titleView.setTitle("确认改签");
        // Optional sections start hidden and are shown only when a reply proves they apply:
        // insurance offered, seat over standard, rules or opinions present.
        for (View v : new View[]{approveReasonLayout, baoxianCard, layoutApproveChose, llPeisongAddress,
                trainOrderDetailItemWeiItem, trainOrderDetailItemWeiReason, weiReasonOfOtherLl, cover}) {
            v.setVisibility(View.GONE);
        }
        // The order's ticket number is preferred. Without the order bean, the bundle's order
        // number is shown instead.
        ticketNo.setText(orderBean == null ? bundle.getString("orderNo", "") : orderBean.getTicketNo());
        state.setText("改签待确认");
        trainOrderDetailAlterReason.setText(bundle.getString("reason", ""));
        // Each pick replaces the earlier text with the chosen names joined by a full-width comma,
        // for example "会议变更，其他". The free-text box opens whenever any chosen name equals
        // R.string.other.
        trainOrderDetailItemWeiReason.setOnClickListener(v -> MUtils.choseWeireasonNew(context, "train", chosen -> {
            StringBuilder reasons = new StringBuilder();
            boolean other = false;
            for (HotelNewWeiReasonBean reason : chosen) {
                if (reasons.length() > 0) reasons.append("，");
                reasons.append(reason.getName());
                other |= getString(R.string.other).equals(reason.getName());
            }
            trainOrderDetailWeiReason.setText(reasons);
            weiReasonOfOtherLl.setVisibility(other ? View.VISIBLE : View.GONE);
        }));
        // Both lists report tick changes to showInsurances, so the insurance summary and the price
        // follow every tick.
        basicAdapter = new TrainInsuranceAdapter(context, this::showInsurances);
        basicInsuranceRv.setLayoutManager(new LinearLayoutManager(context));
        basicInsuranceRv.setAdapter(basicAdapter);
        recommendAdapter = new TrainInsuranceAdapter(context, this::showInsurances);
        recommendInsuranceRv.setLayoutManager(new LinearLayoutManager(context));
        recommendInsuranceRv.setAdapter(recommendAdapter);
        List<ApprovesBean> approves = orderBean == null ? null : orderBean.getApproves();
        // Earlier approval opinions are built only when the order has approvals.
        // ApproveReasonDialogUtil decides whether the section is then shown.
        if (approves != null && !approves.isEmpty()) {
            MultiTypeAdapter approveReasonAdapter = new MultiTypeAdapter();
            approveReasonAdapter.register(ApprovesBean.class, new ApproveReasonViewBinder(new OnItemClick<ApprovesBean>()));
            approveReasonAdapter.setItems(new Items(ApproveReasonDialogUtil.getApproved(approves)));
            approveReasonRv.setLayoutManager(new LinearLayoutManager(context));
            approveReasonRv.setAdapter(approveReasonAdapter);
            approveReasonLayout.setVisibility(ApproveReasonDialogUtil.isShowApproveReasonForApprovesBean(approves));
        }
        priceDetail.setOnClickListener(v -> showPriceSheet());
        if (orderBean != null && orderBean.getRoute() != null) {
            // The old ticket's card takes the seat type of the first changing passenger, on the
            // assumption that all share one seat.
            AlterReturnTrainApplyActivity.fillCard(cv, orderBean.getRoute(), users.isEmpty() ? null : users.get(0).getSeatType());
        }
        if (train != null) {
            trainCode.setText(train.getTrainNo());
            startStation.setText(train.getFromStation());
            arriveStation.setText(train.getToStation());
            startTime.setText(train.getFromTime());
            arriveTime.setText(train.getToTime());
            startDate.setText(trainDate);
            // An overnight arrival shows the day offset rather than a date. For example,
            // getArrivalDays() of 1 gives "+1天".
            arriveDate.setText(train.getArrivalDays() > 0 ? "+" + train.getArrivalDays() + "天" : trainDate);
        }
        seattype.setText(seat == null ? "" : seat.getSeatName());
        List<String> names = new ArrayList<>();
        for (ReturnOrderDetailBean.TuipiaoUserBean u : users) names.add(u.getUserName());
        psgs_lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // This is drawn before any reply, so at first it holds only the fare difference times the
        // passenger count.
        showPrice();
        commit.setOnClickListener(v -> {
            // submit runs only when AppUtils.checkFastClick() returns true for this tap.
            if (AppUtils.checkFastClick()) submit();
        });
    }

    @Override
    protected void setViews() {
    }

    /**
     * The fare the changing passengers paid (each the same seat).
     */
    private double oldPrice() {
        // The first passenger's paid amount stands for all of them, since one change moves a
        // single seat class.
        return users.isEmpty() ? 0 : users.get(0).getAmount();
    }

    /**
     * The fare difference of the new seat, never below 0.
     */
    private double difference() {
        // New 603 against old 553.5 gives 49.5. New 553.5 against old 603 gives 0, so a cheaper
        // seat adds nothing to the price.
        return seat == null ? 0 : Math.max(0, seat.getPrice() - oldPrice());
    }

    /**
     * What the change costs: the fare difference and the insurances, for each passenger.
     */
    private void showPrice() {
        double insurance = TrainInsuranceAdapter.price(TrainInsuranceAdapter.chosen(insuranceRoot));
        // For example, a 49.5 difference plus 20 of insurance for 2 passengers gives (49.5 + 20) ×
        // 2 = 139. The pattern "0.##" drops trailing zeros, so the bar shows "¥139".
        price.setText("¥" + new DecimalFormat("0.##").format((difference() + insurance) * users.size()));
    }

    private void showInsurances() {
        planeBookInsurance.setContent(TrainInsuranceAdapter.names(TrainInsuranceAdapter.chosen(insuranceRoot)));
        showPrice();
    }

    /**
     * The sheet of the price bar: the new and the old fare, the insurances and the difference.
     */
    private void showPriceSheet() {
        // Every row uses the same passenger count n as the price bar, so the last row's subtotal
        // equals the bar's total at two decimals.
        int n = users.size();
        DecimalFormat df = new DecimalFormat("0.00");
        double insurance = TrainInsuranceAdapter.price(TrainInsuranceAdapter.chosen(insuranceRoot));
        BottomDialogUtil.showBottomDialogPrice(context, items -> {
            items.add(new BottomDialogPrice("价格", "成人", "小计"));
            // The new-fare row needs a seat. The old-fare row is always listed, showing 0 when no
            // passengers were matched.
            if (seat != null) items.add(new BottomDialogPrice("新票价", seat.getPrice() + "x" + n, df.format(seat.getPrice() * n)));
            items.add(new BottomDialogPrice("原票价", oldPrice() + "x" + n, df.format(oldPrice() * n)));
            // The insurance row appears only when something priced is ticked.
            if (insurance > 0) items.add(new BottomDialogPrice("保险", insurance + "x" + n, df.format(insurance * n)));
            // The difference row's subtotal also includes the insurance. With 49.5, 20 and n = 2,
            // it shows "49.5x2" and "139.00".
            items.add(new BottomDialogPrice("改签差价", difference() + "x" + n, df.format((difference() + insurance) * n)));
            return items;
        });
    }

    /**
     * The approval rules that apply to the changing passengers of a company-paid order (module
     * train), the first one chosen.
     */
    private void getApprovers() {
        // With no order, personal payment or no passengers, no rules are fetched. The rule section
        // then stays hidden and submit sends no "approveid".
        if (orderBean == null || "个人支付".equals(orderBean.getPaymentType()) || users.isEmpty()) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (ReturnOrderDetailBean.TuipiaoUserBean u : users) ids.add(u.getUsersId());
        Map<String, Object> params = DataManager.getUserIds(new HashMap<String, Object>());
        params.put("module", "train");
        // This is called only after the policy reply, so the flag already reflects the new seat's
        // standard check.
        params.put("webeiflage", overStandard ? "1" : "0");
        // seat is non-null here, because getData returns before the policy request when seat is
        // null.
        params.put("violatePrice", String.valueOf(seat.getPrice()));
        params.put("empids", TextUtils.join(",", ids));
        String json = AppUtils.dataToJson(params);
        RxRetrofitManager.getInstance().setTag("getTrainAlterApprovePsgs").getApiService()
                .getNewHotelBookApprovePsgs(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<List<HotelNewApprovePsgsBean>>>(context, false, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<HotelNewApprovePsgsBean>> res) {
                        // An empty or missing list still resets the position and leaves the rule
                        // section hidden.
                        approvesLists = res.getData() == null ? new ArrayList<>() : res.getData();
                        approveLevelPosition = 0;
                        if (approvesLists.isEmpty()) return;
                        // The first rule is ticked by default, which matches approveLevelPosition
                        // = 0.
                        for (int i = 0; i < approvesLists.size(); i++) {
                            approvesLists.get(i).setCheck(i == 0);
                        }
                        approveAdapter = new HotelApproveLevelNewAdapter(context, approvesLists);
                        approveAdapter.setOnCheckedClickListener(TrainAlterConfirmActivity.this);
                        approveChoseElv.setAdapter(approveAdapter);
                        // The first group is expanded so the default choice is visible without a
                        // tap.
                        approveChoseElv.expandGroup(0);
                        layoutApproveChose.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onCheckedClick(int position) {
        // Rules are single-choice: the tapped one is ticked and all others are unticked. Clicks
        // only come after onSuccess has built approveAdapter.
        for (int i = 0; i < approvesLists.size(); i++) {
            approvesLists.get(i).setCheck(i == position);
        }
        approveLevelPosition = position;
        approveAdapter.notifyDataSetChanged();
    }

    /**
     * The insurances offered for trains, and the travel standard of the changing passengers: a new
     * seat above it shows what it breaks and asks for the reason; then the approval rules.
     */
    @Override
    protected void getData() {
        // This request does not wait for the policy request, and the two replies may arrive in
        // either order.
        DataManager.getInsuranceRoot("train").subscribe(new RxObserver<BaseResponseBean<InsuranceRoot>>(context, false, false) {
            @Override
            public void onSuccess(BaseResponseBean<InsuranceRoot> res) {
                // When no data arrives or the company offers no purchase, the card stays hidden
                // and insuranceRoot stays the empty placeholder.
                if (res.getData() == null || !res.getData().isBuy()) return;
                insuranceRoot = res.getData();
                basicAdapter.show(insuranceRoot.getBasics());
                recommendAdapter.show(insuranceRoot.getRecommend());
                basicLayout.setVisibility(insuranceRoot.getBasics().isEmpty() ? View.GONE : View.VISIBLE);
                recommendLayout.setVisibility(insuranceRoot.getRecommend().isEmpty() ? View.GONE : View.VISIBLE);
                // The label only tells the traveller whether insurance is compulsory, from
                // isMust().
                basicDecsTv.setText(insuranceRoot.isMust() ? "须购买保险" : "可选保险");
                baoxianCard.setVisibility(View.VISIBLE);
                showInsurances();
            }
        });
        // Without a train and seat there is no standard to check, so neither the policy nor the
        // approval rules are requested.
        if (train == null || seat == null) return;
        List<UserBean> psgs = new ArrayList<>();
        for (ReturnOrderDetailBean.TuipiaoUserBean u : users) {
            UserBean psg = new UserBean();
            // The policy request takes passengers as UserBean objects carrying only their numeric
            // id.
            psg.setId(Integer.parseInt(u.getUsersId()));
            psgs.add(psg);
        }
        RetrofitUtil.getPolicy(context, MUtils.getRequestStringByPsg(psgs), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object ext) {
                String data = bean == null ? null : bean.getData();
                // The cached NewTrainPolicyBean is dropped on every reply. On a non-200 status or
                // non-object data, the cached TrainPolicyBean is dropped too, overStandard stays
                // false, and approval rules are still requested.
                SpUtil.removeObject(context, NewTrainPolicyBean.class);
                if (status != 200 || data == null || !data.startsWith("{")) {
                    SpUtil.removeObject(context, TrainPolicyBean.class);
                    getApprovers();
                    return true;
                }
                TrainPolicyBean policy = new Gson().fromJson(data, TrainPolicyBean.class);
                // The parsed policy is cached before isSeatWei and getWeibeiItemByTrainCode run.
                SpUtil.putObject(context, policy);
                overStandard = MUtils.isSeatWei(seat.getSeatType(), train.getTrainNo(), train.getRunTimeSpan());
                if (overStandard) {
                    // The first letter of the train number picks the standard item. For example,
                    // "G101" looks up the item for "G".
                    bookpolicy = MUtils.getWeibeiItemByTrainCode(train.getTrainNo().substring(0, 1), policy);
                    trainOrderDetailWeiItem.setText("差旅标准：" + bookpolicy);
                    trainOrderDetailItemWeiItem.setVisibility(View.VISIBLE);
                    trainOrderDetailItemWeiReason.setVisibility(View.VISIBLE);
                }
                getApprovers();
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    /**
     * Checks run in this order, and each failure shows a toast or dialog and returns without a
     * request: no train or seat, sold out, forbidden over-standard seat, missing reason, missing
     * "other" text.
     */
    private void submit() {
        if (train == null || seat == null) {
            ToastUtils.showTextToast("请重新选择车次");
            return;
        }
        if (seat.getSeatNum() <= 0) {
            ToastUtils.showTextToast("该座位已售完");
            return;
        }
        // Being over standard is not enough to refuse. Only when isCanbook says no does the dialog
        // open and the change stop.
        if (overStandard && !MUtils.isCanbook(seat.getSeatType(), train.getTrainNo(), train.getRunTimeSpan())) {
            MUtils.bukydDialog(this, train);
            return;
        }
        if (overStandard && TextUtils.isEmpty(trainOrderDetailWeiReason.getText())) {
            ToastUtils.showTextToast("请选择超标原因");
            return;
        }
        String weiReason = trainOrderDetailWeiReason.getText().toString();
        // The free text is required only while the "other" box is visible. It is appended after a
        // full-width colon, for example "其他：会议改期".
        if (weiReasonOfOtherLl.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(weiReasonOfOtherEt.getText().toString().trim())) {
                ToastUtils.showTextToast("请填写超标原因");
                return;
            }
            weiReason = weiReason + "：" + weiReasonOfOtherEt.getText().toString().trim();
        }
        final String orderNo = bundle.getString("orderNo", "");
        Map<String, Object> map = new HashMap<>();
        map.put("orderno", orderNo);
        map.put("userIds", bundle.getString("userIds", ""));
        map.put("type", AlterReturnTrainApplyActivity.TYPE_CHANGE);
        map.put("reasonId", bundle.getString("reasonId", ""));
        map.put("reason", bundle.getString("reason", ""));
        map.put("trainCode", train.getTrainNo());
        map.put("fromStation", train.getFromStation());
        map.put("fromStationCode", train.getFromStationCode());
        map.put("toStation", train.getToStation());
        map.put("toStationCode", train.getToStationCode());
        map.put("trainDate", trainDate);
        map.put("fromTime", train.getFromTime());
        map.put("toTime", train.getToTime());
        map.put("seatType", seat.getSeatType());
        map.put("seatClass", seat.getSeatClass());
        map.put("price", String.valueOf(seat.getPrice()));
        // A reason left over from an earlier choice is never sent for a seat within the standard.
        map.put("wbreason", overStandard ? weiReason : "");
        map.put("bookpolicy", bookpolicy);
        map.put("insurances", TrainInsuranceAdapter.chosen(insuranceRoot));
        // "approveid" is sent only when rules were loaded, taking the ticked rule's id.
        if (!approvesLists.isEmpty()) {
            map.put("approveid", String.valueOf(approvesLists.get(approveLevelPosition).getId()));
        }
        String json = AppUtils.dataToJson(map);
        RxRetrofitManager.getInstance().getApiService()
                .trainChangeOrderRefund(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<String>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<String>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<String> bean) {
                        // A relogin status is not treated as success: AppUtils.cxdl handles it and
                        // no page opens.
                        if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, bean.getMsg(), bean.getAndDedicatedResult());
                            return;
                        }
                        ToastUtils.showTextToast("改签申请已提交");
                        Intent intent = new Intent(context, AlterOrderDetailActivity.class);
                        // The number the server returns for the change order is preferred, falling
                        // back to the original order number.
                        intent.putExtra("orderNo", TextUtils.isEmpty(bean.getData()) ? orderNo : bean.getData());
                        // CLEAR_TOP removes any activities stacked above an existing detail page
                        // when it is brought forward.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                });
    }
}
