// Stand-in for the AMap SDK (its real client calls the maker's servers): hears position fixes.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
