// Stand-in for the AMap SDK (its real client calls the maker's servers): a place found by a search.
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;
    private final int distance;
    private final String provinceName;
    private final String cityName;
    private final String adName;

    /**
     * Takes every field at once and no id, unlike AMap's PoiItem, whose constructor takes an id,
     * point, title and snippet.
     */
    public PoiItem(String title, String snippet, LatLonPoint latLonPoint, int distance, String provinceName,
                   String cityName, String adName) {
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
        this.distance = distance;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    /** Metres from the search centre. */
    public int getDistance() {
        return distance;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }
}
