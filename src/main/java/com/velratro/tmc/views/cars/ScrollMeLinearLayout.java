/*
 * A LinearLayout that takes a touch gesture away from its children once the finger has moved more
 * than about 3 dp from where it went down. After that, the rest of the drag goes to this layout's
 * own touch handling, while taps and small jitters stay with the children.
 */
package com.velratro.tmc.views.cars;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class ScrollMeLinearLayout extends LinearLayout {
    public ScrollMeLinearLayout(Context context) {
        super(context);
    }

    public ScrollMeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollMeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    boolean hasMove = false;
    float downY = 0;
    float downX = 0;
    private float downXDispatch;

    private float downYDispatch;
    private static final String TAG = "ScrollMeLinearLayout";

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //解决View层级事件拦截（事件分发）
        Resources r = getContext().getResources();
        // 3 dp in pixels, rounded to the nearest whole pixel; at density 2.75, 8.25 + 0.5
        // truncates to 8.
        int scaledTouchSlop = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, r.getDisplayMetrics()) + 0.5f);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:

                // Cleared for each new gesture; the down point becomes the reference for the slop
                // test.
                hasMove = false;
                downXDispatch = ev.getX();
                downYDispatch = ev.getY();
                System.out.println("ssss D" + ev.getRawY());
                return false;
            case MotionEvent.ACTION_MOVE: {


                float dX = ev.getX() - downXDispatch;
                float dY = ev.getY() - downYDispatch;

                // 未超过滑动阈值时不拦截
                if (!hasMove && Math.abs(dX) <= scaledTouchSlop && Math.abs(dY) <= scaledTouchSlop) {
                    return false;
                }
                System.out.println("ssss " + ev.getRawY());
                // Returning true takes over the gesture, and the child that had it gets a cancel
                // event.
                return true;

            }
            case MotionEvent.ACTION_UP:
                if (hasMove) {
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);


    }


}
