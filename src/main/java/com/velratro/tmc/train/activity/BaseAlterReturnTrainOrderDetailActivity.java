/*
 * Base page for the train detail screens. initData reads the order number; findViews copies the
 * bound views into the shorter protected aliases the subclasses use; initView and initListener
 * prepare the page and route the link and both bottom buttons to overridable hooks that do nothing
 * by default. After loading, a subclass calls the set* helpers. Each fills one block and hides it
 * when its data is null or empty, so a reload with less data hides what an earlier load showed.
 * onButton2Click puts cancel() behind a confirm dialog whose question includes typeName.
 */
package com.velratro.tmc.train.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.approve.adapter.ApprovePersionStateAdapter;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.common.dialog.ApproveReasonDialogUtil;
import com.velratro.tmc.train.bean.ApprovesBean;
import com.velratro.tmc.train.bean.TrainOrderDetailBean;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.TrainDetailCardView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Common page of the train order details (the order itself, its change and its refund). It owns the
 * layout and its views, the order number ("orderNo" extra), the pull-to-refresh, the approval part
 * and the two bottom buttons; a subclass loads its order and fills the views.
 * <p>
 * The second bottom button cancels: after the user confirms, cancel() runs. The "go to origin" link
 * runs gotoOrigin(). Subclasses name the kind of order in typeName (e.g. "退票"), used in the cancel
 * question.
 */
public abstract class BaseAlterReturnTrainOrderDetailActivity extends BaseActivity {

    View returnTrainConfirmCover;
    TitleView returnTrainOrderTitle;
    TextView alterTrainDetailOrderNo;
    TextView alterTrainDetailState;
    TextView tvDes;
    TextView alterTrainDetailTicketNo;
    TextView trainReturnDetailDescrible;
    TextView alterTrainDetailFromCity;
    TextView alterTrainDetailToCity;
    TextView alterTrainDetailStartDate;
    TextView alterTrainDetailStartTime;
    TextView alterTrainDetailTrainCode;
    TextView alterTrainDetailSeattype;
    TextView alterTrainDetailArriveDate;
    TextView alterTrainDetailArriveTime;
    LinearLayout alterTrainDetailItemOldRouteInfo;
    TrainDetailCardView alterTrainDetailCardView;
    ItemView trainAlterOrderDetailJianpiaokou;
    MyExpandableListView trainAlterOrderPsgLv;
    LinearLayout alterTrainDetailItemPsgs;
    ItemView trainAlterOrderDetailInstrance;
    TextView trainAlterDetailContact;
    TextView trainAlterDetailTel;
    TextView trainOrderDetailEmail;
    TextView trainOrderSendMessage;
    LinearLayout llSendMessage;
    protected TextView textView4;
    TextView alterTrainDetailPrice;
    LinearLayout alterTrainDetailItemPrice;
    TextView alterTrainDetailGotoOrigin;
    MyListView trainOrderDetailApproveLv;
    MyExpandableListView trainApproveOrderDetailLv;
    LinearLayout trainOrderDetailItemApproveStatus;
    SwipeRefreshLayout planeAlterReturnDetailRefreshLayout;
    protected TextView trainAlterReturnPriceDesc;
    TextView trainOrderDetailPricePay;
    TextView trainOrderDetailButton1;
    protected TextView trainOrderDetailButton2;
    LinearLayout trainOrderDetailClickBottom;
    TextView textView2;
    TextView trainAlterPrice;
    LinearLayout trainAlterPriceLl;
    FrameLayout activityReturnTrainDetail;
    protected ItemView trainOrderDetailBookSomething;
    protected ItemView trainOrderDetailCbReason;
    ItemView trainOrderDetailGqReason;
    protected ItemView trainOrderDetailTpReason;
    protected View dd_lay;
    protected TextView da_je;
    ItemView t12306;
    protected LinearLayout bottomPriceLayout;
    protected RecyclerView approveReasonRv;
    protected LinearLayout approveReasonLayout;
    protected TextView alterTrainDetailPriceBx;
    protected LinearLayout bxLayout;

    // The same views under the names the detail pages use.
    protected TrainDetailCardView cv;
    protected MyExpandableListView psgs_elv;
    protected TitleView titleView;
    protected TextView state;
    protected TextView ticketNo;
    protected TextView price;
    protected LinearLayout item_price;
    protected TextView pay_price;
    protected TextView pay_bt;
    protected TextView cancle_bt;
    protected TextView tvPriceDesc;
    protected TextView tvDescrible;
    protected TextView tvSendMessage;
    protected LinearLayout llContanctSend;
    protected LinearLayout item_oldRouteInfo;
    protected ItemView itemTicketGate;
    protected ItemView itemBaoxian;
    protected View llPersion;
    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set from the "orderNo" extra in initData. On the change page it is the change number, used
     * for loading and for cancelling.
     */
    protected String orderNoStr;
    /**
     * The wording of the cancel question when a subclass does not set its own.
     */
    protected String typeName = "订单";
    /**
     * One adapter and one item list for the page's whole life. setApproveReason refills the list
     * in place and notifies, so the adapter a subclass attached keeps working across reloads.
     */
    protected final MultiTypeAdapter approveReasonAdapter = new MultiTypeAdapter();
    protected final Items approveReasonItems = new Items();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_return_train_order_detail;
    }

    @Override
    protected void initData() {
        orderNoStr = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void findViews() {
        // The aliases are null until this runs, so subclasses read them only from initView onward,
        // after calling super.initView.
        cv = alterTrainDetailCardView;
        psgs_elv = trainAlterOrderPsgLv;
        titleView = returnTrainOrderTitle;
        state = alterTrainDetailState;
        ticketNo = alterTrainDetailTicketNo;
        price = alterTrainDetailPrice;
        item_price = alterTrainDetailItemPrice;
        pay_price = trainOrderDetailPricePay;
        pay_bt = trainOrderDetailButton1;
        cancle_bt = trainOrderDetailButton2;
        tvPriceDesc = textView2;
        tvDescrible = trainReturnDetailDescrible;
        tvSendMessage = trainOrderSendMessage;
        llContanctSend = llSendMessage;
        item_oldRouteInfo = alterTrainDetailItemOldRouteInfo;
        itemTicketGate = trainAlterOrderDetailJianpiaokou;
        itemBaoxian = trainAlterOrderDetailInstrance;
        // llPersion is the one alias looked up by id instead of copied from a field.
        llPersion = findViewById(R.id.ll_persion);
        swipeRefreshLayout = planeAlterReturnDetailRefreshLayout;
    }

    @Override
    protected void initView() {
        // Shows the number from the extra at once, before any detail arrives; a subclass may
        // overwrite it with the loaded number.
        alterTrainDetailOrderNo.setText(orderNoStr);
        returnTrainConfirmCover.setVisibility(View.GONE);
        // The layout manager is set here, so a subclass only attaches the adapter.
        approveReasonRv.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void initListener() {
        // Each listener calls an overridable hook, so a subclass changes a button's action by
        // overriding the hook, not by replacing the listener.
        alterTrainDetailGotoOrigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoOrigin();
            }
        });
        trainOrderDetailButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton2Click();
            }
        });
        trainOrderDetailButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton1Click();
            }
        });
    }

    /**
     * The second bottom button cancels: it asks first, then runs cancel().
     */
    protected void onButton2Click() {
        // The left button only closes the dialog; only the right one calls cancel. With typeName
        // "改签", the question reads "确定取消改签？".
        DialogUtil.showDialog(context, "提示", "取消", "确定", "确定取消" + typeName + "？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                cancel();
            }
        });
    }

    /**
     * The first bottom button (pay, where the order has one to pay).
     */
    protected void onButton1Click() {
    }

    /**
     * Opens the order this one comes from.
     */
    protected void gotoOrigin() {
    }

    /**
     * Runs once the user confirmed the cancel button; the subclass sends the cancel request.
     */
    protected void cancel() {
    }

    /**
     * Approvers by level, and each approver with the decision and the opinion written; the
     * approval part is hidden when there are none.
     */
    protected void setApproveData(List<ApprovesBean> approves) {
        // A null list and an empty list both hide the approval block.
        boolean hasApproves = approves != null && !approves.isEmpty();
        trainOrderDetailItemApproveStatus.setVisibility(hasApproves ? View.VISIBLE : View.GONE);
        if (hasApproves) {
            // The expandable list shows the approvers grouped by ApprovesBean.toLevelMap.
            trainApproveOrderDetailLv.setAdapter(new ApprovePersionStateAdapter(context, ApprovesBean.toLevelMap(approves)));
            List<String> rows = new ArrayList<>();
            for (ApprovesBean approve : approves) {
                // Status 1 reads as approved, 2 as refused, and any other value as not decided. An
                // opinion, when present, follows a full-width colon, e.g. "<name>
                // 审批否决：<opinion>".
                String decision = approve.getStatus() == 1 ? "审批通过" : approve.getStatus() == 2 ? "审批否决" : "未审批";
                rows.add(approve.getName() + "  " + decision + (TextUtils.isEmpty(approve.approveReason()) ? "" : "：" + approve.approveReason()));
            }
            trainOrderDetailApproveLv.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
        }
    }

    /**
     * The 12306 account the passengers' tickets were bought through, where the order names one.
     */
    protected void setAccount12306(List<? extends TrainOrderDetailBean.UsersBean> users) {
        // Only the first passenger's account name is shown. Through setItem, the row hides when
        // the list is null or empty, or the name is empty.
        setItem(t12306, users == null || users.isEmpty() ? null : users.get(0).getAccountName());
    }

    /**
     * The approval opinions of the approvers.
     */
    protected void setApproveReason(List<ApprovesBean> approves) {
        // The list is cleared before refilling, so a reload does not duplicate the opinions.
        approveReasonItems.clear();
        if (approves != null) approveReasonItems.addAll(ApproveReasonDialogUtil.getApproved(approves));
        approveReasonAdapter.notifyDataSetChanged();
        // Visibility comes from ApproveReasonDialogUtil. A null list hides the block, and its
        // items were already cleared above.
        approveReasonLayout.setVisibility(approves == null ? View.GONE : ApproveReasonDialogUtil.isShowApproveReasonForApprovesBean(approves));
    }

    /**
     * Shows a trip on the train card.
     */
    protected void setRoute(TrainOrderDetailBean.RouteBean route) {
        // A null route leaves the card as it was.
        if (route == null) return;
        cv.setStart_station(route.getFromStation());
        cv.setStart_time(route.getFromTime());
        cv.setEnd_station(route.getArriveStation());
        cv.setEnd_time(route.getArriveTime());
        cv.setRun_time(TextUtils.isEmpty(route.getRunTime()) ? "null" : route.getRunTime());
        cv.setTraincode(route.getTrainCode());
        // Dates are set only when both the travel and the arrival time are present, each shown as
        // MM-dd with zero days added.
        if (!TextUtils.isEmpty(route.getTravelTime()) && !TextUtils.isEmpty(route.getArrivalTime())) {
            cv.setStart_date(TimeUtils.getDateByCostDays(route.getTravelTime(), 0, "MM-dd"));
            cv.setEnd_date(TimeUtils.getDateByCostDays(route.getArrivalTime(), 0, "MM-dd"));
        }
    }

    /**
     * Shows the trip before a change in the old-route row.
     */
    protected void setOldRoute(TrainOrderDetailBean.RouteBean route, String seatType) {
        // A null route hides the old-route row; any route shows it again.
        if (route == null) {
            item_oldRouteInfo.setVisibility(View.GONE);
            return;
        }
        item_oldRouteInfo.setVisibility(View.VISIBLE);
        alterTrainDetailFromCity.setText(route.getFromStation());
        alterTrainDetailToCity.setText(route.getArriveStation());
        alterTrainDetailStartTime.setText(route.getFromTime());
        alterTrainDetailArriveTime.setText(route.getArriveTime());
        alterTrainDetailTrainCode.setText(route.getTrainCode());
        alterTrainDetailSeattype.setText(seatType);
        // Each date is set on its own, and an empty time leaves that date's previous text.
        if (!TextUtils.isEmpty(route.getTravelTime())) {
            alterTrainDetailStartDate.setText(TimeUtils.getDateByCostDays(route.getTravelTime(), 0, "MM-dd"));
        }
        if (!TextUtils.isEmpty(route.getArrivalTime())) {
            alterTrainDetailArriveDate.setText(TimeUtils.getDateByCostDays(route.getArrivalTime(), 0, "MM-dd"));
        }
    }

    /**
     * The contact of the order and how the passengers are told.
     */
    protected void setContact(String name, String phone, String email, boolean send, boolean sendEmail) {
        trainAlterDetailContact.setText(name);
        trainAlterDetailTel.setText(phone);
        trainOrderDetailEmail.setText(email);
        // The two flags give four cases: both "短信和邮箱", one alone its own name, neither an empty
        // text with the row hidden.
        if (send && sendEmail) {
            tvSendMessage.setText("短信和邮箱");
        } else if (send) {
            tvSendMessage.setText("短信");
        } else if (sendEmail) {
            tvSendMessage.setText("邮箱");
        } else {
            tvSendMessage.setText("");
        }
        llContanctSend.setVisibility(send || sendEmail ? View.VISIBLE : View.GONE);
    }

    protected void setItem(ItemView itemView, String content) {
        // Null or empty content hides the row instead of showing a blank value; every optional row
        // goes through here.
        if (TextUtils.isEmpty(content)) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            itemView.setContent(content);
        }
    }

    protected void setDescrible(String describle) {
        // The string "null" counts as empty too, so both hide the description instead of showing
        // the word.
        if (TextUtils.isEmpty(describle) || "null".equals(describle)) {
            tvDescrible.setVisibility(View.GONE);
        } else {
            tvDescrible.setVisibility(View.VISIBLE);
            tvDescrible.setText(describle);
        }
    }
}
