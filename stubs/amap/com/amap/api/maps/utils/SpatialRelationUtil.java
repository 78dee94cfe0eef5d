// Stand-in for Amap's com.amap.api.maps.utils.SpatialRelationUtil: geometry on lines of points.
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class SpatialRelationUtil {

    private SpatialRelationUtil() {
    }

    /**
     * The point of the line through points that is nearest to point, with the index of the point
     * its segment starts at. Distances are taken on a plane round point (longitude scaled by the
     * cosine of its latitude), which is close enough for the short lines of a map.
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty()) return null;
        if (points.size() == 1) return new Pair<>(0, points.get(0));
        double scale = Math.cos(Math.toRadians(point.latitude));
        int bestIndex = 0;
        LatLng best = points.get(0);
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < points.size() - 1; i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(i + 1);
            double ax = a.longitude * scale;
            double ay = a.latitude;
            double dx = b.longitude * scale - ax;
            double dy = b.latitude - ay;
            double px = point.longitude * scale;
            double py = point.latitude;
            double lengthSquared = dx * dx + dy * dy;
            double t = lengthSquared == 0 ? 0 : ((px - ax) * dx + (py - ay) * dy) / lengthSquared;
            t = Math.max(0, Math.min(1, t));
            double nx = ax + t * dx;
            double ny = ay + t * dy;
            double distance = (px - nx) * (px - nx) + (py - ny) * (py - ny);
            if (distance < bestDistance) {
                bestDistance = distance;
                bestIndex = i;
                best = new LatLng(ny, nx / scale);
            }
        }
        return new Pair<>(bestIndex, best);
    }
}
