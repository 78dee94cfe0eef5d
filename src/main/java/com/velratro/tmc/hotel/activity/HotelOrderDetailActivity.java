/*
 * Loads one hotel order and turns it into the detail page and its action buttons. getOrderDetail
 * runs on start and on pull-to-refresh, and stores the response root and its order detail.
 * updateViews then fills every section from them, and setButtons chooses the buttons from the
 * root's flags and isApproving. Clicks read the same detail: pay and check-out hand it to the next
 * page, cancel reloads the order on success, and an approval decision closes the page after its
 * confirmation dialog. Nothing acts before the first load, because onClick returns while detail is
 * null.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvobex.filterbar.FilterBar;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.approve.adapter.HotelApprovePersionStateAdapterNew;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.PayListActivity;
import com.velratro.tmc.common.bean.newModel.BottomDialogPrice;
import com.velratro.tmc.common.dialog.ApproveReasonDialogUtil;
import com.velratro.tmc.common.viewbinder.OrderApprovalViewBinder;
import com.velratro.tmc.hotel.adapter.HotelConfirmPsgAdapter;
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetail;
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetailRoot;
import com.velratro.tmc.hotel.bean.newbean.OrderApproval;
import com.velratro.tmc.hotel.bean.newbean.OrderContact;
import com.velratro.tmc.hotel.bean.newbean.OrderNightlyRate;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.plane.BottomDialogUtil;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.HotelDetailCardView;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.TextItem;
import com.velratro.tmc.views.TitleView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Hotel order detail. The "orderNo" extra names the order. Opened for an approval ("from" true and
 * "tag" "wappro") the page lets the approver pass or refuse the order; otherwise it offers what the
 * order allows: pay, cancel, check out (refund rooms) and book again.
 */
public class HotelOrderDetailActivity extends BaseActivity {

    TextView price_pay;
    TextView price_guarantee;
    TextView price_name;
    TextView button1_tv;
    TextView button2_tv;
    TextItem contact_tv;
    TextItem tel_tv;
    TextItem email_tv;
    TextItem applyNo_iv;
    TextItem reason_iv;
    TextItem weiItem_iv;
    TextItem weiReason_iv;
    MyExpandableListView psgs_lv;
    View approveStatus_vg;
    View guarantee_ll;
    HotelDetailCardView cv;
    ItemViewCorner timeKeep;
    SwipeRefreshLayout swipeRefreshLayout;
    TitleView titleView;
    MyExpandableListView expandableListView;
    EmptyView emptyView;
    NestedScrollView scrollView;
    TextView hotelOrderDetailButton3;
    TextView hotelOrderDetailButton4;
    ConstraintLayout activityHotelOrderDetail;
    TextItem hotelConfirmSend;
    TextView hotelFaPiao;
    TextView hotelCancelRule;
    LinearLayout llChailvInfo;
    FilterBar bottomFilterBar;
    RecyclerView approveReasonRv;
    LinearLayout approveReasonLayout;
    LinearLayout bottomLayout;
    TextView shouxufeiTv;
    TextView shijiTv;
    LinearLayout baoxianLayout;
    LinearLayout contactLayout;
    TextView payTime;
    View em;
    View tuifangContextLay;
    TextView tuifangContext;
    TextView rzrxx;
    View shouxufeiLay;

    private String orderNo;
    private boolean fromApprove;
    private String tag;
    private boolean alApproved;
    private HotelOrderDetailRoot root;
    private HotelOrderDetail detail;
    /**
     * Approval opinion rows, refilled in setApprovals on each load.
     */
    private final MultiTypeAdapter approveReasonAdapter = new MultiTypeAdapter();
    private final Items approveReasonItems = new Items();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_order_detail;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        fromApprove = getIntent().getBooleanExtra("from", false);
        tag = getIntent().getStringExtra("tag");
        // alapproved marks an approval that this approver has already handled, which makes the
        // page read-only.
        alApproved = getIntent().getBooleanExtra("alapproved", false);
    }

    @Override
    protected void initView() {
        titleView.setTitle(isApproving() ? "订单审批" : "订单详情");
        bottomFilterBar.setVisibility(View.GONE);
        approveReasonAdapter.register(OrderApproval.class, new OrderApprovalViewBinder(new OnItemClick<OrderApproval>()));
        approveReasonAdapter.setItems(approveReasonItems);
        approveReasonRv.setLayoutManager(new LinearLayoutManager(context));
        approveReasonRv.setAdapter(approveReasonAdapter);
        // The button strip stays hidden until showButton reveals it, and the check-out reason box
        // stays hidden until updateViews finds a check-out.
        bottomLayout.setVisibility(View.GONE);
        tuifangContextLay.setVisibility(View.GONE);
    }

    /**
     * Pending approval of this approver: opened from an approval and not handled yet.
     */
    private boolean isApproving() {
        // All three conditions must hold; a page opened from an approval with any other tag, or
        // one already handled, matches neither branch of setButtons and shows no buttons.
        return fromApprove && "wappro".equals(tag) && !alApproved;
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void getData() {
        getOrderDetail();
    }

    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(this::getOrderDetail);
    }

    private void getOrderDetail() {
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        // Without a stored user no request is made.
        if (userBean == null) return;
        Request request = new Request.Builder()
                .setOrderNo(orderNo)
                .setLoginuserid(String.valueOf(userBean.getId()))
                .setCid(String.valueOf(userBean.getCompanyid()))
                .setTag(TextUtils.isEmpty(tag) ? "per" : tag)
                .build();
        String json = AppUtils.getJson(request);
        RxRetrofitManager.getInstance().setTag("getNewHotelOrderDetail").getApiService()
                .getNewHotelOrderDetail(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<HotelOrderDetailRoot>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelOrderDetailRoot>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelOrderDetailRoot> res) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A re-login status is handed to AppUtils.cxdl, and nothing else is drawn.
                        if (res.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, res.getMsg(), res.getAndDedicatedResult());
                            return;
                        }
                        if (res.getData() == null || res.getData().getOrderDetail() == null) {
                            MUtils.setEmptyVisible(3, emptyView);
                            return;
                        }
                        root = res.getData();
                        detail = root.getOrderDetail();
                        // The cancel flag and invoice mode come on the root; copying them into
                        // detail lets setButtons, and the pages that receive detail, read them
                        // from one object.
                        detail.setCancelOrder("1".equals(root.getCancelOrder()));
                        detail.setInvoiceMode(root.getInvoiceMode());
                        emptyView.setVisibility(View.GONE);
                        updateViews();
                    }

                    @Override
                    public void onFailed(BaseResponseBean<HotelOrderDetailRoot> res) {
                        super.onFailed(res);
                        swipeRefreshLayout.setRefreshing(false);
                        // Failed and erroring loads each stop the refresh spinner and show their
                        // own empty-view mode.
                        MUtils.setEmptyVisible(3, emptyView);
                    }

                    @Override
                    public void onErrors(Throwable e) {
                        super.onErrors(e);
                        swipeRefreshLayout.setRefreshing(false);
                        MUtils.setEmptyVisible(2, emptyView);
                    }
                });
    }

    private void updateViews() {
        cv.setHotelName(detail.getHotelName());
        // Example: room name "Twin" with count 2 reads "Twin 2间"; a null count leaves the name
        // alone.
        cv.setRoomName(detail.getRoomName() + (detail.getRoomCount() == null ? "" : " " + detail.getRoomCount() + "间"));
        cv.setDate(detail.getCheckIn(), detail.getCheckOut());
        timeKeep.setContent(MUtils.checkOrderStatus(detail.getShowStatus()));

        List<com.velratro.tmc.common.bean.newModel.CustomerReqModel> customers = detail.getCustomers();
        // A null customer list is shown as an empty one.
        psgs_lv.setAdapter(new HotelConfirmPsgAdapter(context, customers == null ? new ArrayList<>() : customers));

        OrderContact contact = detail.getContact();
        contactLayout.setVisibility(contact == null ? View.GONE : View.VISIBLE);
        if (contact != null) {
            contact_tv.setRightText(contact.getName());
            tel_tv.setRightText(contact.getMobile());
            email_tv.setRightText(contact.getEmail());
        }
        setRow(applyNo_iv, detail.getTravelNo());
        setRow(reason_iv, detail.getTravelReason());
        setRow(weiItem_iv, detail.getOverItem());
        setRow(weiReason_iv, detail.getOverReason());
        // The travel block is hidden only when all four of its rows are empty.
        llChailvInfo.setVisibility(TextUtils.isEmpty(detail.getTravelNo()) && TextUtils.isEmpty(detail.getTravelReason())
                && TextUtils.isEmpty(detail.getOverItem()) && TextUtils.isEmpty(detail.getOverReason()) ? View.GONE : View.VISIBLE);
        setRow(hotelConfirmSend, detail.getNote());
        // a check-out (退房单, orderDataType "2") carries its reason in remark, an order its cancel rule
        boolean checkOut = "2".equals(detail.getOrderDataType());
        tuifangContextLay.setVisibility(checkOut ? View.VISIBLE : View.GONE);
        tuifangContext.setText(checkOut ? detail.getRemark() : "");
        hotelCancelRule.setText(checkOut ? "" : detail.getRemark());
        hotelFaPiao.setText(detail.getInvoiceMode());

        // A null guarantee flag counts as no guarantee; the guarantee price text is set either
        // way.
        boolean guarantee = detail.getGuarantee() != null && detail.getGuarantee();
        guarantee_ll.setVisibility(guarantee ? View.VISIBLE : View.GONE);
        price_guarantee.setText("¥" + AppUtils.keepNSecimal(String.valueOf(detail.getGuaranteeValue()), 2));
        // Any payment other than "Prepay" gets the pay-at-hotel label.
        price_name.setText("Prepay".equals(detail.getPayment()) ? "在线预付" : "到店付款");
        price_pay.setText("¥" + AppUtils.keepNSecimal(String.valueOf(detail.getTotalPriceTure()), 2));
        if (TextUtils.isEmpty(root.getPayTime())) {
            payTime.setVisibility(View.GONE);
        } else {
            payTime.setVisibility(View.VISIBLE);
            payTime.setText(root.getPayTime());
        }
        // The fee row is shown only when a refund fee is present; the actual refund text is set
        // regardless.
        shouxufeiLay.setVisibility(TextUtils.isEmpty(detail.getRefundRoomFee()) ? View.GONE : View.VISIBLE);
        shouxufeiTv.setText(detail.getRefundRoomFee());
        shijiTv.setText(detail.getCustomerRefundPrice());
        // The insurance block is always hidden on this page.
        baoxianLayout.setVisibility(View.GONE);

        setApprovals(detail.getApprovals());
        setButtons();
    }

    private void setRow(TextItem item, String content) {
        if (TextUtils.isEmpty(content)) {
            item.setVisibility(View.GONE);
        } else {
            item.setVisibility(View.VISIBLE);
            item.setRightText(content);
        }
    }

    private void setApprovals(List<OrderApproval> approvals) {
        boolean hasApprovals = approvals != null && !approvals.isEmpty();
        approveStatus_vg.setVisibility(hasApprovals ? View.VISIBLE : View.GONE);
        if (!hasApprovals) {
            approveReasonLayout.setVisibility(View.GONE);
            return;
        }
        // Prefers the grouping sent with the order; without it, the groups are built from the flat
        // approvals list.
        Map<Integer, List<OrderApproval>> map = root.getApproMap() != null ? root.getApproMap() : MUtils.getApproveMapUtils(approvals);
        expandableListView.setAdapter(new HotelApprovePersionStateAdapterNew(context, map, detail.getAppRuleName()));
        approveReasonItems.clear();
        approveReasonItems.addAll(ApproveReasonDialogUtil.getApprovalsed(approvals));
        approveReasonAdapter.notifyDataSetChanged();
        // The util returns the visibility value itself, worked out from the approvals.
        approveReasonLayout.setVisibility(ApproveReasonDialogUtil.isShowApproveReasonForOrderApproval(approvals));
    }

    /**
     * Approving: refuse and pass. Otherwise: pay, cancel and check out as the order allows, and
     * book again.
     */
    private void setButtons() {
        // Hiding everything first lets a reload after cancelling or paying drop buttons the order
        // no longer allows.
        hideButtons();
        if (isApproving()) {
            showButton(button1_tv, "拒绝");
            showButton(button2_tv, "同意");
        } else if (!fromApprove) {
            if (root.getIsShowPay() == 1) showButton(button2_tv, "去支付");
            // Cancel is shown when either the root's flag or the cancelOrder flag copied into
            // detail allows it.
            if (root.getIsShowCancel() == 1 || detail.isCancelOrder()) showButton(button1_tv, "取消订单");
            if (root.getIsShowRefund() == 1) showButton(hotelOrderDetailButton3, "退房");
            // Rebooking is shown in this branch whatever the order's state.
            showButton(hotelOrderDetailButton4, "再次预订");
        }
    }

    private void hideButtons() {
        button1_tv.setVisibility(View.GONE);
        button2_tv.setVisibility(View.GONE);
        hotelOrderDetailButton3.setVisibility(View.GONE);
        hotelOrderDetailButton4.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
    }

    private void showButton(TextView button, String text) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // Any shown button reveals the strip that hideButtons hid.
        bottomLayout.setVisibility(View.VISIBLE);
    }

    public void onClick(View v) {
        // Clicks are ignored until the first load has set detail.
        if (detail == null) return;
        int id = v.getId();
        if (id == R.id.hotel_order_detail_click_pricedetail) {
            showPriceDetail();
        } else if (id == R.id.hotel_order_detail_button1) {
            // button1 and button2 mean refuse and pass while approving, and cancel and pay
            // otherwise, matching the labels setButtons gave them.
            if (isApproving()) {
                ApproveReasonDialogUtil.showDialog(getSupportFragmentManager(), reason -> commitApprove("N", reason));
            } else {
                DialogUtil.showDialog(context, "提示", "取消", "确定", "确定取消订单？", new MyDialog.OnButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        cancelOrder();
                    }
                });
            }
        } else if (id == R.id.hotel_order_detail_button2) {
            if (isApproving()) {
                ApproveReasonDialogUtil.showDialog(getSupportFragmentManager(), reason -> commitApprove("Y", reason));
            } else {
                Intent intent = new Intent(context, PayListActivity.class);
                intent.putExtra(HotelOrderDetail.class.getName(), detail);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("fromFlag", "newHotel");
                intent.putExtra("price", AppUtils.keepNSecimal(String.valueOf(detail.getTotalPriceTure()), 2));
                intent.putExtra("lastPaytime", 0L);
                startActivity(intent);
            }
        } else if (id == R.id.hotel_order_detail_button3) {
            // Check-out hands the whole detail to the refund page.
            Intent intent = new Intent(context, TuiFangActivity.class);
            intent.putExtra("HotelOrderDetail", detail);
            startActivity(intent);
        } else if (id == R.id.hotel_order_detail_button4) {
            // Book again opens an empty hotel search that carries no data from this order.
            startActivity(new Intent(context, HotelQueryActivity.class));
        }
    }

    /**
     * The price of each night, then the total.
     */
    private void showPriceDetail() {
        BottomDialogUtil.showBottomDialogPrice(context, items -> {
            ArrayList<BottomDialogPrice> rows = new ArrayList<>();
            // A null room count is taken as one room.
            int rooms = detail.getRoomCount() == null ? 1 : detail.getRoomCount();
            DecimalFormat format = new DecimalFormat("0.00");
            if (detail.getNightlyRates() != null) {
                for (OrderNightlyRate rate : detail.getNightlyRates()) {
                    double price = rate.getMember() == null ? 0 : rate.getMember();
                    // Each row shows the night's price times the room count, and their product;
                    // for example, 199.5 for 2 rooms gives "199.50x2" and "399.00". The 1e-6 lifts
                    // values such as 1.005, stored just below that, so DecimalFormat's half-even
                    // rounding gives 1.01 instead of 1.00.
                    BottomDialogUtil.addArray(rows, rate.getDate(), format.format(price + 1e-6) + "x" + rooms, format.format(price * rooms + 1e-6));
                }
            }
            // The total row shows the order's total, not the sum of the nightly rows.
            BottomDialogUtil.addArray(rows, "合计", "", format.format(detail.getTotalPriceTure() + 1e-6));
            items.addAll(rows);
            return items;
        });
    }

    private void cancelOrder() {
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        Map<String, String> map = new LinkedHashMap<>();
        map.put("orderNo", orderNo);
        // A missing user sends an empty login id.
        map.put("loginuserid", userBean == null ? "" : String.valueOf(userBean.getId()));
        String json = AppUtils.getJson(map);
        RxRetrofitManager.getInstance().setTag("cancelHotelOrder").getApiService()
                .cancelHotelOrder(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<String>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<String>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<String> res) {
                        ToastUtils.showTextToast("取消成功");
                        // Reloads the order, so the status and buttons reflect the cancellation.
                        getOrderDetail();
                    }
                });
    }

    /**
     * Sends the approver's decision ("Y" pass, "N" refuse) with the opinion written; after the
     * answer is shown the page closes.
     */
    private void commitApprove(final String result, String reason) {
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        Map<String, String> map = new LinkedHashMap<>();
        map.put("cid", String.valueOf(userBean.getCompanyid()));
        map.put("empid", String.valueOf(userBean.getId()));
        map.put("orderno", orderNo);
        map.put("result", result);
        map.put("reason", reason == null ? "" : reason);
        RetrofitUtil.doHotelCommitApprove(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object o) {
                // Only code 200 counts as success; the dialog has a single left button, and
                // clicking it closes the page.
                if (code == 200) {
                    DialogUtil.showDialog(context, "提示", "确定", "", "Y".equals(result) ? "已同意申请" : "已拒绝申请", new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            finish();
                        }

                        @Override
                        public void onRightClick() {
                        }
                    });
                    return true;
                }
                // Other codes and failures return false, and the page stays open.
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });
    }
}
