/*
 * Carries the detail of a single record. The wrapper's DataBean holds one PreventionPublicityBean
 * with eight text fields and an int partnerId. Text accessors replace null with an empty string on
 * both set and get. The nested bean reference and the outer data reference, however, are returned
 * as stored and may be null. All three classes implement Serializable, so a loaded detail can be
 * written through Java serialization as one graph.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;

public class PreventiveDetailModel extends BaseActModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private PreventionPublicityBean preventionPublicity;

        /**
         * There is no empty default here, unlike the String fields. A DataBean without this block
         * yields null, so callers must guard before reading title or any other field.
         */
        public PreventionPublicityBean getPreventionPublicity() {
            return preventionPublicity;
        }

        public void setPreventionPublicity(PreventionPublicityBean preventionPublicity) {
            this.preventionPublicity = preventionPublicity;
        }

        public static class PreventionPublicityBean implements Serializable {

            private String createBy;
            private String createTime;
            private String icId;
            /**
             * img and imgOss are independent fields: setting one does not fill the other. A caller
             * that prefers one must fall back to the other itself, checking isEmpty() because null
             * never comes back.
             */
            private String img;
            private String imgOss;
            private String noCompileInfo;
            /**
             * Being a primitive, an absent value reads as 0 rather than null, and that cannot be
             * told apart from an explicit zero.
             */
            private int partnerId;
            private String title;
            private String type;

            public String getCreateBy() {
                return createBy == null ? "" : createBy;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public String getIcId() {
                return icId == null ? "" : icId;
            }

            public String getImg() {
                return img == null ? "" : img;
            }

            public String getImgOss() {
                return imgOss == null ? "" : imgOss;
            }

            /**
             * Like every String getter in this bean, returns "" for null, so isEmpty() alone
             * detects a missing value.
             */
            public String getNoCompileInfo() {
                return noCompileInfo == null ? "" : noCompileInfo;
            }

            public int getPartnerId() {
                return partnerId;
            }

            public String getTitle() {
                return title == null ? "" : title;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy == null ? "" : createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime == null ? "" : createTime;
            }

            public void setIcId(String icId) {
                this.icId = icId == null ? "" : icId;
            }

            public void setImg(String img) {
                this.img = img == null ? "" : img;
            }

            public void setImgOss(String imgOss) {
                this.imgOss = imgOss == null ? "" : imgOss;
            }

            public void setNoCompileInfo(String noCompileInfo) {
                this.noCompileInfo = noCompileInfo == null ? "" : noCompileInfo;
            }

            public void setPartnerId(int partnerId) {
                this.partnerId = partnerId;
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
