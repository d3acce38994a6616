/*
 * Holds one application record: the outer model carries a DataBean that wraps a single
 * LocationCodeApplyBean. The record's String fields never surface as null, because each getter and
 * each setter turns null into the empty string. The three int fields (id, createBy, updateBy) fall
 * back to 0 instead. The outer data reference and the wrapped record are returned as stored and
 * may be null, so readers have to check both before reaching any field.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;

public class ScanCodeDetailModel extends BaseActModel implements Serializable {


    /**
     * Null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        private LocationCodeApplyBean locationCodeApply;

        /**
         * No guard: yields null when no record was supplied, so
         * getData().getLocationCodeApply().getName() can throw at either of its first two steps.
         */
        public LocationCodeApplyBean getLocationCodeApply() {
            return locationCodeApply;
        }

        public void setLocationCodeApply(LocationCodeApplyBean locationCodeApply) {
            this.locationCodeApply = locationCodeApply;
        }

        public static class LocationCodeApplyBean implements Serializable{

            /**
             * Stored as text; nothing here checks its format or loads it.
             */
            private String businessLicenseImg;//营业执照
            /**
             * checkStatus and locationStatus are free-form Strings with no set of allowed values
             * enforced, and a missing one reads as "".
             */
            private String checkStatus;
            /**
             * createBy, id and updateBy are ints: they read 0 when unset and cannot carry null.
             */
            private int createBy;
            private String createTime;
            private String detailAddress;
            private int id;
            private String idCard;//身份证
            /**
             * lat and lon are text, so converting them must handle "", which is what a missing
             * coordinate reads as.
             */
            private String lat;
            private String locationStatus;
            private String lon;
            private String name;
            private String phone;
            private String placeName;//地方
            /**
             * placeType and suffixPlaceType are separate fields, and nothing here combines them
             * into one label.
             */
            private String placeType;//场所
            private String regionName;
            private String suffixPlaceType;//类似门牌
            private int updateBy;
            private String updateTime;

            public String getBusinessLicenseImg() {
                // Null maps to "". This and every other String getter here therefore never return
                // null, even on a new instance whose fields all start as null.
                return businessLicenseImg == null ? "":businessLicenseImg;
            }

            public String getCheckStatus() {
                return checkStatus == null ? "" : checkStatus;
            }

            public int getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public String getDetailAddress() {
                return detailAddress == null ? "" : detailAddress;
            }

            public int getId() {
                return id;
            }

            public String getIdCard() {
                return idCard == null ? "" : idCard;
            }

            public String getLat() {
                return lat == null ? "" : lat;
            }

            public String getLocationStatus() {
                return locationStatus == null ? "" : locationStatus;
            }

            public String getLon() {
                return lon == null ? "" : lon;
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

            public String getPlaceType() {
                return placeType == null ? "" : placeType;
            }

            public String getRegionName() {
                return regionName == null ? "" : regionName;
            }

            public String getSuffixPlaceType() {
                return suffixPlaceType == null ? "" : suffixPlaceType;
            }

            public int getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime == null ? "" : updateTime;
            }

            public void setBusinessLicenseImg(String businessLicenseImg) {
                // Setting null stores "", so once a setter has run its field is non-null; for
                // example, setPhone(null) then getPhone() gives "".
                this.businessLicenseImg = businessLicenseImg == null ? "":businessLicenseImg;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus == null ? "" : checkStatus;
            }

            public void setCreateBy(int createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime == null ? "" : createTime;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress == null ? "" : detailAddress;
            }

            /**
             * Accepts any int, including 0 or negatives, with no check.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard == null ? "" : idCard;
            }

            public void setLat(String lat) {
                this.lat = lat == null ? "" : lat;
            }

            public void setLocationStatus(String locationStatus) {
                this.locationStatus = locationStatus == null ? "" : locationStatus;
            }

            public void setLon(String lon) {
                this.lon = lon == null ? "" : lon;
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

            public void setPlaceType(String placeType) {
                this.placeType = placeType == null ? "" : placeType;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName == null ? "" : regionName;
            }

            public void setSuffixPlaceType(String suffixPlaceType) {
                this.suffixPlaceType = suffixPlaceType == null ? "" : suffixPlaceType;
            }

            public void setUpdateBy(int updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime == null ? "" : updateTime;
            }
        }
    }
}
