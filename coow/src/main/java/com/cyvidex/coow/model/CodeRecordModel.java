/*
 * Has the same structure as CodeRecordBean but holds business scan-code records: one DataBean with
 * a list of BusinessScanCodeRecordDtosBean rows, each with an int id and name, phone, status,
 * temperature status and time text. The list getter returns an empty list for null, and every text
 * accessor turns null into "", so once data is non-null the rows can be listed without null
 * checks.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CodeRecordModel extends BaseActModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BusinessScanCodeRecordDtosBean> businessScanCodeRecordDtos;

        public List<BusinessScanCodeRecordDtosBean> getBusinessScanCodeRecordDtos() {
            // The empty list is made anew on each null read and is not kept, so additions to it do
            // not persist.
            return businessScanCodeRecordDtos==null?new ArrayList<>():businessScanCodeRecordDtos;
        }

        public void setBusinessScanCodeRecordDtos(List<BusinessScanCodeRecordDtosBean> businessScanCodeRecordDtos) {
            // Null is stored as is; the getter above handles it on read.
            this.businessScanCodeRecordDtos = businessScanCodeRecordDtos;
        }

        public static class BusinessScanCodeRecordDtosBean implements Serializable {
            /**
             * An int field that reads 0 when unset and has no null case, unlike the text fields
             * beside it.
             */
            private int id;
            private String name;
            private String phone;
            private String status;
            private String temperatureStatus;
            private String time;

            public int getId() {
                return id;
            }

            public String getName() {
                return name==null?"":name;
            }

            public String getPhone() {
                return phone==null?"":phone;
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

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name==null?"":name;
            }

            public void setPhone(String phone) {
                this.phone = phone==null?"":phone;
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
