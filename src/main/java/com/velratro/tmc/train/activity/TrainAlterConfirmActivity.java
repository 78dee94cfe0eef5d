package com.velratro.tmc.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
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
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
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

/**
 * Confirmation of a train ticket change. Extras: "train" (the new TrainsBean), "seatPosition",
 * "trainDate" (yyyy-MM-dd) and "bundle" from AlterReturnTrainApplyActivity (orderNo, userIds,
 * reasonId, reason and the TrainOrderDetailBean under its class name). Shows the old ticket
 * (order no, state) and the new train and seat with the new fare for the changing passengers;
 * "commit" submits type "gq" with the new train to train/order/change/refund and opens the change
 * order detail. A new seat above the changing passengers' travel standard is refused where the
 * company forbids it, else it needs the reason.
 */
public class TrainAlterConfirmActivity extends BaseActivity {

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
    private final List<ReturnOrderDetailBean.TuipiaoUserBean> users = new ArrayList<>();
    private boolean overStandard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_alter_confirm;
    }

    @Override
    protected void initData() {
        bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) bundle = new Bundle();
        train = (TrainListBean.TrainsBean) getIntent().getSerializableExtra("train");
        int seatPosition = getIntent().getIntExtra("seatPosition", 0);
        if (train != null && train.getSeatlist() != null && seatPosition < train.getSeatlist().size()) {
            seat = train.getSeatlist().get(seatPosition);
        }
        trainDate = getIntent().getStringExtra("trainDate");
        orderBean = (TrainOrderDetailBean) bundle.getSerializable(TrainOrderDetailBean.class.getName());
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
        for (View v : new View[]{approveReasonLayout, baoxianCard, layoutApproveChose, llPeisongAddress,
                trainOrderDetailItemWeiItem, trainOrderDetailItemWeiReason, weiReasonOfOtherLl, cover}) {
            v.setVisibility(View.GONE);
        }
        ticketNo.setText(orderBean == null ? bundle.getString("orderNo", "") : orderBean.getTicketNo());
        state.setText("改签待确认");
        trainOrderDetailAlterReason.setText(bundle.getString("reason", ""));
        trainOrderDetailItemWeiReason.setOnClickListener(v -> MUtils.choseWeireasonNew(context, "train", chosen -> {
            StringBuilder reasons = new StringBuilder();
            for (HotelNewWeiReasonBean reason : chosen) {
                if (reasons.length() > 0) reasons.append("，");
                reasons.append(reason.getName());
            }
            trainOrderDetailWeiReason.setText(reasons);
        }));
        if (orderBean != null && orderBean.getRoute() != null) {
            AlterReturnTrainApplyActivity.fillCard(cv, orderBean.getRoute(), users.isEmpty() ? null : users.get(0).getSeatType());
        }
        if (train != null) {
            trainCode.setText(train.getTrainNo());
            startStation.setText(train.getFromStation());
            arriveStation.setText(train.getToStation());
            startTime.setText(train.getFromTime());
            arriveTime.setText(train.getToTime());
            startDate.setText(trainDate);
            arriveDate.setText(train.getArrivalDays() > 0 ? "+" + train.getArrivalDays() + "天" : trainDate);
        }
        seattype.setText(seat == null ? "" : seat.getSeatName());
        List<String> names = new ArrayList<>();
        for (ReturnOrderDetailBean.TuipiaoUserBean u : users) names.add(u.getUserName());
        psgs_lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        double each = seat == null ? 0 : seat.getPrice();
        price.setText("¥" + new DecimalFormat("0.##").format(each * users.size()));
        commit.setOnClickListener(v -> {
            if (AppUtils.checkFastClick()) submit();
        });
    }

    @Override
    protected void setViews() {
    }

    /**
     * The travel standard of the changing passengers: a new seat above it shows what it breaks and
     * asks for the reason.
     */
    @Override
    protected void getData() {
        if (train == null || seat == null) return;
        List<UserBean> psgs = new ArrayList<>();
        for (ReturnOrderDetailBean.TuipiaoUserBean u : users) {
            UserBean psg = new UserBean();
            psg.setId(Integer.parseInt(u.getUsersId()));
            psgs.add(psg);
        }
        RetrofitUtil.getPolicy(context, MUtils.getRequestStringByPsg(psgs), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object ext) {
                String data = bean == null ? null : bean.getData();
                SpUtil.removeObject(context, NewTrainPolicyBean.class);
                if (status != 200 || data == null || !data.startsWith("{")) {
                    SpUtil.removeObject(context, TrainPolicyBean.class);
                    return true;
                }
                TrainPolicyBean policy = new Gson().fromJson(data, TrainPolicyBean.class);
                SpUtil.putObject(context, policy);
                overStandard = MUtils.isSeatWei(seat.getSeatType(), train.getTrainNo(), train.getRunTimeSpan());
                if (overStandard) {
                    trainOrderDetailWeiItem.setText("差旅标准：" + MUtils.getWeibeiItemByTrainCode(train.getTrainNo().substring(0, 1), policy));
                    trainOrderDetailItemWeiItem.setVisibility(View.VISIBLE);
                    trainOrderDetailItemWeiReason.setVisibility(View.VISIBLE);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    private void submit() {
        if (train == null || seat == null) {
            ToastUtils.showTextToast("请重新选择车次");
            return;
        }
        if (seat.getSeatNum() <= 0) {
            ToastUtils.showTextToast("该座位已售完");
            return;
        }
        if (overStandard && !MUtils.isCanbook(seat.getSeatType(), train.getTrainNo(), train.getRunTimeSpan())) {
            MUtils.bukydDialog(this, train);
            return;
        }
        if (overStandard && TextUtils.isEmpty(trainOrderDetailWeiReason.getText())) {
            ToastUtils.showTextToast("请选择超标原因");
            return;
        }
        final String orderNo = bundle.getString("orderNo", "");
        Map<String, String> map = new HashMap<>();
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
        map.put("wbreason", trainOrderDetailWeiReason.getText().toString());
        DataManager.trainChangeOrderRefund(map)
                .subscribe(new RxObserver<BaseResponseBean<String>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<String> bean) {
                        if (bean.getStatus() == 44444) {
                            AppUtils.cxdl(context, bean.getMsg(), bean.getAndDedicatedResult());
                            return;
                        }
                        ToastUtils.showTextToast("改签申请已提交");
                        Intent intent = new Intent(context, AlterOrderDetailActivity.class);
                        intent.putExtra("orderNo", TextUtils.isEmpty(bean.getData()) ? orderNo : bean.getData());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                });
    }
}
