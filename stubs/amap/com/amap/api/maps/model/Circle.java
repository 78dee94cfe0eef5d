// Stand-in for Amap's com.amap.api.maps.model.Circle: a circle of a radius in metres round a
// point, drawn by the map view. A circle without a centre is not drawn.
package com.amap.api.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public final class Circle {

    private OverlayHost host;
    private final LatLng center;
    private volatile double radius;
    private final int fillColor;
    private final int strokeColor;
    private final float strokeWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Circle(CircleOptions options, OverlayHost host) {
        this.host = host;
        this.center = options.center;
        this.radius = options.radius;
        this.fillColor = options.fillColor;
        this.strokeColor = options.strokeColor;
        this.strokeWidth = options.strokeWidth;
    }

    public double getRadius() {
        return radius;
    }

    /** May be called from any thread; the map redraws on its own. */
    public void setRadius(double radius) {
        this.radius = radius;
        if (host != null) host.invalidate();
    }

    public void remove() {
        if (host != null) host.remove(this);
        host = null;
    }

    public void draw(Canvas canvas) {
        if (host == null || center == null) return;
        PointF at = host.toScreenLocation(center);
        float r = host.metersToPixels(radius, center.latitude);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawCircle(at.x, at.y, r, paint);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawCircle(at.x, at.y, r, paint);
        }
    }
}
