// Part of the Amap map stand-in: the contents of a CameraUpdate (what CameraUpdate's
// getCameraUpdateFactoryDelegate returns). The paddings and anchorY only act on a bounds update:
// the bounds are fitted into the map view less the paddings, and their centre is put at the
// middle of what is left, or at height anchorY when anchorY is not 0.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactoryDelegate {

    enum Type {
        ZOOM_TO, NEW_LATLNG_ZOOM, NEW_LATLNG_BOUNDS
    }

    final Type type;
    float zoom;
    LatLng target;
    LatLngBounds bounds;

    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public int anchorY;

    CameraUpdateFactoryDelegate(Type type) {
        this.type = type;
    }
}
