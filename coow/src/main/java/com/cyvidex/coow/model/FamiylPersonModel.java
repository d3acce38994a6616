/*
 * Holds a list of household residents: FamiylPersonModel carries a DataBean whose icResidents list
 * holds IcResidentsBean entries with identity, relation, presence, sex, lease and image fields.
 * Callers go getData, then getIcResidents, then the per-field getters. String fields map null to
 * an empty string on read and write, the int fields default to 0 and settleOwner defaults to
 * false.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FamiylPersonModel extends BaseActModel implements Serializable {
    private DataBean data;

    /**
     * Returns null until setData has stored a DataBean, so callers check it first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<IcResidentsBean> icResidents;

        /**
         * A null list yields a new empty ArrayList that is not kept, so additions to it vanish; a
         * list stored with setIcResidents is returned as is and shared with whoever passed it in.
         */
        public List<IcResidentsBean> getIcResidents() {
            return icResidents == null ? new ArrayList<>() : icResidents;
        }

        public void setIcResidents(List<IcResidentsBean> icResidents) {
            this.icResidents = icResidents;
        }

        public static class IcResidentsBean implements Serializable {

            private String icId;
            /**
             * isHere and sex are ints with no range checks, so an unset value reads as 0.
             */
            private int isHere;
            private String relationWithHomeowner;
            private String residentName;
            private boolean settleOwner;
            private int sex;
            /**
             * The two image fields and leaseDate are plain Strings whose format nothing here
             * checks.
             */
            private String leaseContractImgOss;
            private String faceImgOss;
            private String leaseDate;

            public String getIcId() {
                return icId == null ? "" : icId;
            }

            public int getIsHere() {
                return isHere;
            }

            public String getRelationWithHomeowner() {
                return relationWithHomeowner == null ? "" : relationWithHomeowner;
            }

            public String getResidentName() {
                return residentName == null ? "" : residentName;
            }

            public boolean isSettleOwner() {
                return settleOwner;
            }

            public int getSex() {
                return sex;
            }

            public String getLeaseContractImgOss() {
                return leaseContractImgOss == null ? "" : leaseContractImgOss;
            }

            public String getFaceImgOss() {
                return faceImgOss == null ? "" : faceImgOss;
            }

            public String getLeaseDate() {
                return leaseDate == null ? "" : leaseDate;
            }

            public void setIcId(String icId) {
                this.icId = icId == null ? "" : icId;
            }

            public void setIsHere(int isHere) {
                this.isHere = isHere;
            }

            public void setLeaseContractImgOss(String leaseContractImgOss) {
                this.leaseContractImgOss = leaseContractImgOss == null ? "" : leaseContractImgOss;
            }

            public void setFaceImgOss(String faceImgOss) {
                this.faceImgOss = faceImgOss == null ? "" : faceImgOss;
            }

            public void setRelationWithHomeowner(String relationWithHomeowner) {
                this.relationWithHomeowner = relationWithHomeowner == null ? "" : relationWithHomeowner;
            }

            public void setResidentName(String residentName) {
                this.residentName = residentName == null ? "" : residentName;
            }

            public void setSettleOwner(boolean settleOwner) {
                this.settleOwner = settleOwner;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setLeaseDate(String leaseDate) {
                this.leaseDate = leaseDate == null ? "" : leaseDate;
            }

            /**
             * Builds its text from the raw fields, not the getters, so a never-set String prints
             * as null instead of an empty string; leaseDate is left out. Example: a bean with only
             * icId set to "7" prints icId='7' and residentName='null'.
             */
            @Override
            public String toString() {
                return "IcResidentsBean{" +
                        "icId='" + icId + '\'' +
                        ", isHere=" + isHere +
                        ", relationWithHomeowner='" + relationWithHomeowner + '\'' +
                        ", residentName='" + residentName + '\'' +
                        ", settleOwner=" + settleOwner +
                        ", sex=" + sex +
                        ", leaseContractImgOss='" + leaseContractImgOss + '\'' +
                        ", faceImgOss='" + faceImgOss + '\'' +
                        '}';
            }
        }
    }
}
