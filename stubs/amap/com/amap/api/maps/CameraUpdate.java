// Stand-in for Amap's com.amap.api.maps.CameraUpdate: a camera change that AMap.moveCamera
// applies; CameraUpdateFactory makes them.
package com.amap.api.maps;

public final class CameraUpdate {

    private final CameraUpdateFactoryDelegate delegate;

    CameraUpdate(CameraUpdateFactoryDelegate delegate) {
        this.delegate = delegate;
    }

    public CameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate() {
        return delegate;
    }
}
