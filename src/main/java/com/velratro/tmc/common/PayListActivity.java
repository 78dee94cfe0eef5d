package com.velratro.tmc.common;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.common.bean.PayOrderBean;
import com.velratro.tmc.utils.ToastUtils;

import java.util.ArrayList;

/**
 * The cashier of an order: the amount to pay (PayOrderBean under its class name), the time left
 * to pay, and the ways to pay. An order that may be paid with an official card (公务卡) goes to
 * PayGwkActivity through the UnionPay option. Alipay, WeChat Pay and company credit are not
 * available in this build: choosing one takes no money and opens the order's payment result,
 * which shows the order's state as the server has it. The extras the caller sent (order details,
 * "orderNo", "fromFlag") are handed on to the result page.
 */
public class PayListActivity extends MvpActivity {

    TextView notice_tv;
    TextView price_tv;
    View qiankuan;
    View alipay;
    View union;
    View wxpay;

    private PayOrderBean payOrderBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_list;
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        payOrderBean = (PayOrderBean) getIntent().getSerializableExtra(PayOrderBean.class.getName());
    }

    @Override
    protected void initView() {
        super.initView();
        if (payOrderBean != null) {
            price_tv.setText(String.format("￥%s", payOrderBean.getTotalPrice()));
            notice_tv.setText(payOrderBean.getPayLime() > 0
                    ? String.format("请在%d分钟内完成支付，超时订单将自动取消", payOrderBean.getPayLime())
                    : "请尽快完成支付");
            boolean onlyOfficial = payOrderBean.getOnlyOfficialPay();
            qiankuan.setVisibility(onlyOfficial ? View.GONE : View.VISIBLE);
            alipay.setVisibility(onlyOfficial ? View.GONE : View.VISIBLE);
            wxpay.setVisibility(onlyOfficial ? View.GONE : View.VISIBLE);
        } else {
            price_tv.setText("");
            notice_tv.setText("");
        }
    }

    @Override
    protected void getData() {
    }

    void onItemClick(View view) {
        if (payOrderBean == null) {
            ToastUtils.showTextToast("订单支付信息获取失败");
            return;
        }
        switch (view.getId()) {
            case R.id.pay_union:
                if (payOrderBean.getOfficialPay() || payOrderBean.getOnlyOfficialPay()) {
                    Intent intent = new Intent(this, PayGwkActivity.class);
                    intent.putExtra("mPayOrderBean", payOrderBean);
                    startActivity(intent);
                    return;
                }
                showResult();
                break;
            case R.id.pay_qiankuan:
            case R.id.pay_alipay:
            case R.id.pay_wxpay:
                showResult();
                break;
        }
    }

    /**
     * Opens the payment result with everything this page was given.
     */
    private void showResult() {
        Intent intent = new Intent(this, PayResultActivity.class);
        if (getIntent().getExtras() != null) intent.putExtras(getIntent().getExtras());
        startActivity(intent);
        finish();
    }
}
