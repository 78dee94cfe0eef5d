/*
 * Hides a CoordinatorLayout child as nested content scrolls toward its end and shows it again on
 * scrolling back. It also shows the child when the RecyclerView inside a SmartRefreshLayout comes
 * to rest. The actual movement is delegated to a BottomViewAnim created on the first nested
 * scroll. isHide tracks the current state, so each animation starts only when the state changes.
 * from() fetches this behavior from a view's layout params.
 */
package com.velratro.tmc.utils.behaviors;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 类描述：自定义滚动行为
 */

public class CustomScrollBehavior extends CoordinatorLayout.Behavior<View> implements IBehaviorAnim {

    /**
     * The animator is created on the first nested scroll, so show and hide do nothing before the
     * user has scrolled.
     */
    private boolean isInit = true;
    private IBehaviorAnim behaviorAnim;
    /**
     * This shared flag keeps show and hide in step across the scroll callbacks, the idle listener
     * and the public methods.
     */
    private boolean isHide;
    private int mTotalScrollY;
    /**
     * This listener is only registered after onStartNestedScroll has created behaviorAnim, so it
     * never sees a null animator.
     */
    private final RecyclerView.OnScrollListener mIdleShowListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (isHide) {
                    behaviorAnim.show();
                    isHide = false;
                }
            }
        }
    };
    public CustomScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        if(isInit){
            behaviorAnim = new BottomViewAnim(child);
            isInit=false;
        }
        // A value of 2 is the vertical scroll axis, so only vertical nested scrolls are tracked.
        if (nestedScrollAxes == 2) { // 处理垂直方向滑动
            return true;
        }

        return false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        Log.e("TAG","dyConsumed===="+dyConsumed+"------> dyUnconsumed:::"+dyUnconsumed);
        // A negative consumed dy means the content moved back toward its start, which shows the
        // view. A positive dy means it moved toward its end, which hides the view.
        if (dyConsumed < 0) { // scroll up
            if (isHide) {
                behaviorAnim.show();
                isHide=false;
            }
        } else if (dyConsumed > 0) { // scroll down
            if (!isHide) {
                behaviorAnim.hide();
                isHide=true;
            }
        }
        // 对滑动事件子view的监听
        if(dyConsumed>0){
            if (target != null && target instanceof SmartRefreshLayout) {
                SmartRefreshLayout recyclerView = (SmartRefreshLayout) target;
                // The first child of the SmartRefreshLayout must be a RecyclerView, or this cast
                // throws.
                RecyclerView listview = (RecyclerView) recyclerView.getChildAt(0);
                if (listview != null) {
                    // A single listener is kept registered; it shows the view again when
                    // scrolling stops.
                    listview.removeOnScrollListener(mIdleShowListener);
                    listview.addOnScrollListener(mIdleShowListener);
                }
            }
        }


    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY, boolean consumed) {

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);


    }

    @Override
    public void show() {
        // Calls made before the first nested scroll are ignored, and the state flag stays
        // unchanged.
        if(behaviorAnim==null){
            return;
        }
        isHide = false;
        behaviorAnim.show();
    }

    @Override
    public void hide() {
        if(behaviorAnim==null){
            return;
        }
        isHide = true;
        behaviorAnim.hide();
    }

    /**
     * 根据view获取behavior
     *
     * @param view
     * @return
     */
    public static CustomScrollBehavior from(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            // Throws unless the view sits in a CoordinatorLayout and its behavior is this class.
            throw new IllegalArgumentException(
                    "the view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)
                params).getBehavior();

        if (!(behavior instanceof CustomScrollBehavior)) {
            throw new IllegalArgumentException(
                    "please the custom behavior");
        }
        return (CustomScrollBehavior) behavior;
    }

}
