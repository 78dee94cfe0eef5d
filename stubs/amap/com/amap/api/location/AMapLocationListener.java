// Stand-in for Amap location's com.amap.api.location.AMapLocationListener: receives each fix (or
// failure) of an AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
