// Stand-in for Amap search's com.amap.api.services.core.AMapException: the result code that
// GeocodeSearch reports to its listener.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
