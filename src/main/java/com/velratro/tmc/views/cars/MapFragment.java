/*
 * Hosts an AMap map view inside a lazily loaded fragment and forwards the fragment's lifecycle
 * calls to it. initView needs mapView to be assigned already. It sets the map up: where the centre
 * point sits, a circle, zoom level, the location style and UI settings from MapContract.Config,
 * and my-location. It also registers the fragment for the map and geocode callbacks.
 * onLocationChanged takes a successful fix, passes it to the location listener, marks it through
 * MapContract.Config.setMarket, records its address and coordinates, then stops the location
 * client.
 */
package com.velratro.tmc.views.cars;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.BaseLazyFragment;
import com.velratro.tmc.usecar.bean.SearchAddressBean;
import com.velratro.tmc.utils.Utils;

import java.util.ArrayList;

/**
 * Serves as the view side of MapContract and as the map's callback target, registering itself for
 * the map and geocode events in initView.
 */
public class MapFragment extends BaseLazyFragment implements MapContract.In, AMap.OnMarkerClickListener, AMap.OnMapLoadedListener,
        AMap.OnMapClickListener, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener,
        AMap.OnCameraChangeListener {
    private static final String TAG = "MapFragment";

    MapView mapView;

    private AMap mAMap;
    private Marker mGPSMarker;
    private MapContract.Out out;

    private GeocodeSearch geocoderSearch;
    private LatLng latLng;

    // 声明mListener对象，定位监听器
    private OnLocationChangedListener mListener;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    private MarkerOptions markOptions;
    private AMapLocation location;
    private String city;
    private String addressName;
    private String poiName;
    private String custAddr;
    /**
     * Address and coordinates of the latest successful fix, written in onLocationChanged.
     */
    private String actualAddr;
    private Double custLon;
    private Double custLat;
    private Double actualLon;
    private Double actualLat;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = view.findViewById(R.id.mapView);
        // Hands the map view an empty Bundle rather than null when there is no saved state.
        mapView.onCreate(savedInstanceState == null ? new Bundle() : savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // Destroys the map view before the base class tears down the fragment view.
        mapView.onDestroy();
        super.onDestroyView();
    }


    @Override
    protected void initView() {
        super.initView();
        // Depends on mapView having been set in onViewCreated, since the map is read from it.
        geocoderSearch = new GeocodeSearch(getContext());
        mAMap = mapView.getMap();
        // Puts the map's centre point at mid-width and one third of the height; for a 1080x1920
        // view that is (540, 640), and an unmeasured view gives (0, 0).
        mAMap.setPointToCenter(mapView.getWidth() / 2, mapView.getHeight() / 3);

        mAMap.addCircle(getCircleOptions());
        mAMap.setOnMapLoadedListener(this);
        mAMap.setOnMarkerClickListener(this);
        mAMap.setOnMapClickListener(this);
        mAMap.setLocationSource(this);

        mAMap.setOnCameraChangeListener(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Zooms straight to level 17 without animation.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        // These two calls dereference mAMap, so they must come after it is assigned.
        setLocationIcon(MapContract.Config.createLocationIcon());
        MapContract.Config.setUiSettings(getUiSettings());
        // Enabling my-location with this fragment set as LocationSource makes the map call
        // activate and deactivate here.
        mAMap.setMyLocationEnabled(true);
    }

    private CircleOptions getCircleOptions() {
        CircleOptions circleOptions = new CircleOptions();
        // The radius is in metres, so the circle is 10 m across the radius.
        circleOptions.radius(10);
        circleOptions.fillColor(Utils.getColor(R.color.colorPrimary));

        return circleOptions;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_v_map;
    }

    @Override
    public void moveToUserLocation() {

    }

    /**
     * Needs initView to have run first, because it uses mAMap.
     */
    public void setLocationIcon(MyLocationStyle myLocationStyle) {
        mAMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Needs initView to have run first, because it uses mAMap.
     */
    public UiSettings getUiSettings() {
        return mAMap.getUiSettings();
    }

    @Override
    public void moveToLocation(LatLng latlng) {

    }

    @Override
    public void addShowMarKers(ArrayList<Marker> list) {

    }

    @Override
    public void clearShowMarKers() {

    }

    @Override
    public void setShowLocationIc(boolean show) {

    }

    @Override
    public void setUserSelect(boolean userSelect) {

    }

    @Override
    public void moveToLocation(SearchAddressBean place) {

    }

    @Override
    public Bundle getBundle() {
        // Each call returns a new, empty Bundle.
        return new Bundle();
    }


    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the map's default marker-click handling in place.
        return false;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The new fix is stored before any check, so location holds it even when it is not used.
        location = aMapLocation;
        aMapLocation.getAccuracy();
        // Only when both mListener and the location are present does it go on; otherwise it shows
        // the failure toast.
        if (null != mListener && null != location) {
            // A non-zero error code with a listener present does nothing, and no toast is shown.
            if (location != null && location.getErrorCode() == 0) {
                mListener.onLocationChanged(location);
                Log.d(TAG, "onLocationChanged: " + aMapLocation.getAddress());
                LatLng nowLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                // Marks the current position together with the city and address reported by the
                // fix.
                MapContract.Config.setMarket(mapView, mAMap, nowLatLng, location.getCity(), location.getAddress());
                actualAddr = location.getAddress();
                actualLon = location.getLongitude();
                actualLat = location.getLatitude();
                // Stops updates after the first successful fix, so the actual fields keep that one
                // reading.
                mLocationClient.stopLocation();
            }
        } else {
            Utils.toast("定位失败");
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

}
