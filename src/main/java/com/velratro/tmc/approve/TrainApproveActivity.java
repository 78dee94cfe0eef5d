/*
 * Loads one train booking or change order, shows it for approval, and sends the approver's
 * decision. BaseActivity drives the flow: initData reads the extras, initView sets the titles and
 * the opinion list and hides the action bar, and getData fetches either the booking detail or the
 * change detail. Both answers reach updateViews as a TrainOrderDetailBean, a change order through
 * toOrder. updateViews keeps that bean in mBean for the price dialog and shows the pass/refuse bar
 * only when the order was not handled already. Either button opens an opinion dialog whose text
 * commit posts with "Y" or "N", and a 200 answer shows a notice whose button closes the page.
 */
package com.velratro.tmc.approve;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.approve.adapter.ApprovePersionStateAdapter;
import com.velratro.tmc.approve.interfaces.ViewManager_approve;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.common.dialog.ApproveReasonDialogUtil;
import com.velratro.tmc.common.viewbinder.ApproveReasonViewBinder;
import com.velratro.tmc.plane.BottomDialogUtil;
import com.velratro.tmc.train.adapter.TrainReturnOrderPsgsAdapter;
import com.velratro.tmc.train.bean.AlterDetailBean;
import com.velratro.tmc.train.bean.ApprovesBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.TrainOrderDetailBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.TitleView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Approval of a train order. The "orderNo" extra names the order; "orderType" says what waits for
 * approval: "train" a booking (the default), "traingq" a change. The page shows the order and, unless
 * "alapproved" says it was handled already, lets the approver pass or refuse it with an opinion.
 */
public class TrainApproveActivity extends BaseActivity implements ViewManager_approve {

    TitleView trainApproveDetailTitle;
    EmptyView trainApproveDetailEmpty;
    TextView approveOrderState;
    TextView approveOrderTicketNo;
    TextView approveOrderOrderNo;
    TextView trainDetailStartDate;
    TextView trainDetailStartTime;
    TextView trainDetailStartStation;
    TextView planeDetailAirline;
    TextView trainDetailTime;
    TextView trainDetailRuntime;
    TextView trainDetailEndDate;
    TextView trainDetailEndTime;
    TextView trainDetailEndStation;
    FrameLayout approveOrderDetailContainer;
    MyExpandableListView trainApproveDetailPsgLv;
    ItemView trainApproveDetailInstrance;
    TextView approveOrderApplyNo;
    LinearLayout approveOrderItemApplyNo;
    TextView approveOrderReason;
    ImageView approveOrderReasonArrow;
    LinearLayout approveOrderItemReason;
    TextView textView3;
    TextView approveOrderWeiItem;
    LinearLayout approveOrderItemWeiItem;
    TextView approveOrderWeiReason;
    LinearLayout approveOrderItemWeiReason;
    MyListView approveOrderApproveLv;
    MyExpandableListView trainApproveDetailLv;
    LinearLayout approveOrderItemApproveStatus;
    TextView approveOrderContact;
    TextView approveOrderTel;
    TextView approveOrderEmail;
    TextView trainApproveDetailSendMessage;
    LinearLayout llSendMessage;
    LinearLayout approveOrderApproveinfo;
    NestedScrollView approveSv;
    View trainOrderDetailCover;
    TextView approveOrderPriceall;
    LinearLayout trainOrderDetailClickBottom;
    TextView approveOrderCommit;
    TextView approveOrderCancle;
    LinearLayout activityTrainOrderDetail;
    LinearLayout trainOrderDetailBottom;
    LinearLayout llPersion;
    TextView weiReasonTitle;
    RecyclerView approveReasonRv;
    LinearLayout approveReasonLayout;

    /**
     * For a change order this holds the change number, since getAlterDetail sends it as
     * "gqorderno" and commit sends it as "orderno".
     */
    private String orderNo;
    private String orderType;
    private boolean alApproved;
    /**
     * Null until the first successful load, and the price click does nothing while it is null.
     */
    private TrainOrderDetailBean mBean;
    /**
     * The adapter keeps the approveReasonItems list given in initView, so updateViews refills that
     * same list in place rather than replacing it.
     */
    private final MultiTypeAdapter approveReasonAdapter = new MultiTypeAdapter();
    private final Items approveReasonItems = new Items();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_approve;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        orderType = getIntent().getStringExtra("orderType");
        // Any value other than "traingq", including a missing extra defaulted here, loads and
        // shows the order as a booking.
        if (orderType == null) orderType = "train";
        // A missing extra reads as false, so the decision bar appears once the order has loaded.
        alApproved = getIntent().getBooleanExtra("alapproved", false);
    }

    @Override
    protected void initView() {
        trainApproveDetailTitle.setTitle("traingq".equals(orderType) ? "改签审批" : "订单审批");
        // For a change the reason row carries the change reason, which toOrder copies into the
        // trip reason field.
        if ("traingq".equals(orderType)) {
            ((TextView) findViewById(R.id.approve_order_reason_title)).setText("改签原因");
        }
        approveOrderOrderNo.setText(orderNo);
        trainOrderDetailCover.setVisibility(View.GONE);
        // ApprovesBean items in the opinion list are drawn by ApproveReasonViewBinder.
        approveReasonAdapter.register(ApprovesBean.class, new ApproveReasonViewBinder(new OnItemClick<ApprovesBean>()));
        approveReasonAdapter.setItems(approveReasonItems);
        approveReasonRv.setLayoutManager(new LinearLayoutManager(context));
        approveReasonRv.setAdapter(approveReasonAdapter);
        // Kept hidden until updateViews has shown an order, so no decision can be sent before the
        // detail has loaded.
        trainOrderDetailBottom.setVisibility(View.GONE);
        approveOrderCommit.setText("同意");
        approveOrderCancle.setText("拒绝");
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void getData() {
        // The same choice as the title in initView, so the title and the loaded data always match.
        if ("traingq".equals(orderType)) {
            getAlterDetail();
        } else {
            getOrderDetail();
        }
    }

    @Override
    protected void initListener() {
        // Nothing is posted on the tap itself; commit runs only when the opinion dialog hands back
        // its text.
        approveOrderCommit.setOnClickListener(v -> ApproveReasonDialogUtil.showDialog(getSupportFragmentManager(), reason -> commit("Y", reason)));
        approveOrderCancle.setOnClickListener(v -> ApproveReasonDialogUtil.showDialog(getSupportFragmentManager(), reason -> commit("N", reason)));
        trainOrderDetailClickBottom.setOnClickListener(v -> {
            // Guards against a tap before loading or an order without passengers, since the price
            // lines are built from mBean.
            if (mBean == null || mBean.getUsers() == null || mBean.getUsers().isEmpty()) return;
            BottomDialogUtil.showBottomDialogPrice(context, items -> {
                items.addAll(BottomDialogUtil.getRoutePrice(mBean));
                return items;
            });
        });
    }

    private void getOrderDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderNo);
        RetrofitUtil.getOrder(context, AppUtils.getJson(map), TrainOrderDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                // A 200 answer with null data counts as missing and takes empty view type 3, while
                // a transport failure below takes type 2.
                if (code == 200 && data != null) {
                    setEmptyGone();
                    updateViews((TrainOrderDetailBean) data);
                    return true;
                }
                setEmptyVisible(3);
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                setEmptyVisible(2);
                return false;
            }
        });
    }

    private void getAlterDetail() {
        Map<String, String> map = new HashMap<>();
        UserBean user = SpUtil.getObject(context, UserBean.class);
        // With no stored user the company id goes out as an empty string instead of failing on the
        // null.
        map.put("cid", user == null ? "" : String.valueOf(user.getCompanyid()));
        map.put("gqorderno", orderNo);
        RetrofitUtil.getAlterOrderDetail(context, AppUtils.getJson(map), AlterDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if (code == 200 && data != null) {
                    setEmptyGone();
                    updateViews(toOrder((AlterDetailBean) data));
                    return true;
                }
                setEmptyVisible(3);
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                setEmptyVisible(2);
                return false;
            }
        });
    }

    /**
     * A change order read as an order: its new trip, passengers, contact, reason, the standard it
     * breaks with its reason, insurance, amount and approvals.
     */
    private TrainOrderDetailBean toOrder(AlterDetailBean alter) {
        TrainOrderDetailBean bean = new TrainOrderDetailBean();
        // The change number becomes the order number, so updateViews shows it in the order number
        // row.
        bean.setOrderno(alter.getGqorderno());
        bean.setShowStatus(alter.getShowStatus());
        bean.setApprovestatus(alter.getApprovestatus());
        bean.setRoute(alter.getRoute());
        bean.setUsers(alter.getUsers());
        bean.setApproves(alter.getApproves());
        bean.setLinkName(alter.getLinkName());
        bean.setLinkPhone(alter.getLinkPhone());
        bean.setLinkEmail(alter.getLinkEmail());
        bean.setSend(alter.isSend());
        bean.setSendEmail(alter.isSendEmail());
        // The change reason goes into the trip reason field so the relabelled reason row in
        // updateViews shows it.
        bean.setChailvitem(alter.getGqReason());
        bean.setBookpolicy(alter.getBookpolicy());
        bean.setWbreason(alter.getWbreason());
        bean.setBxName(alter.getBxName());
        bean.setTotalprice(alter.getTotalprice());
        bean.setFuwufee(alter.getFuwufee());
        bean.setShowServiceCharge(alter.getShowServiceCharge());
        return bean;
    }

    @Override
    public void updateViews(TrainOrderDetailBean bean) {
        mBean = bean;
        approveOrderOrderNo.setText(bean.getOrderno());
        // The state code is read against the change states or the order states, depending on
        // orderType.
        approveOrderState.setText("traingq".equals(orderType) ? MUtils.getTrainAlterOnlyStateByCode(bean.getShowStatus())
                : MUtils.getTrainOrderStateByCode(bean.getShowStatus()));
        if (TextUtils.isEmpty(bean.getTicketNo())) {
            approveOrderTicketNo.setVisibility(View.GONE);
        } else {
            approveOrderTicketNo.setVisibility(View.VISIBLE);
            approveOrderTicketNo.setText(bean.getTicketNo());
        }
        TrainOrderDetailBean.RouteBean route = bean.getRoute();
        if (route != null) {
            trainDetailStartStation.setText(route.getFromStation());
            trainDetailStartTime.setText(route.getFromTime());
            trainDetailEndStation.setText(route.getArriveStation());
            trainDetailEndTime.setText(route.getArriveTime());
            planeDetailAirline.setText(route.getTrainCode());
            trainDetailRuntime.setText(route.getRunTime());
            // An empty time leaves the date as laid out; the offset 0 only reformats the date to
            // "MM-dd", such as 03-15.
            if (!TextUtils.isEmpty(route.getTravelTime())) {
                trainDetailStartDate.setText(TimeUtils.getDateByCostDays(route.getTravelTime(), 0, "MM-dd"));
            }
            if (!TextUtils.isEmpty(route.getArrivalTime())) {
                trainDetailEndDate.setText(TimeUtils.getDateByCostDays(route.getArrivalTime(), 0, "MM-dd"));
            }
        }
        if (bean.getUsers() != null && !bean.getUsers().isEmpty()) {
            // The seat type of the first passenger is shown for the whole trip.
            trainDetailTime.setText(bean.getUsers().get(0).getSeatType());
        }
        // A new adapter is built on each load, so a reload replaces the passenger list instead of
        // adding to it.
        trainApproveDetailPsgLv.setAdapter(new TrainReturnOrderPsgsAdapter(this, bean.getUsers()));
        if (TextUtils.isEmpty(bean.getBxName())) {
            trainApproveDetailInstrance.setVisibility(View.GONE);
        } else {
            trainApproveDetailInstrance.setVisibility(View.VISIBLE);
            trainApproveDetailInstrance.setContent(bean.getBxName());
        }
        // Each optional row hides when its text is null or empty; an order with no application
        // number, for example, loses that whole row.
        setRow(approveOrderItemApplyNo, approveOrderApplyNo, bean.getShenqingno());
        setRow(approveOrderItemReason, approveOrderReason, bean.getChailvitem());
        setRow(approveOrderItemWeiItem, approveOrderWeiItem, bean.getBookpolicy());
        setRow(approveOrderItemWeiReason, approveOrderWeiReason, bean.getWbreason());

        approveOrderContact.setText(bean.getLinkName());
        approveOrderTel.setText(bean.getLinkPhone());
        approveOrderEmail.setText(bean.getLinkEmail());
        // With neither flag set the text is left as it was, but the row is hidden below.
        if (bean.isSend() && bean.isSendEmail()) {
            trainApproveDetailSendMessage.setText("短信和邮箱");
        } else if (bean.isSend()) {
            trainApproveDetailSendMessage.setText("短信");
        } else if (bean.isSendEmail()) {
            trainApproveDetailSendMessage.setText("邮箱");
        }
        llSendMessage.setVisibility(bean.isSend() || bean.isSendEmail() ? View.VISIBLE : View.GONE);

        List<ApprovesBean> approves = bean.getApproves();
        boolean hasApproves = approves != null && !approves.isEmpty();
        approveOrderApproveinfo.setVisibility(hasApproves ? View.VISIBLE : View.GONE);
        approveOrderItemApproveStatus.setVisibility(hasApproves ? View.VISIBLE : View.GONE);
        // The plain approver list is always hidden; approvers are shown grouped by level in
        // trainApproveDetailLv instead.
        approveOrderApproveLv.setVisibility(View.GONE);
        if (hasApproves) {
            trainApproveDetailLv.setAdapter(new ApprovePersionStateAdapter(context, ApprovesBean.toLevelMap(approves)));
            // Cleared first so that a second load does not repeat opinions, then notified because
            // the adapter holds this same list.
            approveReasonItems.clear();
            approveReasonItems.addAll(ApproveReasonDialogUtil.getApproved(approves));
            approveReasonAdapter.notifyDataSetChanged();
            // The helper returns the visibility constant itself, which is passed straight through.
            approveReasonLayout.setVisibility(ApproveReasonDialogUtil.isShowApproveReasonForApprovesBean(approves));
        } else {
            approveReasonLayout.setVisibility(View.GONE);
        }
        // The total is shown rounded to two decimals.
        approveOrderPriceall.setText(AppUtils.keepNSecimal(String.valueOf(bean.getTotalPriceTure()), 2));
        // Handled orders never show the decision bar, which keeps commit unreachable for them.
        trainOrderDetailBottom.setVisibility(alApproved ? View.GONE : View.VISIBLE);
    }

    private void setRow(View row, TextView textView, String content) {
        // TextUtils.isEmpty is true for both null and "", so either one hides the row.
        if (TextUtils.isEmpty(content)) {
            row.setVisibility(View.GONE);
        } else {
            row.setVisibility(View.VISIBLE);
            textView.setText(content);
        }
    }

    @Override
    public void setEmptyVisible(int type) {
        MUtils.setEmptyVisible(type, trainApproveDetailEmpty);
    }

    @Override
    public void setEmptyGone() {
        trainApproveDetailEmpty.setVisibility(View.GONE);
    }

    /**
     * Sends the decision ("Y" pass, "N" refuse) with the opinion written; after the answer is shown
     * the page closes.
     */
    private void commit(final String result, String reason) {
        // A LinkedHashMap keeps the keys in the order they are put, from cid through to reason.
        Map<String, String> map = new LinkedHashMap<>();
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        // Company and employee ids come from the user stored by SpUtil.
        map.put("cid", String.valueOf(userBean.getCompanyid()));
        map.put("empid", String.valueOf(userBean.getId()));
        map.put("orderno", orderNo);
        map.put("result", result);
        // A null opinion is sent as an empty string so the key is always present.
        map.put("reason", reason == null ? "" : reason);
        // No response class is given, and the success callback does not read the data.
        RetrofitUtil.doTrainCommitApprove(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object o) {
                if (code == 200) {
                    // For result "Y" the notice reads "已同意申请", and for "N" it reads "已拒绝申请".
                    DialogUtil.showDialog(context, "提示", "确定", "", "已" + ("Y".equals(result) ? "同意" : "拒绝") + "申请", new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            // The page closes only from this button, after the approver has seen
                            // the result.
                            finish();
                        }

                        @Override
                        public void onRightClick() {
                        }
                    });
                    return true;
                }
                // On a non-200 answer or a failure the page stays open with the bar visible, so
                // the approver can send again.
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });
    }
}
