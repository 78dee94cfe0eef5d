/*
 * The BaseActivity hooks split the work. initData reads the extras, initView shapes the page for
 * the type, and getData starts one of three detail requests. Each answer is drawn by showOrder,
 * showAlter or showReturn, and all three end in setCommon, which shows the approval chain and the
 * bottom bar with the two buttons. Each button opens the opinion dialog, whose result goes to
 * commit. After a successful commit, a dialog appears and its left button closes the page.
 * orderBean and alterBean are kept for the price-detail sheet.
 */
package com.velratro.tmc.approve;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.approve.adapter.ApprovePersionStateAdapter;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.dialog.ApproveReasonDialogUtil;
import com.velratro.tmc.common.viewbinder.ApproveReasonViewBinder;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.plane.BottomDialogUtil;
import com.velratro.tmc.plane.adapter.PlaneOrderPsgAdapter;
import com.velratro.tmc.plane.adapter.PlaneReturnOrderPsgAdapter;
import com.velratro.tmc.plane.bean.InsuranceBean;
import com.velratro.tmc.plane.bean.PlaneAlterDetailBean;
import com.velratro.tmc.plane.bean.PlaneOrderDetailBean;
import com.velratro.tmc.plane.bean.PlaneReturnDetailBean;
import com.velratro.tmc.plane.bean.RoutesBean;
import com.velratro.tmc.plane.bean.RoutesBeanViewBinder;
import com.velratro.tmc.train.bean.ApprovesBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;
import com.velratro.tmc.views.recyclerBanner.IndicatorAdapter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Approval of a flight order. The "orderNo" extra names the order and the "type" extra says what
 * waits for approval: "air" a booking, "airgq" a change, "airtp" a refund. The page shows that order
 * and, unless "alapproved" says it was already handled, lets the approver pass or refuse it with an
 * opinion.
 */
public class PlaneApproveActivity extends BaseActivity {

    TitleView planeApproveDetailTitle;
    EmptyView planeApproveDetailEmpty;
    TextView planeOrderDetailOrderNo;
    TextView planeOrderDetailTicketStatus;
    TextView planeOrderDetailApproveStatus;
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
    MyExpandableListView planeApproveDetailLv;
    LinearLayout planeOrderDetailItemApproveStatus;
    TextView planeOrderDetailContact;
    TextView planeOrderDetailTel;
    TextView planeOrderDetailEmail;
    TextView planeOrderDetailPriceall;
    TextView tvArrow;
    LinearLayout planeOrderDetailClickPricedetail;
    TextView planeOrderDetailButton1;
    TextView planeOrderDetailButton2;
    LinearLayout activityPlaneOrderDetail;
    ItemView itemReturnAlterReason;
    ItemView itemReturnAlterDesc;
    LinearLayout bottomLayout;
    RecyclerView approveReasonRv;
    LinearLayout approveReasonLayout;
    ItemView pay_typegwk;
    TextView returnTitleTv;
    TextView planeTuiPriceNew;
    LinearLayout returnTitleLay;
    TextView plane_return_detail_gotoOrigin;

    /**
     * The same number is sent as orderno, gqorderno or tporderno depending on type, and as orderno
     * again when committing the decision.
     */
    private String orderNo;
    private String type;
    /**
     * When true, setCommon keeps the bottom bar hidden, so the page is read-only.
     */
    private boolean alApproved;
    /**
     * Each is set only by its own detail request. showPriceDetail reads them; the refund detail is
     * not kept.
     */
    private PlaneOrderDetailBean orderBean;
    private PlaneAlterDetailBean alterBean;

    /**
     * routeItems backs routeAdapter, and setRoutes replaces its contents. The indicator marks
     * which route card is in view.
     */
    private final MultiTypeAdapter routeAdapter = new MultiTypeAdapter();
    private final Items routeItems = new Items();
    private final IndicatorAdapter indicatorAdapter = new IndicatorAdapter(IndicatorAdapter.getInRangePosition);
    private final MultiTypeAdapter approveReasonAdapter = new MultiTypeAdapter();
    private final Items approveReasonItems = new Items();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_approve;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        type = getIntent().getStringExtra("type");
        // A missing type is treated as "air", a booking.
        if (type == null) type = "air";
        alApproved = getIntent().getBooleanExtra("alapproved", false);
    }

    @Override
    protected void initView() {
        // The title depends on type: change approval, refund approval, or order approval for
        // anything else.
        planeApproveDetailTitle.setTitle("airgq".equals(type) ? "改签审批" : "airtp".equals(type) ? "退票审批" : "订单审批");
        planeOrderDetailOrderNo.setText(orderNo);
        routeAdapter.register(RoutesBean.class, new RoutesBeanViewBinder());
        routeAdapter.setItems(routeItems);
        bannerRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        bannerRV.setAdapter(routeAdapter);
        indicatorContainer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indicatorContainer.setAdapter(indicatorAdapter);
        // The reason list shows the ApprovesBean entries picked out by getApproved in setCommon.
        approveReasonAdapter.register(ApprovesBean.class, new ApproveReasonViewBinder(new OnItemClick<ApprovesBean>()));
        approveReasonAdapter.setItems(approveReasonItems);
        approveReasonRv.setLayoutManager(new LinearLayoutManager(context));
        approveReasonRv.setAdapter(approveReasonAdapter);
        // Change and refund pages show the reason and description items, while only the refund
        // page shows the refund fee title row. The link to the original order is always hidden.
        boolean isChange = "airgq".equals(type);
        boolean isRefund = "airtp".equals(type);
        itemReturnAlterReason.setVisibility(isChange || isRefund ? View.VISIBLE : View.GONE);
        itemReturnAlterDesc.setVisibility(isChange || isRefund ? View.VISIBLE : View.GONE);
        returnTitleLay.setVisibility(isRefund ? View.VISIBLE : View.GONE);
        plane_return_detail_gotoOrigin.setVisibility(View.GONE);
        // Button1 refuses and button2 agrees, matching commit("N") and commit("Y") in
        // initListener.
        planeOrderDetailButton1.setText("拒绝");
        planeOrderDetailButton2.setText("同意");
        // The bottom bar stays hidden until a detail answer reaches setCommon, so a failed load
        // shows no decision buttons.
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void getData() {
        // This uses the same type checks as initView; any other type, "air" included, loads the
        // booking detail.
        if ("airgq".equals(type)) {
            getAlterDetail();
        } else if ("airtp".equals(type)) {
            getReturnDetail();
        } else {
            getOrderDetail();
        }
    }

    @Override
    protected void initListener() {
        bannerRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When the banner settles, the indicator marks the first route card that is fully
                // visible. A result of -1, where no card is fully visible, keeps the previous
                // mark.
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
                // The sheet opens only when a booking or change detail with passengers is loaded.
                showPriceDetail();
            }
        });
        planeOrderDetailButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decision is sent only after the dialog returns the opinion text.
                ApproveReasonDialogUtil.showDialog(getSupportFragmentManager(), reason -> commit("N", reason));
            }
        });
        planeOrderDetailButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApproveReasonDialogUtil.showDialog(getSupportFragmentManager(), reason -> commit("Y", reason));
            }
        });
    }

    private void showPriceDetail() {
        // A booking detail with route passengers takes precedence, then a change detail with
        // passengers. With neither, for example before the answer arrives or on a refund page,
        // nothing opens.
        if (orderBean != null && orderBean.getRoutePass() != null && !orderBean.getRoutePass().isEmpty()) {
            BottomDialogUtil.showBottomDialogPrice(context, items -> {
                items.addAll(BottomDialogUtil.getRoutePrice(context, orderBean));
                return items;
            });
        } else if (alterBean != null && alterBean.getPassengers() != null && !alterBean.getPassengers().isEmpty()) {
            BottomDialogUtil.showBottomDialogPrice(context, items -> {
                items.addAll(BottomDialogUtil.getRoutePrice(alterBean));
                return items;
            });
        }
    }

    private void getOrderDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderNo);
        RetrofitUtil.getPlaneOrderDetail(context, AppUtils.getJson(map), PlaneOrderDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                // A reply counts only with code 200 and data. Anything else puts the empty view in
                // state 3, and a failed request uses state 2.
                if (code == 200 && data != null) {
                    orderBean = (PlaneOrderDetailBean) data;
                    planeApproveDetailEmpty.setVisibility(View.GONE);
                    showOrder(orderBean);
                    return true;
                }
                // This state is for an answer without usable data, as opposed to state 2 for a
                // request that failed.
                MUtils.setEmptyVisible(3, planeApproveDetailEmpty);
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                MUtils.setEmptyVisible(2, planeApproveDetailEmpty);
                return false;
            }
        });
    }

    private void getAlterDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("gqorderno", orderNo);
        // The company id comes from the saved user; with no saved user, cid is sent empty.
        UserBean user = SpUtil.getObject(context, UserBean.class);
        map.put("cid", user == null ? "" : String.valueOf(user.getCompanyid()));
        RetrofitUtil.getPlaneAlterDetail(context, AppUtils.getJson(map), PlaneAlterDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if (code == 200 && data != null) {
                    alterBean = (PlaneAlterDetailBean) data;
                    planeApproveDetailEmpty.setVisibility(View.GONE);
                    showAlter(alterBean);
                    return true;
                }
                MUtils.setEmptyVisible(3, planeApproveDetailEmpty);
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                MUtils.setEmptyVisible(2, planeApproveDetailEmpty);
                return false;
            }
        });
    }

    private void getReturnDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("tporderno", orderNo);
        String json = AppUtils.getJson(map);
        // The refund detail goes through RxRetrofitManager directly. The JSON is signed with
        // CommonRequestParams.getSign and sent with the login key held in
        // MyApplication.globalLoggedKey.
        RxRetrofitManager.getInstance().setTag("getPlaneReturnDetail").getApiService()
                .getPlaneReturnDetail(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<PlaneReturnDetailBean>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<PlaneReturnDetailBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<PlaneReturnDetailBean> res) {
                        // A successful reply without data is shown as empty, in state 3.
                        if (res.getData() == null) {
                            MUtils.setEmptyVisible(3, planeApproveDetailEmpty);
                            return;
                        }
                        planeApproveDetailEmpty.setVisibility(View.GONE);
                        showReturn(res.getData());
                    }

                    @Override
                    public void onFailed(BaseResponseBean<PlaneReturnDetailBean> res) {
                        // The base handling runs first; then the page shows the empty view in
                        // state 3, the same as an answer without data.
                        super.onFailed(res);
                        MUtils.setEmptyVisible(3, planeApproveDetailEmpty);
                    }

                    @Override
                    public void onErrors(Throwable e) {
                        super.onErrors(e);
                        // A request error uses state 2, as in the other two detail requests.
                        MUtils.setEmptyVisible(2, planeApproveDetailEmpty);
                    }
                });
    }

    private void showOrder(PlaneOrderDetailBean bean) {
        planeOrderDetailOrderNo.setText(bean.getOrderno());
        planeOrderDetailTicketStatus.setText(MUtils.getPlaneOrderStateByCode(bean.getShowStatus()));
        setRoutes(bean.getRoutes());
        planeOrderDetailPsgLv.setAdapter(new PlaneOrderPsgAdapter(context, bean));
        StringBuilder insurance = new StringBuilder();
        // Only the first passenger's insurance names are used, joined by "、", for example "A、B".
        // With no passengers or no insurance the text is empty, and setItem hides the row.
        if (bean.getPassengers() != null && !bean.getPassengers().isEmpty() && bean.getPassengers().get(0).getInsureOrders() != null) {
            for (InsuranceBean i : bean.getPassengers().get(0).getInsureOrders()) {
                if (insurance.length() > 0) insurance.append("、");
                insurance.append(i.getName());
            }
        }
        setItem(planeOrderDetailEnsurance, insurance.toString());
        setItem(planeOrderDetailPeisongAddr, bean.getLinkAddress());
        setCommon(bean.getApprovestatus(), bean.getShenqingno(), bean.getChailvitem(), bean.getBookpolicy(), bean.getWbreason(),
                bean.getPaymentType(), bean.getLinkName(), bean.getLinkPhone(), bean.getLinkEmail(), bean.getTotalPriceTure(), bean.getApproves());
    }

    private void showAlter(PlaneAlterDetailBean bean) {
        planeOrderDetailOrderNo.setText(bean.getGqorderno());
        planeOrderDetailTicketStatus.setText(MUtils.getAirAlterOnlyStateByCode(bean.getShowStatus()));
        setRoutes(bean.getRoutes());
        planeOrderDetailPsgLv.setAdapter(new PlaneOrderPsgAdapter(context, bean.getPassengers(), true));
        // Change and refund details carry no insurance or delivery address, so both rows are
        // hidden.
        planeOrderDetailEnsurance.setVisibility(View.GONE);
        planeOrderDetailPeisongAddr.setVisibility(View.GONE);
        setItem(itemReturnAlterReason, bean.getGqReason());
        setItem(itemReturnAlterDesc, bean.getGqDesc());
        setCommon(bean.getApprovestatus(), bean.getShenqingno(), bean.getChailvitem(), bean.getBookpolicy(), bean.getWbreason(),
                bean.getPaymentType(), bean.getLinkName(), bean.getLinkPhone(), bean.getLinkEmail(), bean.getTotalPriceTure(), bean.getApproves());
    }

    private void showReturn(PlaneReturnDetailBean bean) {
        planeOrderDetailOrderNo.setText(bean.getTporderno());
        planeOrderDetailTicketStatus.setText(MUtils.getReturnOnlyStateByCode(bean.getShowStatus()));
        setRoutes(bean.getRoutes());
        planeOrderDetailPsgLv.setAdapter(new PlaneReturnOrderPsgAdapter(context, bean.getTuipiaoPassengers()));
        planeOrderDetailEnsurance.setVisibility(View.GONE);
        planeOrderDetailPeisongAddr.setVisibility(View.GONE);
        setItem(itemReturnAlterReason, bean.getTpReason());
        setItem(itemReturnAlterDesc, bean.getTpDesc());
        returnTitleTv.setText("退票费");
        // The refund fee is shown with two decimals via keepNSecimal. The price-detail trigger is
        // hidden because the sheet only covers booking and change details.
        planeTuiPriceNew.setText("¥" + AppUtils.keepNSecimal(String.valueOf(bean.getTpTotalPrice()), 2));
        planeOrderDetailClickPricedetail.setVisibility(View.GONE);
        // On a refund, the refund fee also fills the total price.
        setCommon(bean.getApprovestatus(), bean.getShenqingno(), bean.getChailvitem(), bean.getBookpolicy(), bean.getWbreason(),
                bean.getPaymentType(), bean.getLinkName(), bean.getLinkPhone(), bean.getLinkEmail(), bean.getTpTotalPrice(), bean.getApproves());
    }

    private void setRoutes(List<? extends RoutesBean> routes) {
        // Routes are replaced, not appended. A null list leaves the banner empty.
        routeItems.clear();
        if (routes != null) routeItems.addAll(routes);
        routeAdapter.notifyDataSetChanged();
        // The indicator is resized to the route count and reset to the first card. It shows only
        // with two or more routes, as on a round trip.
        indicatorAdapter.setSize(routeItems.size());
        indicatorAdapter.setPosition(0);
        indicatorAdapter.notifyDataSetChanged();
        indicatorContainer.setVisibility(routeItems.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The shared end of all three show methods: approval state, the optional detail rows,
     * contacts, total price, the approval chain and the bottom bar.
     */
    private void setCommon(int approveStatus, String applyNo, String reason, String weiItem, String weiReason, String paymentType,
                           String linkName, String linkPhone, String linkEmail, double price, List<ApprovesBean> approves) {
        planeOrderDetailApproveStatus.setText(MUtils.getApproveStateByCode(approveStatus));
        setItem(planeOrderDetailApplyNo, applyNo);
        setItem(planeOrderDetailReason, reason);
        setItem(planeOrderDetailWeiItem, weiItem);
        setItem(planeOrderDetailWeiReason, weiReason);
        setItem(pay_typegwk, paymentType);
        planeOrderDetailContact.setText(linkName);
        planeOrderDetailTel.setText(linkPhone);
        planeOrderDetailEmail.setText(linkEmail);
        // The total is formatted to two decimals through keepNSecimal.
        planeOrderDetailPriceall.setText(AppUtils.keepNSecimal(String.valueOf(price), 2));

        // A null or empty approves list hides the approval info, the status row and the reason
        // layout. planeOrderDetailApproveLv is always hidden; the chain goes into
        // planeApproveDetailLv, grouped by toLevelMap.
        boolean hasApproves = approves != null && !approves.isEmpty();
        planeOrderDetailApproveInfo.setVisibility(hasApproves ? View.VISIBLE : View.GONE);
        planeOrderDetailItemApproveStatus.setVisibility(hasApproves ? View.VISIBLE : View.GONE);
        planeOrderDetailApproveLv.setVisibility(View.GONE);
        if (hasApproves) {
            planeApproveDetailLv.setAdapter(new ApprovePersionStateAdapter(context, ApprovesBean.toLevelMap(approves)));
            approveReasonItems.clear();
            approveReasonItems.addAll(ApproveReasonDialogUtil.getApproved(approves));
            approveReasonAdapter.notifyDataSetChanged();
            // Whether the reason layout is visible is decided by
            // isShowApproveReasonForApprovesBean from the approves list.
            approveReasonLayout.setVisibility(ApproveReasonDialogUtil.isShowApproveReasonForApprovesBean(approves));
        } else {
            approveReasonLayout.setVisibility(View.GONE);
        }
        // This is the only place the bottom bar can appear: after a detail has loaded, and only
        // when alApproved is false.
        bottomLayout.setVisibility(alApproved ? View.GONE : View.VISIBLE);
    }

    private void setItem(ItemView itemView, String content) {
        // A null or empty value hides the whole row instead of showing an empty label.
        if (TextUtils.isEmpty(content)) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            itemView.setContent(content);
        }
    }

    /**
     * Sends the decision ("Y" pass, "N" refuse) with the opinion written; after the answer is shown
     * the page closes.
     */
    private void commit(final String result, String reason) {
        // LinkedHashMap keeps the keys in insertion order: cid, empid, orderno, result, reason.
        Map<String, String> map = new LinkedHashMap<>();
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        // Reads the company and employee ids of the saved user.
        map.put("cid", String.valueOf(userBean.getCompanyid()));
        map.put("empid", String.valueOf(userBean.getId()));
        // The number goes under orderno whatever the type, unlike the detail requests, which use
        // type-specific keys.
        map.put("orderno", orderNo);
        map.put("result", result);
        // A null opinion is sent as an empty string.
        map.put("reason", reason == null ? "" : reason);
        RetrofitUtil.doPlaneApproveCommit(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object o) {
                // Only code 200 shows the result dialog. Other codes and failed requests return
                // false, and the page stays open.
                if (code == 200) {
                    // The message follows the result: agreed for "Y", refused otherwise.
                    DialogUtil.showDialog(context, "提示", "确定", "", "Y".equals(result) ? "已同意申请" : "已拒绝申请", new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            // Only the dialog's left button closes the approval page.
                            finish();
                        }

                        @Override
                        public void onRightClick() {
                        }
                    });
                    return true;
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });
    }
}
