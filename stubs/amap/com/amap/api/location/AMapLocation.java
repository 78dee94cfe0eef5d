// Stand-in for Amap location's com.amap.api.location.AMapLocation: an android.location.Location
// with the error code and the address fields that AMapLocationClient fills in.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** Error code of a fix that could not be had: the stand-in was given no position. */
    public static final int ERROR_CODE_NO_FIX = 12;
    /** Location type of a fix read from the tmc.location system property. */
    public static final int LOCATION_TYPE_GIVEN = 1;

    private int errorCode;
    private String errorInfo = "";
    private String locationDetail = "";
    private int locationType;
    private String country = "";
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String adCode = "";
    private String address = "";
    private String poiName = "";

    AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public int getLocationType() {
        return locationType;
    }

    /** The stand-in has no satellites to count. */
    public int getSatellites() {
        return 0;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }

    /** The place table has no areas of interest. */
    public String getAoiName() {
        return "";
    }

    /** The place table has no streets. */
    public String getStreet() {
        return "";
    }

    void setError(int errorCode, String errorInfo, String locationDetail) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.locationDetail = locationDetail;
    }

    void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    void setAddressFields(String country, String province, String city, String cityCode, String district,
                          String adCode, String address, String poiName) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.adCode = adCode;
        this.address = address;
        this.poiName = poiName;
    }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", latitude=" + getLatitude() + ", longitude=" + getLongitude()
                + ", city=" + city + ", address=" + address + ", errorInfo=" + errorInfo + "}";
    }
}
