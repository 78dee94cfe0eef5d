/*
 * Loads one flight order by its number, fills the screen from it, and then offers the actions that
 * the order's state allows. getOrderDetail is the single load path: it runs on start, on
 * pull-to-refresh and after a successful cancel. Each successful load stores the bean in mBean,
 * hides the empty view, redraws the screen through updateViews and then asks for the server note
 * in getDescrible. The price sheet and both bottom buttons read mBean and do nothing while it is
 * null. Legs show as a horizontal carousel with a dot indicator kept in step by a scroll listener.
 * Approvals split into a per-level list and a list of written opinions.
 */
package com.velratro.tmc.plane.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.approve.adapter.ApprovePersionStateAdapter;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.common.PayListActivity;
import com.velratro.tmc.common.dialog.ApproveReasonDialogUtil;
import com.velratro.tmc.common.viewbinder.ApproveReasonViewBinder;
import com.velratro.tmc.plane.BottomDialogUtil;
import com.velratro.tmc.plane.adapter.PlaneOrderPsgAdapter;
import com.velratro.tmc.plane.bean.InsuranceBean;
import com.velratro.tmc.plane.bean.PlaneOrderDetailBean;
import com.velratro.tmc.plane.bean.RoutesBean;
import com.velratro.tmc.plane.bean.RoutesBeanViewBinder;
import com.velratro.tmc.plane.interfaces.ViewManager_PlaneOrderDetail;
import com.velratro.tmc.train.bean.ApprovesBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.MySwipeRefreshLayout;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;
import com.velratro.tmc.views.recyclerBanner.IndicatorAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Flight order detail. The order number comes in the "orderNo" extra; the page loads the order and
 * shows its state, legs, passengers, booking options, approvals and contact, with the price sheet
 * and the actions the order's state allows (cancel and pay an unpaid order, refund or change an
 * issued ticket).
 * <p>
 * Order states (showStatus, as MUtils.getPlaneOrderStateByCode): 1 approving, 2 refused, 3 awaiting
 * the ticket, 4 cancelled, 5 ticketing, 6 issued, 7 unpaid.
 */
public class PlaneOrderDetailActivity extends BaseActivity implements ViewManager_PlaneOrderDetail {

    /**
     * Codes compared with getShowStatus; 7 and 6 are the two states that bring up the bottom bar
     * and its buttons.
     */
    public static final int STATUS_UNPAID = 7;
    public static final int STATUS_ISSUED = 6;
    public static final int STATUS_CANCELLED = 4;

    TitleView planeOrderDetailTitle;
    EmptyView planeOrderDetailEmpty;
    TextView planeOrderDetailOrderNo;
    TextView planeOrderDetailTicketStatus;
    TextView tvDes;
    TextView planeOrderDetailApproveStatus;
    TextView planeOrderDetailDescrible;
    BannerRecyclerView bannerRV;
    RecyclerView indicatorContainer;
    LinearLayout layout;
    MyExpandableListView planeOrderDetailPsgLv;
    ItemView planeOrderDetailEnsurance;
    ItemView planeOrderDetailPeisongAddr;
    ItemView planeOrderDetailApplyNo;
    ItemView planeOrderDetailReason;
    ItemView planeOrderDetailWeiItem;
    ItemView planeOrderDetailWeiReason;
    LinearLayout planeOrderDetailApproveInfo;
    MyListView planeOrderDetailApproveLv;
    MyExpandableListView planeApproveOrderDetailLv;
    LinearLayout planeOrderDetailItemApproveStatus;
    LinearLayout approveReasonLayout;
    RecyclerView approveReasonRv;
    TextView planeOrderDetailContact;
    TextView planeOrderDetailTel;
    TextView planeOrderDetailEmail;
    TextView planeOrderDetailSendMessage;
    LinearLayout llSendMessage;
    MySwipeRefreshLayout planeOrderRefreshLayout;
    TextView planeOrderDetailPriceall;
    LinearLayout planeOrderDetailClickPricedetail;
    TextView planeOrderDetailButton1;
    TextView planeOrderDetailButton2;
    LinearLayout bottomLayout;
    ConstraintLayout activityPlaneOrderDetail;
    ItemView pay_typegwk;

    private String orderNo;
    /**
     * Set only by a successful load and replaced on each reload; null until the first reply
     * arrives.
     */
    private PlaneOrderDetailBean mBean;

    /**
     * routeAdapter and routeItems back the leg carousel. The item list is cleared and refilled in
     * place, so the adapter keeps the same reference across loads.
     */
    private final MultiTypeAdapter routeAdapter = new MultiTypeAdapter();
    private final Items routeItems = new Items();
    /**
     * Draws one dot per leg and is told which leg is current by the carousel's scroll listener.
     */
    private final IndicatorAdapter indicatorAdapter = new IndicatorAdapter(IndicatorAdapter.getInRangePosition);
    /**
     * approveReasonAdapter and approveReasonItems back the list of approvers' written opinions and
     * are refilled in place like the legs.
     */
    private final MultiTypeAdapter approveReasonAdapter = new MultiTypeAdapter();
    private final Items approveReasonItems = new Items();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_order_detail;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initView() {
        planeOrderDetailTitle.setTitle("订单详情");
        // The number from the intent shows until a load replaces it with the order number the
        // server returns.
        planeOrderDetailOrderNo.setText(orderNo);

        // Each RoutesBean item in routeItems is drawn by RoutesBeanViewBinder.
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
        // The bar stays hidden until setViewState decides from a loaded order, so no action is
        // offered before data arrives.
        bottomLayout.setVisibility(View.GONE);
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
        planeOrderRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrderDetail();
            }
        });
        bannerRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The indicator updates only when scrolling settles, using the first fully visible
                // leg. A result of -1, meaning no leg is fully visible, leaves it unchanged.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (position >= 0) {
                        indicatorAdapter.setPosition(position);
                        indicatorAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        planeOrderDetailClickPricedetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens until an order with a non-empty getRoutePass list has loaded.
                if (mBean == null || mBean.getRoutePass() == null || mBean.getRoutePass().isEmpty()) return;
                // The dialog hands in its item list; this callback appends the order's price lines
                // from BottomDialogUtil.getRoutePrice and returns the same list.
                BottomDialogUtil.showBottomDialogPrice(context, items -> {
                    items.addAll(BottomDialogUtil.getRoutePrice(context, mBean));
                    return items;
                });
            }
        });
        planeOrderDetailButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton1Click();
            }
        });
        planeOrderDetailButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton2Click();
            }
        });
    }

    private void getOrderDetail() {
        Map<String, String> map = new HashMap<>();
        // The request body is the JSON of a one-entry map, {"orderno": orderNo}.
        map.put("orderno", orderNo);
        RetrofitUtil.getPlaneOrderDetail(context, AppUtils.getJson(map), PlaneOrderDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                // A 200 code that carries data is the only success; a 200 without data is handled
                // like an error reply.
                if (code == 200 && data != null) {
                    mBean = (PlaneOrderDetailBean) data;
                    onRefreshSuccess();
                    setEmptyGone();
                    updateViews();
                    // getDescrible must come after mBean is set, because it sends the loaded
                    // order's showStatus.
                    getDescrible();
                    return true;
                }
                onRefreshFail();
                // Empty view type 3 marks an unusable reply here and type 2 a failed request;
                // MUtils.setEmptyVisible decides what each type shows.
                setEmptyVisible(3);
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                onRefreshFail();
                setEmptyVisible(2);
                return false;
            }
        });
    }

    /**
     * The note the server writes under the order's state.
     */
    private void getDescrible() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "air");
        // The note depends on the order's current state, so it is fetched again after every load.
        map.put("status", String.valueOf(mBean.getShowStatus()));
        map.put("orderno", orderNo);
        map.put("yewuStatus", "cp");
        RetrofitUtil.getMsg(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                // A non-200 reply or a missing bean clears the note through the null path, the
                // same as a failed request.
                updateDescribleinfo(code == 200 && bean != null ? bean.getData() : null);
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                updateDescribleinfo(null);
                return true;
            }
        });
    }

    @Override
    public void updateViews() {
        // Guards every dereference below; with no order loaded the screen keeps whatever it showed
        // before.
        if (mBean == null) return;
        planeOrderDetailOrderNo.setText(mBean.getOrderno());
        planeOrderDetailTicketStatus.setText(MUtils.getPlaneOrderStateByCode(mBean.getShowStatus()));
        planeOrderDetailApproveStatus.setText(MUtils.getApproveStateByCode(mBean.getApprovestatus()));

        // Legs are rebuilt from scratch and the indicator is resized and reset to the first dot.
        // For example, two legs show two dots starting at the first. With one leg or none, the
        // indicator is hidden.
        routeItems.clear();
        if (mBean.getRoutes() != null) routeItems.addAll(mBean.getRoutes());
        routeAdapter.notifyDataSetChanged();
        indicatorAdapter.setSize(routeItems.size());
        indicatorAdapter.setPosition(0);
        indicatorAdapter.notifyDataSetChanged();
        indicatorContainer.setVisibility(routeItems.size() > 1 ? View.VISIBLE : View.GONE);

        // A new passenger adapter is built on every load rather than updated.
        planeOrderDetailPsgLv.setAdapter(new PlaneOrderPsgAdapter(context, mBean));

        // Each optional line hides itself when its value is null or empty, so an order without
        // insurance, address, application number and so on shows no blank rows.
        setItem(planeOrderDetailEnsurance, getInsuranceNames());
        setItem(planeOrderDetailPeisongAddr, mBean.getLinkAddress());
        setItem(planeOrderDetailApplyNo, mBean.getShenqingno());
        setItem(planeOrderDetailReason, mBean.getChailvitem());
        setItem(planeOrderDetailWeiItem, mBean.getBookpolicy());
        setItem(planeOrderDetailWeiReason, mBean.getWbreason());
        // pay_typegwk shows the order's payment type under the same hide-when-empty rule.
        setItem(pay_typegwk, mBean.getPaymentType());

        setApproveData(mBean.getApproves());

        planeOrderDetailContact.setText(mBean.getLinkName());
        planeOrderDetailTel.setText(mBean.getLinkPhone());
        planeOrderDetailEmail.setText(mBean.getLinkEmail());
        // The two notification flags become one label and decide whether the row shows at all.
        setSendMessage(mBean.isSend(), mBean.isSendEmail());

        // The total goes through AppUtils.keepNSecimal with a count of 2, the same formatting the
        // pay screen receives as its price.
        planeOrderDetailPriceall.setText(AppUtils.keepNSecimal(String.valueOf(mBean.getTotalPriceTure()), 2));
        // setViewState runs last and reads mBean, which the guard above has already checked is
        // non-null.
        setViewState();
    }

    /**
     * Insurance names come from the first passenger only, joined with "、"; for example, policies A
     * and B give "A、B". No passengers or no policies give an empty string, which hides the row.
     */
    private String getInsuranceNames() {
        StringBuilder sb = new StringBuilder();
        if (mBean.getPassengers() != null && !mBean.getPassengers().isEmpty()
                && mBean.getPassengers().get(0).getInsureOrders() != null) {
            for (InsuranceBean insurance : mBean.getPassengers().get(0).getInsureOrders()) {
                if (sb.length() > 0) sb.append("、");
                sb.append(insurance.getName());
            }
        }
        return sb.toString();
    }

    private void setItem(ItemView itemView, String content) {
        // TextUtils.isEmpty covers null too, so a missing value and an empty one both hide the
        // item.
        if (TextUtils.isEmpty(content)) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            itemView.setContent(content);
        }
    }

    private void setSendMessage(boolean send, boolean sendEmail) {
        // Both flags give "短信和邮箱", one flag gives its own label, and neither clears the text and
        // hides the row.
        if (send && sendEmail) {
            planeOrderDetailSendMessage.setText("短信和邮箱");
        } else if (send) {
            planeOrderDetailSendMessage.setText("短信");
        } else if (sendEmail) {
            planeOrderDetailSendMessage.setText("邮箱");
        } else {
            planeOrderDetailSendMessage.setText("");
        }
        llSendMessage.setVisibility(send || sendEmail ? View.VISIBLE : View.GONE);
    }

    /**
     * Approvers by level and the opinions they wrote; the approval part is hidden when the order has
     * no approvers.
     */
    private void setApproveData(List<ApprovesBean> approves) {
        // The approval info and status blocks show only when approvers exist;
        // planeOrderDetailApproveLv is hidden on every call, and the expandable per-level list
        // shows the approvers instead.
        boolean hasApproves = approves != null && !approves.isEmpty();
        planeOrderDetailApproveInfo.setVisibility(hasApproves ? View.VISIBLE : View.GONE);
        planeOrderDetailItemApproveStatus.setVisibility(hasApproves ? View.VISIBLE : View.GONE);
        planeOrderDetailApproveLv.setVisibility(View.GONE);
        if (!hasApproves) {
            approveReasonLayout.setVisibility(View.GONE);
            return;
        }
        // ApprovesBean.toLevelMap groups the approvers for the expandable list, which gets a new
        // adapter on each load.
        planeApproveOrderDetailLv.setAdapter(new ApprovePersionStateAdapter(context, ApprovesBean.toLevelMap(approves)));
        approveReasonItems.clear();
        // Opinions are refilled in place. ApproveReasonDialogUtil decides from the same list
        // whether their section shows, and its result goes straight to setVisibility.
        approveReasonItems.addAll(ApproveReasonDialogUtil.getApproved(approves));
        approveReasonAdapter.notifyDataSetChanged();
        approveReasonLayout.setVisibility(ApproveReasonDialogUtil.isShowApproveReasonForApprovesBean(approves));
    }

    @Override
    public void updateDescribleinfo(String describle) {
        // The literal text "null" counts as empty too, so a note built from a null value never
        // shows.
        if (TextUtils.isEmpty(describle) || "null".equals(describle)) {
            planeOrderDetailDescrible.setVisibility(View.GONE);
        } else {
            planeOrderDetailDescrible.setVisibility(View.VISIBLE);
            planeOrderDetailDescrible.setText(describle);
        }
    }

    /**
     * The bottom bar offers what the order's state allows: cancel and pay while unpaid, refund and
     * change once issued, nothing otherwise.
     */
    @Override
    public void setViewState() {
        // updateViews calls this after its null check; the method itself dereferences mBean
        // without one.
        if (mBean.getShowStatus() == STATUS_UNPAID) {
            bottomLayout.setVisibility(View.VISIBLE);
            planeOrderDetailButton1.setText("取消订单");
            planeOrderDetailButton2.setText("去支付");
        } else if (mBean.getShowStatus() == STATUS_ISSUED) {
            bottomLayout.setVisibility(View.VISIBLE);
            planeOrderDetailButton1.setText("退票");
            planeOrderDetailButton2.setText("改签");
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Button 1 means cancel for an unpaid order and refund for an issued one; in any other state,
     * or before a load, a click does nothing.
     */
    private void onButton1Click() {
        if (mBean == null) return;
        if (mBean.getShowStatus() == STATUS_UNPAID) {
            cancelOrder();
        } else if (mBean.getShowStatus() == STATUS_ISSUED) {
            Intent intent = new Intent(context, PlaneReturnApplyActivity.class);
            intent.putExtra("orderNo", orderNo);
            // The whole order goes along under the bean's class name, the same key
            // PlaneReturnApplyActivity reads it back with.
            intent.putExtra(PlaneOrderDetailBean.class.getName(), mBean);
            startActivity(intent);
        }
    }

    private void onButton2Click() {
        if (mBean == null) return;
        if (mBean.getShowStatus() == STATUS_UNPAID) {
            // The pay screen gets the order, its number, the "air" flag and the total formatted as
            // on this screen, with lastPaytime passed as 0.
            Intent intent = new Intent(context, PayListActivity.class);
            intent.putExtra(PlaneOrderDetailBean.class.getName(), mBean);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("fromFlag", "air");
            intent.putExtra("price", AppUtils.keepNSecimal(String.valueOf(mBean.getTotalPriceTure()), 2));
            intent.putExtra("lastPaytime", 0L);
            startActivity(intent);
        } else if (mBean.getShowStatus() == STATUS_ISSUED) {
            // Button 2 on an issued order opens the change query with the same order number and
            // bean as the refund path.
            Intent intent = new Intent(context, PlaneAlterQueryActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra(PlaneOrderDetailBean.class.getName(), mBean);
            startActivity(intent);
        }
    }

    private void cancelOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderNo);
        RetrofitUtil.canclePlaneOrder(context, AppUtils.getJson(map), true, null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                // On a 200 reply the order is reloaded, so its state, and with it the bottom bar,
                // reflects the cancel; any other code shows no toast and reloads nothing.
                if (code == 200) {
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

    @Override
    public void onRefreshFail() {
        // Failure and success both only stop the refresh spinner; the empty view is set separately
        // by the caller.
        planeOrderRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefreshSuccess() {
        planeOrderRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setEmptyGone() {
        planeOrderDetailEmpty.setVisibility(View.GONE);
    }

    @Override
    public void setEmptyVisible(int type) {
        // MUtils.setEmptyVisible picks the empty view's content from the type code passed by the
        // load callbacks.
        MUtils.setEmptyVisible(type, planeOrderDetailEmpty);
    }
}
