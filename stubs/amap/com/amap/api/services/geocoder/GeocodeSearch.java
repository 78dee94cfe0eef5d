// Stand-in for Amap search's com.amap.api.services.geocoder.GeocodeSearch: reverse-geocodes a
// point, and finds the places whose name holds a given name (in a city, when one is given),
// against the stand-in's own place table (GeoData), and reports the result to its listener on the
// caller's looper, as the asynchronous search does.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.GeoData;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    /** Coordinate system name of Amap's own (GCJ-02) coordinates; the place table uses it. */
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final List<GeocodeAddress> found = new ArrayList<>();
        String name = query.getLocationName() == null ? "" : query.getLocationName().trim();
        String city = query.getCity() == null ? "" : query.getCity().trim();
        for (GeoData.Place p : GeoData.all()) {
            boolean inCity = city.isEmpty() || p.city.startsWith(city) || city.startsWith(p.city) || city.equals(p.cityCode);
            if (!name.isEmpty() && inCity && p.name.contains(name)) {
                GeoData.Address address = GeoData.describe(p.latitude, p.longitude, 1);
                found.add(new GeocodeAddress(address.formatAddress.isEmpty() ? p.province + p.name : address.formatAddress,
                        p.city, p.district, p.name, new LatLonPoint(p.latitude, p.longitude)));
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGeocodeSearched(new GeocodeResult(query, found), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        GeoData.Address address = GeoData.describe(point.getLatitude(), point.getLongitude(), query.getRadius());
        List<PoiItem> pois = new ArrayList<>();
        for (GeoData.Place p : address.pois) {
            pois.add(new PoiItem(p.name, p.city + p.district));
        }
        final RegeocodeResult result = new RegeocodeResult(query,
                new RegeocodeAddress(address.formatAddress, address.city != null ? address.city.name : "", pois));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
