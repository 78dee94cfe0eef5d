/*
 * Hosts an AMap map inside a fragment-style view, gets location fixes through a
 * LocationPresenter2, and reports results to the MapContract.Out passed to initMap. One of the
 * initMap overloads has to run before the map calls back, because onLocationChanged and
 * onRegeocodeSearched call out directly. A good fix goes through onLocationChanged, which stores
 * it, tells out, places the center marker, feeds the map's location dot and stops the location
 * client. Each finished camera move starts an asynchronous reverse geocode, and its result is
 * packed into a LocationCity for out.mapChanged. The orientation sensor turns the location dot,
 * and a Timer task keeps growing an accuracy circle.
 */
package com.velratro.tmc.views.cars;

import android.Manifest;
import android.app.AlertDialog;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import butterknife.ButterKnife;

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
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.usecar.bean.LocationCity;
import com.velratro.tmc.usecar.bean.LocationDTO;
import com.velratro.tmc.usecar.bean.SearchAddressBean;
import com.velratro.tmc.usecar.pages.CarOrderDetailWithMapActivity;
import com.velratro.tmc.utils.DensityUtils;
import com.velratro.tmc.utils.DeviceUtils;
import com.velratro.tmc.utils.Utils;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MapViewControl extends FragmentView implements MapContract.In, MapContract.V, AMap.OnMarkerClickListener, AMap.OnMapLoadedListener, AMap.OnMapClickListener, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener, SensorEventListener {


    private static final String TAG = "MapViewControll";


    /**
     * Center marker from MapContract.Config.setMarket. onLocationChanged and onRegeocodeSearched
     * create it only while this field is null, so repeated fixes don't stack markers; destruction
     * removes it when isShowCenter is false.
     */
    private Marker mGPSMarker;

    private Marker locMarker;
    /**
     * Coordinates of the last good fix. They stay null until the first fix, and moveToUserLocation
     * uses null to choose between starting location and moving the camera.
     */
    private LatLng myLocationlatLng;


    /**
     * Last point given to either moveToLocation overload.
     */
    private LatLng selectlocationlatLng;

    /**
     * Taken from locationPresenter.locationClient in onLocationChanged so the fix can stop it.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Saved state passed to mapView.onCreate. It is null unless setBundle was called.
     */
    private Bundle bundle = null;


    /**
     * Callback the map hands over in activate. Good fixes are forwarded to it so the map draws its
     * own location dot.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private boolean isInitMap = false;

    public MapView mapView;
    private MapContract.Out out;

    private AMap mAMap;
    LocationPresenter2<MapContract.V> locationPresenter;
    /**
     * Limits the "open settings" dialog in getPermission to one showing per instance.
     */
    private boolean isShowPermissions = true;

    /**
     * Whether the pulsing accuracy circle is wanted. onLocationChanged reads it to create the
     * circle once a start location is known.
     */
    private boolean isShowScalecircle = false;
    /**
     * Whether the center marker is shown. It defaults to true and is overridden by initMap or
     * setShowLocationIc.
     */
    private boolean isShowCenter = true;

    private GeocodeSearch geocoderSearch;
    private String addressName;
    private String city;
    private MarkerOptions markOptions;


    /**
     * Screen point the map treats as its center, computed in initView.
     */
    int centerX = 0;
    int centerY = 0;

    /**
     * Markers added through addShowMarKers. They build up over calls until clearShowMarKers
     * removes them.
     */
    private ArrayList<Marker> markers = new ArrayList<Marker>();

    public AMapLocation getLocation() {
        return location;
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }

    /**
     * Last fix passed to onLocationChanged. It is stored even when the fix carries an error code,
     * so it can hold a failed fix.
     */
    private AMapLocation location;


    public MapViewControl(Context context) {
        super(context);
    }

    public MapViewControl(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

    /**
     * Shows the center marker by default.
     */
    public MapContract.In initMap(MvpActivity activity, MapContract.Out out) {
        return initMap(true, activity, out);
    }

    /**
     * Returns this as MapContract.In, which is the interface callers use to drive the map.
     */
    public MapContract.In initMap(boolean isShowCenter, MvpActivity activity, MapContract.Out out) {
        this.isShowCenter = isShowCenter;
        this.out = out;
        init(activity);
        return this;
    }

    /**
     * For activities that are their own Out; any other activity makes this throw a
     * RuntimeException.
     */
    public MapContract.In initMap(MvpActivity activity) {
        if (activity instanceof MapContract.Out)
            return initMap(activity, (MapContract.Out) activity);
        else
            throw new RuntimeException("MyActivity Mast implement MapConstants.Out ");
    }


    /**
     * Assigning locationPresenter inside the list initializer is what fills the field. activate,
     * getPermission and the other location methods depend on it, so this has to run before them.
     */
    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return new ArrayList<Presenter<MapContract.V>>() {{
            locationPresenter = new LocationPresenter2(MapViewControl.this);
            add(locationPresenter);
        }};
    }

    @Override
    public View createView(Context context) {
        setContentViewId(R.layout.fragment_v_map);
        return super.createView(context);

    }

    @Override
    public void initData() {
        super.initData();
        tag = "";

        // initListener later sets this class as the listener on it, so it must exist before
        // initListener runs.
        geocoderSearch = new GeocodeSearch(getContext());
    }

    public Location getMyLocation() {
        return mAMap.getMyLocation();
    }

    /**
     * Uses the injected mapView if ButterKnife bound one, and otherwise looks it up. onCreate must
     * be called with the saved bundle before getMap.
     */
    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        if (mapView == null)
            mapView = (MapView) findViewById(R.id.mapView);
        mapView.onCreate(getBundle());
        mAMap = mapView.getMap();


        // centerX is half the width. centerY is a third of the height after 132 dp is taken off;
        // for example, 1920 px high at density 3 gives (1920 - 396) / 3 = 508. The camera target
        // sits at this point, so reverse geocodes refer to the place under (centerX, centerY).
        centerX = DeviceUtils.deviceWidth() / 2;
        centerY = (DeviceUtils.deviceHeight() - DensityUtils.dp2px(Utils.getContext(), 44 + 44 + 44)) / 3;
        mAMap.setPointToCenter(centerX, centerY);

        // With the map as the location source, enabling my-location makes the map call activate,
        // which starts the presenter.
        mAMap.setLocationSource(this);// mAMap为之前创建的一个AMap实现对象
        //自定义系统定位蓝点
        setLocationIcon(MapContract.Config.createLocationIcon());
        //地图放大
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        //显示实时位置按钮
        mAMap.setMyLocationEnabled(true);
        MapContract.Config.setUiSettings(getUiSettings());

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.i(TAG, "onMeasure: MAP");

    }

    @Override
    public void initListener() {
        super.initListener();
        // The camera-change listener drives reverse geocoding, and the geocode listener gets its
        // results.
        mAMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
        mAMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
        mAMap.setOnMapClickListener(this);
        mAMap.setOnCameraChangeListener(this);
        geocoderSearch.setOnGeocodeSearchListener(this);


        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // The orientation sensor feeds onSensorChanged to rotate the location dot. This
        // registration is undone in onDestroy.
        Sensor orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorManager.registerListener(this,
                orientationSensor, SensorManager.SENSOR_DELAY_UI);


    }

    public UiSettings getUiSettings() {
        return mAMap.getUiSettings();
    }


    public void setLocationIcon(MyLocationStyle myLocationStyle) {
        mAMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(final AMapLocation location) {
        // Stored before the error check, so getLocation can return a failed fix.
        this.location = location;
        Log.d(TAG, "onLocationChanged: location" + location );
        // AMap reports success as error code 0; any other fix is kept in location but otherwise
        // ignored.
        if (this.location != null && this.location.getErrorCode() == 0) {
            out.LocationChanged(location);


            Log.d(TAG, "onLocationChanged: " + location.getAddress());
            // Creates the accuracy circle once, and only when it is wanted, out has a start
            // location, and no circle exists yet.
            if (isShowScalecircle&&out.getStartLocation()!=null&&scaleCircle==null)
                setShowScalecircle(isShowScalecircle, out.getStartLocation());
            myLocationlatLng = new LatLng(this.location.getLatitude(), this.location.getLongitude());

            if (isShowCenter) {
                if (mGPSMarker == null) {
                    mGPSMarker = MapContract.Config.setMarket(mapView, mAMap, myLocationlatLng, this.location.getCity(), this.location.getAddress());

                }
            } else {
                destruction(mGPSMarker);
            }

            // Records the raw fix address and coordinates.
            actualAddr = this.location.getAddress();
                actualLon = this.location.getLongitude();
                actualLat = this.location.getLatitude();




            // Null until the map has called activate.
            if (mListener != null) {
                mListener.onLocationChanged(this.location);


            }
            // One-shot behaviour: updates stop after the first good fix.
            mLocationClient = locationPresenter.locationClient;
            mLocationClient.stopLocation();
        }

    }

    private String actualAddr;
    private Double actualLon;
    private Double actualLat;
    private String custAddr;
    private Double custLon;
    private Double custLat;


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The reverse geocode runs asynchronously and comes back in onRegeocodeSearched.
        getAddress(cameraPosition.target);

    }

    public void deactivate() {

    }


    /**
     * 地图加载完成回调函数
     */
    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * 点击事件回调函数
     *
     * @param marker 点击时的点 Marker
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }


    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // Logs the previous listener, because the field is reassigned only after this line.
        Log.i(TAG, "activate: " + mListener);

        mListener = listener;
        // Starts location only if createPresenter has already assigned the presenter.
        if (locationPresenter != null)
            locationPresenter.startLocation();


    }


    /**
     * 逆地址编码回调函数
     *
     * @param result 逆地址编码结果 RegeocodeResult
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // On failure only a log line is written and out is not told.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // Both names default to the formatted address. If the geocoder returned POIs, the
                // first one's title becomes the POI name and its snippet becomes the address.
                addressName = result.getRegeocodeAddress().getFormatAddress();
                poiName = result.getRegeocodeAddress().getFormatAddress();
                if (result.getRegeocodeAddress().getPois().size() > 0) {
                    addressName = result.getRegeocodeAddress().getPois().get(0).getTitle();
                    poiName = result.getRegeocodeAddress().getPois().get(0).getSnippet();
                }
                LocationCity locationCity = new LocationCity();
                CityDTO cityDTO2 = new CityDTO();
                // Coordinates are formatted to six decimals, so a latitude of 31.2304 becomes
                // "31.230400". They come from the query point, which is the camera target, not
                // from the address.
                cityDTO2.setLat(String.format("%.6f", result.getRegeocodeQuery().getPoint().getLatitude()));
                cityDTO2.setLng(String.format("%.6f", result.getRegeocodeQuery().getPoint().getLongitude()));
                cityDTO2.setName(result.getRegeocodeAddress().getCity());

                locationCity.setCityDTO(cityDTO2);
                LocationDTO locationDTO2 = new LocationDTO();
                locationDTO2.setLng(String.format("%.6f", result.getRegeocodeQuery().getPoint().getLongitude()));
                locationDTO2.setLat(String.format("%.6f", result.getRegeocodeQuery().getPoint().getLatitude()));
                locationDTO2.setPoiName(addressName);
                locationDTO2.setAddress(poiName);

                locationCity.setLocationDTO(locationDTO2);
                // out receives the city and point on every successful geocode.
                out.mapChanged(locationCity);
                if (isShowCenter) {
                    if (mGPSMarker == null) {
                        // Marker placed only if none exists yet, at the geocoded point.
                        mGPSMarker = MapContract.Config.setMarket(mapView, mAMap, new LatLng(result.getRegeocodeQuery().getPoint().getLatitude(), result.getRegeocodeQuery().getPoint().getLongitude()), cityDTO2.getName(), cityDTO2.getAddress());
                    }
                } else {

                    destruction(mGPSMarker);
                }
            }
        } else {
            Log.i(TAG, "onRegeocodeSearched: 逆地理失败");
        }


    }

    /**
     * 地理编码查询回调函数
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * Calls mapView.onCreate again with the new bundle, so initView must have set mapView before
     * this is called.
     */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
        mapView.onCreate(getBundle());
    }


    @Override
    public Bundle getBundle() {

        return bundle;
    }

    private String poiName;

    public void getAddress(final LatLng latLonPoint) {
        // Searches within 500 m of the point, in AMap coordinates. The result arrives later in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(convertToLatLonPoint(latLonPoint), 500, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }


    public static LatLonPoint convertToLatLonPoint(LatLng latlon) {
        return new LatLonPoint(latlon.latitude, latlon.longitude);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the one getPermission uses with ActivityCompat.requestPermissions.
        if (requestCode == 1) {
            // Only the first result is checked, since only ACCESS_FINE_LOCATION is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A granted permission clears the user-select flag before starting location, as
                // the already-granted path in getPermission does.
                locationPresenter.isUserSelect = false;
                locationPresenter.startLocation();
            } else {
                Toast.makeText(getContext(), "定位权限被拒绝", Toast.LENGTH_SHORT).show();
                // The second toast appears only when the user has not selected a location
                // themselves.
                if (!locationPresenter.isUserSelect)
                    showToast("showSuccess");
            }
        }
    }

    /**
     * 获取权限
     */
    @Override
    public void getPermission() {
        // ACCESS_FINE_LOCATION这个参数是获取准确定位（由GPS定位），GPS和网络一起定位
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // True when the user denied the permission before without choosing never to be asked
            // again; in that case the dialog sends them to the app's settings page.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getmActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                //判断权限完整性，主要是查看用户之前拒绝获取权限的过程中是否已经点击“拒绝所有获取”
                if (isShowPermissions) {
                    new AlertDialog.Builder(getContext()).setMessage("请检测到您未开启定位功能，开启定位可以有更好的体验")
                            .setPositiveButton("现在开启", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //跳转到Setting权限页面，让用户手动开启权限
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // Builds a package: URI for the app details screen in system
                                    // settings.
                                    Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
                                    intent.setData(uri);
                                    getContext().startActivity(intent);
                                }
                            }).setNegativeButton("暂不开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining leaves location off and only shows a toast when no
                            // user-selected location exists.
                            if (!locationPresenter.isUserSelect)
                                showToast("没有定位信息");
                        }
                    }).setCancelable(false).create().show();
                    // Set after showing, so later calls with the permission still denied do
                    // nothing.
                    isShowPermissions = false;
                }
            } else {
                //这是第一次请求权限，调用里面的onRequestPermissionsResult方法
                ActivityCompat.requestPermissions(getmActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
        } else {
            // Permission is already held, so location starts straight away.
            locationPresenter.isUserSelect = false;
            locationPresenter.startLocation();
        }
    }

    /**
     * 定位到用户位置
     */
    @Override
    public void moveToUserLocation() {
        System.out.println("myLocationlatLng" + myLocationlatLng + " l;l" + locationPresenter);
        // Before the first good fix there are no coordinates, so a new location request is made;
        // onLocationChanged will then fill myLocationlatLng.
        if (myLocationlatLng == null) {
            locationPresenter.startLocation();

        } else {
            moveTo(myLocationlatLng);
            // Makes sure a style exists before its anchor is set on the next line.
            if (mAMap.getMyLocationStyle() == null) {
                mAMap.setMyLocationStyle(MapContract.Config.createLocationIcon());
            }
            // The icon's anchor fractions, as MapContract.Config.createLocationIcon sets them.
            mAMap.getMyLocationStyle().anchor(0.5f, 0.7f);

        }


    }

    private void moveTo(LatLng location) {
        Log.i(TAG, "moveTo: " + location);
        // Moves straight to zoom 17 with no animation. Because the move finishes, it also sets off
        // a reverse geocode through onCameraChangeFinish.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 17));

    }

    @Override
    public void setLocationData(CityDTO dto) {

    }

    /**
     * 定位到指定位置
     */
    @Override
    public void moveToLocation(SearchAddressBean bean) {
        Log.i(TAG, "moveToLocation: " + bean);
        // Keeps the picked point before moving the camera there.
        selectlocationlatLng = new LatLng(bean.getLatitude(), bean.getLongitude());
        moveTo(selectlocationlatLng);
    }

    @Override
    public void moveToLocation(LatLng location) {
        selectlocationlatLng = location;
        moveTo(location);
    }

    /**
     * 地图的生命周期
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        super.onPause(owner);
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Forwards destruction to the map view.
        if (mapView != null)
            mapView.onDestroy();
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // Removes the sensor listener registered in initListener.
        sensorManager.unregisterListener(this);
        // Stops the timer that drives the accuracy circle animation.
        mTimer.cancel();
    }

    @Override
    public void setUserSelect(boolean isUserSelect) {
        // Writes directly to the presenter's flag, which the permission paths read to decide
        // whether to toast.
        locationPresenter.isUserSelect = isUserSelect;
    }

    /**
     * 设置中心点Marker显示状态
     */
    @Override
    public void setShowLocationIc(boolean isShowCenter) {
        this.isShowCenter = isShowCenter;
        if (!isShowCenter) {
            // Removes the marker from the map but leaves the field set.
            destruction(mGPSMarker);
        } else {
            // The marker is rebuilt only when NiceUtil.isNotNull accepts the map, the last fix
            // coordinates and the fix with its city and address.
            if (NiceUtil.isNotNull(mapView, mAMap, myLocationlatLng, location, location.getCity(), location.getAddress())) {
                mGPSMarker = MapContract.Config.setMarket(mapView, mAMap, myLocationlatLng, location.getCity(), location.getAddress());
            }
        }
    }

    @Override
    public void addShowMarKers(ArrayList<Marker> markers) {
        // New markers are added to those already kept, so the camera fits every marker added since
        // the last clearShowMarKers.
        this.markers.addAll(markers);
        List<LatLng> points = new ArrayList();
        for (Marker marker : this.markers) {
            points.add(marker.getPosition());
        }

        // The returned camera update gets 300 px padding at the top and 500 px at the bottom,
        // which keeps the markers clear of content above and below the map.
        CarOrderDetailWithMapActivity.zoomToSpan(points, mAMap, 300, cameraUpdateFactory -> {
            cameraUpdateFactory.getCameraUpdateFactoryDelegate().paddingTop = 300;
            cameraUpdateFactory.getCameraUpdateFactoryDelegate().paddingBottom = 500;
            return cameraUpdateFactory;
        });

    }

    @Override
    public void clearShowMarKers() {
        // Each marker is removed from the map and destroyed before the list is emptied.
        for (Marker marker : markers) {
            marker.remove();
            marker.destroy();
        }
        markers.clear();
        // Resets to the default zoom of 17 but leaves the camera target where it is.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));

    }

    /**
     * Null-safe removal. It does not clear the caller's reference.
     */
    public static void destruction(Marker marker) {
        if (marker != null) {
            marker.remove();
            marker.destroy();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // 通过Sensor来获取角度初始数据
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // Adds the device azimuth to the camera bearing. For example, azimuth 300 with bearing
            // 90 gives 390, which is set as 30; azimuth 100 with bearing 20 gives 120, which is
            // set as 240.
            float angle = sensorEvent.values[0] + mAMap.getCameraPosition().bearing;
            // 设置圆点方向
            if (angle > 360) {
                mAMap.setMyLocationRotateAngle(angle - 360);
            } else {
                mAMap.setMyLocationRotateAngle(360 - angle);
            }
        }
    }

    /**
     * 比例尺动画
     */


    private Circle accuracyCircle;
    /**
     * Animation start time. Scalecircle writes it and circleTask resets it, and the task reads it
     * from the Timer thread.
     */
    private long start;
    /**
     * Replaced in Scalecircle, because a cancelled Timer cannot schedule new tasks.
     */
    private Timer mTimer = new Timer();//定时器
    private TimerTask mTimerTask;//计时任务
    private final Interpolator interpolator = new CycleInterpolator(1f);
    private final Interpolator interpolator1 = new LinearInterpolator();

    private Circle scaleCircle;

    /**
     * Builds a task with a 1000 ms period and cancels the previous timer. A fresh timer then runs
     * the task immediately and every 30 ms after that, on the timer's own thread.
     */
    public void Scalecircle(Circle circle) {
        start = SystemClock.uptimeMillis();
        mTimerTask = new circleTask(circle, 1000);
        mTimer.cancel();
        mTimer = new Timer();
        mTimer.schedule(mTimerTask, 0, 30);
    }

    public boolean isShowScalecircle() {
        return isShowScalecircle;
    }

    /**
     * A new circle needs the last fix, because its radius is accuracy × 20; 15 m accuracy gives a
     * 300 m circle. If a circle already exists, its timer and task are stopped and it is removed
     * before the new one is added.
     */
    public void setShowScalecircle(boolean showScalecircle, LatLng latLng) {
        isShowScalecircle = showScalecircle;

        if (showScalecircle) {
            if (location != null) {
                if (scaleCircle != null) {
                    mTimer.cancel();
                    mTimerTask.cancel();
                    scaleCircle.remove();
                }
                scaleCircle = mAMap.addCircle(new CircleOptions().center(latLng)
                        .fillColor(Color.argb(100, 3, 122, 255))
                        .radius(location.getAccuracy() * 20)
                        .strokeColor(Color.argb(255, 0, 61, 128)).strokeWidth(0));

                Scalecircle(scaleCircle);
            }
            System.out.println(" location " + location + " c " + scaleCircle);
        } else {
            // Turning the circle off stops the animation and removes the circle, but the
            // scaleCircle field keeps the old reference.
            if (scaleCircle != null) {
                mTimer.cancel();
                mTimerTask.cancel();
                scaleCircle.remove();
            }
        }

    }

    public void getAddressByLatlng() {

        // Reverse geocodes whatever is currently under the map center.
        getAddress(mAMap.getCameraPosition().target);
    }


    /**
     * Grows the circle's radius linearly from its starting value and starts over about every two
     * seconds.
     */
    private class circleTask extends TimerTask {

        private Circle circle;

        private double r;

        private long duration = 1000;

        public circleTask(Circle circle, long duration) {
            this.circle = circle;
            // Base radius captured once, so every tick scales from the original size and not from
            // the last one.
            this.r = circle.getRadius();
            if (duration > 0)
                this.duration = duration;
        }

        @Override
        public void run() {
            try {

                // With linear interpolation the ratio equals t. At 500 ms, t = 0.5 and the radius
                // is 1.5r. Once t passes 2 (about 3r), start is reset, and the next tick draws the
                // circle near r again.
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = elapsed / (float) duration;
                float interpolationRatio = interpolator1.getInterpolation(t);
                double newR = r * (interpolationRatio + 1);

                circle.setRadius(newR);

                if (t > 2) {
                    start = SystemClock.uptimeMillis();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
