/*
 * Dialog views get a fixed 200 ms animation: opening slides the view up from one full view height
 * below its place, or scales it from 80 % to full size about its centre while fading in, and
 * closing runs the reverse. Only the closing animations go through start, which keeps the end
 * frame and tells the caller when the animation ends, so the caller can remove the dialog after
 * its view has gone.
 */
package net.my.lib.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Open and close animations of the lib dialogs: sliding from the bottom, or scaling in the centre.
 */
public class AnimationUtil {

    /**
     * Length in milliseconds of every animation here.
     */
    private static final long DURATION = 200;

    /**
     * Called once a closing animation has ended.
     */
    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    public static void showDialogFromBottom(View view) {
        // Y runs from 1 (one view height below) to 0 (its own place), measured relative to the
        // view itself.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }

    public static void showDialogFromCenter(View view) {
        // true makes the scale and fade share one interpolator and so move in step.
        AnimationSet set = new AnimationSet(true);
        // Scales from 0.8 to 1 about the view's centre point (0.5, 0.5).
        set.addAnimation(new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(DURATION);
        view.startAnimation(set);
    }

    public static void closeDialogFromBottom(View view, OnAnimationEndListener listener) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(DURATION);
        start(view, animation, listener);
    }

    public static void closeDialogFromCenter(View view, OnAnimationEndListener listener) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        start(view, set, listener);
    }

    private static void start(View view, Animation animation, final OnAnimationEndListener listener) {
        // Keeps the last frame after the end, so the closed view stays off screen or transparent
        // until the caller hides it instead of jumping back.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener may be null; the animation then just runs.
                if (listener != null) listener.onAnimationEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
