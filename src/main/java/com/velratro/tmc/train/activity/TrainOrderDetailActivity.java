/*
 * Loads one train order by its number, shows it, and offers the actions that fit its state.
 * getOrderDetail asks for the order and keeps the answer in mBean. updateViews then fills every
 * section from mBean, and getDescrible fetches a message for the order's status and hands it to
 * setDescrible. The two bottom buttons read mBean's showStatus again when tapped, so their labels
 * and their actions come from the same loaded order. A pull to refresh and a successful cancel
 * both run getOrderDetail again, which redraws the page.
 */
package com.velratro.tmc.train.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.PayListActivity;
import com.velratro.tmc.common.viewbinder.ApproveReasonViewBinder;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.plane.BottomDialogUtil;
import com.velratro.tmc.train.adapter.TrainReturnOrderPsgsAdapter;
import com.velratro.tmc.train.bean.ApprovesBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.TrainOrderDetailBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.interfaces.OnItemClick;

import java.util.HashMap;
import java.util.Map;

/**
 * Train order detail: the trip, the passengers with their seats, the booking options, approvals and
 * contact, the price with its sheet, and the actions of the order's state: cancel or pay an unpaid
 * order, change or refund an issued one.
 * <p>
 * Order states (showStatus), as MUtils.getTrainOrderStateByCode: 1 approving, 2 refused, 3 waiting for
 * the ticket, 4 cancelled, 5 ticketing, 6 issued, 7 unpaid.
 */
public class TrainOrderDetailActivity extends BaseAlterReturnTrainOrderDetailActivity {

    /**
     * Values of getShowStatus() that turn on the bottom buttons; any other status hides them.
     */
    public static final int STATUS_UNPAID = 7;
    public static final int STATUS_ISSUED = 6;

    /**
     * Stays null until the first successful load and is replaced on each later load. It is passed
     * whole to the payment and change/refund pages.
     */
    private TrainOrderDetailBean mBean;

    @Override
    protected void initView() {
        super.initView();
        typeName = "订单";
        titleView.setTitle("订单详情");
        approveReasonAdapter.register(ApprovesBean.class, new ApproveReasonViewBinder(new OnItemClick<ApprovesBean>()));
        approveReasonAdapter.setItems(approveReasonItems);
        approveReasonRv.setAdapter(approveReasonAdapter);
        // A pull to refresh reloads the order; both result callbacks stop the spinner.
        swipeRefreshLayout.setOnRefreshListener(this::getOrderDetail);
        // These sections belong to change and refund details, so a plain order hides them.
        item_oldRouteInfo.setVisibility(View.GONE);
        item_price.setVisibility(View.GONE);
        alterTrainDetailGotoOrigin.setVisibility(View.GONE);
        trainOrderDetailGqReason.setVisibility(View.GONE);
        trainOrderDetailTpReason.setVisibility(View.GONE);
        trainAlterPriceLl.setVisibility(View.GONE);
        bxLayout.setVisibility(View.GONE);
        tvPriceDesc.setText("订单金额：");
        trainAlterReturnPriceDesc.setText("订单金额");
    }

    @Override
    protected void initListener() {
        super.initListener();
        trainOrderDetailClickBottom.setOnClickListener(v -> {
            // The price sheet opens only after an order with at least one passenger has loaded.
            if (mBean == null || mBean.getUsers() == null || mBean.getUsers().isEmpty()) return;
            // The dialog supplies its list of rows, and the route's price rows are appended to it.
            BottomDialogUtil.showBottomDialogPrice(context, items -> {
                items.addAll(BottomDialogUtil.getRoutePrice(mBean));
                return items;
            });
        });
    }

    @Override
    protected void getData() {
        getOrderDetail();
    }

    private void getOrderDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderNoStr);
        RetrofitUtil.getOrder(context, AppUtils.getJson(map), TrainOrderDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object data) {
                // The spinner is stopped before the status check, so a rejected answer also ends
                // the refresh.
                swipeRefreshLayout.setRefreshing(false);
                // Only a 200 status with data replaces mBean. Otherwise the order shown before, if
                // any, stays on screen.
                if (status == 200 && data != null) {
                    mBean = (TrainOrderDetailBean) data;
                    updateViews();
                    // Runs after mBean is set because the request reads its showStatus.
                    getDescrible();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                swipeRefreshLayout.setRefreshing(false);
                return false;
            }
        });
    }

    private void getDescrible() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "train");
        map.put("status", String.valueOf(mBean.getShowStatus()));
        map.put("orderno", orderNoStr);
        map.put("yewuStatus", "cp");
        RetrofitUtil.getMsg(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object obj) {
                // The message body is passed only for a 200 status with a body; every other
                // answer, and a failure, passes null.
                setDescrible(status == 200 && bean != null ? bean.getData() : null);
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                setDescrible(null);
                return true;
            }
        });
    }

    private void updateViews() {
        alterTrainDetailOrderNo.setText(mBean.getOrderno());
        state.setText(MUtils.getTrainOrderStateByCode(mBean.getShowStatus()));
        if (TextUtils.isEmpty(mBean.getTicketNo())) {
            ticketNo.setVisibility(View.GONE);
        } else {
            ticketNo.setVisibility(View.VISIBLE);
            ticketNo.setText("取票号：" + mBean.getTicketNo());
        }
        setRoute(mBean.getRoute());
        // The seat type comes from the first passenger alone. A null or empty list leaves cv
        // untouched.
        if (mBean.getUsers() != null && !mBean.getUsers().isEmpty()) {
            cv.setSeatType(mBean.getUsers().get(0).getSeatType());
        }
        psgs_elv.setAdapter(new TrainReturnOrderPsgsAdapter(this, mBean.getUsers()));
        setItem(itemTicketGate, mBean.getTicketGate());
        setItem(itemBaoxian, mBean.getBxName());
        setItem(trainOrderDetailCbReason, mBean.getWbreason());
        setItem(trainOrderDetailBookSomething, mBean.getBookpolicy());
        setAccount12306(mBean.getUsers());
        setContact(mBean.getLinkName(), mBean.getLinkPhone(), mBean.getLinkEmail(), mBean.isSend(), mBean.isSendEmail());
        setApproveData(mBean.getApproves());
        setApproveReason(mBean.getApproves());
        // The expense section shows only when getExpenseSet() is exactly 1.
        dd_lay.setVisibility(mBean.getExpenseSet() == 1 ? View.VISIBLE : View.GONE);
        pay_price.setText(AppUtils.keepNSecimal(String.valueOf(mBean.getTotalPriceTure()), 2));

        // Status 7 gets pay and cancel, status 6 gets change and refund, and any other status
        // hides both buttons.
        if (mBean.getShowStatus() == STATUS_UNPAID) {
            pay_bt.setText("去支付");
            cancle_bt.setText("取消订单");
            pay_bt.setVisibility(View.VISIBLE);
            cancle_bt.setVisibility(View.VISIBLE);
        } else if (mBean.getShowStatus() == STATUS_ISSUED) {
            pay_bt.setText("改签");
            cancle_bt.setText("退票");
            pay_bt.setVisibility(View.VISIBLE);
            cancle_bt.setVisibility(View.VISIBLE);
        } else {
            pay_bt.setVisibility(View.GONE);
            cancle_bt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onButton1Click() {
        // Taps before the first load do nothing.
        if (mBean == null) return;
        if (mBean.getShowStatus() == STATUS_UNPAID) {
            Intent intent = new Intent(context, PayListActivity.class);
            intent.putExtra(TrainOrderDetailBean.class.getName(), mBean);
            intent.putExtra("orderNo", orderNoStr);
            intent.putExtra("fromFlag", "train");
            intent.putExtra("price", AppUtils.keepNSecimal(String.valueOf(mBean.getTotalPriceTure()), 2));
            intent.putExtra("lastPaytime", 0L);
            startActivity(intent);
        } else if (mBean.getShowStatus() == STATUS_ISSUED) {
            openApply("gq");
        }
    }

    @Override
    protected void onButton2Click() {
        // Only an issued order opens a refund here. Every other state, including unpaid where this
        // button reads 取消订单, goes to the base class handler.
        if (mBean != null && mBean.getShowStatus() == STATUS_ISSUED) {
            openApply("tp");
        } else {
            super.onButton2Click();
        }
    }

    /**
     * Opens the change ("gq") or refund ("tp") request of this order.
     */
    private void openApply(String type) {
        Intent intent = new Intent(context, AlterReturnTrainApplyActivity.class);
        intent.putExtra("orderNo", orderNoStr);
        intent.putExtra("type", type);
        intent.putExtra(TrainOrderDetailBean.class.getName(), mBean);
        startActivity(intent);
    }

    @Override
    protected void cancel() {
        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderNoStr);
        String json = AppUtils.getJson(map);
        // The same JSON body is sent and signed with CommonRequestParams.getSign, and the
        // logged-in key goes with it.
        RxRetrofitManager.getInstance().setTag("cancelTrainOrder").getApiService()
                .cancelTrainOrder(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<String>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<String>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<String> res) {
                        ToastUtils.showTextToast("取消成功");
                        // Reloading after a cancel brings in the new status, which then hides or
                        // relabels the buttons.
                        getOrderDetail();
                    }
                });
    }
}
