/*
 * Shows the refund and change rules for one selected flight cabin. initData reads the flight and
 * cabin beans from the launching intent, and both stay in fields that initView and the rule
 * request read later. initView fills the cabin-level text (luggage, fare label, rights for some
 * cabin codes), so it needs initData and findViews to have run first. getData then sends a signed
 * JSON request, and its callback passes the returned rule data to updateRule. updateRule fills the
 * refund and change sections, using either a list adapter or fallback text for each.
 */
package com.velratro.tmc.plane.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.adapter.CommonAdapter;
import com.velratro.tmc.adapter.CommonViewHolder;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.plane.bean.PlaneListBean;
import com.velratro.tmc.plane.bean.PlaneNewRuleBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.views.MyListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 退改签
 */
public class PlanTuiGaiQianActivity extends BaseActivity {

    /**
     * Banner that initView shows only when the cabin's proSource equals 1 and hides otherwise.
     */
    private TextView tvTopDesc;

    private MyListView refundListView, changeListView;
    private TextView tvRefundDesc, tvChangeDesc, tvLuggage, tvLuggageDetail, tvChangeCondition, tvDetail;
    private ImageView ivReturn;

    /**
     * Flight-level bean taken from the intent extra "mBean". It supplies the carrier, date and
     * time for the rule request.
     */
    private PlaneListBean mBean;
    /**
     * Cabin-level bean taken from the intent extra "cangweiBean". It drives most of initView and
     * supplies the class code, price, discount and platform for the request.
     */
    private PlaneListBean.CangweisBean cwBean;
    /**
     * Rights label and value views. initView makes them visible only for the cabin codes N, C and
     * S.
     */
    private TextView cpqy, cpqyn;

    /**
     * Adapters are created in updateRule only when the matching list from the server is non-empty.
     */
    private CommonAdapter<PlaneNewRuleBean.RuleItem> refundAdapter, changeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_tui_gai_qian;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mBean = (PlaneListBean) intent.getSerializableExtra("mBean");
        cwBean = (PlaneListBean.CangweisBean) intent.getSerializableExtra("cangweiBean");
    }

    @Override
    protected void findViews() {
        tvTopDesc = (TextView) findViewById(R.id.top_desc);

        refundListView = (MyListView) findViewById(R.id.plane_rule_refund_lv);
        changeListView = (MyListView) findViewById(R.id.plane_rule_change_lv);
        tvRefundDesc = (TextView) findViewById(R.id.tv_refund_desc);
        tvChangeDesc = (TextView) findViewById(R.id.tv_change_desc);
        tvLuggage = (TextView) findViewById(R.id.luggage_tv);
        tvLuggageDetail = (TextView) findViewById(R.id.luggage_detail_tv);
        tvChangeCondition = (TextView) findViewById(R.id.tv_change_condition);
        tvDetail = (TextView) findViewById(R.id.tv_detail);
        ivReturn = (ImageView) findViewById(R.id.iv_return);
        cpqyn = (TextView) findViewById(R.id.cpqyn);
        cpqy = (TextView) findViewById(R.id.cpqy);
    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void initView() {
        // proSource is checked for null before it is compared, so a missing value hides the banner
        // instead of failing on unboxing.
        if (cwBean.getProSource() != null && cwBean.getProSource() == 1)
            tvTopDesc.setVisibility(View.VISIBLE);
        else
            tvTopDesc.setVisibility(View.GONE);

        tvLuggage.setText(cwBean.getIsluggage());

        // An empty or null luggage detail hides its view, so no blank line is left under the
        // luggage text.
        if (!TextUtils.isEmpty(cwBean.getLuggageDetail())) {
            tvLuggageDetail.setText(cwBean.getLuggageDetail());
            tvLuggageDetail.setVisibility(View.VISIBLE);
        } else {
            tvLuggageDetail.setVisibility(View.GONE);
        }

        // The fare label prefers codeDes with "全价" removed and falls back to disdes. For example,
        // codeDes "经济舱全价" and price 1200 give "经济舱: 票面价¥1200".
        if (TextUtils.isEmpty(cwBean.getCodeDes()))
            tvDetail.setText(cwBean.getDisdes() + ": 票面价¥" + cwBean.getPrice());
        else
            tvDetail.setText(cwBean.getCodeDes().replace("全价", "") + ": 票面价¥" + cwBean.getPrice());
        // For other cabin codes the two rights views keep whatever visibility the layout gives
        // them. An empty rights string is written as "" rather than left unset.
        if ("N".equals(cwBean.getCode()) || "C".equals(cwBean.getCode()) || "S".equals(cwBean.getCode())) {
            cpqyn.setVisibility(View.VISIBLE);
            cpqy.setVisibility(View.VISIBLE);
            cpqy.setText(StringUtils.isNotEmpty(cwBean.getRights()) ? cwBean.getRights() : "");
        }

    }

    @Override
    protected void initListener() {
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void getData() {
        getPlaneNewRuleDatas();
    }

    /**
     * 新版退改签
     */
    private void getPlaneNewRuleDatas() {
        // Request fields for the rule lookup, combining flight data from mBean and cabin data from
        // cwBean.
        Map<String, Object> map = new HashMap<>();
        map.put("language", "CN");
        map.put("carrierCode", mBean.getCarriecode());
        map.put("classCode", cwBean.getCode());
        map.put("querydate", mBean.getDeptdate());
        map.put("flightTime", mBean.getDepttime());
        map.put("price", cwBean.getPrice());
        map.put("discount", cwBean.getDiscount());
        map.put("platform", cwBean.getPfrom());
        // The token is the id of the UserBean stored through SpUtil, sent as a string.
        map.put("tokenId", String.valueOf(SpUtil.getObject(context, UserBean.class).getId()));

        // The same JSON string is both sent and signed, so the map must be complete before this
        // line or the signature would not match the payload.
        String json = AppUtils.dataToJson(map);
        // The request runs on the IO scheduler and the result is observed on the main thread,
        // because updateRule changes views.
        RxRetrofitManager.getInstance()
                .getApiService()
                .getPlaneNewRule(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResponseBean<PlaneNewRuleBean>>(PlanTuiGaiQianActivity.this, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<PlaneNewRuleBean> value) {
                        // The rule data is nested two levels deep. If either level is null,
                        // updateRule is skipped and the screen keeps its initial layout state.
                        PlaneNewRuleBean bean = value.getData();
                        if (bean != null) {
                            PlaneNewRuleBean.RealData beanInfo = bean.getData();
                            if (beanInfo != null) {
                                updateRule(beanInfo);
                            }
                        }
                    }
                });

    }

    /**
     * Fills the refund section and the change section independently. Each gets a list when the
     * server sends items, or otherwise a hidden list and a visible text view holding the server's
     * summary string. It then sets the change-condition text.
     */
    private void updateRule(PlaneNewRuleBean.RealData data) {
        List<PlaneNewRuleBean.RuleItem> refundList = data.getRefund();
        List<PlaneNewRuleBean.RuleItem> changeList = data.getListChange();
        if (refundList != null && refundList.size() > 0) {
            refundAdapter = new CommonAdapter<PlaneNewRuleBean.RuleItem>(this, refundList, R.layout.item_plane_new_rule_layout) {
                @Override
                public void convert(CommonViewHolder helper, PlaneNewRuleBean.RuleItem item, int position) {
                    // The refund price label has three cases: 0 gives "免费", exactly 100.0 gives
                    // "只退税费", and any other value is formatted by double concatenation, so 35.5
                    // gives "¥35.5/人".
                    double price = item.getAmount();
                    if (price == 0.0f) {
                        helper.setText(R.id.item_new_plane_rule_price_tv, "免费");
                    } else if (price == 100.0) {
                        helper.setText(R.id.item_new_plane_rule_price_tv, "只退税费");
                    } else {
                        helper.setText(R.id.item_new_plane_rule_price_tv, "¥" + price + "/人");
                    }
                    helper.setText(R.id.item_new_plane_rule_date_tv, item.getTitle());
                }
            };
            refundListView.setAdapter(refundAdapter);
        } else {
            tvRefundDesc.setVisibility(View.VISIBLE);
            refundListView.setVisibility(View.GONE);
            tvRefundDesc.setText(data.getRefundCn());
        }

        if (changeList != null && changeList.size() > 0) {
            changeAdapter = new CommonAdapter<PlaneNewRuleBean.RuleItem>(this, changeList, R.layout.item_plane_new_rule_layout) {
                @Override
                public void convert(CommonViewHolder helper, PlaneNewRuleBean.RuleItem item, int position) {
                    // Unlike the refund list, this list has no special case for 100, so 100.0 is
                    // shown as "¥100.0/人".
                    double price = item.getAmount();
                    if (price == 0.0) {
                        helper.setText(R.id.item_new_plane_rule_price_tv, "免费");
                    } else {
                        helper.setText(R.id.item_new_plane_rule_price_tv, "¥" + price + "/人");
                    }
                    helper.setText(R.id.item_new_plane_rule_date_tv, item.getTitle());
                }
            };
            changeListView.setAdapter(changeAdapter);
        } else {
            tvChangeDesc.setVisibility(View.VISIBLE);
            changeListView.setVisibility(View.GONE);
            tvChangeDesc.setText(data.getChangeCn());
        }

        // When the flag is false the server's change rule text is ignored and a fixed message is
        // shown.
        if (data.getChange())
            tvChangeCondition.setText(data.getChangeRule());
        else
            tvChangeCondition.setText("不支持签转");
    }


}
