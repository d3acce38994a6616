/*
 * Holds one page of row records: the outer model carries a DataBean, which carries a page total
 * and a list of RepairListBean rows. Every String accessor on a row turns null into the empty
 * string, both when reading and when writing, so callers can show or compare fields without null
 * checks. The list getter substitutes a fresh empty list for a missing one. The numeric fields
 * fall back to Java's default of 0, so an unset value and a real zero look the same.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 报事报修
 */
public class ReportRecordModel extends BaseActModel implements Serializable {
    /**
     * Stays null until setData is called, and getData returns it unguarded, so callers must check
     * it before reading pageTotal or the rows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page-level container holding a total and the rows for one page. Unlike the row fields,
     * nothing here is normalised on write, so setRepairList(null) stores null and only the getter
     * masks it.
     */
    public static class DataBean implements Serializable{
        /**
         * Primitive, so it reads 0 both when never set and when the source gave zero.
         */
        private int pageTotal;
        private List<RepairListBean> repairList;

        public int getPageTotal() {
            return pageTotal;
        }

        /**
         * While the field is null, this returns a new ArrayList on every call and never stores it.
         * So getRepairList().add(row) followed by getRepairList().size() gives 0; call
         * setRepairList with a list first if rows must be kept. Once a list is stored, that same
         * list is returned, so changes to it do show up in later calls.
         */
        public List<RepairListBean> getRepairList() {
            return repairList == null ? new ArrayList<>() : repairList;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public void setRepairList(List<RepairListBean> repairList) {
            this.repairList = repairList;
        }

        /**
         * One row of the page. Every String field is guarded twice: setters turn null into the
         * empty string, and getters do the same for fields never set, since a new instance starts
         * with all of them null.
         */
        public static class RepairListBean implements Serializable {
            private String address;
            private String des;
            private String faultType;
            private String gridId;
            private String icId;
            private String imgs;
            private String imgsOss;
            private String latitude;
            private String longitude;
            private String myAddress;
            /**
             * The only numeric field on the row; it has no null state and defaults to 0.
             */
            private int partnerId;
            private String reportNo;
            private String reportTime;
            private String reportType;
            private String reporterFrom;
            private String reporterId;
            private String reporterName;
            private String reporterTel;
            private String status;
            private String title;
            private String type;

            public String getAddress() {
                // Returns "" instead of null, and every String getter below follows the same
                // pattern. As a result, an empty result cannot tell an unset field from one set to
                // an empty value.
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

            /**
             * Coordinates are kept as text, and nothing here parses or range-checks them, so any
             * numeric conversion must handle the "" returned for a missing value.
             */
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
                // Writing null stores "" rather than null: after setAddress(null), getAddress()
                // returns "" and the field itself is no longer null. Every String setter of this
                // row applies the same rule.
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
                this.latitude = latitude == null ? "" : latitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude == null ? "" : longitude;
            }

            public void setMyAddress(String myAddress) {
                this.myAddress = myAddress == null ? "" : myAddress;
            }

            /**
             * Stored as given with no range check, so negative values pass through.
             */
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
