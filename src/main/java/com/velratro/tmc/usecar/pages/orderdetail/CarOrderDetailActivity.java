/*
 * Shows one car order by its order number, in either order mode or approval mode, and lets the
 * user cancel it or approve or reject it. A caller starts the screen through launchByOrderNo.
 * initData reads the number and asks the presenter for the detail. getOrderDetailSueccess then
 * fills the cards, the approval lists and the bottom buttons for the current mode. The detail is
 * fetched again on resume, on pull-to-refresh when the network is up, and when a waiting countdown
 * ends. While counting down, wait info is polled each second. Approve and reject first collect a
 * reason in a dialog, and approvalSuccess closes the screen.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.velratro.tmc.R;
import com.velratro.tmc.approve.adapter.HotelApprovePersionStateAdapterNew;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.common.dialog.ApproveReasonDialogUtil;
import com.velratro.tmc.common.viewbinder.ApproveReasonViewBinder;
import com.velratro.tmc.common.viewbinder.OrderApprovalViewBinder;
import com.velratro.tmc.diy.NameByCardNumUtil;
import com.velratro.tmc.hotel.bean.newbean.OrderApproval;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.train.bean.ApprovesBean;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.pages.cancelreason.CancelReasonActivity;
import com.velratro.tmc.usecar.pages.orderdetail.contrast.CarOrderDetailContrast;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailApprovalViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailCBViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailCardViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailPSGViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.presenter.CarOrderDetailPresenter;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.DeviceUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.StringUtil;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.NewTitleView;
import com.velratro.tmc.views.RecyclerViewDivider;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener;
import com.telvobex.allforoneiolllkit.iolllfunction.ViewUtil;
import com.telvobex.allforoneiolllkit.iolllviewx.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.ExpandHelper;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CarOrderDetailActivity extends MvpActivity implements CarOrderDetailContrast.V {
    private static final String TAG = "CarTypeListActivity";
    @BindView(R.id.title_view)
    NewTitleView titleView;
    @BindView(R.id.countdown_view)
    CountdownView countdownView;
    @BindView(R.id.show_msg_tv)
    TextView showMsgTv;
    @BindView(R.id.show_msg_layout)
    LinearLayout showMsgLayout;
    @BindView(R.id.car_type_name_tv)
    TextView carTypeNameTv;
    @BindView(R.id.car_type_n_tv)
    TextView carTypeNTv;
    @BindView(R.id.xingli_tv)
    TextView xingliTv;
    @BindView(R.id.car_date_time_tv)
    TextView carDateTimeTv;
    @BindView(R.id.date_time_tv)
    TextView dateTimeTv;
    @BindView(R.id.car_location_start_tv)
    TextView carLocationStartTv;
    @BindView(R.id.location_start_ic)
    ImageView locationStartIc;
    @BindView(R.id.location_end_ic)
    ImageView locationEndIc;
    @BindView(R.id.location_line_v)
    View locationLineV;
    @BindView(R.id.car_location_end_tv)
    TextView carLocationEndTv;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.car_describle_rule_tv)
    TextView carDescribleRuleTv;
    @BindView(R.id.car_order_title_tv)
    TextView carOrderTitleTv;
    @BindView(R.id.order_status_img)
    ImageView orderStatusImg;
    @BindView(R.id.car_driver_name_tv)
    TextView carDriverNameTv;
    @BindView(R.id.car_user_phone_tv)
    TextView carUserPhoneTv;
    @BindView(R.id.card3)
    CardView card3;
    @BindView(R.id.recyclerView_expend)
    RecyclerView recyclerViewExpend;
    @BindView(R.id.card4)
    CardView card4;
    @BindView(R.id.car_contacts_name)
    ItemViewCorner carContactsName;
    @BindView(R.id.car_contacts_phone)
    ItemViewCorner carContactsPhone;
    @BindView(R.id.card5)
    CardView card5;
    @BindView(R.id.cancel_reason_tv)
    TextView cancelReasonTv;
    @BindView(R.id.cancel_reason_layout)
    LinearLayout cancelReasonLayout;
    LinearLayout cancelResLayout;
    @BindView(R.id.card6)
    CardView card6;
    @BindView(R.id.create_name_tv)
    TextView createNameTv;
    @BindView(R.id.create_phone_tv)
    TextView createPhoneTv;
    @BindView(R.id.apply_no_tv)
    TextView applyNoTv;
    @BindView(R.id.apply_no_layout)
    LinearLayout applyNoLayout;
    @BindView(R.id.apply_no_reason_tv)
    TextView applyNoReasonTv;
    @BindView(R.id.apply_no_reason_layout)
    LinearLayout applyNoReasonLayout;
    @BindView(R.id.overproof_tv)
    TextView overproofTv;
    @BindView(R.id.overproof_layout)
    LinearLayout overproofLayout;
    @BindView(R.id.overproof_reason_tv)
    TextView overproofReasonTv;
    @BindView(R.id.overproof_reason_layout)
    LinearLayout overproofReasonLayout;
    @BindView(R.id.create_layout)
    LinearLayout createLayout;
    @BindView(R.id.content_scroll_layout)
    NestedScrollView contentScrollLayout;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.weiReason_title)
    TextView weiReasonTitle;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.hotel_approve_order_detail_lv)
    MyExpandableListView hotelApproveOrderDetailLv;
    @BindView(R.id.vetoBtn)
    Button vetoBtn;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.carDriver_name_layout)
    TextView taxiPlaneNoTv;
    @BindView(R.id.top_space)
    Space topSpace;
    @BindView(R.id.order_detail_refresh_layout)
    SwipeRefreshLayout orderDetailRefreshLayout;
    @BindView(R.id.marker_layout)
    LinearLayout markerLayout;
    @BindView(R.id.approve_reason_rv)
    RecyclerView approveReasonRv;
    @BindView(R.id.approve_reason_layout)
    LinearLayout approveReasonLayout;
    /**
     * Used as the Intent extra key under which launchByOrderNo stores the PageType and initData
     * reads it back.
     */
    public static final String PAGE_TYPE = "用于区别是订单详情还是审批详情";

    private String orderNo;
    /**
     * Assigned only inside createPresenter. Every later call to getOrderDetail, getCarWaitInfo or
     * the approval methods goes through this one instance.
     */
    private CarOrderDetailPresenter<CarOrderDetailContrast.V> presenter;
    /**
     * Read from the Intent in initData. A launch without the extra leaves it null, and every check
     * below then treats the screen as not ORDER.
     */
    private PageType pageType;
    private HotelApprovePersionStateAdapterNew approveAdapter;
    /**
     * Backs approveReasonRv. The same approveReasonItems list is cleared and refilled on each
     * detail load instead of being replaced, so the adapter keeps pointing at it.
     */
    private MultiTypeAdapter approveReasonAdapter = new MultiTypeAdapter();
    private Items approveReasonItems = new Items();
    private ExpandHelper expandHelper = new ExpandHelper();
    /**
     * multiTypeAdapter, items and expandHelper are handed to CarOrderDetailPSGViewBinder in
     * initData and refilled by it on each load. recyclerViewExpend shows them.
     */
    private MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
    private Items items = new Items();

    public enum PageType {
        ORDER, APPROVE
    }

    /**
     * Shorthand that opens the screen in order mode.
     */
    public static void launchByOrderNo(Context context, String orderNo, String fromActivityName) {
        launchByOrderNo(context, orderNo, fromActivityName, PageType.ORDER);
    }

    /**
     * Puts orderNo inside a nested Bundle under the extra "bundle", because initData reads it from
     * there. The PageType enum travels as a Serializable extra.
     */
    public static void launchByOrderNo(Context context, String orderNo, String fromActivityName, PageType pageType) {
        Intent intent = new Intent(context, CarOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        intent.putExtra("bundle", bundle);
        //用于区别是订单详情还是审批详情
        intent.putExtra(PAGE_TYPE, pageType);
        intent.putExtra(ACTIVITY_FROM, fromActivityName);
        context.startActivity(intent);
    }

    /**
     * Uses the calling activity's meActivityName as the source name and always opens in order
     * mode.
     */
    public static void launchByOrderNo(MvpActivity context, String orderNo) {
        launchByOrderNo(context, orderNo, context.meActivityName, PageType.ORDER);
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // The instance initializer of the anonymous list creates the presenter and stores it in
        // the field. The field is therefore set as a side effect of building the list that is
        // returned.
        return new ArrayList<Presenter<CarOrderDetailContrast.V>>() {
            {
                presenter = new CarOrderDetailPresenter<>();
                add(presenter);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_order_detail;
    }

    @Override
    protected void initData() {
        // Without the "bundle" extra, orderNo stays null. The empty check below then shows a toast
        // and no request is sent.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null)
            orderNo = bundle.getString("orderNo");
        if (NiceUtil.isEmpty(orderNo)) {
            Utils.toast("请传入订单编号 orderNo");
        } else {
            presenter.getOrderDetail(orderNo);
        }
        // pageType is read after the fetch request is sent. The result callback reads pageType, so
        // it must be set by the time the response arrives.
        pageType = (PageType) getIntent().getSerializableExtra(PAGE_TYPE);
        CarOrderDetailPSGViewBinder.bindView(new CarOrderDetailPSGViewBinder.ViewHolder(rootLayout), multiTypeAdapter, items, expandHelper);
    }

    @Override
    protected void initView() {
        // Links the passenger list to multiTypeAdapter, which CarOrderDetailPSGViewBinder fills.
        // Each row is drawn with a divider.
        recyclerViewExpend.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        recyclerViewExpend.addItemDecoration(new RecyclerViewDivider(context));
        recyclerViewExpend.setAdapter(multiTypeAdapter);
        // Shows the orderNo read in initData. If that value is still null at this point, the title
        // is blank.
        carOrderTitleTv.setText(orderNo);
        NameByCardNumUtil.chaobiaoName(weiReasonTitle);
        // The approval-reason list accepts two row types: ApprovesBean rows, whose binder gets an
        // empty click handler, and OrderApproval rows, whose binder gets null.
        approveReasonAdapter.register(ApprovesBean.class, new ApproveReasonViewBinder(new OnItemClick<ApprovesBean>()));
        approveReasonAdapter.register(OrderApproval.class, new OrderApprovalViewBinder(null));
        approveReasonAdapter.setItems(approveReasonItems);
        approveReasonRv.setLayoutManager(new LinearLayoutManager(context));
        approveReasonRv.setAdapter(approveReasonAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        orderDetailRefreshLayout.setColorSchemeResources(R.color.appTheme1);
        // When the network is down, the refresh is not sent and nothing here stops the spinner.
        orderDetailRefreshLayout.setOnRefreshListener(() -> {
            if (DeviceUtils.isNetworkConnected(context)) {
                presenter.getOrderDetail(orderNo);
            }
        });
        // Any pageType other than ORDER, including null, gets the approval title.
        titleView.setTitle(pageType == PageType.ORDER ? "订单详情" : "审批详情");
        // Both the right button and the title itself close the screen.
        titleView.setOnRightClickListener(new ClickListener(view -> {
            finish();
        }));
        titleView.setTitleClickListener(new ClickListener(view -> {
            finish();
        }));
        cancelBtn.setOnClickListener(new ClickListener(view -> {
            CancelReasonActivity.launch(this, orderNo);
        }));
        submitBtn.setOnClickListener(new ClickListener(view -> {
            // The dialog gives a null reason when none was asked for. In that case approval goes
            // ahead with whatever presenter.reason already holds.
            ApproveReasonDialogUtil.showDialog(getSupportFragmentManager(), reason -> {
                if (reason == null) {
                    presenter.approvalAdopt();
                } else if (reason.isEmpty()) {//空字符串
                    if (AdminViewRuleUtil.INS.isMustHaveApproveReason())
                        Utils.toast("请填写审批意见！");
                    else {
                        presenter.reason = reason;
                        presenter.approvalAdopt();
                    }
                } else {//有字符啦
                    presenter.reason = reason;
                    presenter.approvalAdopt();
                }
            });
        }));
        vetoBtn.setOnClickListener(new ClickListener(view -> {
            ApproveReasonDialogUtil.showDialog(getSupportFragmentManager(), reason -> {
                // Same reason rules as approval above, but the action is a veto.
                if (reason == null) {
                    presenter.approvalVeto();
                } else if (reason.isEmpty()) {//空字符串
                    //配置强制填写审批意见
                    if (AdminViewRuleUtil.INS.isMustHaveApproveReason())
                        Utils.toast("请填写审批意见！");
                    else {
                        presenter.reason = reason;
                        presenter.approvalVeto();
                    }
                } else {//有字符啦
                    presenter.reason = reason;
                    presenter.approvalVeto();
                }
            });
        }));
    }

    @Override
    public void getOrderDetailSueccess(TaxiOrderDetail model) {
        // The list is cleared first so that repeated loads (resume, refresh, end of countdown) do
        // not stack duplicate approval rows.
        approveReasonItems.clear();

        approveReasonItems.addAll(ApproveReasonDialogUtil.getApprovalsed(model.getApprovals()));

        // The helper returns the visibility value directly, and it is passed to setVisibility
        // unchanged.
        int approveReasonVisibility = ApproveReasonDialogUtil.isShowApproveReasonForOrderApproval(model.getApprovals());
        approveReasonLayout.setVisibility(approveReasonVisibility);
        approveReasonAdapter.notifyDataSetChanged();

        // Clears the driver on the model before any of the binders below read it.
        model.setDriver(null);
        // Ends the pull-to-refresh spinner, whichever of the fetch triggers started this load.
        orderDetailRefreshLayout.setRefreshing(false);
        // Stops any countdown left from an earlier load before a new start value is applied.
        countdownView.stop();
        if (pageType == PageType.ORDER) {
            showMsgLayout.setVisibility(model.getShowMsg() != null && model.getShowMsg() ? View.VISIBLE : View.GONE);
            //倒计时期间每秒刷新等待信息，结束后重新获取订单详情
            if (model.getCountDown() == 0) {
                // A countdown of 0 hides the timer and starts no polling.
                countdownView.setVisibility(View.GONE);
            } else {
                countdownView.setVisibility(View.VISIBLE);
                // start takes the remaining time in milliseconds. The interval listener then fires
                // every 1000 ms and requests wait info. When time runs out, the detail is fetched
                // again, which re-enters this method and restarts the countdown with the new
                // value.
                countdownView.start(model.getCountDown());
                countdownView.setOnCountdownIntervalListener(1000, (view1, l) -> {
                    presenter.getCarWaitInfo(orderNo);
                });
                countdownView.setOnCountdownEndListener(view1 -> {
                    presenter.getOrderDetail(orderNo);
                });
            }
        } else {
            showMsgLayout.setVisibility(View.GONE);
        }
        CarOrderDetailCardViewBinder.setCardInfo(new CarOrderDetailCardViewBinder.ViewHolder(rootLayout), model);
        // Order mode picks the status image from showStatus. Any other mode picks it from
        // currentApproStatus.
        orderStatusImg.setImageDrawable(pageType == PageType.ORDER ? Helper.getOrderStatus(model.getShowStatus()) : Helper.getOrderApprovalStatus(model.getCurrentApproStatus()));
        CarOrderDetailPSGViewBinder.setData(model, items, multiTypeAdapter);
        // With no contact map the contact card is hidden. Otherwise its two rows read the
        // "contactName" and "contactPhone" keys.
        if (model.getContact() == null) {
            card6.setVisibility(View.GONE);
        } else {
            carContactsName.setContent(model.getContact().get("contactName"));
            carContactsPhone.setContent(model.getContact().get("contactPhone"));
        }
        createNameTv.setText(model.getCreateName());
        createPhoneTv.setText(model.getCreatePhone());
        CarOrderDetailCBViewBinder.setData(new CarOrderDetailCBViewBinder.ViewHolder(rootLayout), model);
        CarOrderDetailApprovalViewBinder.ViewHolder approvalViewholder = new CarOrderDetailApprovalViewBinder.ViewHolder(rootLayout);
        // A null adapter from setData means there is nothing to bind, so bindView is skipped.
        if ((approveAdapter = CarOrderDetailApprovalViewBinder.setData(approvalViewholder, model)) != null)
            CarOrderDetailApprovalViewBinder.bindView(approvalViewholder, approveAdapter);
        // The remark is shown only in order mode, and only when it is non-empty.
        if (pageType == PageType.ORDER)
            if (NiceUtil.isEmpty(model.getRemark()))
                cancelReasonLayout.setVisibility(View.GONE);
            else {
                cancelReasonLayout.setVisibility(View.VISIBLE);
                cancelReasonTv.setText(model.getRemark());
            }
        if (pageType == PageType.ORDER) {
            // Order mode never shows approve or reject. Cancel follows isShowCancel, and the price
            // text is built from showPrice and priceDes.
            ViewUtil.setVisibleOrGoneOfViews(View.GONE, submitBtn, vetoBtn);
            cancelBtn.setVisibility(model.isShowCancel() ? View.VISIBLE : View.GONE);
            priceTv.setText(StringUtil.getCarTypePrice(String.valueOf(model.getShowPrice()), model.getPriceDes()));
        } else if (pageType == PageType.APPROVE) {
            // In approval mode, a showStatus of 6 hides both approval buttons. Otherwise they
            // appear only when checkState returns 1. Inside this branch pageType is APPROVE, so
            // isGroup is always passed as false.
            if (model.getShowStatus() != 6)
                ViewUtil.setVisibleOrGoneOfViews(
                        checkState(model.getApprovals(), pageType == PageType.ORDER ? true : false) == 1 ? View.VISIBLE : View.GONE,
                        submitBtn, vetoBtn);
            else {
                ViewUtil.setVisibleOrGoneOfViews(View.GONE, submitBtn, vetoBtn);
            }
            ViewUtil.setVisibleOrGoneOfViews(View.GONE, cancelBtn, priceTv);
        }
        // The bottom bar's visibility is computed by ViewUtils.getAllViewVisible from whether each
        // of the four buttons and the price text is VISIBLE. It therefore has to run after all of
        // them are set above.
        bottomLayout.setVisibility(ViewUtils.getAllViewVisible(view -> {
            return view.getVisibility() == View.VISIBLE;
        }, cancelBtn, priceTv, submitBtn, vetoBtn));
    }

    /**
     * Nothing is handled here, so the views keep whatever the last successful load set.
     */
    @Override
    public void getOrderDetailFail() {

    }

    @Override
    public void getMsgSuccess(String msg) {
        // A null or empty message hides the rule text and clears it. Any other message is shown as
        // given.
        carDescribleRuleTv.setVisibility(NiceUtil.isEmpty(msg) ? View.GONE : View.VISIBLE);
        carDescribleRuleTv.setText(NiceUtil.isEmpty(msg) ? "" : msg);
    }

    @Override
    public void approvalSuccess() {
        // Closes the screen once an approval or a veto has succeeded.
        finish();
    }

    private void getDatasByOrderno() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderno", orderNo);
        // Requests wait info for the current orderNo through the presenter. The map built above is
        // not passed along.
        presenter.getCarWaitInfo(orderNo);
    }

    @Override
    protected void getData() {
        presenter.getOrderDetail(orderNo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields from the layout that has already been inflated,
        // so it runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the detail again each time the screen returns to the foreground, for example
        // after CancelReasonActivity closes, so the status shown stays current.
        getData();
    }

    /**
     * Returns 1 when the current user is in the first pending approval group found and isGroup is
     * false, and -1 in every other case. Approvals are grouped by MUtils.getApproveMapUtils. A
     * group counts as pending when its first entry has status 0.
     */
    public int checkState(List<OrderApproval> approvals, boolean isGroup) {
        int state = -1;
        Map<Integer, List<OrderApproval>> map = MUtils.getApproveMapUtils(approvals);
        for (Map.Entry<Integer, List<OrderApproval>> entry : map.entrySet()) {
            List<OrderApproval> list = entry.getValue();
            // Only the first entry of a group decides whether that group is scanned for the user.
            if (list.get(0).getStatus() == 0) {
                for (OrderApproval approval : list) {
                    //当前用户在待审批的节点中
                    if (approval.getUserId().equals(String.valueOf(DataManager.getUser().getId()))) {
                        // Example: groups {1:[status 1], 2:[user 42, user 7, both status 0]} and a
                        // current user id of 7. Group 1 is skipped, user 7 matches in group 2, and
                        // the method returns 1. With isGroup true it returns -1 at the same point.
                        if (!isGroup) {
                            state = 1;
                        }
                        return state;
                    }
                }
            }
        }
        // Reached when no pending group contains the current user, or when the map is empty.
        return state;
    }
}
