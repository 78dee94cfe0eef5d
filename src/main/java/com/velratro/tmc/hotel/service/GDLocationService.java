/*
 * Wraps one map location client set up for a single high-accuracy fix that includes address
 * details. startLocate starts the client, and the client reports back to onLocationChanged. A
 * successful result is split into its place fields and passed to callBack; a failed one is passed
 * to callError. The callback must be set before the fix arrives, or the result is dropped.
 * stopLocation stops the client.
 */
package com.velratro.tmc.hotel.service;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Locates the phone once through the map location client and hands the place found (province,
 * city, district, address, point name, position) to the callback set, or the failed location to
 * callError.
 */
public class GDLocationService implements AMapLocationListener {

    /**
     * Told the place found, or the failed location.
     */
    public interface ILocationCallBack {
        void callBack(String province, String city, String district, String address, String poiName, double lat, double lng, AMapLocation amapLocation);

        /**
         * Receives the whole failed location, from which the caller can read the error code and
         * its text.
         */
        void callError(AMapLocation errorCode);
    }

    private final AMapLocationClient locationClient;
    private ILocationCallBack locationCallBack;

    public GDLocationService(Context context) {
        // Built on the application context, so the client holds no reference to the caller's
        // activity.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Each start gives one fix, so startLocate must be called again to get a new position.
        option.setOnceLocation(true);
        // Without this option, the province, city, district, address and point name of the result
        // are not filled in.
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
    }

    public void setLocationCallBack(ILocationCallBack locationCallBack) {
        this.locationCallBack = locationCallBack;
    }

    public void startLocate() {
        locationClient.startLocation();
    }

    public void stopLocation() {
        locationClient.stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A result that arrives with no callback set, or a null result, is dropped silently.
        if (locationCallBack == null || aMapLocation == null) {
            return;
        }
        // An error code of 0 means success. Any other code goes to callError with the whole
        // location.
        if (aMapLocation.getErrorCode() == 0) {
            locationCallBack.callBack(aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict(),
                    aMapLocation.getAddress(), aMapLocation.getPoiName(), aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation);
        } else {
            locationCallBack.callError(aMapLocation);
        }
    }
}
