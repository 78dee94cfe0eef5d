package net.my.lib.view;

import android.content.Context;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.AttributeSet;

/**
 * 带有遮罩状态监听接口的CollapsingToolbarLayout
 */
public class SXCollapsingToolbarLayout extends CollapsingToolbarLayout {
    private OnScrimsListener mListener;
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
        // The animate argument is ignored, so every scrim change animates.
        super.setScrimsShown(shown, true);
    }

    /**
     * This field is never assigned here, so it stays false.
     */
    public boolean isScrimsShown() {
        return isScrimsShown;
    }

    /**
     * The listener is stored but nothing in this class calls it.
     */
    public void setOnScrimsListener(OnScrimsListener listener) {
        mListener = listener;
    }

    public interface OnScrimsListener {
        void onScrimsStateChange(boolean isShow);
    }
}
