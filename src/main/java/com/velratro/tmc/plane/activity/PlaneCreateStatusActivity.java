/*
 * Shows the result of a flight order that was just created and offers the next step. initData
 * reads the routes, order number, pay type, total price and trip-apply context from the launching
 * Intent. setViews then chooses the notice, the approval text and the submit button from the
 * routes' cabin data, the needApprove flag and the stored "isWF" preference. The submit button
 * either confirms the ticket through monthPay when payType is "1" or hands off to PayListActivity,
 * while the order-detail link and the back key both go through openOrderList. A 302 reply to the
 * confirm call lets the user cancel and rebook, or retry with the price the server returns.
 */
package com.velratro.tmc.plane.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.bean.MyFirstEvent;
import com.velratro.tmc.bean.MySecondEvent;
import com.velratro.tmc.common.PayListActivity;
import com.velratro.tmc.personalcenter.activity.ApplyNoDetailActivity;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;
import com.velratro.tmc.plane.bean.PlaneListBean;
import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.views.CustomPlaneDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PlaneCreateStatusActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivStatuImg;
    private TextView tvStatuDesc, tvApproveDesc, tvNotice;
    private LinearLayout llSumbitTicket;
    private TextView tvQueryOrder;
    /**
     * secondRoute2 stays null when the launching Intent carried only one route; firstRoute2
     * supplies the price that monthPay sends.
     */
    private PlaneRouteBeanWF firstRoute2, secondRoute2;
    /**
     * Compared with "1" in confirmOutTicket; any other value, null included, takes the pay-list
     * path.
     */
    private String payType;
    private String orderNo;
    private boolean fromTripApply;
    private boolean needApprove;
    private CrmAppform.ItemsModel tripApproveBean;
    private TripRouteMergeBean routeBean;
    private List<UserBean> tripPsgs;
    /**
     * piaoPrices starts as the first route's cabin price as text and is replaced by the server's
     * data string when the user retries after a 302 reply.
     */
    private String tripApproveNo, piaoPrices;

    private PlaneListBean.CangweisBean cangweiBeanS, cangweiBeanWF;
    /**
     * Defaults to 0 when the Intent has no "totalPrices" extra; it is only used to build the
     * pay-list price.
     */
    private double totalPrices;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_create_status;
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        firstRoute2 = (PlaneRouteBeanWF) intent.getSerializableExtra("firstRoute");
        secondRoute2 = (PlaneRouteBeanWF) intent.getSerializableExtra("secondRoute");
        needApprove = intent.getBooleanExtra("needApprove", false);
        orderNo = intent.getStringExtra("orderNo");
        payType = intent.getStringExtra("payType");
        totalPrices = intent.getDoubleExtra("totalPrices", 0);

        fromTripApply = intent.getBooleanExtra("fromTripApply", false);
        tripApproveNo = intent.getStringExtra("tripApproveNo");
        tripApproveBean = (CrmAppform.ItemsModel) intent.getSerializableExtra("crmTripBean");
        routeBean = (TripRouteMergeBean) intent.getSerializableExtra("crmTripRouteBean");
        // Unchecked cast of the Serializable extra; the list is only forwarded again on the
        // non-isWF rebook path.
        tripPsgs = (List<UserBean>) intent.getSerializableExtra("tripPsgs");
    }

    @Override
    protected void initView() {
        ivStatuImg = (ImageView) findViewById(R.id.plane_create_order_success_iv);
        tvStatuDesc = (TextView) findViewById(R.id.plane_create_order_desc_tv);
        tvApproveDesc = (TextView) findViewById(R.id.plane_create_order_desc_first);
        tvNotice = (TextView) findViewById(R.id.plane_create_order_desc_second);

        llSumbitTicket = (LinearLayout) findViewById(R.id.plane_create_order_next);
        tvQueryOrder = (TextView) findViewById(R.id.plane_create_order_detail);

    }

    @Override
    protected void initListener() {
        llSumbitTicket.setOnClickListener(this);
        tvQueryOrder.setOnClickListener(this);
    }

    @Override
    protected void setViews() {

        // Read from shared preferences rather than the Intent, so it holds whatever value was
        // stored there last.
        boolean isWF = (boolean) SPUtils.get(context, "isWF", false);

        // This first pass only matters for the "W" branch below, because the other branch
        // overwrites both the visibility and the text of tvApproveDesc.
        if (needApprove) {
            tvApproveDesc.setVisibility(View.VISIBLE);
            tvApproveDesc.setText(R.string.plane_info_confirm_approve_desc);
        } else
            tvApproveDesc.setVisibility(View.GONE);

        if (firstRoute2 != null) {
            cangweiBeanS = firstRoute2.getCangweiBean();
            // Kept as text because monthPay sends it in a string map; if firstRoute2 is null,
            // piaoPrices stays null.
            piaoPrices = cangweiBeanS.getPrice() + "";
        }

        if (secondRoute2 != null) {
            cangweiBeanWF = secondRoute2.getCangweiBean();
        }

        // A "W" pfrom on either leg shows the notice. Example: with needApprove and isWF both
        // false the submit button is shown, and if either is true it is hidden. Without a "W"
        // cabin the button is hidden and tvApproveDesc is shown, with the approval text when
        // needApprove is set and the add text otherwise.
        if ((cangweiBeanS != null && "W".equals(cangweiBeanS.getPfrom()))
                || (cangweiBeanWF != null && "W".equals(cangweiBeanWF.getPfrom()))) {
            tvNotice.setVisibility(View.VISIBLE);
            if (!isWF && !needApprove) {
                llSumbitTicket.setVisibility(View.VISIBLE);
            } else {
                llSumbitTicket.setVisibility(View.GONE);
            }
            tvNotice.setText(R.string.plane_guanwang_desc);
        } else {
            llSumbitTicket.setVisibility(View.GONE);
            tvNotice.setVisibility(View.GONE);
            tvApproveDesc.setVisibility(View.VISIBLE);
            if (needApprove) {
                tvApproveDesc.setText(R.string.plane_info_confirm_approve_desc);
            } else {
                tvApproveDesc.setText(R.string.plane_info_confirm_add_desc);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in initListener reach this switch.
        switch (v.getId()) {
            case R.id.plane_create_order_detail:
                openOrderList();
                break;
            case R.id.plane_create_order_next:
                confirmOutTicket();
                break;
        }
    }

    /**
     * Leaves the result screen: it always opens the order list, and on one-way orders also opens
     * the order detail on top.
     */
    private void openOrderList() {
        boolean isWF = (boolean) SPUtils.get(context, "isWF", false);
        if (isWF) {
            ((PlaneCreateStatusActivity) context).jumpToOrderList("air");
        } else {
            ((PlaneCreateStatusActivity) context).jumpToOrderList("air");
            Intent intent = new Intent(this, PlaneOrderDetailActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("againRequest", true);
            startActivity(intent);
        }
    }


    /**
     * Example: payType "1" calls the confirm endpoint directly; "2" or null opens the pay list
     * with totalPrices formatted at precision 2 and a last-pay time of 0.
     */
    private void confirmOutTicket() {
        if ("1".equals(payType)) {
            monthPay();
        } else {
            gotoPaylist(orderNo, "air", AppUtils.keepNSecimal(totalPrices + "", 2), 0L);
        }
    }

    /**
     * Sends orderno, loginuserid, cid and price as JSON. The user comes from the saved UserBean,
     * so one must already be stored. Each reply code leads to a different dialog or navigation.
     */
    private void monthPay() {
        Map<String, String> map = new HashMap<>();
        UserBean user = SpUtil.getObject(context, UserBean.class);
        map.put("orderno", orderNo);
        map.put("loginuserid", String.valueOf(user.getId()));
        map.put("cid", String.valueOf(user.getCompanyid()));
        map.put("price", piaoPrices);

        RetrofitUtil.confirmPlaneTicketNew(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                // Confirmed: the order list opens and this order's detail page goes on top of it.
                if (code == 200) {
                    ((PlaneCreateStatusActivity) context).jumpToOrderList("air");
                    Intent intent = new Intent(PlaneCreateStatusActivity.this, PlaneOrderDetailActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    startActivity(intent);
                } else if (code == 302) {
                    // The left button cancels and rebooks; the right one accepts the server's
                    // figure and confirms again.
                    DialogUtil.showDialogWithPicture(context, msg, "重新预订", "继续出票", new CustomPlaneDialog.Builder.OnBottomClickListener() {
                        @Override
                        public void onLeftClick() {
                            // 重新预订
                            cancleOrder();
                            // cancleOrder is not awaited, so these events and the navigation run
                            // whether or not the cancellation succeeds.
                            EventBus.getDefault().post(new MyFirstEvent("2"));
                            EventBus.getDefault().post(new MySecondEvent("2"));
                            if (fromTripApply) {
                                // A booking made from a trip apply returns to the apply detail for
                                // tripApproveNo; otherwise the query page is opened with flags
                                // that clear the task.
                                MUtils.jumpToPageIfFromTrip(PlaneCreateStatusActivity.this, ApplyNoDetailActivity.class, tripApproveNo);
                            } else {
                                MUtils.jumpToPage(PlaneCreateStatusActivity.this, PlaneQueryActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            }
                            // Started after the jump above, so the flight list opens after that
                            // page; its city codes and names come from shared preferences, not
                            // from this order.
                            Intent intent = new Intent(PlaneCreateStatusActivity.this, PlaneListActivity.class);
                            intent.putExtra("fromCode", ((String) SPUtils.get(context, "fromcitycode", "")));
                            intent.putExtra("toCode", ((String) SPUtils.get(context, "ptocitycode", "")));
                            intent.putExtra("fromName", ((String) SPUtils.get(context, "fromcityname", "")));
                            intent.putExtra("toName", ((String) SPUtils.get(context, "ptocityname", "")));

                            // The start date key depends on isWF: "gotodate" when it is set,
                            // "planesingdate" otherwise.
                            boolean isWF = (boolean) SPUtils.get(context, "isWF", false);
                            if (isWF) {
                                intent.putExtra("startDate", ((String) SPUtils.get(context, "gotodate", "")));
                            } else {
                                intent.putExtra("startDate", ((String) SPUtils.get(context, "planesingdate", "")));
                                // Trip-apply extras are attached on every one-way rebook, with
                                // fromTripApply passed through as this order's origin.
                                intent.putExtra("fromTripApply", fromTripApply);
                                intent.putExtra("crmTripRouteBean", routeBean);
                                intent.putExtra("crmTripBean", tripApproveBean);
                                intent.putExtra("tripPsgs", (java.io.Serializable) tripPsgs);
                            }

                            startActivity(intent);
                            // Finishing removes this status screen, so it is not left under the
                            // rebooked list.
                            finish();
                        }

                        @Override
                        public void onRightClick() {
                            // bean.getData() replaces the price, so the recursive monthPay call
                            // sends the server's figure; another 302 reply shows this dialog
                            // again.
                            piaoPrices = bean.getData();
                            monthPay();// 继续出票
                        }
                    });
                } else if (code == 303) {
                    // 303 offers a call to the number in base_phone_number; the left button does
                    // nothing here.
                    DialogUtil.showDialogWithPicture(context, msg, "取消", "拨打", new CustomPlaneDialog.Builder.OnBottomClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            //拨打电话
                            AppUtils.callPhone(context, context.getString(R.string.base_phone_number));
                        }
                    });
                } else {
                    // Any other code shows the server message in a plain notice dialog.
                    DialogUtil.showDialog(context, "温馨提示", "知道了", "", msg, null);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }


    /**
     * Both route extras are keyed by PlaneRouteBeanWF's class name plus "1" or "2"; the second one
     * is null for a single route.
     */
    private void gotoPaylist(String orderNo, String fromFlag, String price, Long lastPaytime) {
        Intent intent = new Intent(this, PayListActivity.class);
        intent.putExtra(PlaneRouteBeanWF.class.getName() + "1", firstRoute2);
        intent.putExtra(PlaneRouteBeanWF.class.getName() + "2", secondRoute2);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("fromFlag", fromFlag);
        intent.putExtra("price", price);
        intent.putExtra("lastPaytime", lastPaytime);
        startActivity(intent);
    }

    //取消订单
    private void cancleOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderNo);
        // The result is ignored: both callbacks only return true, so a failed cancellation shows
        // no message from here.
        RetrofitUtil.canclePlaneOrder(context, AppUtils.getJson(map), false, null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and sent through openOrderList, so the default back handling does not
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            openOrderList();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
