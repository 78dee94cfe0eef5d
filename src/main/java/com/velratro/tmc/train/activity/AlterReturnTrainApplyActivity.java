/*
 * Builds a change or refund request from a loaded train order. initData copies the order's
 * passengers into users, whose positions match the rows of the multiple-choice list; initView
 * ticks every row and wires the reason row, the submit button and the price bar; getData loads the
 * reasons for the type. submit turns the ticked rows into user ids and requires a reason. A change
 * then goes to openTrainList with the ids, the reason and a start date taken from the trip. A
 * refund first runs the refundable check and only on success calls refund, which posts the request
 * and opens the refund detail.
 */
package com.velratro.tmc.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.bean.HomeBannerBean;
import com.velratro.tmc.bean.ReasonRoot;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.plane.BottomDialogUtil;
import com.velratro.tmc.train.bean.ReturnOrderDetailBean;
import com.velratro.tmc.train.bean.TrainOrderDetailBean;
import com.velratro.tmc.train.bean.WbReasonBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.TrainDetailCardView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Change ("type" "gq") or refund ("tp") request for a train order (extras "orderNo", "type" and
 * the TrainOrderDetailBean under its class name). Shows the trip, lets the user tick the
 * passengers and pick a reason from train/order/reason (the last, "other", asks for a text).
 * A refund is checked (train/order/return/check) and submitted through train/order/change/refund
 * with {orderno, userIds, type, reason}; a change lists the trains of the same route (TrainListActivity with "isAlter") and is
 * submitted from TrainAlterConfirmActivity, which asks the approver of a company-paid change. The
 * price bar opens the order's price sheet.
 * <p>
 * Not offered: the approver choice (a change takes it on its confirm page; a refund waiting for
 * approval could not be decided, as the approval page reads bookings and changes only) and the
 * ygLay/yg, zjLay/zj and zmsq rows (nothing of the app or its replies gives them a value).
 */
public class AlterReturnTrainApplyActivity extends BaseActivity {

    /**
     * Values of the "type" extra, also sent to the server with the reason request and the refund
     * request.
     */
    public static final String TYPE_CHANGE = "gq";
    public static final String TYPE_REFUND = "tp";

    LinearLayout activityTrainAlterConfirm;
    MyExpandableListView approveChoseElv;
    LinearLayout layoutApproveChose;
    LinearLayout llTrainClickShowDialog;
    EditText otherReasonET;
    TextView planeAlterReturnConfirmNotice;
    TrainDetailCardView trainAlterConfirmCv;
    MyListView trainAlterConfirmLv;
    TitleView trainAlterConfirmTitle;
    TextView trainAlterConfirmTv3;
    LinearLayout trainOrderDetailItemWeiReason;
    TextView trainReturnApplyMoney;
    TextView weiReason;
    TextView weiReasonTitle;
    TextView yg;
    View ygLay;
    TextView zj;
    View zjLay;
    TextView zmsq;

    private String orderNo;
    private String type;
    private TrainOrderDetailBean orderBean;
    /**
     * Filled once in initData. Position i here is row i of trainAlterConfirmLv, which submit
     * relies on to map ticks to user ids.
     */
    private final List<ReturnOrderDetailBean.TuipiaoUserBean> users = new ArrayList<>();
    /**
     * Filled by getData. An empty list means the reasons have not arrived, and chooseReason then
     * loads them again.
     */
    private final List<WbReasonBean> reasons = new ArrayList<>();
    /**
     * The picked reason. It stays null until chosen in the dialog, and submit refuses to go on
     * while it is null.
     */
    private WbReasonBean reason;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_return_train_apply;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        type = getIntent().getStringExtra("type");
        // Any type other than "gq", including a missing extra, is treated as a refund.
        if (!TYPE_CHANGE.equals(type)) type = TYPE_REFUND;
        orderBean = (TrainOrderDetailBean) getIntent().getSerializableExtra(TrainOrderDetailBean.class.getName());
        // Without a bean or its users, the passenger list stays empty and submit stops at the
        // "请选择乘车人" message.
        if (orderBean != null && orderBean.getUsers() != null) {
            users.addAll(orderBean.getUsers());
        }
    }

    private boolean isChange() {
        return TYPE_CHANGE.equals(type);
    }

    @Override
    protected void initView() {
        trainAlterConfirmTitle.setTitle(isChange() ? "申请改签" : "申请退票");
        layoutApproveChose.setVisibility(View.GONE);
        ygLay.setVisibility(View.GONE);
        zjLay.setVisibility(View.GONE);
        zmsq.setVisibility(View.GONE);
        weiReasonTitle.setText(isChange() ? "改签原因" : "退票原因");
        otherReasonET.setVisibility(View.GONE);
        planeAlterReturnConfirmNotice.setText(isChange()
                ? "改签后原车票将按铁路规定处理，差价多退少补。"
                : "退票手续费按铁路规定收取，退款将在1-7个工作日原路返回。");
        trainAlterConfirmTv3.setText(isChange() ? "选择新车次" : "提交退票");
        if (orderBean != null) {
            trainReturnApplyMoney.setText("¥" + orderBean.getTotalprice());
            // The card shows the first passenger's seat type. With no passengers, null is passed
            // and the card keeps its own seat text.
            if (orderBean.getRoute() != null) fillCard(trainAlterConfirmCv, orderBean.getRoute(),
                    users.isEmpty() ? null : users.get(0).getSeatType());
        }
        List<String> names = new ArrayList<>();
        for (ReturnOrderDetailBean.TuipiaoUserBean u : users) {
            // Each row is the name, two spaces, the seat type and, when present, a space and the
            // seat number. A passenger with seat type "二等座" and no seat number shows as "<name>
            // 二等座".
            names.add(u.getUserName() + "  " + (u.getSeatType() == null ? "" : u.getSeatType())
                    + (u.getSeatNo() == null ? "" : " " + u.getSeatNo()));
        }
        trainAlterConfirmLv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        trainAlterConfirmLv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // Every passenger starts ticked, so an immediate submit covers the whole order.
        for (int i = 0; i < names.size(); i++) trainAlterConfirmLv.setItemChecked(i, true);
        trainOrderDetailItemWeiReason.setOnClickListener(v -> chooseReason());
        trainAlterConfirmTv3.setOnClickListener(v -> {
            if (AppUtils.checkFastClick()) submit();
        });
        llTrainClickShowDialog.setOnClickListener(v -> {
            // The price sheet is built from the order's route prices. With no bean or no
            // passengers, tapping the bar does nothing.
            if (orderBean == null || orderBean.getUsers() == null || orderBean.getUsers().isEmpty()) return;
            BottomDialogUtil.showBottomDialogPrice(context, items -> {
                items.addAll(BottomDialogUtil.getRoutePrice(orderBean));
                return items;
            });
        });
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void getData() {
        // The reasons depend on type, so change and refund pages ask for different lists. Each
        // reply replaces the previous list.
        DataManager.trainRefundOrChangeGetReason(type)
                .subscribe(new RxObserver<BaseResponseBean<ReasonRoot>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<ReasonRoot> bean) {
                        reasons.clear();
                        // A reply without data or reasons leaves the list empty, so the next tap
                        // on the reason row asks the server again.
                        if (bean.getData() != null && bean.getData().getReasons() != null) {
                            reasons.addAll(bean.getData().getReasons());
                        }
                    }
                });
    }

    /** Shows one trip on the train card. */
    static void fillCard(TrainDetailCardView cv, TrainOrderDetailBean.RouteBean route, String seatType) {
        cv.setStart_station(route.getFromStation());
        cv.setStart_time(route.getFromTime());
        cv.setEnd_station(route.getArriveStation());
        cv.setEnd_time(route.getArriveTime());
        // An empty run time is shown blank. A null seat type leaves the card's seat text as it is.
        cv.setRun_time(TextUtils.isEmpty(route.getRunTime()) ? "" : route.getRunTime());
        cv.setTraincode(route.getTrainCode());
        if (seatType != null) cv.setSeatType(seatType);
    }

    private void chooseReason() {
        // With no reasons yet, the tap starts another load and nothing opens; the user taps again
        // once the reply has arrived.
        if (reasons.isEmpty()) {
            ToastUtils.showTextToast("正在获取原因，请稍候");
            getData();
            return;
        }
        String[] names = new String[reasons.size()];
        for (int i = 0; i < names.length; i++) names[i] = reasons.get(i).getName();
        new AlertDialog.Builder(this).setItems(names, (d, which) -> {
            reason = reasons.get(which);
            weiReason.setText(reason.getName());
            // Only the last entry shows the free-text box; picking another entry hides it.
            // reasonText reads the box only while it is visible, so text typed before switching is
            // not sent.
            otherReasonET.setVisibility(which == names.length - 1 ? View.VISIBLE : View.GONE);
        }).show();
    }

    /**
     * reason must be non-null here. Both callers run only after submit has checked it.
     */
    private String reasonText() {
        String other = otherReasonET.getVisibility() == View.VISIBLE ? otherReasonET.getText().toString().trim() : "";
        // A reason named "X" with typed text "Y" gives "X：Y". Empty or hidden text gives just "X".
        return TextUtils.isEmpty(other) ? reason.getName() : reason.getName() + "：" + other;
    }

    private void submit() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            // The indexes match because the list rows were built from users in the same order.
            if (trainAlterConfirmLv.isItemChecked(i)) ids.add(users.get(i).getUsersId());
        }
        if (ids.isEmpty()) {
            ToastUtils.showTextToast("请选择乘车人");
            return;
        }
        if (reason == null) {
            ToastUtils.showTextToast(isChange() ? "请选择改签原因" : "请选择退票原因");
            // Opens the reason dialog straight away, so the user can pick without another tap.
            chooseReason();
            return;
        }
        if (isChange()) {
            // A change sends no request from this page. The ids go on comma-joined, e.g.
            // "101,102", with the search.
            openTrainList(TextUtils.join(",", ids));
            return;
        }
        Map<String, String> check = new HashMap<>();
        check.put("orderno", orderNo);
        check.put("userIds", TextUtils.join(",", ids));
        // The check only gates the refund: on success its data is ignored and refund posts the
        // same ids. On failure the observer's own handling applies and refund is never reached.
        DataManager.getCheckTrainOrderReturn(check)
                .subscribe(new RxObserver<BaseResponseBean<List<HomeBannerBean>>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<HomeBannerBean>> bean) {
                        refund(ids);
                    }
                });
    }

    /**
     * Submits the refund of the ticked passengers, checked refundable, and opens its detail.
     */
    private void refund(List<String> ids) {
        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderNo);
        map.put("userIds", TextUtils.join(",", ids));
        map.put("type", type);
        // Both the reason id and the text come from the picked reason; reasonText adds any typed
        // detail.
        map.put("reasonId", String.valueOf(reason.getId()));
        map.put("reason", reasonText());
        DataManager.trainChangeOrderRefund(map)
                .subscribe(new RxObserver<BaseResponseBean<String>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<String> bean) {
                        // A relogin status goes to AppUtils.cxdl with the reply's message and
                        // result, and the form stays open.
                        if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, bean.getMsg(), bean.getAndDedicatedResult());
                            return;
                        }
                        ToastUtils.showTextToast("退票申请已提交");
                        Intent intent = new Intent(context, TrainReturnDetailActivity.class);
                        // The detail opens with the number the server returned, or with the train
                        // order number when the reply carries none.
                        intent.putExtra("orderNo", TextUtils.isEmpty(bean.getData()) ? orderNo : bean.getData());
                        startActivity(intent);
                        // Closing the form means Back does not lead to a request that was already
                        // submitted.
                        finish();
                    }
                });
    }

    private void openTrainList(String userIds) {
        TrainOrderDetailBean.RouteBean route = orderBean == null ? null : orderBean.getRoute();
        // Without the original route there are no stations to search from, so the change stops
        // with a message.
        if (route == null) {
            ToastUtils.showTextToast("未获取到原车次信息");
            return;
        }
        Bundle bundle = new Bundle();
        // The same station names fill both the code keys (from/to) and the name keys
        // (fromname/toname).
        bundle.putString("from", route.getFromStation());
        bundle.putString("to", route.getArriveStation());
        bundle.putString("fromname", route.getFromStation());
        bundle.putString("toname", route.getArriveStation());
        bundle.putString("seatType", "");
        String day = route.getTravelTime();
        // The search date defaults to today, formatted as yyyyMMdd.
        String start = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new java.util.Date());
        // The first ten characters of travelTime are parsed as yyyy-MM-dd and rewritten as
        // yyyyMMdd, dropping the dashes. A shorter or unparsable value keeps today.
        if (day != null && day.length() >= 10) {
            try {
                start = new SimpleDateFormat("yyyyMMdd", Locale.CHINA)
                        .format(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(day.substring(0, 10)));
            } catch (ParseException ignored) {
                // keeps today
            }
        }
        bundle.putString("startdate", start);
        // Besides the search, the bundle carries the change marker, the order number, the ticked
        // ids, the reason id and text, and the whole order bean.
        bundle.putBoolean("isAlter", true);
        bundle.putString("orderNo", orderNo);
        bundle.putString("userIds", userIds);
        bundle.putString("reasonId", String.valueOf(reason.getId()));
        bundle.putString("reason", reasonText());
        bundle.putSerializable(TrainOrderDetailBean.class.getName(), orderBean);
        Intent intent = new Intent(context, TrainListActivity.class);
        // Everything travels inside the one "bundle" extra, not as separate extras.
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
}
