// Stand-in for the AMap location SDK (it calls the maker's servers): receives position fixes.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
