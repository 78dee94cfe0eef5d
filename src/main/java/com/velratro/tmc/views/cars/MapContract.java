/*
 * Groups the map screen's contract: presenter and view interfaces, static helpers that style the
 * user-location dot, set map gestures and place a fixed marker, plus In and Out interfaces for
 * commands into the map and callbacks out of it. The view interface joins IFragment with the
 * location view, so a FragmentView implementing it also receives permission requests and city
 * results. The Config helpers hold no state and work directly on the AMap objects passed to them.
 */
package com.velratro.tmc.views.cars;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.IFragment;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.usecar.bean.LocationCity;
import com.velratro.tmc.usecar.bean.SearchAddressBean;
import com.velratro.tmc.utils.DensityUtils;
import com.velratro.tmc.utils.DeviceUtils;
import com.velratro.tmc.utils.Utils;

import java.util.ArrayList;

public class MapContract {

    interface P extends Presenter {

    }

    public interface V extends IFragment, LocationContrast.V {


    }

    public static class Config {

        /**
         * Later setters override earlier ones: the second fill colour has alpha 0, so the accuracy
         * circle is invisible. Stroke alpha 0 and width 0 leave it without a border, and the final
         * anchor is (0.5, 0.7).
         */
        public static MyLocationStyle createLocationIcon() {
            MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_car_user_location));// 设置小蓝点的图标
            myLocationStyle.myLocationType(2);//设置定位蓝点的展示模式


            myLocationStyle.radiusFillColor(Color.argb(100, 123, 23, 180));//设置圆形的填充颜色
            myLocationStyle.strokeColor(Color.argb(0, 23, 33, 190));  //设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 233, 44, 230)); //设置圆形的填充颜色
            myLocationStyle.anchor(5.0f, 5.0f);
            myLocationStyle.strokeWidth(0); // 设置圆形的边框粗细
            myLocationStyle.anchor(0.5f, 0.7f);
            myLocationStyle.showMyLocation(true);
            return myLocationStyle;
        }


        public static void setUiSettings(UiSettings uis) {
            // Rotation and the built-in location button are off, while panning and pinch zoom stay
            // on.
            uis.setRotateGesturesEnabled(false);
            uis.setCompassEnabled(true);
            uis.setScaleControlsEnabled(false);
            uis.setScrollGesturesEnabled(true);
            uis.setZoomControlsEnabled(false);
            uis.setZoomGesturesEnabled(true);
            uis.setMyLocationButtonEnabled(false);// 不显示默认的定位按钮
        }

        /**
         * Adds a non-draggable marker at latLng, then pins it to a fixed screen pixel so it stays
         * put while the map pans. Example: a 1080×1920 screen where 132 dp is 396 px gives x = 540
         * and y = (1920 − 396) / 3 = 508 by integer division. The info window opens only when
         * snippet is non-empty, and the map view is invalidated so the change is drawn.
         */
        public static Marker setMarket(MapView mapView, AMap aMap, LatLng latLng, String title, String snippet) {

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.draggable(false);//不可拖动
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(Utils.getContext().getResources(),
                    R.drawable.ic_car_map_marster))).anchor(0.5f, 0.7f);
            Marker marker = aMap.addMarker(markerOptions);
            marker.setPosition(latLng);
            marker.setPositionByPixels(DeviceUtils.deviceWidth() / 2, (DeviceUtils.deviceHeight() - DensityUtils.dp2px(Utils.getContext(), 132)) / 3);//中心在地图上的标志
            if (!TextUtils.isEmpty(snippet)) {

                marker.showInfoWindow();
            }
            mapView.invalidate();

            return marker;
        }


    }

    public interface In {
        void moveToUserLocation(); //移动到用户位置

        void moveToLocation(SearchAddressBean address); //移动到指定位置

        void moveToLocation(LatLng address); //移动到指定位置

        void addShowMarKers(ArrayList<Marker> markers);//添加地图标题

        void clearShowMarKers();//清除所有地图标记

        void setShowLocationIc(boolean isChange);//设置是否显示地图定位标志
        void setUserSelect(boolean userSelect);//设置用户选择城市
    }


    private final static String standpoint = "standpoint";

    public interface Out {
        LatLng getStartLocation();//获得起点坐标

        void mapChanged(LocationCity locationCity);//地图移动时回调

        void LocationChanged(AMapLocation location);//定位改变
    }

    /**
     * A non-static inner class, so each instance needs an enclosing MapContract; getEndLocation
     * returns null unless overridden.
     */
    public abstract class OutAuxiliary {
        LatLng getEndLocation() {
            return null;
        }
    }

}
