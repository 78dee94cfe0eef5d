/*
 * Slides a bottom view vertically with 300 ms linear animations. The constructor records the
 * view's Y as its resting position. show animates from the current Y back to that position, and
 * hide animates to that position plus the view's height. For example, a resting Y of 1000 and a
 * height of 120 give a hidden Y of 1120.
 */
package com.velratro.tmc.utils.behaviors;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 底部view的显示/隐藏动画
 */

public class BottomViewAnim implements IBehaviorAnim {

    private View mBottomView;
    /**
     * Captured once in the constructor, so later layout moves don't change where show returns to.
     */
    private float bottomViewOriginalY;

    public BottomViewAnim(View bottomView) {
        mBottomView = bottomView;
        bottomViewOriginalY = bottomView.getY();
    }

    @Override
    public void show() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(mBottomView.getY(),bottomViewOriginalY);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mBottomView.setY(value);
            }
        });
        valueAnimator.start();
    }

    @Override
    public void hide() {
        // Both animations start from the current Y, so a reversal partway through continues
        // smoothly from where the view is.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(mBottomView.getY(),bottomViewOriginalY + mBottomView.getHeight());
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mBottomView.setY(value);
            }
        });
        valueAnimator.start();
    }

}
