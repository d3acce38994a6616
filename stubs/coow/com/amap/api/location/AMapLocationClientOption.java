// Stand-in for the AMap SDK (its real client calls the maker's servers): how the location client works (kept, not used: the stand-in reports one position).
package com.amap.api.location;

/**
 * Holds location-client settings as plain fields with getters and setters. AMapLocationClient here
 * only stores this object, so the mode, interval, timeout and one-shot flags never change the
 * position it reports or when it reports it, unlike in the AMap SDK, where these settings drive
 * the real location requests.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    public enum AMapLocationProtocol { HTTP, HTTPS }

    public enum GeoLanguage { DEFAULT, ZH, EN }

    private static AMapLocationProtocol protocol = AMapLocationProtocol.HTTP;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean gpsFirst;
    private long httpTimeOut = 30000;
    private long interval = 2000;
    private boolean needAddress = true;
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private boolean sensorEnable;
    private boolean wifiScan = true;
    private boolean locationCacheEnable = true;
    private GeoLanguage geoLanguage = GeoLanguage.DEFAULT;

    public static void setLocationProtocol(AMapLocationProtocol p) {
        protocol = p;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
    }

    public boolean isGpsFirst() {
        return gpsFirst;
    }

    public void setGpsFirst(boolean v) {
        gpsFirst = v;
    }

    public long getHttpTimeOut() {
        return httpTimeOut;
    }

    public void setHttpTimeOut(long v) {
        httpTimeOut = v;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long v) {
        interval = v;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean v) {
        needAddress = v;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean v) {
        onceLocation = v;
    }

    public boolean isOnceLocationLatest() {
        return onceLocationLatest;
    }

    public void setOnceLocationLatest(boolean v) {
        onceLocationLatest = v;
    }

    public boolean isSensorEnable() {
        return sensorEnable;
    }

    public void setSensorEnable(boolean v) {
        sensorEnable = v;
    }

    public boolean isWifiScan() {
        return wifiScan;
    }

    public void setWifiScan(boolean v) {
        wifiScan = v;
    }

    public boolean isLocationCacheEnable() {
        return locationCacheEnable;
    }

    public void setLocationCacheEnable(boolean v) {
        locationCacheEnable = v;
    }

    public GeoLanguage getGeoLanguage() {
        return geoLanguage;
    }

    public void setGeoLanguage(GeoLanguage v) {
        geoLanguage = v;
    }
}
