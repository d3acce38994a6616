// Stand-in for the AMap SDK (its real client calls the maker's servers): how the own position shows.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATION_ROTATE = 4;
    private int type;
    private boolean show = true;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.show = show;
        return this;
    }

    public int getMyLocationType() {
        return type;
    }

    public boolean isMyLocationShowing() {
        return show;
    }
}
