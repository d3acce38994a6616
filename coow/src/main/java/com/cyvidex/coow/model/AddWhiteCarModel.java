/*
 * Holds the values for adding a car: plate number and color, resident and role, park names and
 * ids, license and ID-card names with their image references, partner id and mobile number. All
 * fourteen fields are strings; each getter returns "" for null and each setter stores null as "",
 * so no accessor ever yields null.
 */
package com.cyvidex.coow.model;

public class AddWhiteCarModel {

    private String carNum;
    private String residentId;
    /**
     * The fields ending in ImgOss hold image references as strings; this class neither loads nor
     * checks them.
     */
    private String leaseImgOss;
    /**
     * parkNames and parkIds are one string each; this class neither splits them nor checks that
     * they match each other.
     */
    private String parkNames;
    private String parkIds;
    private String communityRole;
    private String idCardImgOss;
    private String driveLicenseName;
    private String driveLicenseImgOss;
    private String icPartnerId;
    private String mobile;
    private String residentName;
    /**
     * carColor is free text, so any color value is accepted.
     */
    private String carColor;
    private String idCardName;

    public String getCarColor() {
        return carColor == null ? "" : carColor;
    }

    public String getCarNum() {
        return carNum == null ? "" : carNum;
    }

    public String getCommunityRole() {
        return communityRole == null ? "" : communityRole;
    }

    public String getDriveLicenseImgOss() {
        return driveLicenseImgOss == null ? "" : driveLicenseImgOss;
    }

    public String getDriveLicenseName() {
        return driveLicenseName == null ? "" : driveLicenseName;
    }

    public String getIcPartnerId() {
        return icPartnerId == null ? "" : icPartnerId;
    }

    public String getIdCardImgOss() {
        return idCardImgOss == null ? "" : idCardImgOss;
    }

    public String getIdCardName() {
        return idCardName == null ? "" : idCardName;
    }

    public String getLeaseImgOss() {
        return leaseImgOss == null ? "" : leaseImgOss;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getParkIds() {
        return parkIds == null ? "" : parkIds;
    }

    public String getParkNames() {
        return parkNames == null ? "" : parkNames;
    }

    public String getResidentId() {
        return residentId == null ? "" : residentId;
    }

    public String getResidentName() {
        return residentName == null ? "" : residentName;
    }

    /**
     * Null becomes "", so clearing a field and setting it to "" leave the same state.
     */
    public void setCarColor(String carColor) {
        this.carColor = carColor == null ? "" : carColor;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum == null ? "" : carNum;
    }

    public void setCommunityRole(String communityRole) {
        this.communityRole = communityRole == null ? "" : communityRole;
    }

    public void setDriveLicenseImgOss(String driveLicenseImgOss) {
        this.driveLicenseImgOss = driveLicenseImgOss == null ? "" : driveLicenseImgOss;
    }

    public void setDriveLicenseName(String driveLicenseName) {
        this.driveLicenseName = driveLicenseName == null ? "" : driveLicenseName;
    }

    public void setIcPartnerId(String icPartnerId) {
        this.icPartnerId = icPartnerId == null ? "" : icPartnerId;
    }

    public void setIdCardImgOss(String idCardImgOss) {
        this.idCardImgOss = idCardImgOss == null ? "" : idCardImgOss;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName == null ? "" : idCardName;
    }

    public void setLeaseImgOss(String leaseImgOss) {
        this.leaseImgOss = leaseImgOss == null ? "" : leaseImgOss;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile == null ? "" : mobile;
    }

    public void setParkIds(String parkIds) {
        this.parkIds = parkIds == null ? "" : parkIds;
    }

    /**
     * Setting parkNames does not update parkIds; callers must set both.
     */
    public void setParkNames(String parkNames) {
        this.parkNames = parkNames == null ? "" : parkNames;
    }

    public void setResidentId(String residentId) {
        this.residentId = residentId == null ? "" : residentId;
    }

    public void setResidentName(String residentName) {
        this.residentName = residentName == null ? "" : residentName;
    }
}
