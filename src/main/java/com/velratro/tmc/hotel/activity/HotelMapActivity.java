package com.velratro.tmc.hotel.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

/**
 * A hotel on the map. Extra "bundle" holds "lat", "lng" (as strings), "name" and "addr"; the
 * hotel is pinned and centred, with its name and address shown under the map.
 */
public class HotelMapActivity extends AppCompatActivity {

    private static final float ZOOM = 16f;

    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) bundle = new Bundle();
        String name = bundle.getString("name", "");
        String addr = bundle.getString("addr", "");
        double lat = parse(bundle.getString("lat"));
        double lng = parse(bundle.getString("lng"));

        setTitle(name);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mapView = new MapView(this);
        root.addView(mapView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView info = new TextView(this);
        info.setPadding(pad, pad, pad, pad);
        info.setText(name + "\n" + addr);
        root.addView(info);
        setContentView(root);

        mapView.onCreate(savedInstanceState);
        AMap map = mapView.getMap();
        LatLng position = new LatLng(lat, lng);
        // Name and address are shown under the map, so the pin carries no info window.
        map.addMarker(new MarkerOptions().position(position));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM));
    }

    private static double parse(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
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
        mapView.onDestroy();
        super.onDestroy();
    }
}
