package com.velratro.tmc.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * Shows its adapter's items one at a time, each scrolling up into view every few seconds.
 */
public class MarqueeView extends ViewFlipper {

    /**
     * Each item stays 3000 ms, of which 500 ms is the slide.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIMATION_DURATION = 500;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Slides in from one own height below (y 1 to 0) and out one height up (y 0 to -1), so
        // items move upward.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIMATION_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIMATION_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Replaces the shown items with the adapter's and starts scrolling when there is more than
     * one.
     */
    public void setAdapter(MultiItemTypeAdapter<?> adapter) {
        // Stopped and cleared first, so a second call replaces the items instead of adding to
        // them.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i);
            // Items no delegate accepts are skipped, so the child count can be below
            // adapter.getCount().
            if (view != null) {
                addView(view);
            }
        }
        // A single item stays still; the flipper only runs with two or more.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
