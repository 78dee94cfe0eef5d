// Stand-in for Amap search's com.amap.api.services.geocoder.RegeocodeQuery: the point to
// reverse-geocode and the radius (metres) to look for POIs in. The coordinate system name is taken
// and not kept: the stand-in's place table is in Amap's own coordinates, the only ones the app asks for.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint point;
    private final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }
}
