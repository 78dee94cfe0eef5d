// Stand-in for Amap's com.autonavi.amap.mapcore.Inner_3dMap_location, the location object the map
// core hands to its result handler: an android.location.Location.
package com.autonavi.amap.mapcore;

import android.location.Location;

public class Inner_3dMap_location extends Location {

    public Inner_3dMap_location(String provider) {
        super(provider);
    }
}
