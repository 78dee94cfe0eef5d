package com.velratro.tmc.common;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;

/**
 * Shown for a service that is not open yet (e.g. flight status): a title bar and a notice.
 */
public class WaitForOpenActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_for_open;
    }

    /**
     * The layout holds the whole page, so there is no data or view to set up.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setViews() {
    }
}
