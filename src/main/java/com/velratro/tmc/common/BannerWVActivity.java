package com.velratro.tmc.common;

/**
 * A web page opened from a banner or a settings link: the address comes as "imgUrl" and the
 * title as "imgTitle"; otherwise it is shown like WebActivity.
 */
public class BannerWVActivity extends WebActivity {

    @Override
    protected void initData() {
        // super.initData runs first, so these extras replace whatever it put in url and title.
        super.initData();
        url = getIntent().getStringExtra("imgUrl");
        title = getIntent().getStringExtra("imgTitle");
    }
}
