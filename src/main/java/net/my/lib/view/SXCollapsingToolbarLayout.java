/*
 * Extends CollapsingToolbarLayout so that scrim changes always animate and are reported to a
 * single registered listener. The last requested state is cached in a flag, which both gates the
 * callback and backs isScrimsShown().
 */
package net.my.lib.view;

import android.content.Context;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.AttributeSet;

/**
 * 带有遮罩状态监听接口的CollapsingToolbarLayout
 */
public class SXCollapsingToolbarLayout extends CollapsingToolbarLayout {
    private OnScrimsListener mListener;
    /**
     * Starts false, so a first request to hide the scrim triggers no callback.
     */
    private boolean isScrimsShown;

    public SXCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public SXCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SXCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 始终以动画方式切换遮罩
    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // The caller's animate flag is ignored, and the superclass is always asked to animate.
        super.setScrimsShown(shown, true);
        // Notifies only on a real change, so repeated calls with the same value stay silent.
        if (isScrimsShown != shown) {
            isScrimsShown = shown;
            if (mListener != null) {
                mListener.onScrimsStateChange(shown);
            }
        }
    }

    /**
     * Returns the scrim state last passed to setScrimsShown.
     */
    public boolean isScrimsShown() {
        return isScrimsShown;
    }

    /**
     * The listener is called whenever the scrim state changes.
     */
    public void setOnScrimsListener(OnScrimsListener listener) {
        mListener = listener;
    }

    public interface OnScrimsListener {
        void onScrimsStateChange(boolean isShow);
    }
}
