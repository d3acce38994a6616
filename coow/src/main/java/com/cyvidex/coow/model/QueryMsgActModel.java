/*
 * Holds a message list response. DataBean pairs an int pageTotal with a list of SysMessageListBean
 * records, each made of ten text fields and an int partnerId. No accessor here substitutes
 * defaults, so every String getter and the list getter return exactly what was stored, including
 * null. DataBean and SysMessageListBean do not implement Serializable, so Java serialization of an
 * object graph holding a non-null instance of either fails with NotSerializableException.
 */
package com.cyvidex.coow.model;

import java.util.List;

public class QueryMsgActModel extends BaseActModel {

    /**
     * May be null. Check it before reaching getSysMessageList or getPageTotal.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored independently of the list, and nothing here checks it against the list's size. It
         * reads 0 when unset.
         */
        private int pageTotal;
        private List<SysMessageListBean> sysMessageList;

        public int getPageTotal() {
            return pageTotal;
        }

        /**
         * Returns null when the field is unset or was set to null. There is no empty-list fallback
         * as in the DataBeans that substitute one, so check for null before iterating.
         */
        public List<SysMessageListBean> getSysMessageList() {
            return sysMessageList;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public void setSysMessageList(List<SysMessageListBean> sysMessageList) {
            this.sysMessageList = sysMessageList;
        }

        public static class SysMessageListBean {

            private String createBy;
            private String createTime;
            private String icId;
            /**
             * isSee is a string, not a boolean, and null is returned as null. Call equals on a
             * literal rather than on this value to avoid a NullPointerException.
             */
            private String isSee;
            /**
             * Being a primitive, it reads 0 when absent, while the String fields read null.
             */
            private int partnerId;
            /**
             * relationId, relationTitle and relationType are three separate fields. No code here
             * keeps them consistent with one another, so a caller must not assume one is set
             * because another is.
             */
            private String relationId;
            private String relationTitle;
            private String relationType;
            private String type;
            private String userId;
            private String userType;

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getIcId() {
                return icId;
            }

            public String getIsSee() {
                return isSee;
            }

            public int getPartnerId() {
                return partnerId;
            }

            public String getRelationId() {
                return relationId;
            }

            public String getRelationTitle() {
                return relationTitle;
            }

            public String getRelationType() {
                return relationType;
            }

            public String getType() {
                return type;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setIcId(String icId) {
                this.icId = icId;
            }

            public void setIsSee(String isSee) {
                this.isSee = isSee;
            }

            public void setPartnerId(int partnerId) {
                this.partnerId = partnerId;
            }

            public void setRelationId(String relationId) {
                this.relationId = relationId;
            }

            public void setRelationTitle(String relationTitle) {
                this.relationTitle = relationTitle;
            }

            public void setRelationType(String relationType) {
                this.relationType = relationType;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }
    }
}
