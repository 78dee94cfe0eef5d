package com.velratro.tmc.utils;

import com.velratro.tmc.views.GlideImageLoad;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

/**
 * The look of the app's image banners: dots at the bottom centre, images through Glide, turning
 * every 3 seconds.
 */
public class BannerUtil {

    private BannerUtil() {
    }

    public static void setBannerSettings(Banner banner) {
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new GlideImageLoad());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // The delay is in milliseconds, so 3000 gives the 3-second turn.
        banner.setDelayTime(3000);
    }
}
