/*
 * Holds one place for a list of nearby places. Unlike the answer models, it does not extend
 * BaseActModel and has no code or msg; instead it has a setter for every field. isSelect marks the
 * entry picked in that list.
 */
package com.cyvidex.coow.model;

/** A place found near the map's centre. */
public class MapAddressBean {
    private String areaName;
    private String address;
    /**
     * A whole number; this class fixes no unit for it.
     */
    private int distance;
    private boolean isSelect;
    /**
     * Both coordinates are strings, so they must be parsed before any distance or map math. The
     * longitude getter keeps the field's spelling: getLongtitude.
     */
    private String latitude;
    private String longtitude;
    private String addressInfo;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }
}
