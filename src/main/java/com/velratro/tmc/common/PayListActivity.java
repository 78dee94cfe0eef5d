package com.velratro.tmc.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.common.bean.PayOrderBean;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The cashier of an order. Its opener hands over the order (the detail bean under its class name,
 * "orderNo", "fromFlag", "price", "lastPaytime") and, when it has it, the payment order
 * (PayOrderBean under its class name); without one the cashier asks the backend for it by
 * "orderNo". The company account (欠款) is settled by the backend; an order that may be paid
 * with official cards goes through UnionPay to PayGwkActivity, whose PayEvent ends here; WeChat
 * Pay and Alipay go to their SDKs. Each way ends on the payment result, which gets everything
 * this page was given; an unpaid result leaves this page open to try another way.
 */
public class PayListActivity extends MvpActivity {

    TextView notice_tv;
    TextView price_tv;
    View qiankuan;
    View alipay;
    View union;
    View wxpay;

    private PayOrderBean payOrderBean;
    private String orderNo = "";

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
        String extra = getIntent().getStringExtra("orderNo");
        // The "orderNo" extra wins, then the payment order's number, else empty. When it is empty,
        // getData asks for nothing.
        orderNo = !TextUtils.isEmpty(extra) ? extra : payOrderBean != null ? payOrderBean.getOrderNo() : "";
        // Registered here and unregistered in onDestroy, so a PayEvent reaches only a live
        // cashier.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        showPayOrder();
    }

    private void showPayOrder() {
        if (payOrderBean != null) {
            price_tv.setText(String.format("￥%s", payOrderBean.getTotalPrice()));
            // A zero or negative limit gives the plain notice. For example, a limit of 30 shows
            // the 30-minute notice.
            notice_tv.setText(payOrderBean.getPayLime() > 0
                    ? String.format("请在%d分钟内完成支付，超时订单将自动取消", payOrderBean.getPayLime())
                    : "请尽快完成支付");
            // When only official cards may pay, the company account, Alipay and WeChat Pay rows
            // are hidden. UnionPay keeps its layout visibility.
            boolean onlyOfficial = payOrderBean.getOnlyOfficialPay();
            qiankuan.setVisibility(onlyOfficial ? View.GONE : View.VISIBLE);
            alipay.setVisibility(onlyOfficial ? View.GONE : View.VISIBLE);
            wxpay.setVisibility(onlyOfficial ? View.GONE : View.VISIBLE);
        } else {
            // Until the payment order arrives, the price and the notice stay blank.
            price_tv.setText("");
            notice_tv.setText("");
        }
    }

    /**
     * The payment order of orderNo, when the opener had none.
     */
    @Override
    protected void getData() {
        // There is nothing to fetch when the opener gave the payment order or when no order number
        // is known.
        if (payOrderBean != null || TextUtils.isEmpty(orderNo)) {
            return;
        }
        String json = AppUtils.dataToJson(orderNoData());
        RxRetrofitManager.getInstance().setTag("getPayOrder1").getApiService()
                .getPayOrder1(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<PayOrderBean>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<PayOrderBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<PayOrderBean> bean) {
                        // A relogin status carries no payment order. The login prompt takes over
                        // and the page stays blank.
                        if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, bean.getMsg(), bean.getAndDedicatedResult());
                            return;
                        }
                        payOrderBean = bean.getData();
                        showPayOrder();
                    }
                });
    }

    private Map<String, String> orderNoData() {
        Map<String, String> data = new HashMap<>();
        data.put("orderNo", orderNo);
        return data;
    }

    void onItemClick(View view) {
        // Every way of paying needs the payment order, so taps before it arrives only show a
        // toast.
        if (payOrderBean == null) {
            ToastUtils.showTextToast("订单支付信息获取失败");
            return;
        }
        switch (view.getId()) {
            case R.id.pay_union:
                // UnionPay goes on only for orders allowed official cards. Otherwise it shows the
                // unpaid result at once.
                if (payOrderBean.getOfficialPay() || payOrderBean.getOnlyOfficialPay()) {
                    Intent intent = new Intent(this, PayGwkActivity.class);
                    intent.putExtra("mPayOrderBean", payOrderBean);
                    startActivity(intent);
                    // Return rather than break, because this path's result comes later through
                    // onPaid.
                    return;
                }
                showResult(false);
                break;
            case R.id.pay_qiankuan:
                payCredit();
                break;
            case R.id.pay_alipay:
                payAlipay();
                break;
            case R.id.pay_wxpay:
                PayReq req = new PayReq();
                boolean taken = WXAPIFactory.createWXAPI(this, null).sendReq(req);
                if (!taken) {
                    showResult(false);
                }
                break;
        }
    }

    /**
     * The company account pays the order; the backend settles it.
     */
    private void payCredit() {
        String json = AppUtils.dataToJson(orderNoData());
        RxRetrofitManager.getInstance().setTag("payCredit").getApiService()
                .payCredit(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<String>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<String>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<String> bean) {
                        // A relogin status is not a payment, so it shows no result.
                        if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, bean.getMsg(), bean.getAndDedicatedResult());
                            return;
                        }
                        // Any onSuccess without the relogin status is taken as paid.
                        showResult(true);
                    }
                });
    }

    /**
     * Alipay answers on a worker thread; "9000" is a payment made.
     */
    private void payAlipay() {
        // The blocking Alipay call runs on the io scheduler. Its result map is read on the main
        // thread, where the result page starts.
        Observable.fromCallable(() -> new PayTask(this).payV2(payOrderBean.getOrderNo(), true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showResult("9000".equals(result.get("resultStatus"))));
    }

    /**
     * Posted by PayGwkActivity when the official cards paid the order.
     */
    @Subscribe
    public void onPaid(PayGwkActivity.PayEvent event) {
        showResult(true);
    }

    /**
     * Opens the payment result with everything this page was given; a paid order closes the
     * cashier.
     */
    private void showResult(boolean paid) {
        Intent intent = new Intent(this, PayResultActivity.class);
        // Every extra the cashier received is passed on, with "payResultStatus" added or
        // overwritten.
        if (getIntent().getExtras() != null) intent.putExtras(getIntent().getExtras());
        intent.putExtra("payResultStatus", paid);
        startActivity(intent);
        // An unpaid result keeps the cashier in the back stack, so going back returns here to try
        // another way.
        if (paid) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
