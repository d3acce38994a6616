/*
 * Holds one car-application record as a three-level object graph: the outer model carries one
 * DataBean, and that DataBean carries one CarApplyBean with the record's fields. Every level
 * implements Serializable, so the whole graph can go through Java serialization. String fields are
 * turned from null into "" on both read and write, so callers of CarApplyBean never see null text.
 * The object references at the two upper levels have no such guard and can be null. The only
 * number, partnerId, reads 0 when unset.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;

public class CarDetailModel extends BaseActModel implements Serializable {

    /**
     * Stays null until setData runs or the field is filled some other way; getData returns it
     * without a guard, so check it before reaching carApply.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing CarDetailModel instance.
     */
    public static class DataBean implements Serializable {
        /**
         * Like data above, returned as is and may be null.
         */
        private CarApplyBean carApply;

        public CarApplyBean getCarApply() {
            return carApply;
        }

        public void setCarApply(CarApplyBean carApply) {
            this.carApply = carApply;
        }

        /**
         * Each String field starts as null, and both paths turn null into "". For example, a bean
         * whose carNum was never set returns "" from getCarNum, and after setCarNum(null)
         * getCarNum also returns "".
         */
        public static class CarApplyBean implements Serializable{
            /**
             * A primitive int, so unlike the String fields it has no null state; when unset it
             * reads 0, which can't be told apart from a real 0.
             */
            private int partnerId;
            private String autoAnalyseResult;
            private String residentId;
            private String residentName;
            private String mobile;
            private String createTime;
            private String updateTime;
            private String updateBy;
            private String carNum;
            private String carColor;
            private String driveLicenseImgOss;
            private String leaseImgOss;
            private String idcardImgOss;
            private String checkStatus;
            private String checkMsg;
            private String icId;
            /**
             * parkIds and parkNames are each held as a single string; any splitting into separate
             * parks is left to callers.
             */
            private String parkIds;
            private String parkNames;
            private String communityRole;

            public String getAutoAnalyseResult() {
                // Each getter repeats the null check because a field that was never set, or was
                // written without its setter, is still null; the setters alone don't rule null
                // out.
                return autoAnalyseResult==null?"":autoAnalyseResult;
            }

            public String getCarColor() {
                return carColor==null?"":carColor;
            }

            public String getCarNum() {
                return carNum==null?"":carNum;
            }

            public String getCheckMsg() {
                return checkMsg==null?"":checkMsg;
            }

            public String getCheckStatus() {
                return checkStatus==null?"":checkStatus;
            }

            public String getCommunityRole() {
                return communityRole==null?"":communityRole;
            }

            public String getCreateTime() {
                return createTime==null?"":createTime;
            }

            public String getDriveLicenseImgOss() {
                return driveLicenseImgOss==null?"":driveLicenseImgOss;
            }

            public String getIcId() {
                return icId==null?"":icId;
            }

            public String getIdcardImgOss() {
                return idcardImgOss==null?"":idcardImgOss;
            }

            public String getLeaseImgOss() {
                return leaseImgOss==null?"":leaseImgOss;
            }

            public String getMobile() {
                return mobile==null?"":mobile;
            }

            public String getParkIds() {
                return parkIds==null?"":parkIds;
            }

            public String getParkNames() {
                return parkNames==null?"":parkNames;
            }

            public int getPartnerId() {
                return partnerId;
            }

            public String getResidentId() {
                return residentId==null?"":residentId;
            }

            public String getResidentName() {
                return residentName==null?"":residentName;
            }

            public String getUpdateBy() {
                return updateBy==null?"":updateBy;
            }

            public String getUpdateTime() {
                return updateTime==null?"":updateTime;
            }

            /**
             * Once a setter has stored "" in place of null, the matching getter's null branch is
             * no longer reached, and a null input ends up equal to an explicit empty string.
             */
            public void setAutoAnalyseResult(String autoAnalyseResult) {
                this.autoAnalyseResult = autoAnalyseResult==null?"":autoAnalyseResult;
            }

            public void setCarColor(String carColor) {
                this.carColor = carColor==null?"":carColor;
            }

            public void setCarNum(String carNum) {
                this.carNum = carNum==null?"":carNum;
            }

            public void setCheckMsg(String checkMsg) {
                this.checkMsg = checkMsg==null?"":checkMsg;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus==null?"":checkStatus;
            }

            public void setCommunityRole(String communityRole) {
                this.communityRole = communityRole==null?"":communityRole;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime==null?"":createTime;
            }

            public void setDriveLicenseImgOss(String driveLicenseImgOss) {
                this.driveLicenseImgOss = driveLicenseImgOss==null?"":driveLicenseImgOss;
            }

            public void setIcId(String icId) {
                this.icId = icId==null?"":icId;
            }

            public void setIdcardImgOss(String idcardImgOss) {
                this.idcardImgOss = idcardImgOss==null?"":idcardImgOss;
            }

            public void setLeaseImgOss(String leaseImgOss) {
                this.leaseImgOss = leaseImgOss==null?"":leaseImgOss;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile==null?"":mobile;
            }

            public void setParkIds(String parkIds) {
                this.parkIds = parkIds==null?"":parkIds;
            }

            public void setParkNames(String parkNames) {
                this.parkNames = parkNames==null?"":parkNames;
            }

            /**
             * No range check: any int, negative or zero included, is stored.
             */
            public void setPartnerId(int partnerId) {
                this.partnerId = partnerId;
            }

            public void setResidentId(String residentId) {
                this.residentId = residentId==null?"":residentId;
            }

            public void setResidentName(String residentName) {
                this.residentName = residentName==null?"":residentName;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy==null?"":updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime==null?"":updateTime;
            }
        }
    }
}
