package com.aldador;

import android.location.Location;

/**
 * Time and distance helpers for location filtering.
 */
final class GeoUtils {

    private GeoUtils() {
    }

    static long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Distance in meters between two points given as {lat1, lng1, lat2, lng2}.
     */
    static float distance(double[] points) {
        float[] results = new float[1];
        // points needs at least four entries, and results[0] receives the distance. For example,
        // {0, 0, 1, 0} is roughly 111,000 m.
        Location.distanceBetween(points[0], points[1], points[2], points[3], results);
        return results[0];
    }
}
