package com.velratro.tmc.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The ViewPager that pages through zoomable pictures. A pinch on a picture can end with a pointer
 * index the pager no longer tracks; such an event is not taken as a swipe instead of ending the
 * screen with an IllegalArgumentException.
 */
public class PhotoViewViewPager extends ViewPager {

    public PhotoViewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture with the picture, so a pinch goes on zooming instead
        // of paging, and the screen stays open.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // "pointerIndex out of range" from a multi-touch gesture on the picture.
            return false;
        }
    }
}
