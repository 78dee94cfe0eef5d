/*
 * Fills the shared train-detail page for a change order. getOrderDetail loads the detail by change
 * number and company id; on success it stores the bean, updateViews fills every block from it, and
 * getDescrible then fetches the status text. The stored bean drives the actions: pay opens the
 * payment list with it, the link opens the original order by the bean's own order number, and a
 * confirmed cancel posts the change number and reloads. Pull-to-refresh and getData both run the
 * same load.
 */
package com.velratro.tmc.train.activity;

import android.content.Intent;
import android.view.View;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.PayListActivity;
import com.velratro.tmc.common.viewbinder.ApproveReasonViewBinder;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.train.adapter.TrainReturnOrderPsgsAdapter;
import com.velratro.tmc.train.bean.AlterDetailBean;
import com.velratro.tmc.train.bean.ApprovesBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.ReturnOrderDetailBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.interfaces.OnItemClick;

import java.util.HashMap;
import java.util.Map;

/**
 * Detail of a train change (改签) order: the new trip on the card, the trip before the change, the
 * passengers, the change reason, approvals, contact and the amount of the change. A change not
 * made yet can be cancelled, an unpaid one paid; the link opens the original order.
 * <p>
 * Change states (showStatus, MUtils.getTrainAlterOnlyStateByCode): 1 approving, 2 refused,
 * 3 cancelled, 4 waiting for the change, 5 changing, 6 changed, 7 unpaid.
 */
public class AlterOrderDetailActivity extends BaseAlterReturnTrainOrderDetailActivity {

    /**
     * Status codes that decide which bottom buttons updateViews shows.
     */
    public static final int STATUS_WAITING = 4;
    public static final int STATUS_UNPAID = 7;

    /**
     * Last detail loaded. It is null until the first successful load, which is why the pay and
     * origin actions check it.
     */
    private AlterDetailBean mBean;

    @Override
    protected void initView() {
        super.initView();
        typeName = "改签";
        titleView.setTitle("改签详情");
        // The binder is registered before the items are set and the adapter is attached;
        // setApproveReason later refills approveReasonItems in place.
        approveReasonAdapter.register(ApprovesBean.class, new ApproveReasonViewBinder(new OnItemClick<ApprovesBean>()));
        approveReasonAdapter.setItems(approveReasonItems);
        approveReasonRv.setAdapter(approveReasonAdapter);
        swipeRefreshLayout.setOnRefreshListener(this::getOrderDetail);
        item_price.setVisibility(View.GONE);
        trainOrderDetailTpReason.setVisibility(View.GONE);
        bxLayout.setVisibility(View.GONE);
        // The bottom bar and the price-difference label take change wording.
        tvPriceDesc.setText("改签金额：");
        trainAlterReturnPriceDesc.setText("改签差价");
    }

    @Override
    protected void getData() {
        getOrderDetail();
    }

    private void getOrderDetail() {
        Map<String, String> map = new HashMap<>();
        UserBean user = SpUtil.getObject(context, UserBean.class);
        // With no saved user, the company id is sent as an empty string and the request still goes
        // out.
        map.put("cid", user == null ? "" : String.valueOf(user.getCompanyid()));
        map.put("gqorderno", orderNoStr);
        RetrofitUtil.getAlterOrderDetail(context, AppUtils.getJson(map), AlterDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object data) {
                // The refresh spinner is stopped on every outcome, so a pull-to-refresh never
                // stays spinning.
                swipeRefreshLayout.setRefreshing(false);
                // Only a 200 status with a parsed bean replaces mBean. Otherwise the method
                // returns false, leaving the previous bean and views as they were.
                if (status == 200 && data != null) {
                    mBean = (AlterDetailBean) data;
                    updateViews();
                    // Runs after mBean is set, because the request reads its showStatus.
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
        // The status text depends on the change state, so the request carries showStatus together
        // with the order number and the "gq" business kind.
        map.put("status", String.valueOf(mBean.getShowStatus()));
        map.put("orderno", orderNoStr);
        map.put("yewuStatus", "gq");
        RetrofitUtil.getMsg(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object obj) {
                // A non-200 reply, an empty bean or a failure passes null, which setDescrible
                // turns into a hidden description.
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
        alterTrainDetailOrderNo.setText(mBean.getGqorderno());
        state.setText(MUtils.getTrainAlterOnlyStateByCode(mBean.getShowStatus()));
        // A change detail shows no ticket number, so the row is hidden.
        ticketNo.setVisibility(View.GONE);
        setRoute(mBean.getRoute());
        // a passenger's seatType is the seat changed to, its seattype the seat booked before
        ReturnOrderDetailBean.TuipiaoUserBean user = mBean.getUsers() != null && !mBean.getUsers().isEmpty() ? mBean.getUsers().get(0) : null;
        cv.setSeatType(user == null ? "" : user.getSeatType());
        setOldRoute(mBean.getOldRoute(), user == null ? "" : user.getSeattype());
        psgs_elv.setAdapter(new TrainReturnOrderPsgsAdapter(this, mBean.getUsers()));
        setItem(itemTicketGate, mBean.getTicketGate());
        setItem(trainOrderDetailGqReason, mBean.getGqReason());
        setItem(trainOrderDetailBookSomething, mBean.getBookpolicy());
        setItem(trainOrderDetailCbReason, mBean.getWbreason());
        setItem(itemBaoxian, mBean.getBxName());
        setAccount12306(mBean.getUsers());
        setContact(mBean.getLinkName(), mBean.getLinkPhone(), mBean.getLinkEmail(), mBean.isSend(), mBean.isSendEmail());
        setApproveData(mBean.getApproves());
        setApproveReason(mBean.getApproves());
        // The expense row shows only when expenseSet is 1; any other value hides it.
        dd_lay.setVisibility(mBean.getExpenseSet() == 1 ? View.VISIBLE : View.GONE);
        // One two-decimal string feeds both the change-price row (with a ¥ sign) and the bottom
        // pay amount. onButton1Click formats it the same way for the payment page.
        String amount = AppUtils.keepNSecimal(String.valueOf(mBean.getTotalPriceTure()), 2);
        trainAlterPrice.setText("¥" + amount);
        pay_price.setText(amount);
        // Pay shows only for status 7. Cancel shows for 7 and for 4 (waiting). For example, status
        // 5 (changing) hides both buttons.
        boolean unpaid = mBean.getShowStatus() == STATUS_UNPAID;
        pay_bt.setText("去支付");
        cancle_bt.setText("取消改签");
        pay_bt.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        cancle_bt.setVisibility(unpaid || mBean.getShowStatus() == STATUS_WAITING ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onButton1Click() {
        // There is nothing to pay before the detail has loaded.
        if (mBean == null) return;
        Intent intent = new Intent(context, PayListActivity.class);
        // The whole bean travels under its class name, together with the change number and the
        // "traingq" flag.
        intent.putExtra(AlterDetailBean.class.getName(), mBean);
        intent.putExtra("orderNo", orderNoStr);
        intent.putExtra("fromFlag", "traingq");
        intent.putExtra("price", AppUtils.keepNSecimal(String.valueOf(mBean.getTotalPriceTure()), 2));
        intent.putExtra("lastPaytime", 0L);
        startActivity(intent);
    }

    @Override
    protected void gotoOrigin() {
        if (mBean != null) {
            // The original order is opened by the bean's order number, not by orderNoStr, which
            // holds the change number here.
            jumpToOrderDetail(context, mBean.getOrderno(), TrainOrderDetailActivity.class);
        }
    }

    @Override
    protected void cancel() {
        // This runs only after the base page's confirm dialog. The change number goes as JSON,
        // signed by CommonRequestParams and sent with the logged-in key.
        Map<String, String> map = new HashMap<>();
        map.put("gqorderno", orderNoStr);
        String json = AppUtils.getJson(map);
        RxRetrofitManager.getInstance().setTag("cancelTrainGQOrder").getApiService()
                .cancelTrainGQOrder(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<String>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<String>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<String> res) {
                        ToastUtils.showTextToast("取消成功");
                        // Reloads so that the state shown, and the buttons that follow from it,
                        // come from the server's current reply.
                        getOrderDetail();
                    }
                });
    }
}
