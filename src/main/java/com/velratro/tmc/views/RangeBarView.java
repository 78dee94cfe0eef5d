/*
 * Values and pixels are mapped linearly between left() and right(), which are inset by the thumb
 * radius so a thumb at either end stays fully inside the view. A touch picks one thumb on
 * ACTION_DOWN. From then on every event goes through moveTo, which snaps x to a step and keeps the
 * low value at or below the high one. Until setDatas is called, the track runs from 0 to 100 in
 * steps of 1. The view asks only for the thumb diameter plus padding in height, and whatever width
 * its parent gives.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Price range slider: a track from the lowest to the highest value with two round thumbs, the part
 * between them coloured. Dragging a thumb moves it in whole steps of the slice value, never past
 * the other thumb, and reports the new pair to the listener. Placing the thumbs from code does not
 * report them.
 */
public class RangeBarView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12dp; the inset of the track ends and the outer size of each thumb.
     */
    private final float radius;

    private int minDefault = 0;
    private int maxDefault = 100;
    private int slice = 1;
    private int minValue = 0;
    private int maxValue = 100;
    private OnMoveValueListener listener;
    /**
     * 0 while no thumb is held, 1 for the low thumb, 2 for the high one.
     */
    private int dragging;

    public RangeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        radius = 12 * dp;
        trackPaint.setColor(Color.parseColor("#E6E6E6"));
        trackPaint.setStrokeWidth(3 * dp);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(Color.parseColor("#D21478"));
        rangePaint.setStrokeWidth(3 * dp);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
        thumbStrokePaint.setColor(Color.parseColor("#D21478"));
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(2 * dp);
    }

    /**
     * minDefault..maxDefault is the whole track, slice the step, minValue and maxValue where the
     * thumbs start.
     */
    public void setDatas(int minDefault, int maxDefault, int slice, int minValue, int maxValue, OnMoveValueListener listener) {
        this.minDefault = minDefault;
        this.maxDefault = maxDefault;
        // A zero or negative step becomes 1, which keeps the division in xToValue defined.
        this.slice = slice > 0 ? slice : 1;
        this.listener = listener;
        // The range is stored first so the start values are clamped against the new track; the
        // listener is not told.
        setCircleMoveCoordinateByValue(minValue, maxValue);
    }

    /**
     * Puts the thumbs on these values (kept within the track) without telling the listener.
     */
    public void setCircleMoveCoordinateByValue(int minValue, int maxValue) {
        // The high value is never left below the low one: on a 0..1000 track, (300, 200) becomes
        // (300, 300).
        this.minValue = clamp(minValue);
        this.maxValue = Math.max(this.minValue, clamp(maxValue));
        invalidate();
    }

    private int clamp(int value) {
        // On a 0..1000 track, -50 becomes 0 and 1200 becomes 1000.
        return Math.max(minDefault, Math.min(maxDefault, value));
    }

    private float left() {
        return getPaddingLeft() + radius;
    }

    private float right() {
        // Uses getWidth, which is 0 before layout, so before then this can fall below left().
        return getWidth() - getPaddingRight() - radius;
    }

    private float valueToX(int value) {
        // An empty range puts both thumbs at the left end rather than dividing by zero.
        if (maxDefault == minDefault) {
            return left();
        }
        // With left 30, right 630 and a 0..1000 track, value 250 maps to 30 + 600 * 250 / 1000 =
        // 180.
        return left() + (right() - left()) * (value - minDefault) / (float) (maxDefault - minDefault);
    }

    private int xToValue(float x) {
        float width = right() - left();
        // A track with no width yet maps every touch to the lowest value; a touch outside the
        // track is pinned to its nearest end.
        float fraction = width <= 0 ? 0 : (x - left()) / width;
        fraction = Math.max(0f, Math.min(1f, fraction));
        float raw = minDefault + fraction * (maxDefault - minDefault);
        // Steps are counted from minDefault. With a 0..1000 track and slice 50, raw 237 gives
        // 4.74, which rounds to 5, so 250. With slice 400, raw 1000 rounds 2.5 up to 3, giving
        // 1200, which clamp pulls back to 1000.
        int stepped = minDefault + Math.round((raw - minDefault) / slice) * slice;
        return clamp(stepped);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 the radius is 24px, so this asks for 48 plus padding plus 2. resolveSize
        // still obeys an exact or at-most spec from the parent.
        int wanted = (int) (radius * 2 + getPaddingTop() + getPaddingBottom()) + 2;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centre line of the area inside the vertical padding.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = valueToX(minValue);
        float maxX = valueToX(maxValue);
        canvas.drawLine(left(), cy, right(), cy, trackPaint);
        // Drawn in order: track, then the coloured part over it, then the thumbs on top. Each
        // thumb is a white fill followed by its ring.
        canvas.drawLine(minX, cy, maxX, cy, rangePaint);
        // A stroke is centred on the circle's edge. Shrinking the radius by the full stroke width
        // keeps the ring's outer edge inside radius.
        float r = radius - thumbStrokePaint.getStrokeWidth();
        canvas.drawCircle(minX, cy, r, thumbPaint);
        canvas.drawCircle(minX, cy, r, thumbStrokePaint);
        canvas.drawCircle(maxX, cy, r, thumbPaint);
        canvas.drawCircle(maxX, cy, r, thumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken. When they overlap, a touch left of them takes the low
                // thumb, so the pair can be pulled apart either way.
                float toMin = Math.abs(x - valueToX(minValue));
                float toMax = Math.abs(x - valueToX(maxValue));
                // When the thumbs overlap, a touch right of them takes the high thumb.
                dragging = toMin < toMax || (toMin == toMax && x < valueToX(minValue)) ? 1 : 2;
                // Stops a scrolling parent from taking the gesture over while a thumb is held;
                // cleared again on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                // A tap alone already moves the chosen thumb to the tapped step.
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final position is applied before dragging is cleared, so later events move
                // nothing.
                moveTo(x);
                dragging = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The low thumb is capped at the high value and the high thumb is floored at the low one, so
     * they can meet but not cross. With min 200 and max 500, dragging the low thumb to 700 gives
     * 500. The listener hears only real changes, so moves within one step report nothing.
     */
    private void moveTo(float x) {
        int value = xToValue(x);
        int newMin = minValue;
        int newMax = maxValue;
        if (dragging == 1) {
            newMin = Math.min(value, maxValue);
        } else if (dragging == 2) {
            newMax = Math.max(value, minValue);
        }
        if (newMin != minValue || newMax != maxValue) {
            minValue = newMin;
            maxValue = newMax;
            invalidate();
            if (listener != null) {
                listener.onMoveValue(minValue, maxValue);
            }
        }
    }

    public interface OnMoveValueListener {
        void onMoveValue(int minValue, int maxValue);
    }
}
