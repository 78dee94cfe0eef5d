/*
 * Debug screen that places one BannerXFragment for each BannerType except index into four
 * containers of its layout. All the work happens in initView after super.initView; initData and
 * getData do nothing, and createPresenter returns null rather than a list.
 */
package com.velratro.tmc.debug;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.contract.BannerType;
import com.velratro.tmc.views.bannerx.BannerXFragment;

import java.util.ArrayList;

public class DebugBannerXActivity extends MvpActivity {
    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_banner_x;
    }

    @Override
    protected void initView() {
        super.initView();
        // All four calls pass the same tag, the class's simple name, so only the container id
        // tells the fragments apart.
        replaceFragment(R.id.debug_card_banner_x_air, BannerXFragment.newInstance(BannerType.air), BannerXFragment.class.getSimpleName());
        replaceFragment(R.id.debug_card_banner_x_train, BannerXFragment.newInstance(BannerType.train), BannerXFragment.class.getSimpleName());
        replaceFragment(R.id.debug_card_banner_x_hotel, BannerXFragment.newInstance(BannerType.hotel), BannerXFragment.class.getSimpleName());
        replaceFragment(R.id.debug_card_banner_x_interneed, BannerXFragment.newInstance(BannerType.interneed), BannerXFragment.class.getSimpleName());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getData() {

    }
}
