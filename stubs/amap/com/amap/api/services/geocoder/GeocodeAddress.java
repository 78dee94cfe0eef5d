// Stand-in for Amap search's com.amap.api.services.geocoder.GeocodeAddress: one place found by
// the geocoder, its formatted address, city, district, building (the place's own name) and point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {

    private final String formatAddress;
    private final String city;
    private final String district;
    private final String building;
    private final LatLonPoint latLonPoint;

    public GeocodeAddress(String formatAddress, String city, String district, String building, LatLonPoint latLonPoint) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.district = district;
        this.building = building;
        this.latLonPoint = latLonPoint;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getBuilding() {
        return building;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
