/*
 * Decides which of two locations to report, the newly received one or the last one accepted, so
 * that short stretches of poor-accuracy or jittering fixes are held back. A single shared instance
 * keeps the last accepted location, the time it was accepted, the time of the last call and when a
 * run of poor-accuracy fixes began. Each call to chooseLocation updates that state and returns
 * either the new location or the stored one.
 */
package com.aldador;

import android.text.TextUtils;

public final class LocationFilter {
    private static LocationFilter instance;
    private LocationData lastLocation = null;
    private long lastUpdateTime = 0;
    private long pendingSince = 0; // 首次收到精度差的时间戳

    int lastLocationType = 0;
    /**
     * Time of the most recent chooseLocation call, used to skip filtering after a gap of more than
     * 30 seconds.
     */
    long lastCallTime = 0;

    /**
     * Lazily creates the single instance, and synchronized so that concurrent first calls share
     * one object.
     */
    public static synchronized LocationFilter getInstance() {
        if (instance == null) {
            instance = new LocationFilter();
        }
        return instance;
    }

    /**
     * Returns its argument unchanged and touches no filter state.
     */
    public static LocationData passThrough(LocationData locationData) {
        return locationData;
    }

    private LocationFilter() {
    }

    /**
     * The checks run in order, and the first that matches decides the result: timeout, invalid
     * input, same timestamp, GPS provider, floor change, building change, accuracy runs, small
     * jumps, then a large loss of accuracy.
     */
    public final LocationData chooseLocation(LocationData locationData) {
        // 如果超过30秒没有回调则不过滤定位
        if (GeoUtils.currentTime() - this.lastCallTime > 30000) {
            this.lastLocation = locationData;
            this.lastCallTime = GeoUtils.currentTime();
            return this.lastLocation;
        }
        this.lastCallTime = GeoUtils.currentTime();

        if (!LocationValidator.isValid(this.lastLocation) || !LocationValidator.isValid(locationData)) {
            // 如果上一个定位或者当前定位不合法
            this.lastUpdateTime = GeoUtils.currentTime();
            this.lastLocation = locationData;
            return locationData;
        } else {
            // 与上一个定位时间相同且精度小于300米
            if (locationData.getTime() == this.lastLocation.getTime() && locationData.getAccuracy() < 300) {
                return locationData;
            }

            // 如果当前数据类型为GPS，则直接返回
            if (locationData.getProvider().equalsIgnoreCase("gps")) {
                this.lastUpdateTime = GeoUtils.currentTime();
                this.lastLocation = locationData;
                return locationData;
            }

            // 如果当前定位和上一个定位的楼层不一样，则直接使用当前定位
            if (locationData.getFloorNo() != this.lastLocation.getFloorNo()) {
                this.lastUpdateTime = GeoUtils.currentTime();
                this.lastLocation = locationData;
                return locationData;
            }

            // 如果当前定位和上一个定位的buildid不一样，则直接使用当前定位
            if (!locationData.getBuildingId().equals(this.lastLocation.getBuildingId()) && !TextUtils.isEmpty(locationData.getBuildingId())) {
                this.lastUpdateTime = GeoUtils.currentTime();
                this.lastLocation = locationData;
                return locationData;
            }

            this.lastLocationType = locationData.getLocationType();
            // 计算定位距离
            float distance = GeoUtils.distance(new double[]{locationData.getLatitude(), locationData.getLongitude(), this.lastLocation.getLatitude(), this.lastLocation.getLongitude()});
            float lastLocationAccuracy = this.lastLocation.getAccuracy();
            float currentAccuracy = locationData.getAccuracy();
            float accuracyDelta = currentAccuracy - lastLocationAccuracy;
            long currentTime = GeoUtils.currentTime();
            // timeDelta is measured from the last accepted update, not from the last call.
            long timeDelta = currentTime - this.lastUpdateTime;

            // 上一个定位精度较好而当前精度很差，或两次精度都很差：持续超过30秒才使用新定位
            if ((lastLocationAccuracy < 101 && currentAccuracy > 299) ||
                    (lastLocationAccuracy > 299 && currentAccuracy > 299)) {
                // The first poor reading starts the pending timer, and later poor readings are
                // accepted only once it is more than 30000 ms old. For example, with last accuracy
                // 50 and new 350, the last location keeps being returned for 30 s.
                if (this.pendingSince == 0) {
                    this.pendingSince = currentTime;
                } else if (currentTime - this.pendingSince > 30000) {
                    this.lastUpdateTime = currentTime;
                    this.lastLocation = locationData;
                    this.pendingSince = 0;
                    return locationData;
                }
                return this.lastLocation;
            } else if (currentAccuracy < 100 && lastLocationAccuracy > 299) {
                // 精度从300米以上提升到100米以内，立即使用新定位
                this.lastUpdateTime = currentTime;
                this.lastLocation = locationData;
                this.pendingSince = 0;
                return locationData;
            } else if (currentAccuracy <= 299) {
                // Any new accuracy of 299 or better ends a pending run of poor readings.
                this.pendingSince = 0; // 重置精度差计时器
            }

            // 小范围跳点
            if (distance < 10 && distance > 0.1 && currentAccuracy > 5) {
                // For example, with last accuracy 700 and new 250 on a 5 m jump, accuracyDelta is
                // -450 and the ratio is 2.8, so the new fix is taken; with last 400 and new 250,
                // the last one is kept.
                if (accuracyDelta < -300) {
                    if (lastLocationAccuracy / currentAccuracy >= 2) {
                        // 新定位精度高出2倍以上，直接使用新定位
                        this.lastUpdateTime = currentTime;
                        this.lastLocation = locationData;
                        return locationData;
                    } else {
                        // 新定位精度高出2倍内，放弃新定位
                        return this.lastLocation;
                    }
                } else {
                    // 精度没有明显提升则忽略此位置更新
                    return this.lastLocation;
                }
            } else {
                // 精度明显变差时，30秒内保留上一个定位
                if (accuracyDelta >= 300) {
                    if (timeDelta < 30000) {
                        return this.lastLocation;
                    } else {
                        this.lastUpdateTime = GeoUtils.currentTime();
                        this.lastLocation = locationData;
                        return locationData;
                    }
                } else {
                    this.lastUpdateTime = GeoUtils.currentTime();
                    this.lastLocation = locationData;
                    return locationData;
                }
            }
        }
    }
}
