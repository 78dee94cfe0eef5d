/*
 * LoadSir callback that shows the loading layout with two counter-rotating images, and keeps taps
 * on it from causing a reload.
 */
package com.velratro.tmc.common.loadSirCallback;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.velratro.tmc.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Description:显示加载loading的页面
 */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }

    @Override
    public boolean getSuccessVisible() {
        return super.getSuccessVisible();
    }


    /**
     * Returning true marks the tap as handled, so LoadSir does not pass it on to the page's reload
     * listener.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        // The logo turns clockwise and the center image counter-clockwise, one full turn per 2000
        // ms at constant speed; 1000 repeats after the first run gives about 2002 s of motion.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view.findViewById(R.id.iv_loading_logo), "rotation", 0f, 360f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(1000);
        animator.setDuration(2000).start();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view.findViewById(R.id.iv_loading_center), "rotation", 0f, -360f);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.setRepeatCount(1000);
        animator1.setDuration(2000).start();
    }
}
