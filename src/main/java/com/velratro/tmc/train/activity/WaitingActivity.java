package com.velratro.tmc.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.TrainOrderDetailBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Shown after a train order is submitted ("orderNo" extra): it asks the order's state every few
 * seconds while the ticket is being taken (state 1) and shows it; the button opens the order.
 */
public class WaitingActivity extends AppCompatActivity {

    private static final long INTERVAL = 3000;
    private static final int STATUS_TICKETING = 1;

    private String orderNo;
    private TextView stateTv;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = this::getOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderNo = getIntent().getStringExtra("orderNo");
        setTitle("订单提交成功");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView orderTv = new TextView(this);
        orderTv.setText("订单号：" + orderNo);
        stateTv = new TextView(this);
        stateTv.setText("正在为您占座，请稍候…");
        Button detail = new Button(this);
        detail.setText("查看订单");
        detail.setOnClickListener(v -> {
            Intent intent = new Intent(this, TrainOrderDetailActivity.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
            finish();
        });
        root.addView(orderTv);
        root.addView(stateTv);
        root.addView(detail);
        setContentView(root);
        getOrder();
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
                    if (order.getShowStatus() == STATUS_TICKETING) {
                        handler.postDelayed(poll, INTERVAL);
                    }
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                handler.postDelayed(poll, INTERVAL);
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(poll);
        super.onDestroy();
    }
}
