/*
 * Drives AMap single-shot positioning for a view and forwards each successful fix to an outer
 * listener. onCreate builds the client, and onResume retries locating until a fix has arrived or
 * the user has picked a city. Each retry checks the network; on Android 6.0 and later it asks the
 * view for permission instead of starting directly. After eight retries with no callback, it gives
 * up and asks a MapViewControl listener to resolve the address itself. Successful fixes store the
 * city and coordinates, while onStop and onDestroy stop and release the client.
 */
package com.velratro.tmc.views.cars;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Build;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.velratro.tmc.base.mvp.PresenterImpl;
import com.velratro.tmc.utils.DeviceUtils;
import com.velratro.tmc.utils.LogFactory;

public class LocationPresenter2<V extends LocationContrast.V> extends PresenterImpl<V> implements LocationContrast.P {
    private static final String TAG = "LocationPresenter";
    /**
     * Receives only successful fixes; if it is a MapViewControl, it also gets the fallback after
     * too many retries.
     */
    AMapLocationListener vLocationListener;

    public LocationPresenter2(AMapLocationListener vLocationListener) {
        this.vLocationListener = vLocationListener;
    }


    // 声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;

    // 声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;

    /**
     * Gates only the LogFactory location report.
     */
    public boolean isDebug = true;
    /**
     * Once true, onResume no longer starts locating.
     */
    public boolean isUserSelect = false;
    /**
     * Set true on the first successful fix; nothing in this class sets it back to false.
     */
    public boolean isHaveLocation = false;
    public String cityName;

    public double toLng;
    public double toLat;
    /**
     * goLng and goLat hold the coordinates of the latest successful fix.
     */
    public double goLng;
    public double goLat;

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        Log.i(TAG, "onCreate: ");
        initLocation();

    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        Log.i(TAG, "onResume: " + isHaveLocation + isUserSelect);
        // 用户选择城市后，不再定位
        if (!isHaveLocation && !isUserSelect)
            reStartLocation();
    }

    /**
     * Counts retries since the last location callback; any callback, even a failed or null one,
     * resets it to zero.
     */
    private int reStartCount = 0;

    @Override
    public void reStartLocation() {
        // Example: eight retries with no callback bring the count to 8; the ninth call takes the
        // fallback and returns without incrementing, so every later call falls back too until a
        // callback resets the count.
        if (reStartCount >= 8) {
            if (vLocationListener instanceof MapViewControl)
                ((MapViewControl) vLocationListener).getAddressByLatlng();
            return;

        }
        reStartCount++;
        Log.i(TAG, "reStartLocation: ");
        // Without a network, the attempt still counts toward the limit but only shows a toast.
        if (DeviceUtils.isNetworkConnected(v.getContext())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The view is expected to handle the runtime permission; locating is not started
                // from this branch.
                v.getPermission();
            } else {
                startLocation();
            }
        } else {
            v.showToast("定位失败，请检查网络是否畅通");
        }

    }

    //声明定位回调监听器
    private AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            // Reset comes before the null check, so even a null result reopens the full retry
            // budget.
            reStartCount = 0;
            if (null != location) {
                // 停止定位后，本地定位服务并不会被销毁
                locationClient.stopLocation();
                StringBuffer sb = new StringBuffer();
                //errInfo是错误信息，详见错误码表。
                if (location.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + location.getProvider() + "\n");

                    sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + location.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + location.getSatellites() + "\n");
                    sb.append("国    家    : " + location.getCountry() + "\n");
                    sb.append("省            : " + location.getProvince() + "\n");
                    sb.append("市            : " + location.getCity() + "\n");
                    sb.append("城市编码 : " + location.getCityCode() + "\n");
                    sb.append("区            : " + location.getDistrict() + "\n");
                    sb.append("区域 码   : " + location.getAdCode() + "\n");
                    sb.append("地    址    : " + location.getAddress() + "\n");
                    sb.append("兴趣点    : " + location.getPoiName() + "\n");
                    sb.append("getAoiName()    : " + location.getAoiName() + "\n");
                    sb.append("getPoiName()    : " + location.getPoiName() + "\n");
                    sb.append("getLocationDetail()    : " + location.getLocationDetail() + "\n");
                    sb.append("getStreet()    : " + location.getStreet() + "\n");

                    // These values are stored before the outer listener runs, so it can read them
                    // from this presenter.
                    cityName = location.getCity();
                    goLng = location.getLongitude();
                    goLat = location.getLatitude();

                    // The flag is set before forwarding, so a resume during or after the callback
                    // does not trigger another attempt.
                    isHaveLocation = true;
                    Log.i(TAG, "onLocationChanged: " + isHaveLocation);
                    vLocationListener.onLocationChanged(location);
                    Log.i(TAG, "onLocationChanged: " + isHaveLocation);
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }
                sb.append("***定位质量报告***").append("\n");
                sb.append("****************").append("\n");
                // The report is built in every case but written to the log only when isDebug is
                // true.
                String LLLL = sb.toString();
                if (isDebug)
                    LogFactory.d(LLLL);
            } else {
                if (isDebug)
                    LogFactory.d("定位失败，location is null");


            }

        }

    };

    /**
     * 开始定位
     */
    @Override
    public void startLocation() {

        if (DeviceUtils.isNetworkConnected(v.getContext())) {
            // onDestroy nulls the client, so a later start builds a new one here.
            if (locationClient == null)
                initLocation();
            locationClient.startLocation();
        } else {
            v.showToast("定位失败，请检查网络是否畅通");
        }

    }

    private void initLocation() {
        // Uses the application context so the client does not keep a reference to the activity.
        locationClient = new AMapLocationClient(v.getContext().getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        // Every result from this client goes to the inner listener above, not straight to the
        // outer one.
        locationClient.setLocationListener(locationListener);

    }

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        // 30000 ms gives each network request a 30-second timeout.
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        // Single-shot mode yields one fix per startLocation call, which is why retries go through
        // reStartLocation.
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);
        // Called statically, so the protocol applies to every AMap location client in the process,
        // not just this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;

    }


    @Override
    public void onStart(LifecycleOwner owner) {
        super.onStart(owner);

    }

    @Override
    public void onStop(LifecycleOwner owner) {
        super.onStop(owner);
        // 关闭定位
        if (null != locationClient) {
            // Only stops the client and keeps it, so a later resume can start it again.
            locationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (null != locationClient) {
            // The client is released and nulled along with its options so that startLocation will
            // rebuild both.
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    private GeocodeSearch geocoderSearch;

    public void getAddress(final LatLng latLonPoint) {

        if (geocoderSearch == null)
            geocoderSearch = new GeocodeSearch(v.getContext().getApplicationContext());
        // Asks for an address within 500 metres of the point, with the point given in AMap
        // coordinates.
        RegeocodeQuery query = new RegeocodeQuery(MapViewControl.convertToLatLonPoint(latLonPoint), 500, GeocodeSearch.AMAP);

        // Returns right away; the result comes back through GeocodeSearch's listener callback, not
        // from this method.
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求

    }

}
