/*
 * Models a list response. The wrapper's DataBean holds a list of PreventionPublicityDtosBean items
 * and an int total. Reading the list never yields null, but the setter stores whatever it is
 * given, including null. Each item keeps seven text fields that read back as empty strings when
 * null, so code displaying them can bind them without checks.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreventionModel extends BaseActModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Stored as given by the setter. A null value is allowed and is only masked on read.
         */
        private List<PreventionPublicityDtosBean> preventionPublicityDtos;
        /**
         * Kept separately from the list, and nothing here ties it to the list's size. It reads 0
         * when never set.
         */
        private int total;

        public List<PreventionPublicityDtosBean> getPreventionPublicityDtos() {
            // When the field is null, each call builds a fresh empty ArrayList that is not stored.
            // Items added to that returned list are lost, so store a list through
            // setPreventionPublicityDtos before adding to it.
            return preventionPublicityDtos == null ? new ArrayList<>() : preventionPublicityDtos;
        }

        public int getTotal() {
            return total;
        }

        public void setPreventionPublicityDtos(List<PreventionPublicityDtosBean> preventionPublicityDtos) {
            this.preventionPublicityDtos = preventionPublicityDtos;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Every String field is normalised on both read and write. A null from the source
         * therefore shows up as "" and cannot be told apart from a genuinely empty value.
         */
        public static class PreventionPublicityDtosBean implements Serializable {

            private String actualRead;
            private String createTime;
            private String icId;
            private String imgOss;
            private String markRead;
            private String title;
            private String type;

            public String getActualRead() {
                return actualRead == null ? "" : actualRead;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public String getIcId() {
                return icId == null ? "" : icId;
            }

            public String getImgOss() {
                return imgOss == null ? "" : imgOss;
            }

            public String getMarkRead() {
                return markRead == null ? "" : markRead;
            }

            public String getTitle() {
                return title == null ? "" : title;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public void setActualRead(String actualRead) {
                this.actualRead = actualRead == null ? "" : actualRead;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime == null ? "" : createTime;
            }

            public void setIcId(String icId) {
                this.icId = icId == null ? "" : icId;
            }

            public void setImgOss(String imgOss) {
                this.imgOss = imgOss == null ? "" : imgOss;
            }

            public void setMarkRead(String markRead) {
                this.markRead = markRead == null ? "" : markRead;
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
