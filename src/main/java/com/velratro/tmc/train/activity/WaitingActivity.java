/*
 * Polls an order's state after submission. getData makes the first request, and each 200 answer
 * with data shows the state text and, for states 3 and 5, posts the same request again after
 * INTERVAL on a main-thread handler. Failed requests are retried after the same delay. Polling
 * ends when another state arrives, when a non-200 or empty answer arrives, or when onDestroy
 * removes the pending poll. The detail button opens the order and closes this page.
 */
package com.velratro.tmc.train.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.TrainOrderDetailBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.views.TitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shown after a train order is submitted ("orderNo" extra): it asks the order's state every few
 * seconds while the ticket is awaited or being taken (states 3 and 5) and shows it; the button
 * opens the order.
 */
public class WaitingActivity extends BaseActivity {

    /**
     * Delay between polls, in milliseconds.
     */
    private static final long INTERVAL = 3000;
    private static final int STATUS_AWAITING_TICKET = 3;
    private static final int STATUS_TICKETING = 5;

    private String orderNo;
    private TextView stateTv;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks in onDestroy matches the one that was posted.
     */
    private final Runnable poll = this::getOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_waiting;
    }

    @Override
    protected void initData() {
        // Null when the extra is missing; it is then sent and shown as is.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initView() {
        ((TitleView) findViewById(R.id.train_waiting_title)).setTitle("订单提交成功");
        ((TextView) findViewById(R.id.train_waiting_orderno)).setText("订单号：" + orderNo);
        stateTv = findViewById(R.id.train_waiting_state);
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void getData() {
        getOrder();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.train_waiting_detail).setOnClickListener(v -> {
            jumpToOrderDetail(context, orderNo, TrainOrderDetailActivity.class);
            // Closing the page means back from the detail does not return here, and onDestroy
            // stops the polling.
            finish();
        });
    }

    private void getOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderNo);
        RetrofitUtil.getOrder(this, AppUtils.getJson(map), TrainOrderDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object data) {
                if (status == 200 && data != null) {
                    TrainOrderDetailBean order = (TrainOrderDetailBean) data;
                    stateTv.setText(MUtils.getTrainOrderStateByCode(order.getShowStatus()));
                    if (order.getShowStatus() == STATUS_AWAITING_TICKET || order.getShowStatus() == STATUS_TICKETING) {
                        // A non-200 or empty answer posts nothing, which ends the polling.
                        handler.postDelayed(poll, INTERVAL);
                    }
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                // Every failure is retried every three seconds until the activity is destroyed.
                handler.postDelayed(poll, INTERVAL);
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removed before the base teardown, so no queued poll runs getOrder after destruction.
        handler.removeCallbacks(poll);
        super.onDestroy();
    }
}
