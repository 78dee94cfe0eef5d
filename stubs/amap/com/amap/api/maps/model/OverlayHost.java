// Part of the Amap map stand-in (no Amap class of this name): what a Marker or Circle needs from
// the map that holds it (its screen projection, redrawing, removal). AMap implements it.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.PointF;

public interface OverlayHost {

    Context getContext();

    /** Where latLng lies on the map view, in pixels. */
    PointF toScreenLocation(LatLng latLng);

    LatLng fromScreenLocation(float x, float y);

    /** Pixels that meters cover at latitude, at the current zoom. */
    float metersToPixels(double meters, double latitude);

    void invalidate();

    void remove(Object overlay);
}
