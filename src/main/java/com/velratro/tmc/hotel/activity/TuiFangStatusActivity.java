package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown after a hotel refund (check-out) request was accepted ("orderNo" extra): tells the user
 * the request is being handled, and opens the order or goes back.
 */
public class TuiFangStatusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String orderNo = getIntent().getStringExtra("orderNo");
        setTitle("退房申请");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        TextView state = new TextView(this);
        state.setTextSize(18);
        state.setText("退房申请已提交");
        TextView desc = new TextView(this);
        desc.setPadding(0, pad / 2, 0, pad);
        desc.setText("订单号：" + (orderNo == null ? "" : orderNo)
                + "\n酒店确认后将为您办理退款，退款结果请在订单详情中查看。");
        Button detail = new Button(this);
        detail.setText("查看订单");
        detail.setOnClickListener(v -> {
            Intent intent = new Intent(this, HotelOrderDetailActivity.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
            finish();
        });
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        root.addView(state);
        root.addView(desc);
        root.addView(detail);
        root.addView(back);
        setContentView(root);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
