/*
 * Shows the success screen after a train account is bound or revised. initData reads the
 * isfromRevise extra, initView looks up the title, message and book row, and setViews picks the
 * wording from that flag. setViews therefore needs both other steps to have run first. Tapping the
 * book row opens TrainQueryActivity and closes this screen.
 */
package com.velratro.tmc.train.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.views.TitleView;

/**
 * 绑定火车账号Success界面
 */

public class BindingTrainSuccessActivity extends BaseActivity {
    private boolean fromRevise;
    private TitleView titleView;
    private TextView tvDesc;
    private LinearLayout llBook;

    @Override
    protected void initData() {
        // A missing extra reads as false, so the bind wording is the default.
        fromRevise = getIntent().getBooleanExtra("isfromRevise", false);
    }

    @Override
    protected void initView() {
        titleView = (TitleView) findViewById(R.id.train_title);
        tvDesc = (TextView) findViewById(R.id.tv_success);
        llBook = (LinearLayout) findViewById(R.id.train_binding_to_book);
        llBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BindingTrainSuccessActivity.this,TrainQueryActivity.class));
                // finish removes this screen, so Back from the query screen does not return to it.
                finish();
            }
        });
    }

    @Override
    protected void setViews() {
        // true gives the revise wording, false gives the bind wording, for both title and message.
        if (fromRevise) {
            titleView.setTitle("修改成功");
            tvDesc.setText("账号修改成功");
        } else {
            titleView.setTitle("绑定成功");
            tvDesc.setText("账号绑定成功");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_train_success;
    }

}
