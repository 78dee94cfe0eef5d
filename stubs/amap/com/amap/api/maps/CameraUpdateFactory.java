// Stand-in for Amap's com.amap.api.maps.CameraUpdateFactory: makes CameraUpdates.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Builds each CameraUpdate by filling a CameraUpdateFactoryDelegate with the kind of change and
 * its values, which the map reads back.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        CameraUpdateFactoryDelegate d = new CameraUpdateFactoryDelegate(CameraUpdateFactoryDelegate.Type.ZOOM_TO);
        d.zoom = zoom;
        return new CameraUpdate(d);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        CameraUpdateFactoryDelegate d = new CameraUpdateFactoryDelegate(CameraUpdateFactoryDelegate.Type.NEW_LATLNG_ZOOM);
        d.target = target;
        d.zoom = zoom;
        return new CameraUpdate(d);
    }

    /** Shows the whole of bounds with padding pixels free on every side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        CameraUpdateFactoryDelegate d = new CameraUpdateFactoryDelegate(CameraUpdateFactoryDelegate.Type.NEW_LATLNG_BOUNDS);
        d.bounds = bounds;
        d.paddingLeft = padding;
        d.paddingRight = padding;
        d.paddingTop = padding;
        d.paddingBottom = padding;
        return new CameraUpdate(d);
    }
}
