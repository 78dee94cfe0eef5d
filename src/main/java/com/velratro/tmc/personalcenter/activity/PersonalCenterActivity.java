package com.velratro.tmc.personalcenter.activity;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.index.fragment.PersionalFragment;

/**
 * The personal center as a screen of its own (opened from the home menu): it shows the same page
 * as the "我的" tab of the home screen, PersionalFragment.
 */
public class PersonalCenterActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // After the activity is recreated, the fragment manager restores the tagged fragment. The
        // tag check keeps a second copy from being added.
        if (getSupportFragmentManager().findFragmentByTag(PersionalFragment.class.getSimpleName()) == null) {
            replaceFragment(R.id.personal_center_container, PersionalFragment.newInstance(), PersionalFragment.class.getSimpleName());
        }
    }

    @Override
    protected void setViews() {
    }
}
