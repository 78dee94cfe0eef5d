// Stand-in for Amap's com.amap.api.maps.model.MyLocationStyle: how the map draws the user's
// location (icon, its anchor, the accuracy circle's colours) and its display type: the types 1 to 4
// (locate, follow and the two rotating ones) move the camera to each location reported.
package com.amap.api.maps.model;

import android.graphics.Color;

/**
 * Holds the my-location drawing settings, set through chained calls and read back by the map
 * through the getters.
 */
public final class MyLocationStyle {

    private BitmapDescriptor myLocationIcon;
    /**
     * Starts at 0, a type that leaves the camera alone, whereas Amap defaults to its rotating
     * locate type.
     */
    private int myLocationType;
    private int radiusFillColor = Color.argb(40, 0, 120, 255);
    private int strokeColor = Color.argb(120, 0, 120, 255);
    private float strokeWidth = 1;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;
    private boolean showMyLocation = true;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }
}
