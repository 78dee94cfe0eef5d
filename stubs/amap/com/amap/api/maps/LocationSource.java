// Stand-in for Amap's com.amap.api.maps.LocationSource: the app's source of the user's location.
// The map activates it when it has both a source and the my-location layer on, and passes it the
// listener to report fixes to; it deactivates it when the layer goes off or the map is destroyed.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
