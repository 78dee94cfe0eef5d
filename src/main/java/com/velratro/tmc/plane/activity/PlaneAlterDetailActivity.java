/*
 * Loads one flight change order by its change number, fills the screen from the returned bean, and
 * then fetches a status message for that order. The first load, pull to refresh and a successful
 * cancel all go through getOrderDetail. The loaded bean is kept in mBean and read by the click
 * handlers. Because of that, the price sheet, the original-order link and pay do nothing until a
 * load has succeeded. Pay first asks the server to check the price again, and opens the payment
 * list only when that check succeeds.
 */
package com.velratro.tmc.plane.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.approve.adapter.ApprovePersionStateAdapter;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.PayListActivity;
import com.velratro.tmc.common.dialog.ApproveReasonDialogUtil;
import com.velratro.tmc.common.viewbinder.ApproveReasonViewBinder;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.plane.BottomDialogUtil;
import com.velratro.tmc.plane.adapter.PlaneOrderPsgAdapter;
import com.velratro.tmc.plane.bean.InsuranceBean;
import com.velratro.tmc.plane.bean.PlaneAlterDetailBean;
import com.velratro.tmc.plane.bean.RoutesBean;
import com.velratro.tmc.plane.bean.RoutesBeanViewBinder;
import com.velratro.tmc.train.bean.ApprovesBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;
import com.velratro.tmc.views.recyclerBanner.IndicatorAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Detail of a flight change (改签) order; the "orderNo" extra is the change order number. It shows
 * the new legs, the passengers, the change reason and note, approvals, contact and the change
 * amount with its sheet. A change not made yet can be cancelled, and an unpaid one paid once its
 * price is checked again; the link opens the original order.
 * <p>
 * Change states (showStatus, as MUtils.getAirAlterOnlyStateByCode): 3 cancelled, 4 waiting for the
 * change, 7 unpaid.
 */
public class PlaneAlterDetailActivity extends BaseActivity {

    /**
     * Show-status codes compared in updateViews: 4 shows only the cancel button, while 7 shows
     * cancel, pay and the change notice.
     */
    public static final int STATUS_WAITING = 4;
    public static final int STATUS_UNPAID = 7;

    /**
     * None of these views is assigned in this class, yet initView calls methods on them straight
     * away, so they must already be set when it runs.
     */
    TextView orderNo_tv;
    TextView status_tv;
    TextView contact_tv;
    TextView tel_tv;
    TextView email_tv;
    TextView price_tv;
    MyExpandableListView psgs_elv;
    ListView lv_approve;
    ListView lv_approve_chose;
    ItemView insurance_iv;
    ItemView applyNo_iv;
    ItemView reason_iv;
    ItemView weiItem_iv;
    ItemView weiReason_iv;
    View approveInfo_vg;
    View approveStatus_vg;
    View priceDetail_vg;
    TextView bt1;
    TextView bt2;
    View approve_chose_vg;
    View alter_notice;
    TextView tvGoOrigin;
    TitleView titleView;
    MyExpandableListView expandableListView;
    EmptyView emptyView;
    TextView tvDescrible;
    LinearLayout llContanctSend;
    TextView tvSendMessage;
    BannerRecyclerView bannerRV;
    RecyclerView indicatorContainer;
    LinearLayout layout;
    TextView textView2;
    TextView planeAlterDetailPriceLogo;
    LinearLayout activityPlaneReturnDetail;
    ItemView itemAlterReason;
    ItemView itemAlterDesc;
    ItemView itemWeiItem;
    ItemView itemWeiReason;
    LinearLayout approveReasonLayouts;
    ItemView pay_typegwk;
    RecyclerView approveReasonRv;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The change order number from the intent. It is sent as gqorderno for the detail and as
     * orderno for the message, and it is used for the price check, the cancel and the payment.
     */
    private String orderNo;
    /**
     * The last detail that loaded successfully. It is null until a reply comes back with code 200
     * and data, and each successful refresh replaces it.
     */
    private PlaneAlterDetailBean mBean;
    private final MultiTypeAdapter routeAdapter = new MultiTypeAdapter();
    /**
     * The one list the route banner adapter shows; updateViews clears and refills it in place, so
     * the adapter keeps the same reference.
     */
    private final Items routeItems = new Items();
    /**
     * Page dots under the route banner; their count and position are kept in step with routeItems
     * and with where the banner stops scrolling.
     */
    private final IndicatorAdapter indicatorAdapter = new IndicatorAdapter(IndicatorAdapter.getInRangePosition);
    private final MultiTypeAdapter approveReasonAdapter = new MultiTypeAdapter();
    /**
     * The list behind approveReasonAdapter, refilled in place by setApproveData on each load.
     */
    private final Items approveReasonItems = new Items();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_alter_detail;
    }

    @Override
    protected void initData() {
        // initView writes this value into the order number text until the loaded detail replaces
        // it, so it has to be read first; it is null when the extra is missing.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initView() {
        titleView.setTitle("改签详情");
        orderNo_tv.setText(orderNo);
        routeAdapter.register(RoutesBean.class, new RoutesBeanViewBinder());
        routeAdapter.setItems(routeItems);
        bannerRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        bannerRV.setAdapter(routeAdapter);
        indicatorContainer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indicatorContainer.setAdapter(indicatorAdapter);
        approveReasonAdapter.register(ApprovesBean.class, new ApproveReasonViewBinder(new OnItemClick<ApprovesBean>()));
        approveReasonAdapter.setItems(approveReasonItems);
        approveReasonRv.setLayoutManager(new LinearLayoutManager(context));
        approveReasonRv.setAdapter(approveReasonAdapter);
        // The approval choice lists stay hidden on this screen. The insurance row starts hidden
        // and is shown later by setItem only when there are insurance names.
        approve_chose_vg.setVisibility(View.GONE);
        lv_approve_chose.setVisibility(View.GONE);
        lv_approve.setVisibility(View.GONE);
        insurance_iv.setVisibility(View.GONE);
        bt1.setText("取消改签");
        bt2.setText("去支付");
        // Both buttons stay hidden until updateViews knows the status, so nothing can be cancelled
        // or paid before the detail loads.
        bt1.setVisibility(View.GONE);
        bt2.setVisibility(View.GONE);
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
        // A pull reloads the whole detail; getOrderDetail stops the spinner in both its success
        // and failure callbacks.
        swipeRefreshLayout.setOnRefreshListener(this::getOrderDetail);
        bannerRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The dot moves only once scrolling stops, to the first fully visible route. A
                // result of -1, when no item is fully visible, leaves the dot where it was.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (position >= 0) {
                        indicatorAdapter.setPosition(position);
                        indicatorAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        priceDetail_vg.setOnClickListener(v -> {
            // Needs at least one passenger, because the price sheet is built from the loaded
            // bean's routes.
            if (mBean == null || mBean.getPassengers() == null || mBean.getPassengers().isEmpty()) return;
            BottomDialogUtil.showBottomDialogPrice(context, items -> {
                items.addAll(BottomDialogUtil.getRoutePrice(mBean));
                return items;
            });
        });
        tvGoOrigin.setOnClickListener(v -> {
            // The original order number comes from the loaded bean, not from the intent, so the
            // link does nothing until a load has succeeded.
            if (mBean == null) return;
            Intent intent = new Intent(context, PlaneOrderDetailActivity.class);
            intent.putExtra("orderNo", mBean.getOrderno());
            startActivity(intent);
        });
        // Cancelling needs a confirmation first; only the right-hand button runs cancelAlter.
        bt1.setOnClickListener(v -> DialogUtil.showDialog(context, "提示", "取消", "确定", "确定取消改签？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                cancelAlter();
            }
        }));
        bt2.setOnClickListener(v -> {
            if (mBean == null) return;
            // The server checks the price again before payment, and pay runs only from onSuccess,
            // so a failed check never opens the payment list.
            DataManager.airOrderAutoChangeCheckPrice(orderNo).subscribe(new RxObserver<BaseResponseBean<String>>(context, true) {
                @Override
                public void onSuccess(BaseResponseBean<String> res) {
                    pay();
                }
            });
        });
    }

    /**
     * Hands the payment list the whole detail bean, the change number, the airgq flag and the
     * total. The total is formatted by keepNSecimal with 2, the same text price_tv shows.
     */
    private void pay() {
        Intent intent = new Intent(context, PayListActivity.class);
        intent.putExtra(PlaneAlterDetailBean.class.getName(), mBean);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("fromFlag", "airgq");
        intent.putExtra("price", AppUtils.keepNSecimal(String.valueOf(mBean.getTotalPriceTure()), 2));
        intent.putExtra("lastPaytime", 0L);
        startActivity(intent);
    }

    private void getOrderDetail() {
        Map<String, String> map = new HashMap<>();
        // The change number goes as gqorderno, and the signed-in user's company id as cid, which
        // is an empty string when no user is stored.
        map.put("gqorderno", orderNo);
        UserBean user = SpUtil.getObject(context, UserBean.class);
        map.put("cid", user == null ? "" : String.valueOf(user.getCompanyid()));
        RetrofitUtil.getPlaneAlterDetail(context, AppUtils.getJson(map), PlaneAlterDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                // The spinner is stopped before anything else, so it never stays on whatever the
                // reply is.
                swipeRefreshLayout.setRefreshing(false);
                // Only code 200 with data counts as loaded. Otherwise the empty view shows, and
                // mBean keeps the previous detail if there was one.
                if (code == 200 && data != null) {
                    mBean = (PlaneAlterDetailBean) data;
                    emptyView.setVisibility(View.GONE);
                    updateViews();
                    // The message request reads mBean's show status, so it is made only after a
                    // successful load.
                    getDescrible();
                    return true;
                }
                MUtils.setEmptyVisible(3, emptyView);
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                swipeRefreshLayout.setRefreshing(false);
                MUtils.setEmptyVisible(2, emptyView);
                return false;
            }
        });
    }

    private void getDescrible() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "air");
        // The message is asked for the current show status of this change; type air and yewuStatus
        // gq are fixed.
        map.put("status", String.valueOf(mBean.getShowStatus()));
        map.put("orderno", orderNo);
        map.put("yewuStatus", "gq");
        RetrofitUtil.getMsg(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                // A non-200 code or a missing response bean is treated like an empty message.
                String describle = code == 200 && bean != null ? bean.getData() : null;
                // The text shows only for non-empty data that is not the literal string "null".
                if (TextUtils.isEmpty(describle) || "null".equals(describle)) {
                    tvDescrible.setVisibility(View.GONE);
                } else {
                    tvDescrible.setVisibility(View.VISIBLE);
                    tvDescrible.setText(describle);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                // On failure the message is hidden, so text from an earlier load is not left
                // showing.
                tvDescrible.setVisibility(View.GONE);
                return true;
            }
        });
    }

    /**
     * Writes every part of the screen from mBean after each successful load. Each step sets its
     * view outright, so nothing from the previous load lingers.
     */
    private void updateViews() {
        orderNo_tv.setText(mBean.getGqorderno());
        status_tv.setText(MUtils.getAirAlterOnlyStateByCode(mBean.getShowStatus()));
        // Routes are cleared and refilled in place. The dots are reset to the first route, and
        // they are hidden when there is one route or none.
        routeItems.clear();
        if (mBean.getRoutes() != null) routeItems.addAll(mBean.getRoutes());
        routeAdapter.notifyDataSetChanged();
        indicatorAdapter.setSize(routeItems.size());
        indicatorAdapter.setPosition(0);
        indicatorAdapter.notifyDataSetChanged();
        indicatorContainer.setVisibility(routeItems.size() > 1 ? View.VISIBLE : View.GONE);

        psgs_elv.setAdapter(new PlaneOrderPsgAdapter(context, mBean.getPassengers(), true));
        // setItem hides each of these rows whose value is null or empty.
        setItem(applyNo_iv, mBean.getShenqingno());
        setItem(reason_iv, mBean.getChailvitem());
        setItem(weiItem_iv, mBean.getBookpolicy());
        setItem(weiReason_iv, mBean.getWbreason());
        setItem(itemAlterReason, mBean.getGqReason());
        setItem(itemAlterDesc, mBean.getGqDesc());
        // Insurance names come from the first passenger only, joined with 、. For insurances A and
        // B the row reads "A、B", and with none setItem hides the row.
        StringBuilder insurance = new StringBuilder();
        if (mBean.getPassengers() != null && !mBean.getPassengers().isEmpty() && mBean.getPassengers().get(0).getInsureOrders() != null) {
            for (InsuranceBean i : mBean.getPassengers().get(0).getInsureOrders()) {
                insurance.append(insurance.length() == 0 ? "" : "、").append(i.getName());
            }
        }
        setItem(insurance_iv, insurance.toString());
        // These two rows stay hidden here; weiItem_iv and weiReason_iv carry the policy and reason
        // values instead.
        itemWeiItem.setVisibility(View.GONE);
        itemWeiReason.setVisibility(View.GONE);
        setItem(pay_typegwk, mBean.getPaymentType());

        contact_tv.setText(mBean.getLinkName());
        tel_tv.setText(mBean.getLinkPhone());
        email_tv.setText(mBean.getLinkEmail());
        // The notice text follows the two flags: both, SMS only, or email only. When neither is
        // set the row is hidden, so its text doesn't matter.
        if (mBean.isSend() && mBean.isSendEmail()) {
            tvSendMessage.setText("短信和邮箱");
        } else if (mBean.isSend()) {
            tvSendMessage.setText("短信");
        } else if (mBean.isSendEmail()) {
            tvSendMessage.setText("邮箱");
        }
        llContanctSend.setVisibility(mBean.isSend() || mBean.isSendEmail() ? View.VISIBLE : View.GONE);

        setApproveData(mBean.getApproves());
        price_tv.setText(AppUtils.keepNSecimal(String.valueOf(mBean.getTotalPriceTure()), 2));
        // Unpaid (7) shows cancel, pay and the change notice; waiting (4) shows only cancel; any
        // other status hides all three.
        boolean unpaid = mBean.getShowStatus() == STATUS_UNPAID;
        bt1.setVisibility(unpaid || mBean.getShowStatus() == STATUS_WAITING ? View.VISIBLE : View.GONE);
        bt2.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        alter_notice.setVisibility(unpaid ? View.VISIBLE : View.GONE);
    }

    private void setApproveData(List<ApprovesBean> approves) {
        // A null or empty approval list hides both approval sections.
        boolean hasApproves = approves != null && !approves.isEmpty();
        approveInfo_vg.setVisibility(hasApproves ? View.VISIBLE : View.GONE);
        approveStatus_vg.setVisibility(hasApproves ? View.VISIBLE : View.GONE);
        if (!hasApproves) {
            // The reason block is hidden too, so reasons from an earlier load don't stay when the
            // list comes back empty.
            approveReasonLayouts.setVisibility(View.GONE);
            return;
        }
        // With approvals, the status list is grouped by level through toLevelMap, and the reason
        // list is refilled with what getApproved returns.
        expandableListView.setAdapter(new ApprovePersionStateAdapter(context, ApprovesBean.toLevelMap(approves)));
        approveReasonItems.clear();
        approveReasonItems.addAll(ApproveReasonDialogUtil.getApproved(approves));
        approveReasonAdapter.notifyDataSetChanged();
        // isShowApproveReasonForApprovesBean supplies the visibility value itself.
        approveReasonLayouts.setVisibility(ApproveReasonDialogUtil.isShowApproveReasonForApprovesBean(approves));
    }

    private void setItem(ItemView itemView, String content) {
        // Shared by every item row: null or empty content hides the row, and anything else shows
        // it with that text.
        if (TextUtils.isEmpty(content)) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            itemView.setContent(content);
        }
    }

    private void cancelAlter() {
        DataManager.cancelAirGQOrder(orderNo).subscribe(new RxObserver<BaseResponseBean<String>>(context, true) {
            @Override
            public void onSuccess(BaseResponseBean<String> res) {
                ToastUtils.showTextToast("取消成功");
                // After a successful cancel the detail is reloaded, so the status and the buttons
                // come from the server's new state rather than being changed here.
                getOrderDetail();
            }
        });
    }
}
