package com.velratro.tmc.personalcenter.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.velratro.tmc.index.fragment.PersionalFragment;

/**
 * The personal center as a screen of its own (opened from the home menu): it shows the same page
 * as the "我的" tab of the home screen, PersionalFragment.
 */
public class PersonalCenterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), PersionalFragment.newInstance(), PersionalFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }
}
