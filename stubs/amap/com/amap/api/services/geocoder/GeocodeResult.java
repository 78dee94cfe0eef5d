// Stand-in for Amap search's com.amap.api.services.geocoder.GeocodeResult, the argument of
// OnGeocodeSearchListener.onGeocodeSearched. The app starts no forward (name to point) search, so
// the stand-in never produces one and it holds nothing.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
