// Stand-in for Amap's com.amap.api.maps.model.CameraPosition: what the map looks at (the point at
// its centre point) and how close (zoom). The stand-in map does not tilt or turn, so tilt and
// bearing are 0.
package com.amap.api.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
