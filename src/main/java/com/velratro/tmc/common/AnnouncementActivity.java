/*
 * Screen that only shows activity_announcement, with its base context wrapped by
 * AppUtils.getConfigurationContext.
 */
package com.velratro.tmc.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.AppUtils;

public class AnnouncementActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the wrapped context is already in place when
        // the layout is inflated.
        super.attachBaseContext(AppUtils.getConfigurationContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);

    }
}
