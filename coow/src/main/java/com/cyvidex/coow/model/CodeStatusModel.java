/*
 * Holds a status string together with one location-code application record. The outer model
 * carries a DataBean, which has a status string guarded against null and a LocationCodeApplyBean
 * reference that is not guarded and is null when absent. The application bean has three int fields
 * (id, createBy, updateBy) and nineteen String fields. Each String accessor turns null into "", so
 * an unset text field reads as empty, while an unset int field reads 0. All three levels are
 * Serializable.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;

public class CodeStatusModel extends BaseActModel implements Serializable {

    /**
     * Stays null until set or filled; getData returns it without a guard.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String status;
        /**
         * Unlike the status string, this has no guard: getLocationCodeApply returns null when no
         * record is held, so check it before calling the record's getters.
         */
        private LocationCodeApplyBean locationCodeApply;

        public LocationCodeApplyBean getLocationCodeApply() {
            return locationCodeApply;
        }

        public String getStatus() {
            // After null is turned into "", a missing status and an explicit empty one look the
            // same to callers.
            return status==null?"":status;
        }

        public void setLocationCodeApply(LocationCodeApplyBean locationCodeApply) {
            this.locationCodeApply = locationCodeApply;
        }

        public void setStatus(String status) {
            this.status = status==null?"":status;
        }

        public static class LocationCodeApplyBean implements Serializable {
            private String checkDes;
            private int id;
            /**
             * createBy and updateBy are ints here, unlike the String updateBy in CarDetailModel's
             * record, so they read 0 when missing.
             */
            private int createBy;
            private int updateBy;
            private String createTime;
            private String updateTime;
            private String name;
            private String idCard;
            private String phone;
            private String placeType;
            private String suffixPlaceType;
            private String regionName;
            private String placeName;
            private String detailAddress;
            private String businessLicenseImg;
            private String locationAppletImg;
            /**
             * scanCodeNum and scanCodePeopleNum are held as text, so callers doing arithmetic must
             * parse them; Integer.parseInt throws NumberFormatException on the "" that a missing
             * value reads as.
             */
            private String scanCodeNum;
            private String scanCodePeopleNum;
            private String checkStatus;
            /**
             * lat and lon are text as well; an unset coordinate reads as "", which
             * Double.parseDouble rejects with NumberFormatException, so check for empty before
             * parsing.
             */
            private String lat;
            private String lon;
            private String locationStatus;

            public String getBusinessLicenseImg() {
                return businessLicenseImg==null?"":businessLicenseImg;
            }

            public String getCheckDes() {
                return checkDes==null?"":checkDes;
            }

            public String getCheckStatus() {
                return checkStatus==null?"":checkStatus;
            }

            public int getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime==null?"":createTime;
            }

            public String getDetailAddress() {
                return detailAddress==null?"":detailAddress;
            }

            public int getId() {
                return id;
            }

            public String getIdCard() {
                return idCard==null?"":idCard;
            }

            public String getLat() {
                return lat==null?"":lat;
            }

            public String getLocationAppletImg() {
                return locationAppletImg==null?"":locationAppletImg;
            }

            public String getLocationStatus() {
                return locationStatus==null?"":locationStatus;
            }

            public String getLon() {
                return lon==null?"":lon;
            }

            public String getName() {
                return name==null?"":name;
            }

            public String getPhone() {
                return phone==null?"":phone;
            }

            public String getPlaceName() {
                return placeName==null?"":placeName;
            }

            public String getPlaceType() {
                return placeType==null?"":placeType;
            }

            public String getRegionName() {
                return regionName==null?"":regionName;
            }

            public String getScanCodeNum() {
                return scanCodeNum==null?"":scanCodeNum;
            }

            public String getScanCodePeopleNum() {
                return scanCodePeopleNum==null?"":scanCodePeopleNum;
            }

            public String getSuffixPlaceType() {
                return suffixPlaceType==null?"":suffixPlaceType;
            }

            public int getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime==null?"":updateTime;
            }

            /**
             * Each setter stores "" in place of null, so once a setter has run for a field, that
             * field's getter never takes its null branch.
             */
            public void setBusinessLicenseImg(String businessLicenseImg) {
                this.businessLicenseImg = businessLicenseImg==null?"":businessLicenseImg;
            }

            public void setCheckDes(String checkDes) {
                this.checkDes = checkDes==null?"":checkDes;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus==null?"":checkStatus;
            }

            /**
             * No range check: any int is stored, so an explicit 0 looks the same as an unset
             * value.
             */
            public void setCreateBy(int createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime==null?"":createTime;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress==null?"":detailAddress;
            }

            /**
             * Accepts any int, 0 included, with no check for duplicates or sign.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard==null?"":idCard;
            }

            public void setLat(String lat) {
                this.lat = lat==null?"":lat;
            }

            public void setLocationAppletImg(String locationAppletImg) {
                this.locationAppletImg = locationAppletImg==null?"":locationAppletImg;
            }

            public void setLocationStatus(String locationStatus) {
                this.locationStatus = locationStatus==null?"":locationStatus;
            }

            public void setLon(String lon) {
                this.lon = lon==null?"":lon;
            }

            public void setName(String name) {
                this.name = name==null?"":name;
            }

            public void setPhone(String phone) {
                this.phone = phone==null?"":phone;
            }

            public void setPlaceName(String placeName) {
                this.placeName = placeName==null?"":placeName;
            }

            public void setPlaceType(String placeType) {
                this.placeType = placeType==null?"":placeType;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName==null?"":regionName;
            }

            public void setScanCodeNum(String scanCodeNum) {
                this.scanCodeNum = scanCodeNum==null?"":scanCodeNum;
            }

            public void setScanCodePeopleNum(String scanCodePeopleNum) {
                this.scanCodePeopleNum = scanCodePeopleNum==null?"":scanCodePeopleNum;
            }

            public void setSuffixPlaceType(String suffixPlaceType) {
                this.suffixPlaceType = suffixPlaceType==null?"":suffixPlaceType;
            }

            public void setUpdateBy(int updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime==null?"":updateTime;
            }
        }
    }
}
