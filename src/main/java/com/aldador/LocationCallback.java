package com.aldador;

import com.autonavi.amap.mapcore.Inner_3dMap_location;

/**
 * Receives a finished location fix.
 */
public interface LocationCallback {
    /**
     * Called once for each finished fix, with the map library's location object.
     */
    void onLocationResult(Inner_3dMap_location location);
}
