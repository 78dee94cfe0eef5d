package com.velratro.tmc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A ListView of fixed height that keeps its own scrolling inside a scrolling parent: while a finger
 * is down on it, the parents are asked not to take the gesture over.
 */
public class MyListView2 extends ListView {

    public MyListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This keeps parents such as a ScrollView from intercepting the drag, so the list
                // scrolls its own rows.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Interception is handed back at the end of every gesture, so the parent can
                // scroll again on the next touch.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
