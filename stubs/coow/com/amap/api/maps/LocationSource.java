// Stand-in for the AMap SDK (its real client calls the maker's servers): where the map takes the own position from.
package com.amap.api.maps;

import com.amap.api.location.AMapLocation;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(AMapLocation location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
