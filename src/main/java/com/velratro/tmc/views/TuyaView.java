/*
 * Keeps finished strokes in an offscreen bitmap and the stroke in progress in a Path. onTouchEvent
 * builds the path and bakes it into the bitmap on release, and onDraw paints the bitmap with the
 * live path over it.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Finger drawing board of the given size: each stroke is drawn with the finger as a red line and
 * stays on the board's own bitmap once the finger lifts.
 */
public class TuyaView extends View {

    private final Bitmap bitmap;
    private final Canvas bitmapCanvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);
    private Path path;
    private float lastX, lastY;

    public TuyaView(Context context, int width, int height) {
        super(context);
        // Fixed when the view is constructed; the board never resizes with the view.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 4 dp in pixels, for example 12 px at density 3.
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the bitmap's size, limited by what the parent allows.
        setMeasuredDimension(resolveSize(bitmap.getWidth(), widthMeasureSpec), resolveSize(bitmap.getHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        if (path != null) {
            // Drawn over the bitmap only while a finger is down.
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each down starts a new path, so the strokes stay separate.
                path = new Path();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, going from a last point of (0,0) to (10,4), the curve bends at
                // (0,0) and ends at (5,2), and the next move continues from there.
                if (path != null) {
                    // A quadratic curve through the midpoints keeps the stroke smooth.
                    path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (path != null) {
                    path.lineTo(x, y);
                    // The finished stroke, extended to the lift point, is drawn into the bitmap so
                    // it stays; clearing path stops the live drawing.
                    bitmapCanvas.drawPath(path, paint);
                    path = null;
                }
                break;
        }
        invalidate();
        // Always consumed, so the moves and the release of the stroke keep arriving.
        return true;
    }
}
