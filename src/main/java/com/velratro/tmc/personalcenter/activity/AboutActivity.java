package com.velratro.tmc.personalcenter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.utils.AppUtils;

public class AboutActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        TextView about_version = (TextView) findViewById(R.id.about_version);
        // The version name comes from AppUtils for this context and is prefixed with a Chinese
        // label.
        about_version.setText("版本号 " + AppUtils.getVersionName(this));

        TextView bah = (TextView) findViewById(R.id.bah);
        SpannableStringBuilder builder = new SpannableStringBuilder("Copyright © 2025-2026 云帆科技 a.example版权所有\n备案编号：京ICP备12345678号-1");
        // Indices 46..62 cover the registration number on the second line
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#5a57cb")), 46, 62, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Both spans cover the same character range, so the colored text is exactly the tappable
        // text.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn"));// 设置意图对象 并携带uri路径
                startActivity(intent);
            }
        }, 46, 62, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would not respond.
        bah.setMovementMethod(LinkMovementMethod.getInstance());
        bah.setText(builder);
    }

    /**
     * No-op; all of this screen's setup happens in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void setViews() {

    }
}
