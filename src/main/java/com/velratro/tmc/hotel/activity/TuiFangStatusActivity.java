package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;

/**
 * Shown after a hotel refund (check-out) request was accepted ("orderNo" extra: the check-out
 * order): tells the user the request is being handled, and opens that order or goes back.
 */
public class TuiFangStatusActivity extends BaseActivity {

    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuifang_status;
    }

    @Override
    protected void initData() {
        // Without this extra, the text shows an empty number and the detail screen gets a null
        // order number.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tuifang_status_desc_tv)).setText("退房单号：" + (orderNo == null ? "" : orderNo)
                + "\n酒店确认后将为您办理退款，退款结果请在订单详情中查看。");
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tuifang_status_detail_btn).setOnClickListener(v -> {
            // Opens the order with tag "per" and closes this screen, so going back from the detail
            // skips the status page.
            Intent intent = new Intent(this, HotelOrderDetailActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("tag", "per");
            startActivity(intent);
            finish();
        });
        findViewById(R.id.tuifang_status_back_btn).setOnClickListener(v -> finish());
    }
}
