/*
 * Stateless helpers that start view animations of the same length. The show methods start their
 * animation and return. The close methods go through start, which keeps the final frame and calls
 * the listener once the animation ends, so the caller learns when the view has reached its closed
 * state.
 */
package com.velratro.tmc.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Open and close animations of the dialogs: sliding from the bottom or scaling from the centre.
 */
public class AnimationUtil {

    /**
     * Length of every animation here, in milliseconds.
     */
    private static final long DURATION = 250;

    private AnimationUtil() {
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    public static void showDialogFromBottom(View view) {
        // Y moves from one full view height below its place to its place, so the view slides up
        // into position.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }

    public static void closeDialogFromBottom(View view, OnAnimationEndListener listener) {
        // The reverse move: from its place down by one full view height.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(DURATION);
        start(view, animation, listener);
    }

    public static void showDialogFromCenter(View view) {
        view.startAnimation(center(0, 1));
    }

    public static void closeDialogFromCenter(View view, OnAnimationEndListener listener) {
        start(view, center(1, 0), listener);
    }

    private static Animation center(float from, float to) {
        // Passing true makes the scale and alpha children share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        // The pivot is half the view's width and height, its centre; from 0 to 1 grows the view,
        // from 1 to 0 shrinks it.
        set.addAnimation(new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f));
        // The same from and to drive the alpha, so the view fades in step with the scaling.
        set.addAnimation(new AlphaAnimation(from, to));
        set.setDuration(DURATION);
        return set;
    }

    private static void start(View view, Animation animation, final OnAnimationEndListener listener) {
        // fillAfter keeps the end transform after the animation, so a closed view stays shrunk or
        // off-screen instead of jumping back.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener may be null; the animation then just ends.
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
