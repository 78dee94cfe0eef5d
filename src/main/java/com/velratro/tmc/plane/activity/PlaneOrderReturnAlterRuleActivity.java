/*
 * Shows the refund, change and luggage rules for one flight fare passed in through the intent. The
 * fare arrives as a serialized route object read in initData(), and both the view setup in
 * initView() and the request in getPlaneNewRuleDatas() dereference it, so it must be read before
 * those run. Luggage and fare text is filled from the route object directly. Refund and change
 * tiers are fetched from the server and rendered by updateRule() into two lists, and each list
 * falls back to a text description when it has no items.
 */
package com.velratro.tmc.plane.activity;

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
import com.velratro.tmc.plane.bean.PlaneNewRuleBean;
import com.velratro.tmc.plane.bean.RoutesBean;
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

public class PlaneOrderReturnAlterRuleActivity extends BaseActivity {
    /**
     * Set once in initData() from the "routeBean" extra. Other methods dereference it without a
     * null check, so the launching code must supply that extra.
     */
    private RoutesBean routesBean;
    private ImageView ivReturn;
    private MyListView refundListView;
    private MyListView changeListView;
    private TextView tvRefundDesc;
    private TextView tvChangeDesc;
    private TextView tvLuggage;
    private TextView tvLuggageDetail;
    private TextView tvChangeCondition;
    private TextView tvDetail;

    /**
     * Kept as fields so the adapters outlive updateRule(). Each is created only when its list has
     * items; otherwise it stays null.
     */
    private CommonAdapter<PlaneNewRuleBean.RuleItem> refundAdapter;
    private CommonAdapter<PlaneNewRuleBean.RuleItem> changeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_order_return_alter_rule;
    }

    @Override
    protected void initData() {
        // A missing extra gives null here, which then fails in initView(). An extra of another
        // Serializable type fails at this cast.
        routesBean = (RoutesBean) getIntent().getSerializableExtra("routeBean");

    }


    @Override
    protected void findViews() {
        refundListView = findViewById(R.id.plane_rule_refund_lv);
        changeListView = findViewById(R.id.plane_rule_change_lv);
        tvRefundDesc = findViewById(R.id.tv_refund_desc);
        tvChangeDesc = findViewById(R.id.tv_change_desc);
        tvLuggage = findViewById(R.id.luggage_tv);
        tvLuggageDetail = findViewById(R.id.luggage_detail_tv);
        tvChangeCondition = findViewById(R.id.tv_change_condition);
        tvDetail = findViewById(R.id.tv_detail);
        ivReturn = findViewById(R.id.iv_return);
    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void initView() {
        tvLuggage.setText(routesBean.getIsluggage());
        // When the route has no luggage detail, the detail line is hidden rather than left blank.
        if (!TextUtils.isEmpty(routesBean.getLuggageDetail())) {
            tvLuggageDetail.setText(routesBean.getLuggageDetail());
            tvLuggageDetail.setVisibility(View.VISIBLE);
        } else {
            tvLuggageDetail.setVisibility(View.GONE);
        }
        // Without a class-code description, the label is built from the discount text; otherwise
        // it uses that description with a fixed substring removed. Both forms end with the ticket
        // price, so a price of 850 gives a label ending in ¥850.
        if (TextUtils.isEmpty(routesBean.getCodeDes())) {
            tvDetail.setText(routesBean.getDisdes() + ": 票面价¥" + routesBean.getPrice());
        } else {
            tvDetail.setText(routesBean.getCodeDes().replace("全价", "") + ": 票面价¥" + routesBean.getPrice());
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

    private void getPlaneNewRuleDatas() {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("language", "CN");
        parmas.put("carrierCode", routesBean.getCarriecode());
        parmas.put("classCode", routesBean.getCode());
        parmas.put("querydate", routesBean.getDeptdate());
        parmas.put("flightTime", routesBean.getDepttime());
        parmas.put("price", routesBean.getPrice());
        parmas.put("discount", routesBean.getDiscount());
        parmas.put("platform", routesBean.getPfrom());
        // The token is the stored user's id. If the stored user object is null, this line throws
        // before any request is sent.
        parmas.put("tokenId", String.valueOf(SpUtil.getObject(context, UserBean.class).getId()));
        // A null or empty rule id is sent as 0, while a non-numeric id throws
        // NumberFormatException here.
        parmas.put("ruleId", !TextUtils.isEmpty(routesBean.getFlightRuleId()) ? Long.parseLong(routesBean.getFlightRuleId()) : 0L);
        // The map is serialized to one JSON string. The same string is sent as the payload and
        // signed, so any change to the map also changes the signature.
        String bizData = AppUtils.dataToJson(parmas);
        // The request runs on the io scheduler and its result arrives on the main thread, which
        // updateRule() needs because it changes views.
        RxRetrofitManager.getInstance().getApiService().getPlaneNewRule(bizData, "xinglvand",CommonRequestParams.getSign(bizData), MyApplication.globalLoggedKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResponseBean<PlaneNewRuleBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<PlaneNewRuleBean> result) {
                        PlaneNewRuleBean ruleBean = result.getData();
                        // If the response has no data or no inner rule data, updateRule() is
                        // skipped, so neither the lists nor the fallback texts are filled.
                        if (ruleBean == null || ruleBean.getData() == null) return;
                        updateRule(ruleBean.getData());
                    }
                });
    }

    private void updateRule(PlaneNewRuleBean.RealData data) {
        List<PlaneNewRuleBean.RuleItem> refundList = data.getRefund();
        List<PlaneNewRuleBean.RuleItem> changeList = data.getListChange();
        // A null list and an empty list are treated alike: both hide the list view and show the
        // server's text description instead.
        if (refundList != null && refundList.size() > 0) {
            refundAdapter = new CommonAdapter<PlaneNewRuleBean.RuleItem>(this, refundList, R.layout.item_plane_new_rule_layout) {
                @Override
                public void convert(CommonViewHolder holder, PlaneNewRuleBean.RuleItem res, int position) {
                    // Amounts of exactly 0.0 and 100.0 get fixed labels instead of a price. Any
                    // other amount is shown per person with the double concatenated directly, so
                    // 50 renders as ¥50.0/人.
                    double price = res.getAmount();
                    if (price == 0.0) {
                        holder.setText(R.id.item_new_plane_rule_price_tv, "免费");
                    } else if (price == 100.0) {
                        holder.setText(R.id.item_new_plane_rule_price_tv, "只退税费");
                    } else {
                        holder.setText(R.id.item_new_plane_rule_price_tv, "¥" + price + "/人");
                    }
                    holder.setText(R.id.item_new_plane_rule_date_tv, res.getTitle());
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
                public void convert(CommonViewHolder holder, PlaneNewRuleBean.RuleItem res, int position) {
                    // Unlike the refund list, only 0.0 gets a fixed label here; 100.0 is shown as
                    // a price, ¥100.0/人.
                    double price = res.getAmount();
                    if (price == 0.0) {
                        holder.setText(R.id.item_new_plane_rule_price_tv, "免费");
                    } else {
                        holder.setText(R.id.item_new_plane_rule_price_tv, "¥" + price + "/人");
                    }
                    holder.setText(R.id.item_new_plane_rule_date_tv, res.getTitle());
                }
            };
            changeListView.setAdapter(changeAdapter);
        } else {
            tvChangeDesc.setVisibility(View.VISIBLE);
            changeListView.setVisibility(View.GONE);
            tvChangeDesc.setText(data.getChangeCn());
        }


        // The condition text does not depend on the change list above; it follows the boolean
        // flag. When the flag is false, a fixed message replaces the server's rule text.
        if (data.getChange()) {
            tvChangeCondition.setText(data.getChangeRule());
        } else {
            tvChangeCondition.setText("不支持签转");
        }


    }
}
