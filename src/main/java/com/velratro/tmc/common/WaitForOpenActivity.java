package com.velratro.tmc.common;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.views.NewTitleView;

/**
 * Shown for a service that is not open yet (e.g. flight status): a title bar and a notice.
 */
public class WaitForOpenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        NewTitleView titleView = new NewTitleView(this);
        titleView.setTitle("敬请期待");
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView notice = new TextView(this);
        notice.setText("该功能暂未开通，敬请期待");
        notice.setTextColor(Color.parseColor("#999999"));
        notice.setGravity(Gravity.CENTER);
        root.addView(notice, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
    }
}
