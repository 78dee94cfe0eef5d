/*
 * Pins one hotel on an AMap map and centres the camera on it at zoom 16. initData reads the
 * bundle, and onCreate adds the marker once the MapView exists. Each lifecycle callback is
 * forwarded to the MapView, which needs these calls to draw and to release the map.
 */
package com.velratro.tmc.hotel.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.views.NewTitleView;

/**
 * A hotel on the map. Extra "bundle" holds "lat", "lng" (as strings), "name" and "addr"; the
 * hotel is pinned and centred, with its name and address shown under the map.
 */
public class HotelMapActivity extends BaseActivity {

    private static final float ZOOM = 16f;

    private MapView mapView;
    private String name;
    private String addr;
    private LatLng position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_map;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) bundle = new Bundle();
        name = bundle.getString("name", "");
        addr = bundle.getString("addr", "");
        // Missing or unparsable coordinates become 0, so the map then centres on latitude 0,
        // longitude 0.
        position = new LatLng(parse(bundle.getString("lat")), parse(bundle.getString("lng")));
    }

    @Override
    protected void initView() {
        mapView = findViewById(R.id.hotel_map_view);
        ((NewTitleView) findViewById(R.id.hotel_map_title)).setTitle(name);
        ((TextView) findViewById(R.id.hotel_map_info_tv)).setText(name + "\n" + addr);
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is assigned in initView and must be set when super.onCreate returns, or this
        // call fails; the MapView also needs this onCreate before getMap is used.
        mapView.onCreate(savedInstanceState);
        AMap map = mapView.getMap();
        // Name and address are shown under the map, so the pin carries no info window.
        map.addMarker(new MarkerOptions().position(position));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM));
    }

    /**
     * Example: "31.23" parses to 31.23, while null or "abc" gives 0.
     */
    private static double parse(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }
}
