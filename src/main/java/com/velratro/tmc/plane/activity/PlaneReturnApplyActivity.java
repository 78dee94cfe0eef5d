/*
 * Builds and sends a refund request for an issued flight order. initData keeps only the passengers
 * whose refund status is 0 in refundable. The checkbox rows are built from that list in the same
 * order, so row i maps to refundable.get(i) at submit time. The type and reason are picked in a
 * bottom picker; changing the type clears the reason and opens the reason picker at once. submit
 * checks for passengers and a reason, uploads any proof pictures, and then apply sends the form,
 * adding approveid only when approval rules are present.
 */
package com.velratro.tmc.plane.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.common.component.nine_pic.BigPicActivity;
import com.velratro.tmc.common.component.nine_pic.ImageLoadBean;
import com.velratro.tmc.common.component.nine_pic.NinePicModel;
import com.velratro.tmc.common.component.nine_pic.WxNinePicFragment;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.bean.ImgLoad;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.bean.DictionaryBean;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.plane.bean.PlaneOrderDetailBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.MyPickerView;
import com.velratro.tmc.views.PlaneDetailCardViewOld;
import com.velratro.tmc.views.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Refund request for an issued flight order (extras "orderNo" and the PlaneOrderDetailBean under
 * its class name). Shows the first leg, lets the user tick the passengers to refund (those not
 * yet refunded), choose voluntary or involuntary refund and its reason (with a note for "其他原因"),
 * with proof pictures (uploaded through upload/air/img first) and, for a company-paid order, the
 * approval rule, and submits {orderno, passengerIds, tuipiaoType (1 voluntary, 2 involuntary),
 * reason, desc, certificates, approveid} to air/order/refund/apply; on success the refund detail opens for the returned refund number.
 */
public class PlaneReturnApplyActivity extends BaseActivity {

    /**
     * returnType indexes RETURN_TYPES. The last entry of each reason list is "其他原因", which opens
     * the free-text note.
     */
    private static final String[] RETURN_TYPES = {"自愿退票", "非自愿退票"};
    private static final String[] VOLUNTARY_REASONS = {"行程改变", "航班时刻不合适", "重复预订", "其他原因"};
    private static final String[] INVOLUNTARY_REASONS = {"航班延误或取消", "航班时刻变更", "身体原因（需提供证明）", "其他原因"};

    TitleView title;
    TextView tv3;
    TextView notice;
    MyListView lv;
    ItemView iv;
    View tuipiaoReason;
    LinearLayout llReturnDesc;
    EditText etTuiDesc;
    TextView tvGuanWangNotic;
    LinearLayout llBottomPrice;
    TextView tvReturnPrice;
    TextView tvReturnAlterNotice;
    MyExpandableListView expandableListView;
    LinearLayout llApproveLayout;
    LinearLayout llCertificate;
    TextView reasonNeedTv;
    PlaneDetailCardViewOld cv;

    private String orderNo;
    private PlaneOrderDetailBean orderBean;
    /**
     * Passengers still refundable, in order list order; the checkbox rows and the submitted ids
     * both follow this order.
     */
    private final List<PlaneOrderDetailBean.PassengersBean> refundable = new ArrayList<>();
    /**
     * 0 is voluntary and 1 is involuntary; the request sends this value plus one.
     */
    private int returnType = 0;
    /**
     * Null until a reason is picked and reset to null whenever the type changes, which blocks
     * submit until a new reason is chosen.
     */
    private String reason;
    private WxNinePicFragment<ImageLoadBean> ninePicFragment;
    /**
     * Loaded by getData for company-paid orders; apply reads its rules and the chosen id.
     */
    private final PlaneBook2Activity.ApproveRules approveRules = new PlaneBook2Activity.ApproveRules();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_return_apply;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        orderBean = (PlaneOrderDetailBean) getIntent().getSerializableExtra(PlaneOrderDetailBean.class.getName());
        if (orderBean != null && orderBean.getPassengers() != null) {
            for (PlaneOrderDetailBean.PassengersBean p : orderBean.getPassengers()) {
                // Status 0 marks a passenger not yet refunded; everyone else is left out of both
                // the list and the request.
                if (p.getTuipiaostatus() == 0) refundable.add(p);
            }
        }
    }

    @Override
    protected void initView() {
        title.setTitle("申请退票");
        llApproveLayout.setVisibility(View.GONE);
        ninePicFragment = WxNinePicFragment.newInstance(new NinePicModel.Builder()
                .setCardElevation(0f)
                .setCardRadius(5f)
                .setIsManagement(true)
                .setInfo("非自愿退票请上传证明（仅支持JPG/JPEG/PNG，大小不超过4M）")
                .setTitle("上传凭证")
                .setTClass(ImageLoadBean.class).build());
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved, at the cost of losing it if that state is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.card_fragment_layout, ninePicFragment,
                WxNinePicFragment.class.getSimpleName()).commitAllowingStateLoss();
        llBottomPrice.setVisibility(View.GONE);
        reasonNeedTv.setVisibility(View.VISIBLE);
        llReturnDesc.setVisibility(View.GONE);
        notice.setText("请选择退票乘客");
        tvReturnAlterNotice.setText("退票费以航空公司规定为准，提交后客服将为您办理。");
        tvGuanWangNotic.setText("如在航空公司官网或柜台办理过退改，请勿重复提交。");
        // Only the first leg is shown; with no routes the card is hidden.
        if (orderBean != null && orderBean.getRoutes() != null && !orderBean.getRoutes().isEmpty()) {
            fillCard(cv, orderBean.getRoutes().get(0));
        } else {
            cv.setVisibility(View.GONE);
        }
        List<String> names = new ArrayList<>();
        for (PlaneOrderDetailBean.PassengersBean p : refundable) {
            // Each row reads the name, two spaces and the ticket number; for example, name "A" and
            // ticket "123" give "A  123". A null ticket number leaves only the name and the
            // spaces.
            names.add(p.getName() + "  " + (p.getPiaohao() == null ? "" : p.getPiaohao()));
        }
        // Multiple choice with every row ticked, so by default all refundable passengers are
        // requested.
        lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < names.size(); i++) lv.setItemChecked(i, true);
        // returnType is 0 here, so the field starts at the voluntary type with no reason chosen.
        iv.setContent(RETURN_TYPES[returnType]);
        tv3.setText("提交申请");
    }

    @Override
    protected void setViews() {
    }

    /**
     * The approval rules that apply to the passengers of a company-paid order (module gnjp), the
     * first one chosen.
     */
    @Override
    protected void getData() {
        // Nothing loads when the order is missing, is paid personally ("个人支付") or has no
        // refundable passenger; apply checks the rules before it adds approveid.
        if (orderBean == null || "个人支付".equals(orderBean.getPaymentType()) || refundable.isEmpty()) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (PlaneOrderDetailBean.PassengersBean p : refundable) ids.add(String.valueOf(p.getId()));
        Map<String, Object> params = new HashMap<>();
        // empids joins the passenger ids with commas; for example, ids 11 and 12 give "11,12".
        params.put("empids", TextUtils.join(",", ids));
        approveRules.load(context, "getPlaneReturnApprovePsgs", params, expandableListView, llApproveLayout);
    }

    /** Fills the flight card with one leg of the order and its refund/change rules. */
    static void fillCard(PlaneDetailCardViewOld cv, PlaneOrderDetailBean.RoutesBean r) {
        cv.setDate0(r.getDeptdate());
        cv.setDate1(r.getArridate());
        cv.setTime0(r.getDepttime());
        cv.setTime1(r.getArritime());
        cv.setPort0(r.getOrgname() + (r.getDeptterm() == null ? "" : r.getDeptterm()));
        cv.setPort1(r.getArriname() + (r.getArriterm() == null ? "" : r.getArriterm()));
        // A null carrier or airline part becomes an empty string instead of "null".
        cv.setFlightName((r.getCarriername() == null ? "" : r.getCarriername()) + (r.getAirline() == null ? "" : r.getAirline()));
        // The refund and change rules shown on the card come from the same leg.
        cv.setReturnAlterRules(cv.getContext(), r);
    }

    public void onItemClick(int position) {
        // The list's own choice mode toggles the tick; nothing else to do.
    }

    public void onClick(View clicked) {
        int id = clicked.getId();
        // A new type clears the reason, because the reason lists differ by type, and opens the
        // reason picker for that type at once.
        if (id == R.id.plane_alter_return_tuipiao_reason) {
            pick("退票类型", RETURN_TYPES, returnType, which -> {
                returnType = which;
                reason = null;
                iv.setContent(RETURN_TYPES[which]);
                chooseReason();
            });
        } else if (id == R.id.plane_alter_return_confirm_tv3) {
            // submit runs only when AppUtils.checkFastClick returns true.
            if (AppUtils.checkFastClick()) submit();
        }
    }

    private interface OnPicked {
        void onPicked(int which);
    }

    /**
     * The project's bottom picker over the names.
     */
    private void pick(String titleText, String[] names, int position, OnPicked picked) {
        // Each name becomes a DictionaryBean with only its name set, the form the picker takes.
        List<DictionaryBean> selections = new ArrayList<>();
        for (String name : names) {
            DictionaryBean bean = new DictionaryBean();
            bean.setName(name);
            selections.add(bean);
        }
        // Only single choice is shown, so the picked index comes back through onSingleSureClick to
        // OnPicked.
        new MyPickerView(this, null).setTitle(titleText).setPosition(position).setSelections(selections, true)
                .setListener(new MyPickerView.OnPickerViewSure() {
                    @Override
                    public void onSingleSureClick(int which) {
                        picked.onPicked(which);
                    }

                    @Override
                    public void onMultiSureClick(List<Integer> positions) {
                    }
                }).showSingleChoseExpandable();
    }

    private void chooseReason() {
        // The list follows the type: 0 gives the voluntary reasons, and any other value gives the
        // involuntary ones.
        final String[] reasons = returnType == 0 ? VOLUNTARY_REASONS : INVOLUNTARY_REASONS;
        pick("退票原因", reasons, -1, which -> {
            reason = reasons[which];
            iv.setContent(RETURN_TYPES[returnType] + " - " + reason);
            // The note shows only for the last entry, "其他原因"; index 3 of 4 shows it and index 0
            // hides it. Text typed earlier stays in the field and is still sent, because apply
            // reads it whether or not it shows.
            llReturnDesc.setVisibility(which == reasons.length - 1 ? View.VISIBLE : View.GONE);
        });
    }

    private void submit() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < refundable.size(); i++) {
            // Row i is refundable.get(i), since both were built in the same order.
            if (lv.isItemChecked(i)) ids.add(String.valueOf(refundable.get(i).getId()));
        }
        if (ids.isEmpty()) {
            ToastUtils.showTextToast("请选择退票乘客");
            return;
        }
        // A missing reason shows the toast and then reopens the reason picker.
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showTextToast("请选择退票原因");
            chooseReason();
            return;
        }
        ArrayList<BigPicActivity.Model> pictures = ninePicFragment.getItems();
        // With no pictures the request goes out at once with an empty certificate list.
        if (pictures.isEmpty()) {
            apply(ids, new ArrayList<>());
            return;
        }
        // The upload runs first, and the paths it returns become the certificates; a reply without
        // data or paths sends an empty list. apply runs only from onSuccess.
        DataManager.uploadAirImg(pictures).subscribe(new RxObserver<BaseResponseBean<ImgLoad>>(context, true) {
            @Override
            public void onSuccess(BaseResponseBean<ImgLoad> res) {
                apply(ids, res.getData() == null || res.getData().getUploadPath() == null ? new ArrayList<>() : res.getData().getUploadPath());
            }
        });
    }

    private void apply(List<String> ids, List<String> certificates) {
        // The note is trimmed, so whitespace alone is sent as an empty string.
        String desc = etTuiDesc.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderNo);
        map.put("passengerIds", TextUtils.join(",", ids));
        // tuipiaoType is returnType plus one; for example, involuntary (1) is sent as "2".
        map.put("tuipiaoType", String.valueOf(returnType + 1));
        map.put("reason", reason);
        map.put("desc", desc);
        // An empty certificate list joins to an empty string.
        map.put("certificates", TextUtils.join(",", certificates));
        if (!approveRules.getRules().isEmpty()) {
            map.put("approveid", approveRules.chosenId());
        }
        String json = AppUtils.getJson(map);
        // The JSON is signed with CommonRequestParams.getSign and sent together with
        // MyApplication.globalLoggedKey.
        RxRetrofitManager.getInstance().setTag("planeReturnApply").getApiService()
                .planeReturnApply(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<String>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<String>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<String> bean) {
                        // A relogin status goes to AppUtils.cxdl and stops here, leaving the form
                        // open.
                        if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, bean.getMsg(), bean.getAndDedicatedResult());
                            return;
                        }
                        ToastUtils.showTextToast("退票申请已提交");
                        Intent intent = new Intent(context, PlaneReturnDetailActivity.class);
                        // The returned data is the refund number when present; if it is empty, the
                        // order number is used instead.
                        intent.putExtra("orderNo", TextUtils.isEmpty(bean.getData()) ? orderNo : bean.getData());
                        startActivity(intent);
                        // Finishing this screen means back from the refund detail does not return
                        // to a form that has already been sent.
                        finish();
                    }
                });
    }
}
