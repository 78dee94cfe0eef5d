/*
 * A NestedScrollView that takes over vertical drags from nested children. On touch-down it records
 * the raw touch point and the touch slop, and on each move it claims the gesture once the vertical
 * distance passes that slop.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Description：解决嵌套RecyclerView导致的滑动冲突问题
 */
public class RVNestedScrollView extends NestedScrollView {
    private int mTouchSlop;
    private int mDownX;
    private int mDownY;

    public RVNestedScrollView(Context context) {
        super(context);
    }

    public RVNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RVNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates stay fixed while this view's content scrolls, so the
                // distance is measured from a stable origin.
                mDownX = (int) ev.getRawX();
                mDownY = (int) ev.getRawY();
                mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Vertical movement beyond the touch slop is intercepted by the scroll view, taking
                // the gesture from the nested RecyclerView. Horizontal movement is not checked.
                if (Math.abs(moveY - mDownY) > mTouchSlop) {
                    return true;
                }
        }
        // Down events and small moves still go to NestedScrollView, which needs them to track its
        // own drag state.
        return super.onInterceptTouchEvent(ev);
    }

}
