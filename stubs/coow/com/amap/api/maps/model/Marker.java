// Stand-in for the AMap SDK (its real client calls the maker's servers): a marker on the map, kept as plain state.
package com.amap.api.maps.model;

public class Marker {
    private LatLng position;
    private final String title;
    private boolean visible;
    private boolean infoWindowShown;
    /** The markers of the map it was added to (null: none). */
    public java.util.List<Marker> map;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        visible = options.visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Takes the marker off its map. */
    public void remove() {
        if (map != null) map.remove(this);
        map = null;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
