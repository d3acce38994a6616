/*
 * Carries the values of one add-code request: text fields such as name, phone, ID number, address,
 * coordinates and place types, plus an attached file. Every string accessor turns null into an
 * empty string, both when storing and when reading, so callers never receive null for those
 * fields. The file is stored and returned exactly as given.
 */
package com.cyvidex.coow.model;

import java.io.File;

public class AddCodeBean {

    private String businessLicenseImg;
    private String createBy;
    private String detailAddress;
    private String idCard;
    /**
     * Latitude and longitude are kept as strings, so no numeric range or format is checked here.
     */
    private String lat;
    private String lon;
    private String name;
    private String phone;
    private String placeName;
    private String prefixPlaceType;
    private String regionName;
    private String suffixPlaceType;
    /**
     * This is the only field without null handling: getMultipartFile returns null until
     * setMultipartFile is given a file.
     */
    private File multipartFile;

    /**
     * A field that was never set is still null inside the object; only this getter and the others
     * like it hide that by returning an empty string.
     */
    public String getBusinessLicenseImg() {
        return businessLicenseImg == null ? "" : businessLicenseImg;
    }

    public String getCreateBy() {
        return createBy == null ? "" : createBy;
    }

    public String getDetailAddress() {
        return detailAddress == null ? "" : detailAddress;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public String getLat() {
        return lat == null ? "" : lat;
    }

    public String getLon() {
        return lon == null ? "" : lon;
    }

    public File getMultipartFile() {
        return multipartFile;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getPlaceName() {
        return placeName == null ? "" : placeName;
    }

    public String getPrefixPlaceType() {
        return prefixPlaceType == null ? "" : prefixPlaceType;
    }

    public String getRegionName() {
        return regionName == null ? "" : regionName;
    }

    public String getSuffixPlaceType() {
        return suffixPlaceType == null ? "" : suffixPlaceType;
    }

    /**
     * Setting null stores an empty string, so a later get returns "" in either case.
     */
    public void setBusinessLicenseImg(String businessLicenseImg) {
        this.businessLicenseImg = businessLicenseImg == null ? "" : businessLicenseImg;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy == null ? "" : createBy;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress == null ? "" : detailAddress;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard == null ? "" : idCard;
    }

    public void setLat(String lat) {
        this.lat = lat == null ? "" : lat;
    }

    public void setLon(String lon) {
        this.lon = lon == null ? "" : lon;
    }

    /**
     * Stores the File as passed, including null; nothing checks that the file exists.
     */
    public void setMultipartFile(File multipartFile) {
        this.multipartFile = multipartFile;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setPhone(String phone) {
        this.phone = phone == null ? "" : phone;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName == null ? "" : placeName;
    }

    public void setPrefixPlaceType(String prefixPlaceType) {
        this.prefixPlaceType = prefixPlaceType == null ? "" : prefixPlaceType;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName == null ? "" : regionName;
    }

    public void setSuffixPlaceType(String suffixPlaceType) {
        this.suffixPlaceType = suffixPlaceType == null ? "" : suffixPlaceType;
    }
}
