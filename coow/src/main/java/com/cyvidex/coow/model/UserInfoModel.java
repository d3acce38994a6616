/*
 * Holds one resident record. The outer model extends BaseActModel and adds a data field, whose
 * DataBean wraps a single ResidentBean. ResidentBean replaces null with "" in its String fields on
 * both get and set, while its int and boolean fields fall back to the Java defaults of 0 and false
 * when absent. Neither getData() nor getResident() guards against null, so callers check those two
 * levels before reading any field.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;

public class UserInfoModel extends BaseActModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Returned as stored, with no default object, so a DataBean without a resident gives null
         * from getResident().
         */
        private ResidentBean resident;

        public ResidentBean getResident() {
            return resident;
        }

        public void setResident(ResidentBean resident) {
            this.resident = resident;
        }

        public static class ResidentBean implements Serializable {
            private String faceImgOss;
            private String icId;
            /**
             * An int rather than a boolean like settleOwner, so a missing value reads as 0 and
             * callers compare it against numbers.
             */
            private int isHere;
            private String residentName;
            private boolean settleOwner;
            /**
             * An int here but a String in UserAddBean and VisitBookingListBean, so moving it
             * between these models needs an explicit conversion.
             */
            private int sex;

            public String getFaceImgOss() {
                if (faceImgOss == null) {
                    return "";
                } else {
                    return faceImgOss;
                }
            }

            public String getIcId() {
                if (icId == null) {
                    return "";
                } else {
                    return icId;
                }
            }

            public int getIsHere() {
                return isHere;
            }

            public String getResidentName() {
                if (residentName == null) {
                    return "";
                } else {
                    return residentName;
                }
            }

            public int getSex() {
                return sex;
            }

            /**
             * Uses the is prefix for a boolean, so JavaBeans-style tools see the property as
             * settleOwner. A missing value reads as false.
             */
            public boolean isSettleOwner() {
                return settleOwner;
            }

            /**
             * Stores "" for null, matching the getter, so after any set call the field itself is
             * non-null.
             */
            public void setFaceImgOss(String faceImgOss) {
                if (faceImgOss == null) {
                    this.faceImgOss = "";
                } else {
                    this.faceImgOss = faceImgOss;
                }
            }

            public void setIcId(String icId) {
                if (icId == null) {
                    this.icId = "";
                } else {
                    this.icId = icId;
                }
            }

            public void setIsHere(int isHere) {
                this.isHere = isHere;
            }

            public void setResidentName(String residentName) {
                if (residentName == null) {
                    this.residentName = "";
                } else {
                    this.residentName = residentName;
                }
            }

            public void setSettleOwner(boolean settleOwner) {
                this.settleOwner = settleOwner;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }
        }
    }
}
