/*
 * Pull-to-refresh container that stops claiming a touch gesture once the finger has moved sideways
 * past the system touch slop and further than it moved vertically, so horizontally scrolling
 * children keep getting the move events. All other gestures fall through to the stock interception
 * logic.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float startX, startY;
    /**
     * Set on the first qualifying horizontal move and held for the rest of the gesture. It is
     * cleared on the next down or on cancel, not on up.
     */
    private boolean mIsViewDragger; //用来标示是否在这一次的事件处理中将这个事件切换称为view_drag

    public MySwipeRefreshLayout(Context context) {
        super(context);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                mIsViewDragger = false;//初始化判断是否切换成view_drag
                break;
            case MotionEvent.ACTION_MOVE:
                //如果已经切换成view_drag，不拦截，交给子View处理
                if (mIsViewDragger) {
                    return false;
                } else {
                    final float endX = ev.getX();
                    final float endY = ev.getY();
                    final float distanceX = Math.abs(startX - endX);
                    final float distanceY = Math.abs(startY - endY);
                    // With a slop of 8 px, a move of dx=20, dy=5 passes both tests, but dx=20,
                    // dy=30 does not and is left to the parent class.
                    if (distanceX > mTouchSlop &&  distanceX > distanceY) {//如果X轴位移大于最小位移量，并且比Y轴位移大，证明在左右滑动
                        mIsViewDragger = true;
                        return false;
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL: {
                mIsViewDragger = false;//在事件取消后，重置状态
            }
            break;
        }
        return super.onInterceptTouchEvent(ev);
    }



}
