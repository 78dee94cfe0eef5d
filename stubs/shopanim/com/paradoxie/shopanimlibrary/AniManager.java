// Stand-in for shopanimlibrary's com.paradoxie.shopanimlibrary.AniManager: flies a view across the
// activity's window from one window location to another (an "added to cart" throw: straight
// across, falling faster as it goes), above everything else, then takes it away, telling its
// AnimListener when the flight begins and ends.
package com.paradoxie.shopanimlibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

public class AniManager {

    public interface AnimListener {
        void setAnimBegin(AniManager aniManager);

        void setAnimEnd(AniManager aniManager);
    }

    private static final long DURATION_MS = 800;

    private AnimListener listener;

    public void setOnAnimListener(AnimListener listener) {
        this.listener = listener;
    }

    /**
     * Puts view at startLocation (window x, y) and moves it to endLocation. The flight starts on the
     * next frame, so a listener set right after this call still hears its beginning.
     */
    public void setAnim(Activity activity, final View view, int[] startLocation, int[] endLocation) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final FrameLayout layer = new FrameLayout(activity);
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        view.setX(startLocation[0]);
        view.setY(startLocation[1]);

        ObjectAnimator across = ObjectAnimator.ofFloat(view, View.X, startLocation[0], endLocation[0]);
        across.setInterpolator(new LinearInterpolator());
        ObjectAnimator down = ObjectAnimator.ofFloat(view, View.Y, startLocation[1], endLocation[1]);
        down.setInterpolator(new AccelerateInterpolator());
        final AnimatorSet flight = new AnimatorSet();
        flight.playTogether(across, down);
        flight.setDuration(DURATION_MS);
        flight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) listener.setAnimBegin(AniManager.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                layer.removeView(view);
                decor.removeView(layer);
                if (listener != null) listener.setAnimEnd(AniManager.this);
            }
        });
        layer.post(new Runnable() {
            @Override
            public void run() {
                flight.start();
            }
        });
    }
}
