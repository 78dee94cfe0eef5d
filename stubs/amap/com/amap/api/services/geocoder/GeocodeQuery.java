// Stand-in for Amap search's com.amap.api.services.geocoder.GeocodeQuery: the name of the place to
// find and the city (name or city code) to find it in; an empty city means anywhere.
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCity() {
        return city;
    }
}
