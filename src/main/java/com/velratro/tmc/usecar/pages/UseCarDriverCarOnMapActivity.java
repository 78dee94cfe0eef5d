/*
 * Shows fixed start and end markers on a map and simulates a driver with taps. Each tap on the
 * title text picks the next of four fixed points and keeps the two latest as driver positions. The
 * first tap places a fading-in static marker. Every later tap clears earlier markers and moves a
 * smooth-moving marker from the older position to the newer one.
 */
package com.velratro.tmc.usecar.pages;

import android.os.Bundle;
import android.util.Pair;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.usecar.bean.LocationCity;
import com.velratro.tmc.views.cars.MapContract;
import com.velratro.tmc.views.cars.MapViewControl;
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener;

import java.util.ArrayList;
import java.util.List;

public class UseCarDriverCarOnMapActivity extends MvpActivity {

    MapViewControl mapFragmentView;
    TextView titilese;
    /**
     * Four fixed points, filled in initData and read in a cycle by the tap handler.
     */
    private List<LatLng> goLatLng;
    private MapContract.In mapIn;
    /**
     * Holds at most two positions, oldest first. addLatLng keeps that limit.
     */
    private List<LatLng> driverLatLngs=new ArrayList<>();
    /**
     * lng and lat are scratch values, overwritten each time a marker is placed.
     */
    private double lng=0;
    private double lat=0;
    /**
     * Static driver markers. The list is created lazily by initData or the tap handler.
     */
    private List<Marker> showMarks;
    /**
     * Counts taps. It is reduced modulo the list size before the int cast, so the index stays
     * within 0 to 3.
     */
    private long index=0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_car_driver_car_on_map_layout;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initData() {
        LatLng start = new LatLng(39.902138, 116.391415);
        LatLng end = new LatLng(39.935184, 116.328587);

        LatLng passPoint4 = new LatLng(39.96782, 116.403775);
        LatLng passPoint5 = new LatLng(39.891225, 116.322235);
        LatLng passPoint6 = new LatLng(39.883322, 116.415619);
        LatLng passPoint7 = new LatLng(39.883322, 116.412719);
        goLatLng =new ArrayList<>();

        goLatLng.add(passPoint4);
        goLatLng.add(passPoint5);
        goLatLng.add(passPoint6);
        goLatLng.add(passPoint7);
        // The map callbacks ignore every event, and no start location is given, since
        // getStartLocation returns null.
        mapIn = mapFragmentView.initMap(false, this, new MapContract.Out() {
            @Override
            public void LocationChanged(AMapLocation aMapLocation) {

            }

            @Override
            public LatLng getStartLocation() {
                return null;
            }

            @Override
            public void mapChanged(LocationCity locationCity) {

            }
        });
        // On first entry smoothMarkers is still null and showMarks is empty, so both clean-up
        // loops are skipped.
        if (smoothMarkers!= null) {
            for (int i = 0; i < smoothMarkers.size(); i++) {
                smoothMarkers.get(i).destroy();
            }
        }
        if (showMarks==null){
            showMarks=new ArrayList<>();
        }
        for(int s=0;s<showMarks.size();s++){
            showMarks.get(s).remove();
        }
        mapAddStartAndEnd(start,R.drawable.car_route_start_ic);
        mapAddStartAndEnd(end,R.drawable.car_route_end_ic);
    }
    /**
     * Adds a marker with the given icon that fades in over 600 ms. As a side effect it overwrites
     * lng and lat with the point's coordinates.
     */
    private Marker mapAddStartAndEnd(LatLng point, int resId) {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(resId);
        lng = point.longitude;
        lat = point.latitude;
        Marker marker = null;
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(lat, lng)).icon(bitmapDescriptor);
        marker = mapFragmentView.mapView.getMap().addMarker(markerOptions);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
        alphaAnimation.setDuration(600);
        marker.setAnimation(alphaAnimation);
        marker.startAnimation();
        return marker;
    }

    @Override
    protected void initListener() {
        super.initListener();
        titilese.setOnClickListener(new ClickListener(view -> {
                // Example: taps with index 0, 1, 2, 3 give passPoint4 through passPoint7, and
                // index 4 wraps back to passPoint4.
                LatLng latLng = goLatLng.get((int) (index++%goLatLng.size()));
                addLatLng(latLng);
                // From the second tap on, two positions exist, so all earlier smooth and static
                // markers are cleared and the move is animated. coords is built as longitude then
                // latitude, older position first.
                if (driverLatLngs.size()==2){
                    if ( smoothMarkers!= null) {
                        for (int i = 0; i < smoothMarkers.size(); i++) {
                            smoothMarkers.get(i).destroy();
                        }
                    }
                    if (showMarks==null){
                        showMarks=new ArrayList<>();
                    }
                    for(int s=0;s<showMarks.size();s++){
                        showMarks.get(s).remove();
                    }
                    smoothMarkers=null;
                    smoothMarkers=new ArrayList<>();
                    BitmapDescriptor bitmapDescriptor =BitmapDescriptorFactory.fromResource(R.drawable.car_driver_car_location_ic);
                    coords=new double[]{driverLatLngs.get(0).longitude,driverLatLngs.get(0).latitude,driverLatLngs.get(1).longitude,driverLatLngs.get(1).latitude};
                    movePoint(bitmapDescriptor);
                    return;
                }else {
                    BitmapDescriptor bitmapDescriptor =BitmapDescriptorFactory.fromResource(R.drawable.car_driver_car_location_ic);
                    lng = driverLatLngs.get(0).longitude;
                    lat = driverLatLngs.get(0).latitude;
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(lat, lng)).icon(bitmapDescriptor);
                    Marker marker = mapFragmentView.mapView.getMap().addMarker(markerOptions);
                    showMarks.add(marker);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
                    alphaAnimation.setDuration(600);
                    showMarks.get(0).setAnimation(alphaAnimation);
                    showMarks.get(0).startAnimation();
                    return;
                }
        }));
    }
    /**
     * When two positions are already held, the oldest is dropped and the call repeats, which then
     * appends. For example, [A, B] plus C becomes [B] and then [B, C].
     */
    private void addLatLng(LatLng latLng) {
            if (driverLatLngs.size()>=2){
                driverLatLngs.remove(0);
                addLatLng(latLng);
                return;
            }else {
                driverLatLngs.add(latLng);
                return;
            }
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }
    /**
     * Null until the first animated tap, then replaced by a fresh list on every animated tap.
     */
    private List<SmoothMoveMarker> smoothMarkers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound after the superclass onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    // longitude, latitude pairs of the two latest driver positions
    private double[] coords;
    /**
     * Needs coords to be set, which only the tap handler does. Each call appends a new moving
     * marker, and the local index is that marker's position in the list.
     */
    public void movePoint(BitmapDescriptor bitmapDescriptor){
        List<LatLng> points = readLatLngs();
        SmoothMoveMarker smoothMarker = new SmoothMoveMarker(mapFragmentView.mapView.getMap());
        smoothMarkers.add(smoothMarker);
        int index=smoothMarkers.size()-1;
        // 设置平滑移动的图标
        smoothMarkers.get(index).setDescriptor(bitmapDescriptor);

        LatLng drivePoint = points.get(0);
        // Finds the point on the path nearest to the first position. That vertex is replaced by
        // the first position and the path is cut from there, so the movement starts at the older
        // driver position.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, drivePoint);
        points.set(pair.first, drivePoint);
        List<LatLng> subList = points.subList(pair.first, points.size());

        // 设置轨迹点
        smoothMarkers.get(index).setPoints(subList);
        // 设置平滑移动的总时间  单位  秒
        smoothMarkers.get(index).setTotalDuration(10);
        // 开始移动
        smoothMarkers.get(index).startSmoothMove();

    }
    /**
     * coords holds longitude, latitude pairs, while LatLng takes latitude first, so the pair is
     * swapped here. For example, {116.40, 39.96, 116.32, 39.89} gives two points. The array length
     * must be even.
     */
    private List<LatLng> readLatLngs() {
        List<LatLng> points = new ArrayList<LatLng>();
        for (int i = 0; i < coords.length; i+=2) {
            LatLng londlat =new LatLng(coords[i+1],coords[i]);
            points.add(londlat);
        }
        return points;
    }
}
