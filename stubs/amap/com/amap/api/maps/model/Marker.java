// Stand-in for Amap's com.amap.api.maps.model.Marker: an icon on the map at a position, or pinned
// to a pixel of the map view (setPositionByPixels). The map view draws it and offers it taps.
package com.amap.api.maps.model;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.amap.api.maps.model.animation.Animation;

public final class Marker {

    /** Radius in pixels of the dot drawn for a marker whose icon cannot be had. */
    private static final float DEFAULT_DOT_RADIUS = 12;

    private OverlayHost host;
    private LatLng position;
    private PointF pixelPosition;
    private BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private float alpha = 1f;
    private Animation animation;
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Marker(MarkerOptions options, OverlayHost host) {
        this.host = host;
        this.position = options.position;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
    }

    /** For a marker pinned to a pixel: the point of the map now under that pixel. */
    public LatLng getPosition() {
        if (pixelPosition != null && host != null) return host.fromScreenLocation(pixelPosition.x, pixelPosition.y);
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.pixelPosition = null;
        invalidate();
    }

    /** Pins the marker to this pixel of the map view: it stays there when the map moves. */
    public void setPositionByPixels(int x, int y) {
        this.pixelPosition = new PointF(x, y);
        invalidate();
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        invalidate();
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        invalidate();
    }

    /**
     * Markers here carry no title or snippet (none is given to them), so there is no info window to
     * open.
     */
    public void showInfoWindow() {
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        if (animation == null) return false;
        if (animator != null) animator.cancel();
        final Animation running = animation;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(running.getDuration());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                running.applyTo(Marker.this, (Float) a.getAnimatedValue());
            }
        });
        animator.start();
        return true;
    }

    public void remove() {
        if (animator != null) animator.cancel();
        if (host != null) host.remove(this);
    }

    public void destroy() {
        remove();
        host = null;
        icon = null;
        animation = null;
    }

    public void draw(Canvas canvas) {
        RectF box = bounds();
        if (box == null) return;
        Bitmap bitmap = icon != null ? icon.getBitmap(host.getContext()) : null;
        paint.setAlpha((int) (255 * Math.max(0f, Math.min(1f, alpha))));
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, box, paint);
        } else {
            paint.setColor(Color.rgb(230, 60, 50));
            paint.setAlpha((int) (255 * Math.max(0f, Math.min(1f, alpha))));
            canvas.drawCircle(box.centerX(), box.centerY(), DEFAULT_DOT_RADIUS, paint);
        }
    }

    /** Whether the pixel (x, y) of the map view falls on the marker's icon. */
    public boolean contains(float x, float y) {
        RectF box = bounds();
        return box != null && box.contains(x, y);
    }

    private RectF bounds() {
        if (host == null) return null;
        PointF at = pixelPosition != null ? pixelPosition : position != null ? host.toScreenLocation(position) : null;
        if (at == null) return null;
        Bitmap bitmap = icon != null ? icon.getBitmap(host.getContext()) : null;
        float w = bitmap != null ? bitmap.getWidth() : 2 * DEFAULT_DOT_RADIUS;
        float h = bitmap != null ? bitmap.getHeight() : 2 * DEFAULT_DOT_RADIUS;
        float left = at.x - anchorU * w;
        float top = at.y - anchorV * h;
        return new RectF(left, top, left + w, top + h);
    }

    private void invalidate() {
        if (host != null) host.invalidate();
    }
}
