// Stand-in for Amap location's com.amap.api.location.AMapLocationClient. It has no GPS or network
// positioning: the position is given by the system property tmc.location ("lat,lng" or
// "lat,lng,city"). Each fix goes to the listener on the looper the client was made on; without the
// property the listener gets a location with error code AMapLocation.ERROR_CODE_NO_FIX. As a device
// takes a moment to fix its position, the first report comes FIRST_FIX_MILLIS after startLocation
// (tests let the looper's clock run to get it). With
// needAddress the fix carries the city, district and nearest POI of the stand-in's place table.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.GeoData;

public class AMapLocationClient {

    public static final String LOCATION_PROPERTY = "tmc.location";
    /** POIs further than this from the fix are not taken as its POI. */
    private static final double POI_RADIUS_METERS = 1000;
    /** Time a device takes for its first fix. */
    private static final long FIRST_FIX_MILLIS = 2000;
    /** Accuracy reported for a given position. */
    private static final float GIVEN_ACCURACY_METERS = 10;

    private final Handler handler;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocation location = readLocation();
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, Math.max(1000, option.getInterval()));
            }
            if (listener != null) listener.onLocationChanged(location);
        }
    };

    /**
     * The context is not used, unlike Amap's client; fixes go to the creating thread's looper, or
     * the main looper when that thread has none.
     */
    public AMapLocationClient(Context context) {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        handler.postDelayed(locate, FIRST_FIX_MILLIS);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation readLocation() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            location.setError(AMapLocation.ERROR_CODE_NO_FIX, "no position: system property " + LOCATION_PROPERTY + " is not set",
                    "set -D" + LOCATION_PROPERTY + "=lat,lng[,city]");
            return location;
        }
        String[] parts = value.split(",");
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(parts[0].trim());
            longitude = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            location.setError(AMapLocation.ERROR_CODE_NO_FIX, "no position: " + LOCATION_PROPERTY + "=" + value + " is not lat,lng[,city]",
                    "set -D" + LOCATION_PROPERTY + "=lat,lng[,city]");
            return location;
        }
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(GIVEN_ACCURACY_METERS);
        location.setLocationType(AMapLocation.LOCATION_TYPE_GIVEN);
        location.setError(0, "success", LOCATION_PROPERTY);
        if (option.isNeedAddress()) {
            GeoData.Address address = GeoData.describe(latitude, longitude, POI_RADIUS_METERS);
            GeoData.Place city = address.city;
            String givenCity = parts.length > 2 ? parts[2].trim() : "";
            if (!givenCity.isEmpty()) {
                GeoData.Place named = GeoData.cityNamed(givenCity);
                if (named == null || named != city) {
                    // The given city wins over the table's nearest one; its POIs are not the city's.
                    location.setAddressFields("中国", named != null ? named.province : "", givenCity,
                            named != null ? named.cityCode : "", "", named != null ? named.adCode : "", givenCity, "");
                    return location;
                }
            }
            if (city != null) {
                GeoData.Place poi = address.pois.isEmpty() ? null : address.pois.get(0);
                location.setAddressFields("中国", city.province, city.name, city.cityCode, poi != null ? poi.district : "",
                        city.adCode, address.formatAddress, poi != null ? poi.name : "");
            }
        }
        return location;
    }
}
