// Stand-in for the AMap SDK (its map calls the maker's servers): the map's on-screen controls, as plain state.
package com.amap.api.maps;

public final class UiSettings {

    private final MapView mapView;
    int logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT;

    UiSettings(MapView mapView) {
        this.mapView = mapView;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        mapView.setZoomControlsVisible(enabled);
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
        mapView.invalidate();
    }
}
