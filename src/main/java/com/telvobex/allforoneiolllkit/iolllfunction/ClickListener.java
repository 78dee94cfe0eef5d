package com.telvobex.allforoneiolllkit.iolllfunction;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes on one click and ignores the clicks that follow it within
 * MIN_CLICK_INTERVAL ms, so a double tap does not start the same action twice.
 */
public class ClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 500;

    public interface OneClickListener {
        void onClick(View view);
    }

    private final OneClickListener listener;
    /**
     * -1 marks that no click has happened yet, so the very first click always passes.
     */
    private long lastClickTime = -1;

    public ClickListener(OneClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // elapsedRealtime only moves forward, so changing the wall clock cannot block or free
        // clicks.
        long now = SystemClock.elapsedRealtime();
        // Ignored clicks do not move lastClickTime. A click 500 ms or more after the last one that
        // passed goes through.
        if (lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
