/*
 * Holds the detail of one report. DataBean carries a RepairBean with the report's own fields and a
 * list of MapListBean entries, each pairing a status string with a time string. The list getter
 * substitutes a fresh empty list for null, and every String accessor substitutes an empty string.
 * getData() and getRepair(), however, may return null. All classes implement Serializable, so the
 * whole detail can go through Java serialization as one graph, provided the stored list is itself
 * a serializable implementation.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportDetailModel extends BaseActModel implements Serializable {

    /**
     * Returns null until set. Check it before calling getMapList or getRepair.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Entries keep the order in which they were stored. Nothing here sorts them by time or
         * removes repeated statuses.
         */
        private List<MapListBean> mapList;
        private RepairBean repair;

        public List<MapListBean> getMapList() {
            // A null field yields a new, unstored ArrayList on each call, so adding to the result
            // has no lasting effect. Use setMapList to keep changes.
            return mapList == null ? new ArrayList<>() : mapList;
        }

        public RepairBean getRepair() {
            // There is no default object here. Callers must check for null before reading any
            // RepairBean field.
            return repair;
        }

        public void setMapList(List<MapListBean> mapList) {
            // Stored as given, including null. For Java serialization to succeed, the list passed
            // in must be a serializable implementation such as ArrayList.
            this.mapList = mapList;
        }

        public void setRepair(RepairBean repair) {
            this.repair = repair;
        }

        public static class MapListBean implements Serializable {

            private String status;
            /**
             * time is kept as plain text, with no parsing or format check. Callers that compare or
             * sort entries by time must parse it themselves and handle "" for a missing value.
             */
            private String time;

            public String getStatus() {
                return status == null ? "" : status;
            }

            public String getTime() {
                return time == null ? "" : time;
            }

            public void setStatus(String status) {
                this.status = status == null ? "" : status;
            }

            public void setTime(String time) {
                this.time = time == null ? "" : time;
            }
        }

        /**
         * Has twenty String fields and one int. Every String reads and writes with null turned
         * into "", so callers never need a null check on them but cannot tell a missing value from
         * an empty one.
         */
        public static class RepairBean implements Serializable {

            private String address;
            private String des;
            private String faultType;
            private String gridId;
            private String icId;
            /**
             * imgs and imgsOss are each a single String rather than a list. This class does no
             * splitting or checking of their content, and either one may be "" while the other
             * holds text.
             */
            private String imgs;
            private String imgsOss;
            /**
             * Coordinates are strings, and an absent value becomes "". Double.parseDouble("")
             * throws NumberFormatException, so check isEmpty() before converting latitude or
             * longitude.
             */
            private String latitude;
            private String longitude;
            private String myAddress;
            /**
             * Being a primitive, it reads 0 when absent instead of "".
             */
            private int partnerId;
            private String reportNo;
            private String reportTime;
            private String reportType;
            private String reporterFrom;
            private String reporterId;
            private String reporterName;
            private String reporterTel;
            /**
             * This status is separate from the status strings in mapList. Setting one does not
             * update the other, so code showing both must keep them in step itself.
             */
            private String status;
            private String title;
            private String type;

            public String getAddress() {
                return address == null ? "" : address;
            }

            public String getDes() {
                return des == null ? "" : des;
            }

            public String getFaultType() {
                return faultType == null ? "" : faultType;
            }

            public String getGridId() {
                return gridId == null ? "" : gridId;
            }

            public String getIcId() {
                return icId == null ? "" : icId;
            }

            public String getImgs() {
                return imgs == null ? "" : imgs;
            }

            public String getImgsOss() {
                return imgsOss == null ? "" : imgsOss;
            }

            public String getLatitude() {
                return latitude == null ? "" : latitude;
            }

            public String getLongitude() {
                return longitude == null ? "" : longitude;
            }

            public String getMyAddress() {
                return myAddress == null ? "" : myAddress;
            }

            public int getPartnerId() {
                return partnerId;
            }

            public String getReportNo() {
                return reportNo == null ? "" : reportNo;
            }

            public String getReportTime() {
                return reportTime == null ? "" : reportTime;
            }

            public String getReportType() {
                return reportType == null ? "" : reportType;
            }

            public String getReporterFrom() {
                return reporterFrom == null ? "" : reporterFrom;
            }

            public String getReporterId() {
                return reporterId == null ? "" : reporterId;
            }

            public String getReporterName() {
                return reporterName == null ? "" : reporterName;
            }

            public String getReporterTel() {
                return reporterTel == null ? "" : reporterTel;
            }

            public String getStatus() {
                return status == null ? "" : status;
            }

            public String getTitle() {
                return title == null ? "" : title;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public void setAddress(String address) {
                this.address = address == null ? "" : address;
            }

            public void setDes(String des) {
                this.des = des == null ? "" : des;
            }

            public void setFaultType(String faultType) {
                this.faultType = faultType == null ? "" : faultType;
            }

            public void setGridId(String gridId) {
                this.gridId = gridId == null ? "" : gridId;
            }

            public void setIcId(String icId) {
                this.icId = icId == null ? "" : icId;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs == null ? "" : imgs;
            }

            public void setImgsOss(String imgsOss) {
                this.imgsOss = imgsOss == null ? "" : imgsOss;
            }

            public void setLatitude(String latitude) {
                // Only null is replaced. Whitespace or text that is not a number is stored exactly
                // as given and surfaces only when a caller tries to parse it.
                this.latitude = latitude == null ? "" : latitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude == null ? "" : longitude;
            }

            public void setMyAddress(String myAddress) {
                this.myAddress = myAddress == null ? "" : myAddress;
            }

            public void setPartnerId(int partnerId) {
                this.partnerId = partnerId;
            }

            public void setReportNo(String reportNo) {
                this.reportNo = reportNo == null ? "" : reportNo;
            }

            public void setReportTime(String reportTime) {
                this.reportTime = reportTime == null ? "" : reportTime;
            }

            public void setReportType(String reportType) {
                this.reportType = reportType == null ? "" : reportType;
            }

            public void setReporterFrom(String reporterFrom) {
                this.reporterFrom = reporterFrom == null ? "" : reporterFrom;
            }

            public void setReporterId(String reporterId) {
                this.reporterId = reporterId == null ? "" : reporterId;
            }

            public void setReporterName(String reporterName) {
                this.reporterName = reporterName == null ? "" : reporterName;
            }

            public void setReporterTel(String reporterTel) {
                this.reporterTel = reporterTel == null ? "" : reporterTel;
            }

            public void setStatus(String status) {
                this.status = status == null ? "" : status;
            }

            public void setTitle(String title) {
                this.title = title == null ? "" : title;
            }

            public void setType(String type) {
                this.type = type == null ? "" : type;
            }
        }
    }
}
