// Stand-in for the AMap SDK (its map calls the maker's servers): one change of the camera.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;
    final float scrollX;
    final float scrollY;

    /** A null target keeps the current one; a zoom below 0 keeps the current zoom. */
    CameraUpdate(LatLng target, float zoom, float scrollX, float scrollY) {
        this.target = target;
        this.zoom = zoom;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }
}
