/*
 * Shows PostedShowMsgFragment alone inside the card_living_show_layout container, with the base
 * context replaced by AppUtils.getConfigurationContext before the activity is set up.
 */
package com.velratro.tmc.livinglaw;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.AppUtils;

/**
 * 自己调试的页面，框出子页面的大小和内容
 */
public class DebugLivingShowActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_living_show);

        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of losing it if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(
                R.id.card_living_show_layout,
                PostedShowMsgFragment.newInstance(),
                PostedShowMsgFragment.class.getSimpleName()
        ).commitAllowingStateLoss();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.getConfigurationContext(newBase));
    }
}
