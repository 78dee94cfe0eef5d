/*
 * Holds one search point: coordinates, a title, a description and an optional city. The
 * constructors convert map points, location records, cities, flight stopovers, train stations and
 * plain text into this one shape, so later code reads only these fields. Coordinates given as
 * strings go through Double.parseDouble, which throws on null or non-numeric text.
 */
package com.velratro.tmc.usecar.bean;

import com.amap.api.maps.model.LatLng;
import com.iolll.telvobex.niceutil.ValueUtils;
import com.telvobex.allforoneiolllkit.iolllfunction.Model;

import java.io.Serializable;

public class SearchAddressBean extends Model<SearchAddressBean> implements Serializable {
    private double longitude;
    private double latitude;
    private String title;
    private String desc;
    private CityDTO cityDTO;

    public CityDTO getCityDTO() {
        return cityDTO;
    }

    public void setCityDTO(CityDTO cityDTO) {
        this.cityDTO = cityDTO;
    }

    public SearchAddressBean() {
    }

    /**
     * Copies only the coordinates; title and desc stay null.
     */
    public SearchAddressBean(LatLng latLng) {
        latitude = latLng.latitude;
        longitude = latLng.longitude;
    }

    /**
     * Uses the POI name as the title and the address as desc.
     */
    public SearchAddressBean(LocationDTO latLng) {
        title = latLng.getPoiName();
        latitude = latLng.getLatitude();
        longitude = latLng.getLongitude();
        desc = latLng.getAddress();
    }

    /**
     * A null city leaves every field at its default: 0 coordinates, and null title and desc. Title
     * takes the address and desc the POI name, the reverse of the LocationDTO constructor. This
     * constructor does not store the city in cityDTO.
     */
    public SearchAddressBean(CityDTO cityDTO) {
        if (cityDTO != null) {
            longitude = Double.parseDouble(cityDTO.getLng());
            latitude = Double.parseDouble(cityDTO.getLat());
            title = cityDTO.getAddress();
            desc = cityDTO.getPoiName();
        }
    }

    /**
     * Builds the arrival-terminal point from the dstterm fields. Each coordinate passes through
     * ValueUtils.vDefault with "0" before parsing, and the terminal name fills both title and
     * desc.
     */
    public SearchAddressBean(AirStopoverDTO airStopoverDTO) {
        latitude = Double.parseDouble(ValueUtils.vDefault(airStopoverDTO.getDsttermlat(), "0"));
        longitude = Double.parseDouble(ValueUtils.vDefault(airStopoverDTO.getDsttermlng(), "0"));
        title = airStopoverDTO.getDsttermname();
        desc = airStopoverDTO.getDsttermname();

    }

    /**
     * The flag is never read; it only gives a separate signature so this builds the departure
     * point from the orgterm fields. Here the coordinates are parsed directly, with no default.
     */
    public SearchAddressBean(AirStopoverDTO airStopoverDTO, boolean setA) {
        longitude = Double.parseDouble(airStopoverDTO.getOrgtermlng());
        latitude = Double.parseDouble(airStopoverDTO.getOrgtermlat());
        title = airStopoverDTO.getOrgtermname();
        desc = airStopoverDTO.getOrgtermname();

    }

    /**
     * The station name fills both title and desc; lng and lat must be numeric strings or parsing
     * throws.
     */
    public SearchAddressBean(TrainStraionDTO trainStraionDTO) {
        longitude = Double.parseDouble(trainStraionDTO.getLng());
        latitude = Double.parseDouble(trainStraionDTO.getLat());
        title = trainStraionDTO.getTrainName();
        desc = trainStraionDTO.getTrainName();
    }

    /**
     * Gives a text-only address at 0,0 with a null title.
     */
    public SearchAddressBean(String addressName) {
        setDesc(addressName);
        setLatitude(0);
        setLongitude(0);
        setDesc(addressName);
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "SearchAddressBean{" +
                "longitude=" + longitude +
                ", latitude=" + latitude +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
