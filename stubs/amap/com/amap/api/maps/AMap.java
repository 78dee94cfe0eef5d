// Stand-in for Amap's com.amap.api.maps.AMap, the map object of a MapView. It keeps the camera
// (target, zoom), the markers and circles, the my-location layer and the listeners; it projects
// points with the Web Mercator projection, draws the overlays and the places of the stand-in's
// place table on its view, pans by dragging and reports camera changes, taps on markers and taps on
// the map. It has no map tiles.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.Location;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.OverlayHost;
import com.amap.api.services.core.GeoData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {

    /** Where a new map looks: the centre of Beijing. */
    private static final LatLng DEFAULT_TARGET = new LatLng(39.9042, 116.4074);
    private static final float DEFAULT_ZOOM = 10;
    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 19;
    /** Width in dp of the whole world at zoom 0. */
    private static final float WORLD_DP_AT_ZOOM_0 = 256;
    private static final double EARTH_RADIUS_METERS = 6378137;
    /** POI names are drawn from this zoom on; city names always. */
    private static final float POI_LABEL_ZOOM = 11;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final MapView view;
    private final float density;
    private final int touchSlop;
    private CameraPosition camera = new CameraPosition(DEFAULT_TARGET, DEFAULT_ZOOM, 0, 0);
    private int centerX = -1;
    private int centerY = -1;
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Circle> circles = new CopyOnWriteArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MyLocationStyle myLocationStyle;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private float myLocationRotateAngle;
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMapClickListener mapClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private CameraUpdate pendingBoundsUpdate;
    private boolean loaded;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final OverlayHost host = new OverlayHost() {
        @Override
        public Context getContext() {
            return view.getContext();
        }

        @Override
        public PointF toScreenLocation(LatLng latLng) {
            return AMap.this.toScreenLocation(latLng);
        }

        @Override
        public LatLng fromScreenLocation(float x, float y) {
            return AMap.this.fromScreenLocation(x, y);
        }

        @Override
        public float metersToPixels(double meters, double latitude) {
            double metersPerPixel = Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * EARTH_RADIUS_METERS / worldSize(camera.zoom);
            return (float) (meters / metersPerPixel);
        }

        @Override
        public void invalidate() {
            view.postInvalidate();
        }

        @Override
        public void remove(Object overlay) {
            markers.remove(overlay);
            circles.remove(overlay);
            view.postInvalidate();
        }
    };

    private final LocationSource.OnLocationChangedListener locationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            myLocation = location;
            int type = myLocationStyle == null ? 0 : myLocationStyle.getMyLocationType();
            if (location != null && type >= 1 && type <= 4) {
                moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom));
            }
            view.postInvalidate();
        }
    };

    AMap(MapView view) {
        this.view = view;
        this.density = view.getResources().getDisplayMetrics().density;
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    /** Makes the pixel (x, y) of the map view the point the camera target is shown at. */
    public void setPointToCenter(int x, int y) {
        centerX = x;
        centerY = y;
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        CameraUpdateFactoryDelegate d = update.getCameraUpdateFactoryDelegate();
        switch (d.type) {
            case ZOOM_TO:
                camera = new CameraPosition(camera.target, clampZoom(d.zoom), 0, 0);
                break;
            case NEW_LATLNG_ZOOM:
                camera = new CameraPosition(d.target, clampZoom(d.zoom), 0, 0);
                break;
            case NEW_LATLNG_BOUNDS:
                if (d.bounds == null) return;
                if (view.getWidth() == 0 || view.getHeight() == 0) {
                    // Bounds can only be fitted into a view of a known size: done on layout.
                    pendingBoundsUpdate = update;
                    return;
                }
                camera = fitBounds(d);
                break;
        }
        view.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
        view.invalidate();
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /** The last location the location source reported, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    public void setMyLocationRotateAngle(float angle) {
        this.myLocationRotateAngle = angle;
        view.postInvalidate();
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && myLocationEnabled) locationSource.deactivate();
        locationSource = source;
        if (locationSource != null && myLocationEnabled) locationSource.activate(locationListener);
    }

    /**
     * With no LocationSource set, enabling only flips the flag: nothing locates and no location
     * dot is drawn. The Amap SDK then locates with its built-in positioning.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(locationListener);
            } else {
                locationSource.deactivate();
            }
        }
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, host);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, host);
        circles.add(circle);
        view.invalidate();
        return circle;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    void onSizeChanged(int width, int height) {
        if (width == 0 || height == 0) return;
        if (pendingBoundsUpdate != null) {
            final CameraUpdate update = pendingBoundsUpdate;
            pendingBoundsUpdate = null;
            moveCamera(update);
        }
        if (!loaded) {
            loaded = true;
            // Posted once, after the first layout with a non-zero size, since this stub has no
            // tiles to wait for. The Amap SDK calls onMapLoaded when the map has finished loading.
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
                }
            });
        }
    }

    void destroy() {
        if (locationSource != null && myLocationEnabled) locationSource.deactivate();
        myLocationEnabled = false;
        markers.clear();
        circles.clear();
    }

    void draw(Canvas canvas) {
        drawPlaces(canvas);
        for (Circle circle : circles) circle.draw(canvas);
        drawMyLocation(canvas);
        for (Marker marker : markers) marker.draw(canvas);
    }

    boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && uiSettings.isScrollGesturesEnabled()
                        && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    panBy(lastX - event.getX(), lastY - event.getY());
                    lastX = event.getX();
                    lastY = event.getY();
                    if (cameraChangeListener != null) cameraChangeListener.onCameraChange(camera);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    if (cameraChangeListener != null) cameraChangeListener.onCameraChangeFinish(camera);
                } else {
                    tap(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging && cameraChangeListener != null) cameraChangeListener.onCameraChangeFinish(camera);
                dragging = false;
                return true;
            // Pointer-down and other multi-touch actions are swallowed, so this stub has no pinch
            // zoom, rotation or tilt; only one-finger panning moves the camera. The Amap SDK zooms
            // by pinching while its zoom gestures are enabled, as they are by default.
            default:
                return true;
        }
    }

    private void tap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.contains(x, y)) {
                if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
                return;
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(fromScreenLocation(x, y));
    }

    private void panBy(float dx, float dy) {
        double[] t = project(camera.target, camera.zoom);
        camera = new CameraPosition(unproject(t[0] + dx, t[1] + dy, camera.zoom), camera.zoom, 0, 0);
        view.invalidate();
    }

    private CameraPosition fitBounds(CameraUpdateFactoryDelegate d) {
        LatLngBounds bounds = d.bounds;
        double[] sw = project(bounds.southwest, 0);
        double[] ne = project(bounds.northeast, 0);
        float availableWidth = Math.max(1, view.getWidth() - d.paddingLeft - d.paddingRight);
        float availableHeight = Math.max(1, view.getHeight() - d.paddingTop - d.paddingBottom);
        double spanX = Math.abs(ne[0] - sw[0]);
        double spanY = Math.abs(sw[1] - ne[1]);
        float zoom = MAX_ZOOM;
        if (spanX > 0) zoom = (float) Math.min(zoom, log2(availableWidth / spanX));
        if (spanY > 0) zoom = (float) Math.min(zoom, log2(availableHeight / spanY));
        zoom = clampZoom(zoom);
        double scale = Math.pow(2, zoom);
        double centreX = (sw[0] + ne[0]) / 2 * scale;
        double centreY = (sw[1] + ne[1]) / 2 * scale;
        float screenX = d.paddingLeft + availableWidth / 2;
        float screenY = d.anchorY != 0 ? d.anchorY : d.paddingTop + availableHeight / 2;
        LatLng target = unproject(centreX + focalX() - screenX, centreY + focalY() - screenY, zoom);
        return new CameraPosition(target, zoom, 0, 0);
    }

    private void drawPlaces(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        for (GeoData.Place place : GeoData.all()) {
            if (!place.isCity && camera.zoom < POI_LABEL_ZOOM) continue;
            PointF at = toScreenLocation(new LatLng(place.latitude, place.longitude));
            if (at.x < -200 || at.y < -50 || at.x > view.getWidth() + 200 || at.y > view.getHeight() + 50) continue;
            paint.setColor(place.isCity ? Color.rgb(90, 90, 90) : Color.rgb(120, 140, 170));
            paint.setTextSize((place.isCity ? 14 : 11) * density);
            canvas.drawCircle(at.x, at.y, 3 * density, paint);
            canvas.drawText(place.name, at.x + 5 * density, at.y + 4 * density, paint);
        }
    }

    private void drawMyLocation(Canvas canvas) {
        if (!myLocationEnabled || myLocation == null) return;
        if (myLocationStyle != null && !myLocationStyle.isMyLocationShowing()) return;
        LatLng at = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
        PointF p = toScreenLocation(at);
        int fill = myLocationStyle != null ? myLocationStyle.getRadiusFillColor() : Color.argb(40, 0, 120, 255);
        int stroke = myLocationStyle != null ? myLocationStyle.getStrokeColor() : Color.argb(120, 0, 120, 255);
        float strokeWidth = myLocationStyle != null ? myLocationStyle.getStrokeWidth() : 1;
        float radius = host.metersToPixels(myLocation.getAccuracy(), at.latitude);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fill);
        canvas.drawCircle(p.x, p.y, radius, paint);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(stroke);
            canvas.drawCircle(p.x, p.y, radius, paint);
        }
        BitmapDescriptor icon = myLocationStyle != null ? myLocationStyle.getMyLocationIcon() : null;
        Bitmap bitmap = icon != null ? icon.getBitmap(view.getContext()) : null;
        if (bitmap != null) {
            float u = myLocationStyle.getAnchorU();
            float v = myLocationStyle.getAnchorV();
            canvas.save();
            canvas.rotate(myLocationRotateAngle, p.x, p.y);
            canvas.drawBitmap(bitmap, p.x - u * bitmap.getWidth(), p.y - v * bitmap.getHeight(), null);
            canvas.restore();
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p.x, p.y, 8 * density, paint);
            paint.setColor(Color.rgb(0, 120, 255));
            canvas.drawCircle(p.x, p.y, 6 * density, paint);
        }
    }

    private PointF toScreenLocation(LatLng latLng) {
        double[] p = project(latLng, camera.zoom);
        double[] t = project(camera.target, camera.zoom);
        return new PointF((float) (focalX() + p[0] - t[0]), (float) (focalY() + p[1] - t[1]));
    }

    private LatLng fromScreenLocation(float x, float y) {
        double[] t = project(camera.target, camera.zoom);
        return unproject(t[0] + x - focalX(), t[1] + y - focalY(), camera.zoom);
    }

    private float focalX() {
        return centerX >= 0 ? centerX : view.getWidth() / 2f;
    }

    private float focalY() {
        return centerY >= 0 ? centerY : view.getHeight() / 2f;
    }

    private double worldSize(float zoom) {
        return WORLD_DP_AT_ZOOM_0 * density * Math.pow(2, zoom);
    }

    /** Web Mercator pixel coordinates of latLng at zoom. */
    private double[] project(LatLng latLng, float zoom) {
        double size = worldSize(zoom);
        double x = (latLng.longitude + 180) / 360 * size;
        double sinLat = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latLng.latitude))));
        double y = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    private LatLng unproject(double x, double y, float zoom) {
        double size = worldSize(zoom);
        double longitude = x / size * 360 - 180;
        double n = Math.PI - 2 * Math.PI * y / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
