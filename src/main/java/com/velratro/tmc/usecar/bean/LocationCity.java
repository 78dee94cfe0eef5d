/*
 * Joins a city record and a location record describing one position. It can be built empty or
 * filled from an AMapLocation, in which case the city name, POI name, latitude and longitude are
 * copied in. setLat and setLng write each coordinate to both records, as a String for CityDTO and
 * as a double for LocationDTO.
 */
package com.velratro.tmc.usecar.bean;

import com.amap.api.location.AMapLocation;

public class LocationCity {
    private CityDTO cityDTO;
    private LocationDTO locationDTO;

    public LocationCity() {
    }

    /**
     * Both DTOs must be created before setLat and setLng run. Those setters skip any null DTO, so
     * with a different order the coordinates would be silently dropped.
     */
    public LocationCity(AMapLocation location) {
        cityDTO = new CityDTO();
        locationDTO = new LocationDTO();
        cityDTO.setName(location.getCity());
        locationDTO.setPoiName(location.getPoiName());
        setLat(location.getLatitude());
        setLng(location.getLongitude());

    }

    public CityDTO getCityDTO() {
        return cityDTO;
    }

    public void setCityDTO(CityDTO cityDTO) {
        this.cityDTO = cityDTO;
    }

    public LocationDTO getLocationDTO() {
        return locationDTO;
    }

    /**
     * Returns the DTO it was given so a caller can assign it and keep working with it in one
     * expression.
     */
    public LocationDTO setLocationDTO(LocationDTO locationDTO) {
        this.locationDTO = locationDTO;
        return locationDTO;
    }

    /**
     * Writes the same latitude to both records. For example, 39.9 becomes the string "39.9" in
     * CityDTO and stays the double 39.9 in LocationDTO. After the no-argument constructor both
     * DTOs are null, so this call does nothing.
     */
    public void setLat(double lat) {
        if (cityDTO != null) {
            cityDTO.setLat(String.valueOf(lat));
        }
        if (locationDTO != null) {
            locationDTO.setLatitude(lat);
        }
    }

    /**
     * Same rule as setLat: the longitude goes to whichever DTOs exist, as String.valueOf text for
     * the city and as a raw double for the location.
     */
    public void setLng(double lng) {
        if (cityDTO != null) {
            cityDTO.setLng(String.valueOf(lng));
        }
        if (locationDTO != null) {
            locationDTO.setLongitude(lng);
        }
    }

    @Override
    public String toString() {
        return "LocationCity{" +
                "cityDTO=" + cityDTO +
                ", locationDTO=" + locationDTO +
                '}';
    }

}
