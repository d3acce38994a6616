// Stand-in for the AMap location SDK (it calls the maker's servers): reports the position set by the system properties mss.location.lat / mss.location.lng / mss.location.city.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Each fix is delivered on the main looper. Without setOnceLocation(true) the client keeps
 * reporting every two seconds until stopLocation(). The default position is West Lake, Hangzhou.
 */
public class AMapLocationClient {

    private static final long INTERVAL_MS = 2000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, INTERVAL_MS);
            }
            if (listener != null) {
                listener.onLocationChanged(currentLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The fix the settings describe; a latitude or longitude that is not a number is a failed fix. */
    static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("mss");
        String city = System.getProperty("mss.location.city", "杭州市");
        location.setCity(city);
        location.setPoiName(System.getProperty("mss.location.poi", city));
        try {
            location.setLatitude(Double.parseDouble(System.getProperty("mss.location.lat", "30.2590")));
            location.setLongitude(Double.parseDouble(System.getProperty("mss.location.lng", "120.1388")));
            location.setTime(System.currentTimeMillis());
        } catch (NumberFormatException e) {
            location.setErrorCode(12);
            location.setErrorInfo("bad mss.location.lat / mss.location.lng: " + e.getMessage());
        }
        return location;
    }
}
