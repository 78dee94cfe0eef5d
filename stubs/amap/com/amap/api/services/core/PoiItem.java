// Stand-in for Amap search's com.amap.api.services.core.PoiItem: a point of interest found by the
// reverse geocoder, its name as title and its address as snippet.
package com.amap.api.services.core;

public class PoiItem {

    private final String title;
    private final String snippet;

    public PoiItem(String title, String snippet) {
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
