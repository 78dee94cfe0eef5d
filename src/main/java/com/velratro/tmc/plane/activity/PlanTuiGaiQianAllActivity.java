/*
 * Fills a shared flight-rule layout with the refund, change and luggage texts handed over by the
 * caller. initData copies the four extras into fields, and initView, which relies on them already
 * being set, hides the layout parts this screen has no data for. It then writes each text, falling
 * back to a fixed notice when an extra is missing or empty.
 */
package com.velratro.tmc.plane.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;

/**
 * Refund, change and luggage rules of a booked flight, given as ready texts (extras "tuipiao",
 * "gaiqian", "luggageContent", "luggageDesc" from the order's flight card). Uses the layout of
 * {@link PlanTuiGaiQianActivity}; its per-fee lists and cabin lines stay hidden here.
 */
public class PlanTuiGaiQianAllActivity extends BaseActivity {

    /**
     * Each field is null when its extra is absent; initView then shows the fallback notice
     * instead.
     */
    private String tui;
    private String gai;
    private String luggageContent;
    private String luggageDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_tui_gai_qian;
    }

    @Override
    protected void initData() {
        tui = getIntent().getStringExtra("tuipiao");
        gai = getIntent().getStringExtra("gaiqian");
        luggageContent = getIntent().getStringExtra("luggageContent");
        luggageDesc = getIntent().getStringExtra("luggageDesc");
    }

    @Override
    protected void initView() {
        // Every view is reached through hide and setText, which skip ids not found in the layout
        // instead of throwing.
        hide(R.id.top_desc);
        hide(R.id.plane_rule_refund_lv);
        hide(R.id.plane_rule_change_lv);
        hide(R.id.tv_detail);
        hide(R.id.cpqy);
        hide(R.id.cpqyn);
        setText(R.id.tv_refund_desc, TextUtils.isEmpty(tui) ? "以航司规定为准" : tui);
        setText(R.id.tv_change_desc, TextUtils.isEmpty(gai) ? "以航司规定为准" : gai);
        // The change condition has no extra of its own and always gets the fallback notice.
        setText(R.id.tv_change_condition, "以航司规定为准");
        setText(R.id.luggage_tv, TextUtils.isEmpty(luggageContent) ? "以航司规定为准" : luggageContent);
        TextView detail = findViewById(R.id.luggage_detail_tv);
        if (detail != null) {
            // The detail line is hidden when the description is empty or null. setText(null) then
            // just leaves the TextView empty.
            detail.setVisibility(TextUtils.isEmpty(luggageDesc) ? View.GONE : View.VISIBLE);
            detail.setText(luggageDesc);
        }
        View back = findViewById(R.id.iv_return);
        if (back != null) {
            // The back arrow only closes this screen; nothing is returned to the caller.
            back.setOnClickListener(v -> finish());
        }
    }

    @Override
    protected void setViews() {
    }

    private void hide(int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private void setText(int id, CharSequence text) {
        TextView view = findViewById(id);
        if (view != null) {
            view.setText(text);
        }
    }
}
