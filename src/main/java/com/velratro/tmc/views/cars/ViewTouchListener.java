/*
 * Lets the user drag contentView vertically inside constraintLayout by laying it out again on each
 * move, then keeps it sliding after the finger lifts. ACTION_DOWN resets the tracking state and
 * stops any running slide. ACTION_MOVE shifts the view by the finger's step. ACTION_UP derives a
 * distance from the last steps, starts the OverScroller and calls s(). s() polls the scroller
 * through a Timers.countdown subscription and lays the view out at its starting edges plus or
 * minus the scroller offset. Both paths pin the top at 0 and keep at least minh pixels of the view
 * above the parent's lower limit.
 */
package com.velratro.tmc.views.cars;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.velratro.tmc.utils.DensityUtils;
import com.velratro.tmc.utils.Timers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class ViewTouchListener implements View.OnTouchListener {
    private static final String TAG = "MyActivity";
    /**
     * s() moves contentView, while onTouch moves whichever view it receives, so the listener is
     * expected to sit on contentView; constraintLayout only supplies the lower limit for clamping.
     */
    View contentView, constraintLayout;
    private float downX;
    /**
     * Edges captured at touch events and at the start of s(); the slide adds its offset to these
     * fixed values, not to the view's current position.
     */
    private int top;
    private int bottom;
    private float downY;
    Context context;
    /**
     * True only between ACTION_UP and the next ACTION_DOWN; the slide in s() stops as soon as it
     * is false.
     */
    boolean isDrag = false;
    boolean isDown = false;
    OverScroller mScroller;
    /**
     * Subscription of the running slide, disposed when a new slide starts and on ACTION_DOWN.
     */
    Disposable timers;
    /**
     * Direction of the last applied move; when true, s() subtracts the scroller offset so the
     * slide continues upward.
     */
    private boolean isUp = false;
    int minh;

    public ViewTouchListener(View contentView, View constraintLayout, Context context, int minh) {
        this.contentView = contentView;
        this.constraintLayout = constraintLayout;
        this.context = context;
        // With startScroll the progress follows this interpolator, so the offset grows fast at
        // first and slows near the end.
        mScroller = new OverScroller(context, new DecelerateInterpolator(2));
        // The value is passed through DensityUtils.dp2px, and the result is used as a pixel
        // distance in every clamp.
        this.minh = DensityUtils.dp2px(context, minh);
    }

    // Moves contentView along with the scroller until it stops or a new drag begins
    public void s() {
        top = contentView.getTop();
        bottom = contentView.getBottom();
        // Stops an earlier slide so that two subscriptions never lay out the view at the same
        // time.
        if (timers != null && !timers.isDisposed()) {
            timers.dispose();
        }
        timers = Timers.countdown(1000, TimeUnit.MILLISECONDS).filter(new Predicate<Integer>() {
            @Override
            public boolean test(Integer i) throws Exception {
                // Only values divisible by five pass, so just one in five emissions moves the
                // view.
                return i % 5 == 0;
            }
        }).takeWhile(new Predicate<Integer>() {
            @Override
            public boolean test(Integer aLong) throws Exception {
                // computeScrollOffset advances the scroller and returns false once it has
                // finished, which ends the stream.
                return mScroller != null && mScroller.computeScrollOffset();
            }
        }).takeWhile(new Predicate<Integer>() {
            @Override
            public boolean test(Integer aLong) throws Exception {
                return mScroller.getCurrY() != mScroller.getFinalY();
            }
        }).takeWhile(new Predicate<Integer>() {
            @Override
            public boolean test(Integer aLong) throws Exception {
                // ACTION_DOWN clears isDrag, so touching the view again ends the slide at the next
                // emission.
                return isDrag;
            }
        }).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer aLong) throws Exception {
                int y = top + mScroller.getCurrY();
                int y2 = bottom + mScroller.getCurrY();
                if (isUp) {
                    y = top - mScroller.getCurrY();
                    y2 = bottom - mScroller.getCurrY();
                }
                // Same clamp as in onTouch, but the lower limit here uses
                // constraintLayout.getBottom(); the two agree when the parent's top is 0.
                if (y < 0) {
                    y = 0;
                    y2 = contentView.getHeight() + y;
                } else if (y2 > constraintLayout.getBottom() + contentView.getHeight() - minh) {
                    y2 = constraintLayout.getBottom() + contentView.getHeight() - minh;
                    y = y2 - contentView.getHeight();
                }
                contentView.layout(contentView.getLeft(), y, contentView.getRight(), y2);
            }
        });
    }

    float ydAbs = 0, moveY = 0, moveYAbs = 0;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Clearing isDrag and disposing timers together stop any slide still running from
                // the last fling.
                isDrag = false;

                downX = event.getX();
                top = view.getTop();
                bottom = view.getBottom();
                // Raw screen coordinates are used because the view moves under the finger, and
                // coordinates relative to the view would shift with it.
                downY = event.getRawY();
                ydAbs = 0;
                moveYAbs = 0;
                moveY = downY;
                isUp = false;
                System.out.println("ssss FFF D" + event.getRawY());
                isDown = true;
                if (timers != null) {
                    timers.dispose();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                System.out.println("ssss FFF" + event.getRawY() + " old " + downY);
                top = view.getTop();
                bottom = view.getBottom();
                // Step since the previous event; downY is advanced before the guards below, so a
                // skipped event does not carry its step into the next one.
                float yDistance = event.getRawY() - downY;
                downY = event.getRawY();
                // A MOVE that arrives without an ACTION_DOWN since the last ACTION_UP only records
                // its position.
                if (!isDown) {
                    isDown = true;
                    return true;
                }
                Log.i(TAG, "ssss onTouch: yDistance" + yDistance);
                ydAbs = Math.abs(yDistance);
                String temp = String.valueOf(ydAbs);
                if (temp.substring(temp.indexOf("."), temp.length()).length() < 2) {
                    return true;
                }
                isUp = yDistance < 0;
                int y = (int) (top + yDistance);
                int y2 = view.getHeight() + y;
                // Example: parent height 1000, view height 600 and minh 200 give y2 at most 1400
                // and y at most 800, leaving 200 px of the view inside the parent.
                if (y < 0) {
                    y = 0;
                    y2 = view.getHeight() + y;
                } else if (y2 > constraintLayout.getHeight() + view.getHeight() - minh) {
                    y2 = constraintLayout.getHeight() + view.getHeight() - minh;
                    y = y2 - view.getHeight();
                }
                view.layout(view.getLeft(), y, view.getRight(), y2);

                // Step since the last applied move, which ACTION_UP uses as a measure of speed.
                moveYAbs = Math.abs(moveY - event.getRawY());
                moveY = event.getRawY();
                break;
            }
            case MotionEvent.ACTION_UP: {

                VelocityTracker mVelocityTracker = VelocityTracker.obtain();
                mVelocityTracker.addMovement(event);

                // Friction grows with the last step, for example a step of 50 gives 2.5.
                mScroller.setFriction(1.5f + moveYAbs / 50);

                // Example: moveYAbs 30 gives 75, then 97.5 (over 5), then 117 (over 20); with
                // ydAbs 30, newYDist is (30 + 117) * 1.6 = 235.2.
                float extra = 2.5f * moveYAbs;
                if (moveYAbs > 5) {
                    extra *= 1.3f;
                }
                if (moveYAbs > 20) {
                    extra *= 1.2f;
                }
                // Above 100 all three factors apply: 2.5 * 1.3 * 1.2 * 0.9 = 3.51 times the step.
                if (moveYAbs > 100) {
                    extra *= 0.9f;
                }

                float newYDist = (ydAbs + extra) * 1.6f;

                // The Y offset runs from 0 to newYDist, and isUp decides its direction in s(). The
                // int cast keeps the duration at 500 ms unless moveYAbs reaches 518; for example,
                // 851 gives 500 + 666 / 333 = 502.
                mScroller.startScroll((int) downX, 0, (int) downX, (int) (newYDist), (int) (500 + (Math.abs(moveYAbs - 185) / 333)));
                s();
                isDrag = true;
                isDown = false;
                break;
            }
        }
        // Consuming every action keeps the MOVE and UP events of the gesture coming to this
        // listener.
        return true;
    }
}
