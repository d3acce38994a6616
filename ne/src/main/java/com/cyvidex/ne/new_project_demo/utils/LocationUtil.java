/*
 * Reads the device's longitude or latitude from the network location provider and returns it as
 * text. Each getter registers the shared listener for updates every 1000 ms with no minimum
 * distance. It then returns the last known network fix, which may be older than the call. When no
 * fix exists, the getter returns the text of 0.
 */
package com.cyvidex.ne.new_project_demo.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * 简述: 获取定位工具类
 */

public class LocationUtil {

    /**
     * All callbacks are empty. The listener only serves as the required argument when updates are
     * requested.
     */
    static LocationListener locationListener = new LocationListener(){
        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    @SuppressLint("MissingPermission")
    public static String getLongitude(Context context){
        double longitude = 0;
        // Throws SecurityException at runtime if location permission is not granted; the lint
        // warning is suppressed above.
        LocationManager lm = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
        Location location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if(location!=null){
            //获取经度信息
            longitude = location.getLongitude();
        }
        // Concatenation gives the double's text, so no fix yields "0.0".
        return longitude+"";
    }

    @SuppressLint("MissingPermission")
    public static String getLatitude(Context context){
        double latitude = 0;
        LocationManager lm = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
        // Reads the fix separately from getLongitude, so two calls can return coordinates of
        // different fixes.
        Location location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if(location!=null){
            //获取纬度
            latitude = location.getLatitude();
        }
        return latitude+"";
    }
}
