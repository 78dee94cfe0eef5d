// Stand-in for Amap's com.amap.api.maps.utils.overlay.SmoothMoveMarker: a marker that moves along
// a line of points at an even speed over a total duration (in seconds).
package com.amap.api.maps.utils.overlay;

import android.animation.ValueAnimator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.GeoData;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {

    private final AMap map;
    private BitmapDescriptor descriptor;
    private List<LatLng> points = new ArrayList<>();
    private int totalDurationSeconds = 10;
    private Marker marker;
    private ValueAnimator animator;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) marker.setIcon(descriptor);
    }

    /** Puts the marker at the first point; startSmoothMove moves it along the rest. */
    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        if (this.points.isEmpty()) return;
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(this.points.get(0)).icon(descriptor).anchor(0.5f, 0.5f));
        } else {
            marker.setPosition(this.points.get(0));
        }
    }

    public void setTotalDuration(int seconds) {
        this.totalDurationSeconds = seconds;
    }

    public void startSmoothMove() {
        if (marker == null || points.size() < 2) return;
        final double[] along = new double[points.size()];
        for (int i = 1; i < points.size(); i++) {
            LatLng a = points.get(i - 1);
            LatLng b = points.get(i);
            along[i] = along[i - 1] + GeoData.distance(a.latitude, a.longitude, b.latitude, b.longitude);
        }
        final double total = along[along.length - 1];
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(totalDurationSeconds * 1000L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                if (marker == null) return;
                double at = total * (Float) a.getAnimatedValue();
                int i = 1;
                while (i < along.length - 1 && along[i] < at) i++;
                double segment = along[i] - along[i - 1];
                double f = segment == 0 ? 1 : (at - along[i - 1]) / segment;
                LatLng from = points.get(i - 1);
                LatLng to = points.get(i);
                marker.setPosition(new LatLng(from.latitude + (to.latitude - from.latitude) * f,
                        from.longitude + (to.longitude - from.longitude) * f));
            }
        });
        animator.start();
    }

    public Marker getMarker() {
        return marker;
    }

    public void destroy() {
        if (animator != null) animator.cancel();
        animator = null;
        if (marker != null) marker.destroy();
        marker = null;
    }
}
