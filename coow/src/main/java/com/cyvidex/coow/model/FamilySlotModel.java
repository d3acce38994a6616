/*
 * Holds one resident record with its event history: FamilySlotModel carries a DataBean, DataBean
 * carries a single IcResidentBean, and that resident holds identity, contact and household fields
 * plus a list of ResidentRecordVoListBean entries, each with a time, a device name and an end
 * flag. Callers walk getData, then getIcResident, then getResidentRecordVoList. String getters and
 * setters map null to an empty string, while getData and getIcResident return null when unset, so
 * the first two steps need null checks.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FamilySlotModel extends BaseActModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * A single resident rather than a list; getIcResident returns it as stored, null included.
         */
        private IcResidentBean icResident;

        public IcResidentBean getIcResident() {
            return icResident;
        }

        public void setIcResident(IcResidentBean icResident) {
            this.icResident = icResident;
        }

        public static class IcResidentBean implements Serializable {

            private String icId;
            /**
             * partnerId, isHere and sex are ints, so values never set read as 0 and the setters
             * accept any int with no range check; partnerId here is an int, while DoorNumModel's
             * address entries keep partnerId as a String.
             */
            private int partnerId;
            private String residentName;
            private String relationWithHomeowner;
            private int isHere;
            private int sex;
            private String createTime;
            private String createBy;
            private String checked;
            private String residentIdCard;
            private String idType;
            private String mobilePhone;
            /**
             * Primitive boolean defaulting to false, so a value that was never set looks the same
             * as an explicit false.
             */
            private boolean settleOwner;
            private String populationType;
            private List<ResidentRecordVoListBean> residentRecordVoList;

            public String getIcId() {
                return icId == null ? "" : icId;
            }

            public int getPartnerId() {
                return partnerId;
            }

            public String getResidentName() {
                return residentName == null ? "" : residentName;
            }

            public String getRelationWithHomeowner() {
                return relationWithHomeowner == null ? "" : relationWithHomeowner;
            }

            public int getIsHere() {
                return isHere;
            }

            public int getSex() {
                return sex;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public String getCreateBy() {
                return createBy == null ? "" : createBy;
            }

            public String getChecked() {
                return checked == null ? "" : checked;
            }

            public String getResidentIdCard() {
                return residentIdCard == null ? "" : residentIdCard;
            }

            public String getIdType() {
                return idType == null ? "" : idType;
            }

            public String getMobilePhone() {
                return mobilePhone == null ? "" : mobilePhone;
            }

            public boolean isSettleOwner() {
                return settleOwner;
            }

            public String getPopulationType() {
                return populationType == null ? "" : populationType;
            }

            /**
             * Falls back to a fresh, unstored empty ArrayList when the field is null, so adding
             * records to the returned list only sticks once setResidentRecordVoList has stored a
             * real list.
             */
            public List<ResidentRecordVoListBean> getResidentRecordVoList() {
                return residentRecordVoList == null ? new ArrayList<>() : residentRecordVoList;
            }

            public void setIcId(String icId) {
                this.icId = icId == null ? "" : icId;
            }

            public void setPartnerId(int partnerId) {
                this.partnerId = partnerId;
            }

            public void setResidentName(String residentName) {
                this.residentName = residentName == null ? "" : residentName;
            }

            public void setRelationWithHomeowner(String relationWithHomeowner) {
                this.relationWithHomeowner = relationWithHomeowner == null ? "" : relationWithHomeowner;
            }

            public void setIsHere(int isHere) {
                this.isHere = isHere;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime == null ? "" : createTime;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy == null ? "" : createBy;
            }

            public void setChecked(String checked) {
                this.checked = checked == null ? "" : checked;
            }

            public void setResidentIdCard(String residentIdCard) {
                this.residentIdCard = residentIdCard == null ? "" : residentIdCard;
            }

            public void setIdType(String idType) {
                this.idType = idType == null ? "" : idType;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone == null ? "" : mobilePhone;
            }

            public void setSettleOwner(boolean settleOwner) {
                this.settleOwner = settleOwner;
            }

            public void setPopulationType(String populationType) {
                this.populationType = populationType == null ? "" : populationType;
            }

            /**
             * Stores the reference as given, with no copy and no null mapping.
             */
            public void setResidentRecordVoList(List<ResidentRecordVoListBean> residentRecordVoList) {
                this.residentRecordVoList = residentRecordVoList;
            }

            /**
             * Entries keep the order of the stored list; eventTime is plain text and nothing here
             * sorts by it, so time order needs parsing by the caller.
             */
            public static class ResidentRecordVoListBean implements Serializable {

                private String eventTime;
                private String devName;
                /**
                 * Starts false and only setEnd changes it; as a primitive it needs no null
                 * mapping.
                 */
                private boolean isEnd = false;

                public String getEventTime() {
                    return eventTime == null ? "" : eventTime;
                }

                public String getDevName() {
                    return devName == null ? "" : devName;
                }

                public void setEventTime(String eventTime) {
                    this.eventTime = eventTime == null ? "" : eventTime;
                }

                public void setDevName(String devName) {
                    this.devName = devName == null ? "" : devName;
                }

                public boolean isEnd() {
                    return isEnd;
                }

                /**
                 * The setter drops the is prefix, which pairs with isEnd() under the JavaBeans
                 * convention for a boolean property named end.
                 */
                public void setEnd(boolean end) {
                    isEnd = end;
                }

            }
        }
    }
}
