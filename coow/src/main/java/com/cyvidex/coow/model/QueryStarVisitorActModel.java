/*
 * Holds a visitor list response. DataBean pairs an int pageTotal with a list of VisitStarsListBean
 * records. Every accessor returns the stored value unchanged, so both the list and any String
 * field may be null. Only the item class implements Serializable, which lets a single visitor
 * record go through Java serialization on its own, while DataBean cannot.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.List;

public class QueryStarVisitorActModel extends BaseActModel {

    /**
     * Null until setData is called, so guard before calling getVisitStarsList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int pageTotal;
        /**
         * Stored apart from visitStarsList, with no check against its size. It reads 0 when unset.
         */
        private List<VisitStarsListBean> visitStarsList;

        public int getPageTotal() {
            return pageTotal;
        }

        public List<VisitStarsListBean> getVisitStarsList() {
            // There is no empty-list fallback. Null comes back when the list was never set or was
            // set to null.
            return visitStarsList;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public void setVisitStarsList(List<VisitStarsListBean> visitStarsList) {
            this.visitStarsList = visitStarsList;
        }

        /**
         * All its fields are String or int, both serializable types, so writing one record needs
         * no extra handling. Null String fields are written and read back as null.
         */
        public static class VisitStarsListBean implements Serializable {

            private String carNum;
            private String createTime;
            private String icId;
            /**
             * idCard and idType are separate strings with no check linking them. This class
             * accepts any pair, including one set and the other null.
             */
            private String idCard;
            private String idType;
            private String name;
            /**
             * Being a primitive, it reads 0 when absent, unlike the String fields, which read
             * null.
             */
            private int partnerId;
            private String residentId;
            private String sex;
            private String tel;

            public String getCarNum() {
                return carNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getIcId() {
                return icId;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getIdType() {
                return idType;
            }

            public String getName() {
                return name;
            }

            public int getPartnerId() {
                return partnerId;
            }

            public String getResidentId() {
                return residentId;
            }

            public String getSex() {
                return sex;
            }

            public String getTel() {
                return tel;
            }

            public void setCarNum(String carNum) {
                this.carNum = carNum;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setIcId(String icId) {
                this.icId = icId;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public void setIdType(String idType) {
                this.idType = idType;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPartnerId(int partnerId) {
                this.partnerId = partnerId;
            }

            public void setResidentId(String residentId) {
                this.residentId = residentId;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }
    }
}
