/*
 * Carries a list of scan-code record rows, each with an int id and text for a checker name and
 * phone, a place name, type and address, a status, a temperature status and a time. The outer
 * model holds one DataBean, whose getter gives an empty list instead of null, and each row's text
 * accessors turn null into "". Every level is Serializable, so the whole graph can be serialized.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CodeRecordBean extends BaseActModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Stays null until set or filled; the getter below hides that on read but does not fill
         * the field.
         */
        private List<OwnScanCodeRecordDtosBean> ownScanCodeRecordDtos;

        public List<OwnScanCodeRecordDtosBean> getOwnScanCodeRecordDtos() {
            // While the field is null, each call returns a new empty ArrayList without storing it,
            // so rows added to the returned list are lost; use the setter to keep them.
            return ownScanCodeRecordDtos==null?new ArrayList<>():ownScanCodeRecordDtos;
        }

        public void setOwnScanCodeRecordDtos(List<OwnScanCodeRecordDtosBean> ownScanCodeRecordDtos) {
            // Null is stored as is here; only the getter guards against it.
            this.ownScanCodeRecordDtos = ownScanCodeRecordDtos;
        }

        public static class OwnScanCodeRecordDtosBean implements Serializable {
            /**
             * A primitive id that reads 0 when missing, so 0 can't be told apart from a real id of
             * 0.
             */
            private int id;
            private String checkName;
            private String checkPhone;
            private String detailAddress;
            private String placeName;
            private String placeType;
            /**
             * status, temperatureStatus and time are kept as raw text; no parsing or set of
             * allowed values is enforced here.
             */
            private String status;
            private String temperatureStatus;
            private String time;

            public String getCheckName() {
                return checkName==null?"":checkName;
            }

            public String getCheckPhone() {
                return checkPhone==null?"":checkPhone;
            }

            public String getDetailAddress() {
                return detailAddress==null?"":detailAddress;
            }

            public int getId() {
                return id;
            }

            public String getPlaceName() {
                return placeName==null?"":placeName;
            }

            public String getPlaceType() {
                return placeType==null?"":placeType;
            }

            public String getStatus() {
                return status==null?"":status;
            }

            public String getTemperatureStatus() {
                return temperatureStatus==null?"":temperatureStatus;
            }

            public String getTime() {
                return time==null?"":time;
            }

            public void setCheckName(String checkName) {
                this.checkName = checkName==null?"":checkName;
            }

            public void setCheckPhone(String checkPhone) {
                this.checkPhone = checkPhone==null?"":checkPhone;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress==null?"":detailAddress;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPlaceName(String placeName) {
                this.placeName = placeName==null?"":placeName;
            }

            public void setPlaceType(String placeType) {
                this.placeType = placeType==null?"":placeType;
            }

            public void setStatus(String status) {
                this.status = status==null?"":status;
            }

            public void setTemperatureStatus(String temperatureStatus) {
                this.temperatureStatus = temperatureStatus==null?"":temperatureStatus;
            }

            public void setTime(String time) {
                this.time = time==null?"":time;
            }
        }
    }
}
