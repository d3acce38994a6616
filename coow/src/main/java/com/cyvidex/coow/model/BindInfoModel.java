/*
 * Holds one userIcResident record under data, with name, tel, idType, credentialsNum, residentId
 * and createTime as strings plus int id and userId. String getters return "" and string setters
 * store "" for null, while the int fields read 0 when unset. getData and getUserIcResident return
 * their fields as stored, so a missing record shows up as null at one of those two steps. All the
 * types implement Serializable.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;

public class BindInfoModel extends BaseActModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Returned without a fallback; data lacking this record leaves it null, so check it before
         * calling the getters below.
         */
        private UserIcResidentBean userIcResident;

        public UserIcResidentBean getUserIcResident() {
            return userIcResident;
        }

        public void setUserIcResident(UserIcResidentBean userIcResident) {
            this.userIcResident = userIcResident;
        }

        public static class UserIcResidentBean implements Serializable {

            private String createTime;
            private String credentialsNum;
            /**
             * id and userId are separate ints, both 0 when unset, so an unset value cannot be told
             * apart from a real 0.
             */
            private int id;
            private String idType;
            private String name;
            private String residentId;
            private String tel;
            private int userId;

            /**
             * Getters repeat the setters' null check because a field never passed through its
             * setter is still null; for example, a new record returns "" from getTel.
             */
            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public String getCredentialsNum() {
                return credentialsNum == null ? "" : credentialsNum;
            }

            public int getId() {
                return id;
            }

            public String getIdType() {
                return idType == null ? "" : idType;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public String getResidentId() {
                return residentId == null ? "" : residentId;
            }

            public String getTel() {
                return tel == null ? "" : tel;
            }

            public int getUserId() {
                return userId;
            }

            public void setCreateTime(String createTime) {
                if (createTime == null) {
                    createTime = "";
                }
                this.createTime = createTime;
            }

            /**
             * Stored as given, apart from null becoming "", with no format check against idType.
             */
            public void setCredentialsNum(String credentialsNum) {
                if (credentialsNum == null) {
                    credentialsNum = "";
                }
                this.credentialsNum = credentialsNum;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIdType(String idType) {
                if (idType == null) {
                    idType = "";
                }
                this.idType = idType;
            }

            public void setName(String name) {
                if (name == null) {
                    name = "";
                }
                this.name = name;
            }

            public void setResidentId(String residentId) {
                if (residentId == null) {
                    residentId = "";
                }
                this.residentId = residentId;
            }

            public void setTel(String tel) {
                if (tel == null) {
                    tel = "";
                }
                this.tel = tel;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
