/*
 * Fills the refund detail page from one server answer. initView hides the change-only and
 * booking-only parts of the shared detail layout and relabels the prices for a refund, and getData
 * starts the fetch. A successful fetch stores the detail in mBean; updateViews then fills the
 * views and getDescrible asks for the state's description text. Pull-to-refresh and a successful
 * cancel both rerun the same fetch, so the page redraws from the newest answer. gotoOrigin and
 * cancel override base-class methods, and gotoOrigin does nothing until a detail has loaded.
 */
package com.velratro.tmc.train.activity;

import android.view.View;

import com.velratro.tmc.common.viewbinder.ApproveReasonViewBinder;
import com.velratro.tmc.train.adapter.TrainReturnOrderPsgsAdapter;
import com.velratro.tmc.train.bean.ARRoot;
import com.velratro.tmc.train.bean.ApprovesBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.ReturnOrderDetailBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.interfaces.OnItemClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Detail of the refund (退票) of a train ticket: the refunded trip and passenger, the refund reason,
 * the refund amounts, approvals and contact. A refund that waits (state 5) can be cancelled; the
 * link opens the original order. (The refund of a changed ticket has its own page,
 * TrainAlterReturnDetailActivity.)
 */
public class TrainReturnDetailActivity extends BaseAlterReturnTrainOrderDetailActivity {

    /**
     * State codes compared with showStatus: 5 shows the cancel button, and 1 switches the amounts
     * to actual values and hides the bottom price bar.
     */
    public static final int STATUS_WAITING = 5;
    public static final int STATUS_REFUNDED = 1;

    /**
     * Null until a fetch returns a non-null tg; updateViews and getDescrible read it without a
     * null check, so they run only after it is set.
     */
    private ReturnOrderDetailBean mBean;

    @Override
    protected void initView() {
        super.initView();
        typeName = "退票";
        titleView.setTitle("退票详情");
        approveReasonAdapter.register(ApprovesBean.class, new ApproveReasonViewBinder(new OnItemClick<ApprovesBean>()));
        approveReasonAdapter.setItems(approveReasonItems);
        approveReasonRv.setAdapter(approveReasonAdapter);
        // The spinner started by a pull is stopped in both callbacks of getOrderDetail.
        swipeRefreshLayout.setOnRefreshListener(this::getOrderDetail);
        item_oldRouteInfo.setVisibility(View.GONE);
        pay_bt.setVisibility(View.GONE);
        // The button stays hidden here and is shown in updateViews only for the waiting state; its
        // text is set now so it is ready when shown.
        cancle_bt.setVisibility(View.GONE);
        cancle_bt.setText("取消退票");
        trainOrderDetailGqReason.setVisibility(View.GONE);
        trainOrderDetailCbReason.setVisibility(View.GONE);
        trainOrderDetailBookSomething.setVisibility(View.GONE);
        itemTicketGate.setVisibility(View.GONE);
        itemBaoxian.setVisibility(View.GONE);
        trainAlterPriceLl.setVisibility(View.GONE);
        tvPriceDesc.setText("退票费：");
        trainAlterReturnPriceDesc.setText("退票费");
    }

    @Override
    protected void getData() {
        getOrderDetail();
    }

    /**
     * Sends the refund order number under "orderno" and parses the answer into ARRoot, whose tg
     * holds the refund detail.
     */
    private void getOrderDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderNoStr);
        RetrofitUtil.getTrainAlterReturnOrderDetail(context, AppUtils.getJson(map), ARRoot.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object obj) {
                // Stopped before the status check, so the spinner also ends on a non-200 answer.
                swipeRefreshLayout.setRefreshing(false);
                if (status == 200 && obj != null) {
                    ARRoot root = (ARRoot) obj;
                    root.init();
                    mBean = root.getTg();
                    if (mBean != null) {
                        // A missing expenseSet is stored as 0, so the expense section stays
                        // hidden, since updateViews shows it only for 1.
                        mBean.setExpenseSet(root.getExpenseSet() == null ? 0 : root.getExpenseSet());
                        updateViews();
                        getDescrible();
                    }
                    // A 200 answer whose tg is null still counts as handled, and the views keep
                    // their previous content.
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

    /**
     * Sends the refund's showStatus with its order number; both callbacks reach setDescrible,
     * passing the data on a 200 answer with a bean and null otherwise, so the description area is
     * updated on every outcome.
     */
    private void getDescrible() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "train");
        map.put("status", String.valueOf(mBean.getShowStatus()));
        map.put("orderno", orderNoStr);
        map.put("yewuStatus", "tp");
        RetrofitUtil.getMsg(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object obj) {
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

    /**
     * Runs after every successful fetch, so each visibility is set both ways instead of only being
     * shown.
     */
    private void updateViews() {
        alterTrainDetailOrderNo.setText(mBean.getGtOrderno());
        state.setText(MUtils.getTrainReturnOnlyStateByCode(mBean.getShowStatus()));
        ticketNo.setVisibility(View.GONE);
        setRoute(mBean.getOldRoute());
        // Holds at most the one refunded passenger; when tuipiaoUser is null the list is empty and
        // the price fields keep their old text.
        List<ReturnOrderDetailBean.TuipiaoUserBean> users = new ArrayList<>();
        ReturnOrderDetailBean.TuipiaoUserBean user = mBean.getTuipiaoUser();
        if (user != null) {
            users.add(user);
            cv.setSeatType(user.getSeattype());
            price.setText(String.format("¥%s", user.getKhTuikuan()));
            pay_price.setText(String.valueOf(user.getKhShouxufei()));
            // The insurance refund is shown only once refunded: showStatus 5 gives "--", and
            // showStatus 1 gives "¥" plus khBxTuikuan.
            alterTrainDetailPriceBx.setText(mBean.getShowStatus() == STATUS_REFUNDED ? "¥" + user.getKhBxTuikuan() : "--");
            // expensePrice wins, and expenseAmount is used only when the price is null; with both
            // null, da_je keeps its text.
            if (user.getExpensePrice() != null) {
                da_je.setText("¥" + user.getExpensePrice());
            } else if (user.getExpenseAmount() != null) {
                da_je.setText("¥" + user.getExpenseAmount());
            }
        }
        psgs_elv.setAdapter(new TrainReturnOrderPsgsAdapter(this, users));
        item_price.setVisibility(View.VISIBLE);
        // For example, status 1 with reinsurance gives "实际退款：(含退保险费)", and status 5 without it
        // gives "预估退款：".
        textView4.setText((mBean.getShowStatus() == STATUS_REFUNDED ? "实际" : "预估") + "退款：" + (mBean.isWhetherReInsurance() ? "(含退保险费)" : ""));
        // The reason row is hidden only when showRefundReason is exactly "0"; a null or empty
        // reason shows the fallback "其他原因".
        trainOrderDetailTpReason.setVisibility("0".equals(mBean.getShowRefundReason()) ? View.GONE : View.VISIBLE);
        trainOrderDetailTpReason.setContent(mBean.getRefundReason() == null || "".equals(mBean.getRefundReason()) ? "其他原因" : mBean.getRefundReason());
        dd_lay.setVisibility(mBean.getExpenseSet() == 1 ? View.VISIBLE : View.GONE);
        bxLayout.setVisibility(mBean.isWhetherReInsurance() ? View.VISIBLE : View.GONE);
        bottomPriceLayout.setVisibility(mBean.getShowStatus() == STATUS_REFUNDED ? View.GONE : View.VISIBLE);
        cancle_bt.setVisibility(mBean.getShowStatus() == STATUS_WAITING ? View.VISIBLE : View.GONE);
        setAccount12306(users);
        setContact(mBean.getLinkName(), mBean.getLinkPhone(), mBean.getLinkEmail(), mBean.isSend(), mBean.isSendEmail());
        setApproveData(mBean.getApproves());
        setApproveReason(mBean.getApproves());
    }

    @Override
    protected void gotoOrigin() {
        // Before the first load mBean is null and the tap is ignored.
        if (mBean != null) {
            jumpToOrderDetail(context, mBean.getOrderno(), TrainOrderDetailActivity.class);
        }
    }

    @Override
    protected void cancel() {
        // The refund number goes under "tporderno"; on a 200 answer the page toasts and refetches,
        // so the state and the cancel button follow the new status, and on failure nothing changes
        // here.
        Map<String, String> map = new HashMap<>();
        map.put("tporderno", orderNoStr);
        RetrofitUtil.cancleTrainTuiPiao(this, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object obj) {
                if (status == 200) {
                    ToastUtils.showTextToast("取消成功");
                    getOrderDetail();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }
}
