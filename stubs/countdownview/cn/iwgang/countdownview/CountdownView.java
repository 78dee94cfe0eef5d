// Stand-in for iwgang CountdownView's cn.iwgang.countdownview.CountdownView: a TextView that counts
// down from the time given to start (milliseconds), showing what is left as mm:ss (HH:mm:ss from
// an hour up), telling its interval listener each time the interval has passed and its end
// listener when it reaches zero.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Extends TextView and shows the remaining time through setText, unlike the library's
 * CountdownView, which extends View and draws its time fields itself.
 */
public class CountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }

    private static final long TICK_MS = 1000;

    private long endAt;
    private boolean running;
    private long interval;
    private long lastIntervalAt;
    private OnCountdownIntervalListener intervalListener;
    private OnCountdownEndListener endListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long now = SystemClock.elapsedRealtime();
            long remain = Math.max(0, endAt - now);
            show(remain);
            if (remain == 0) {
                running = false;
                if (endListener != null) endListener.onEnd(CountdownView.this);
                return;
            }
            if (intervalListener != null && interval > 0 && now - lastIntervalAt >= interval) {
                lastIntervalAt = now;
                intervalListener.onInterval(CountdownView.this, remain);
            }
            postDelayed(this, Math.min(nextStep(), remain));
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    /**
     * Only TextView reads attrs here, so no countdown attributes apply. The library reads its own
     * attributes from them to pick which time fields show and how they look.
     */
    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts counting down from millis, dropping any countdown running. */
    public void start(long millis) {
        removeCallbacks(tick);
        long now = SystemClock.elapsedRealtime();
        endAt = now + Math.max(0, millis);
        lastIntervalAt = now;
        running = true;
        show(Math.max(0, millis));
        if (millis <= 0) {
            post(tick);
        } else {
            postDelayed(tick, Math.min(nextStep(), millis));
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.interval = interval;
        this.intervalListener = listener;
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.endListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(tick);
            post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    private long nextStep() {
        return intervalListener != null && interval > 0 ? Math.min(TICK_MS, interval) : TICK_MS;
    }

    private void show(long remain) {
        long seconds = (remain + 999) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        long secs = seconds % 60;
        setText(hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%02d:%02d", minutes, secs));
    }
}
