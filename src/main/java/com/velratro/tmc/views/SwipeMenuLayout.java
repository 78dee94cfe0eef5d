/*
 * Lets a row slide sideways to reveal buttons by scrolling the whole group instead of moving its
 * children. onMeasure sizes the group to its first child and adds the other children's widths into
 * menuWidth. onLayout lines all children up left to right, so the buttons sit past the right edge,
 * and the scroll offset, kept between 0 and menuWidth, decides how much of them shows.
 * onInterceptTouchEvent and onTouchEvent share the down point, the last x and the dragging flag,
 * and every release or public call hands the final offset to one ValueAnimator.
 */
package com.velratro.tmc.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row with a hidden menu: the first child is the row's content, the children after it are
 * the menu buttons, laid out in a line to the right of the content. Swiping left slides the menu
 * in, swiping right slides it out; a release past half the menu opens it fully, otherwise it
 * closes. A tap on the content of an open row only closes it.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Distance in pixels a finger must move before the move counts as a swipe rather than a tap.
     */
    private final int touchSlop;
    /**
     * Total width of the visible menu children with their margins, set by each measure pass; it is
     * also the largest scroll offset.
     */
    private int menuWidth;
    /**
     * Touch start point, and the x of the last event a drag step was taken from, so each move
     * scrolls only by its own step.
     */
    private float downX, downY, lastX;
    /**
     * Set once a horizontal swipe is recognised by either touch method, and cleared on release.
     */
    private boolean dragging;
    /**
     * The running slide, kept so that a new slide or quickClose can cancel it first.
     */
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        // Reset because it is summed again below; otherwise each pass would add to the previous
        // total.
        menuWidth = 0;
        int count = getChildCount();
        if (count > 0) {
            View content = getChildAt(0);
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        // Menu buttons are as tall as the content row.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        // Children from index 1 on are the menu; a GONE button takes no width, so menuWidth
        // shrinks with it.
        for (int i = 1; i < count; i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            // The row does not bound the width: a fixed layout width is used as is, otherwise the
            // button takes its own width.
            int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width);
            menu.measure(widthSpec, menuHeightSpec);
            menuWidth += menu.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        // Only the content decides the group's size, so the menu lies outside the bounds until it
        // is scrolled in.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            left += lp.leftMargin;
            // Each child starts where the previous one and its margins ended; with zero padding,
            // content 1000 px wide puts the first button at 1000 plus its left margin, just off
            // the right edge.
            child.layout(left, top + lp.topMargin, left + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            left += child.getMeasuredWidth() + lp.rightMargin;
        }
    }

    /**
     * These overrides give every child MarginLayoutParams, which onMeasure and onLayout cast to;
     * because checkLayoutParams rejects other params, they are converted through the copying
     * method.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch resets the gesture; lastX starts at the down point, so the first
                // drag step is measured from it.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Takes the gesture only for a mostly horizontal move beyond the slop, so vertical
                // scrolling still reaches the list.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    lastX = ev.getX();
                    // Keeps the enclosing list from taking the rest of this gesture as a scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes the menu instead of clicking the row.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    // With scroll 150 and width 1000 the content shows over x 0 to 850, so a
                    // release at 600 closes the menu and the event is kept from the children.
                    smoothClose();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down event; returning true keeps the following
                // moves coming here.
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag can also start here when the touch began on the group itself rather than
                // through interception.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Moving left raises the offset: going from lastX 300 to 280 adds 20 to the
                    // scroll, which is then clamped to 0 through menuWidth.
                    int scroll = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, scroll)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // With a 200 px menu, a release at offset 120 opens it and one at 80 closes
                    // it.
                    if (getScrollX() > menuWidth / 2) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                    return true;
                }
                break;
        }
        // A release that was not a drag is left to the default View handling.
        return super.onTouchEvent(ev);
    }

    /**
     * Slides the menu fully in.
     */
    public void smoothExpand() {
        animateTo(menuWidth);
    }

    /**
     * Slides the menu out.
     */
    public void smoothClose() {
        animateTo(0);
    }

    /**
     * Hides the menu at once, e.g. before the row is reused for another item.
     */
    public void quickClose() {
        // Cancelled first, or the slide would keep scrolling after the jump.
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(0, 0);
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        // Starting from the current offset continues from wherever a drag or an earlier slide left
        // off.
        animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }
}
