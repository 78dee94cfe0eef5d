/*
 * Loads one flight refund order by its refund number and fills the screen from the answer.
 * getOrderDetail posts the number, stores the reply in mBean and passes it to updateViews, which
 * fills the legs carousel, passengers, reasons, amounts, contact and approvals; getDescrible then
 * fetches a status message for the same order. Pull-to-refresh and a successful cancelReturn both
 * call getOrderDetail again, so every view is rebuilt from the newest reply. mBean stays null
 * until the first reply with data, and the link to the original order does nothing until then.
 */
package com.velratro.tmc.plane.activity;

import android.content.Intent;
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
import com.velratro.tmc.plane.adapter.PlaneReturnOrderPsgAdapter;
import com.velratro.tmc.plane.bean.PlaneReturnDetailBean;
import com.velratro.tmc.plane.bean.RoutesBean;
import com.velratro.tmc.plane.bean.RoutesBeanViewBinder;
import com.velratro.tmc.train.bean.ApprovesBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyDialog;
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
 * Detail of a flight refund (退票) order; the "orderNo" extra is the refund order number. It shows
 * the refunded legs and passengers, the refund reason and note, the refund amount, approvals and
 * contact. A refund that waits (state 5) can be cancelled; the link opens the original order.
 * <p>
 * Refund states (showStatus): 0 submitted, 1 refunded, 3 cancelled, 5 waiting for approval.
 */
public class PlaneReturnDetailActivity extends BaseActivity {

    /**
     * Status code for which the insurance refund amount is shown and the notice is hidden.
     */
    public static final int STATUS_REFUNDED = 1;
    /**
     * The cancel button is shown only in this status.
     */
    public static final int STATUS_WAITING = 5;

    TitleView returnDetailTitle;
    TextView planeReturnDetailStatus;
    TextView planeReturnDetailOrderno;
    TextView planeReturnDetailTuipiaoReason;
    TextView planeReturnDetailDescrible;
    BannerRecyclerView bannerRV;
    RecyclerView indicatorContainer;
    LinearLayout layout;
    MyExpandableListView planeOrderReturnPsgLv;
    ItemView planeReturnDetailInsurance;
    TextView planeReturnDetailContact;
    TextView planeReturnDetailTel;
    TextView planeReturnDetailEmail;
    TextView planeReturnDetailSendMessage;
    LinearLayout llSendMessage;
    ItemView planeReturnDetailApplyNo;
    ItemView planeReturnDetailReason;
    ItemView planeReturnDetailWeiItem;
    ItemView planeReturnDetailWeiReason;
    MyListView planeReturnDetailApproveLv;
    LinearLayout planeReturnDetailItemApproveStatus;
    LinearLayout planeReturnDetailApproveinfo;
    TextView planeTuiReasonNew;
    LinearLayout llTuiReasonNew;
    TextView planeTuiPriceNew;
    LinearLayout llTuiPriceNew;
    TextView planeReturnDetailGotoOrigin;
    MySwipeRefreshLayout planeReturnDetailRefreshLayout;
    TextView planeReturnDetailNotice;
    LinearLayout activityPlaneReturnDetail;
    ItemView itemReturnDesc;
    LinearLayout approveStatus_ll;
    MyExpandableListView approveExpandableListView;
    LinearLayout bottomPriceLayout;
    TextView tvBottomPrice;
    TextView tvBottomCancle;
    TextView pticeTitleTv;
    TextView returnTitleTv;
    TextView alterTrainDetailPriceBx;
    LinearLayout bxLayout;
    ItemView pay_typegwk;
    RecyclerView approveReasonRv;
    LinearLayout approveReasonLayout;

    /**
     * Refund order number read from the intent; it keys the detail, message and cancel requests,
     * and is null if the extra is missing.
     */
    private String orderNo;
    /**
     * Last detail received; null until a reply with data arrives, and left unchanged when a later
     * reply has no data.
     */
    private PlaneReturnDetailBean mBean;
    private final MultiTypeAdapter routeAdapter = new MultiTypeAdapter();
    /**
     * Backing list of routeAdapter; updateViews clears and refills it, then notifies the adapter.
     */
    private final Items routeItems = new Items();
    private final IndicatorAdapter indicatorAdapter = new IndicatorAdapter(IndicatorAdapter.getInRangePosition);
    private final MultiTypeAdapter approveReasonAdapter = new MultiTypeAdapter();
    /**
     * Backing list of approveReasonAdapter, refilled by setApproveData.
     */
    private final Items approveReasonItems = new Items();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_return_detail;
    }

    @Override
    protected void initData() {
        // initView shows this value, so it must be set before initView runs.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initView() {
        returnDetailTitle.setTitle("退票详情");
        // Temporary text until updateViews writes the number the server returns.
        planeReturnDetailOrderno.setText(orderNo);
        routeAdapter.register(RoutesBean.class, new RoutesBeanViewBinder());
        routeAdapter.setItems(routeItems);
        // The legs scroll sideways as a carousel, and the indicator list below tracks which leg is
        // fully in view.
        bannerRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        bannerRV.setAdapter(routeAdapter);
        indicatorContainer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indicatorContainer.setAdapter(indicatorAdapter);
        approveReasonAdapter.register(ApprovesBean.class, new ApproveReasonViewBinder(new OnItemClick<ApprovesBean>()));
        approveReasonAdapter.setItems(approveReasonItems);
        approveReasonRv.setLayoutManager(new LinearLayoutManager(context));
        approveReasonRv.setAdapter(approveReasonAdapter);
        // These two views are never shown on this screen.
        planeReturnDetailApproveLv.setVisibility(View.GONE);
        planeReturnDetailInsurance.setVisibility(View.GONE);
        pticeTitleTv.setText("退票费：");
        returnTitleTv.setText("退票费");
        tvBottomCancle.setText("取消退票");
        // Hidden until a reply shows that the refund is waiting (status 5).
        tvBottomCancle.setVisibility(View.GONE);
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
        // Pull-to-refresh reloads everything; each of the three outcomes of getOrderDetail stops
        // the spinner.
        planeReturnDetailRefreshLayout.setOnRefreshListener(this::getOrderDetail);
        bannerRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The indicator moves only once scrolling stops, to the first leg that is wholly
                // in view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    // findFirstCompletelyVisibleItemPosition returns -1 when no leg is wholly
                    // visible, and the indicator then keeps its place.
                    if (position >= 0) {
                        indicatorAdapter.setPosition(position);
                        indicatorAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        planeReturnDetailGotoOrigin.setOnClickListener(v -> {
            // Before the first load mBean is null and the tap is ignored.
            if (mBean == null) return;
            Intent intent = new Intent(context, PlaneOrderDetailActivity.class);
            // Passes the original order's number (orderno), not this refund's number.
            intent.putExtra("orderNo", mBean.getOrderno());
            startActivity(intent);
        });
        // Asks for confirmation; the left button does nothing, and only the right one sends the
        // cancel request.
        tvBottomCancle.setOnClickListener(v -> DialogUtil.showDialog(context, "提示", "取消", "确定", "确定取消退票？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                cancelReturn();
            }
        }));
    }

    private void getOrderDetail() {
        Map<String, String> map = new HashMap<>();
        // The refund number goes under the key tporderno, and the signature is computed over the
        // same JSON string that is sent, so both must come from one getJson call.
        map.put("tporderno", orderNo);
        String json = AppUtils.getJson(map);
        RxRetrofitManager.getInstance().setTag("getPlaneReturnDetail").getApiService()
                .getPlaneReturnDetail(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<PlaneReturnDetailBean>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<PlaneReturnDetailBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<PlaneReturnDetailBean> res) {
                        // Stops the pull-to-refresh spinner whether or not data came back.
                        planeReturnDetailRefreshLayout.setRefreshing(false);
                        // A reply without data leaves mBean and the views as they were.
                        if (res.getData() != null) {
                            mBean = res.getData();
                            updateViews();
                            // Must follow the assignment of mBean, because getDescrible reads its
                            // showStatus.
                            getDescrible();
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseBean<PlaneReturnDetailBean> res) {
                        // Keeps RxObserver's own failure handling and then stops the spinner;
                        // onErrors below does the same for thrown errors.
                        super.onFailed(res);
                        planeReturnDetailRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onErrors(Throwable e) {
                        super.onErrors(e);
                        planeReturnDetailRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void getDescrible() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "air");
        // The message depends on the current refund status, so this request is sent again after
        // each reload.
        map.put("status", String.valueOf(mBean.getShowStatus()));
        map.put("orderno", orderNo);
        map.put("yewuStatus", "tp");
        RetrofitUtil.getMsg(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                // Text is taken only from a 200 reply with a body; anything else counts as no
                // message.
                String describle = code == 200 && bean != null ? bean.getData() : null;
                // A literal "null" string is treated like an empty one and hides the message.
                if (TextUtils.isEmpty(describle) || "null".equals(describle)) {
                    planeReturnDetailDescrible.setVisibility(View.GONE);
                } else {
                    planeReturnDetailDescrible.setVisibility(View.VISIBLE);
                    planeReturnDetailDescrible.setText(describle);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                // A failed request hides the message rather than leaving an earlier one visible.
                planeReturnDetailDescrible.setVisibility(View.GONE);
                return true;
            }
        });
    }

    private void updateViews() {
        // Replaces the intent's number with the refund number the server returns.
        planeReturnDetailOrderno.setText(mBean.getTporderno());
        planeReturnDetailStatus.setText(MUtils.getReturnOnlyStateByCode(mBean.getShowStatus()));
        // Cleared first so that a reload replaces the legs instead of appending to them; null
        // routes leave the carousel empty.
        routeItems.clear();
        if (mBean.getRoutes() != null) routeItems.addAll(mBean.getRoutes());
        routeAdapter.notifyDataSetChanged();
        // The indicator gets one dot per leg and goes back to the first one after every load.
        indicatorAdapter.setSize(routeItems.size());
        indicatorAdapter.setPosition(0);
        indicatorAdapter.notifyDataSetChanged();
        // Shown only for several legs: one leg hides it, two legs show it.
        indicatorContainer.setVisibility(routeItems.size() > 1 ? View.VISIBLE : View.GONE);

        // A new passenger adapter is set on each load instead of updating the old one.
        planeOrderReturnPsgLv.setAdapter(new PlaneReturnOrderPsgAdapter(context, mBean.getTuipiaoPassengers()));
        planeReturnDetailTuipiaoReason.setText(mBean.getTpReason());
        // The reason also fills a second layout, which is hidden when the reason is null or empty.
        llTuiReasonNew.setVisibility(TextUtils.isEmpty(mBean.getTpReason()) ? View.GONE : View.VISIBLE);
        planeTuiReasonNew.setText(mBean.getTpReason());
        // setItem hides each of these rows when its value is null or empty.
        setItem(itemReturnDesc, mBean.getTpDesc());
        setItem(planeReturnDetailApplyNo, mBean.getShenqingno());
        setItem(planeReturnDetailReason, mBean.getChailvitem());
        setItem(planeReturnDetailWeiItem, mBean.getBookpolicy());
        setItem(planeReturnDetailWeiReason, mBean.getWbreason());
        setItem(pay_typegwk, mBean.getPaymentType());

        // The refund total is formatted once and used for both the inline price and the bottom
        // price; only the inline one carries the ¥ sign.
        String amount = AppUtils.keepNSecimal(String.valueOf(mBean.getTpTotalPrice()), 2);
        planeTuiPriceNew.setText("¥" + amount);
        tvBottomPrice.setText(amount);
        // The insurance row appears only when the order has an insurance refund, and its amount is
        // shown only once the refund is done (status 1); before that it reads "--".
        bxLayout.setVisibility(mBean.isWhetherReInsurance() ? View.VISIBLE : View.GONE);
        alterTrainDetailPriceBx.setText(mBean.getShowStatus() == STATUS_REFUNDED ? "¥" + AppUtils.keepNSecimal(String.valueOf(mBean.getBxTuikuan()), 2) : "--");
        // Cancel is offered only while the refund waits (status 5); the notice shows in every
        // status except refunded (1).
        tvBottomCancle.setVisibility(mBean.getShowStatus() == STATUS_WAITING ? View.VISIBLE : View.GONE);
        planeReturnDetailNotice.setVisibility(mBean.getShowStatus() == STATUS_REFUNDED ? View.GONE : View.VISIBLE);

        planeReturnDetailContact.setText(mBean.getLinkName());
        planeReturnDetailTel.setText(mBean.getLinkPhone());
        planeReturnDetailEmail.setText(mBean.getLinkEmail());
        // Both flags give the combined label and one flag gives its own label; with neither flag
        // the text is not touched.
        if (mBean.isSend() && mBean.isSendEmail()) {
            planeReturnDetailSendMessage.setText("短信和邮箱");
        } else if (mBean.isSend()) {
            planeReturnDetailSendMessage.setText("短信");
        } else if (mBean.isSendEmail()) {
            planeReturnDetailSendMessage.setText("邮箱");
        }
        // Hiding the row when neither flag is set covers the case where the label above was left
        // unchanged.
        llSendMessage.setVisibility(mBean.isSend() || mBean.isSendEmail() ? View.VISIBLE : View.GONE);
        setApproveData(mBean.getApproves());
    }

    private void setApproveData(List<ApprovesBean> approves) {
        // A null list is treated the same as an empty one.
        boolean hasApproves = approves != null && !approves.isEmpty();
        planeReturnDetailApproveinfo.setVisibility(hasApproves ? View.VISIBLE : View.GONE);
        planeReturnDetailItemApproveStatus.setVisibility(hasApproves ? View.VISIBLE : View.GONE);
        approveStatus_ll.setVisibility(hasApproves ? View.VISIBLE : View.GONE);
        // Returns before the reason list is refilled, so that list may keep an earlier load's
        // items, but its layout is hidden.
        if (!hasApproves) {
            approveReasonLayout.setVisibility(View.GONE);
            return;
        }
        // The approvals are grouped by level through toLevelMap before they reach the expandable
        // list.
        approveExpandableListView.setAdapter(new ApprovePersionStateAdapter(context, ApprovesBean.toLevelMap(approves)));
        approveReasonItems.clear();
        // Only the entries that getApproved picks from the approvals become reason rows.
        approveReasonItems.addAll(ApproveReasonDialogUtil.getApproved(approves));
        approveReasonAdapter.notifyDataSetChanged();
        // ApproveReasonDialogUtil decides from the same list whether the reason block is shown.
        approveReasonLayout.setVisibility(ApproveReasonDialogUtil.isShowApproveReasonForApprovesBean(approves));
    }

    private void setItem(ItemView itemView, String content) {
        // TextUtils.isEmpty treats null and "" alike, so any row without a value is hidden.
        if (TextUtils.isEmpty(content)) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            itemView.setContent(content);
        }
    }

    private void cancelReturn() {
        Map<String, String> map = new HashMap<>();
        // Cancels by the same refund number and signs the JSON the same way getOrderDetail does.
        map.put("tporderno", orderNo);
        String json = AppUtils.getJson(map);
        RxRetrofitManager.getInstance().setTag("cancelAirTPOrder").getApiService()
                .cancelAirTPOrder(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<String>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<String>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<String> res) {
                        // On success the detail is reloaded, so the status, the cancel button and
                        // the message follow the new state; failures go to RxObserver's default
                        // handling.
                        ToastUtils.showTextToast("取消成功");
                        getOrderDetail();
                    }
                });
    }
}
