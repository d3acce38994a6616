/*
 * Holds an html string, a status string and a nested InfoBean of person details. The outer model
 * extends BaseActModel and adds a data field of type DataBean. Every String accessor in DataBean
 * and InfoBean turns null into "" on both read and write, so an empty string is how a missing
 * value appears to callers. The object fields data and info get no such default and can be null.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;

/**
 * 审核状态接口返回值
 */
public class VerifyStatusModel extends BaseActModel implements Serializable{

    /**
     * Null until setData runs; getData() returns it unchanged, so this level needs a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Held as plain text; nothing in this class escapes, parses or validates it.
         */
        private String html;
        private InfoBean info;
        /**
         * Compared as text, so a missing status reads as "" and matches no non-empty expected
         * value. getStatus().equals(x) can be called without a null check.
         */
        private String status;

        public String getHtml() {
            if (html == null) {
                return "";
            } else {
                return html;
            }
        }

        /**
         * Returns info as stored, possibly null, unlike the String getters around it.
         */
        public InfoBean getInfo() {
            return info;
        }

        public String getStatus() {
            if (status == null) {
                return "";
            } else {
                return status;
            }
        }

        /**
         * Null becomes "", so html is never null after this setter runs.
         */
        public void setHtml(String html) {
            if (html == null) {
                this.html = "";
            } else {
                this.html = html;
            }
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public void setStatus(String status) {
            if (status == null) {
                this.status = "";
            } else {
                this.status = status;
            }
        }

        public static class InfoBean implements Serializable {
            /**
             * All address names sit in one String rather than a list; this class does no
             * splitting.
             */
            private String addressNames;
            private String icId;
            private String idCard;
            private String name;
            private String phone;
            private String remark;
            /**
             * A String, as in UserAddBean, so the two can be compared with equals directly once
             * both are read through their getters.
             */
            private String residentId;

            public String getAddressNames() {
                if (addressNames == null) {
                    return "";
                } else {
                    return addressNames;
                }
            }

            public String getIcId() {
                if (icId == null) {
                    return "";
                } else {
                    return icId;
                }
            }

            public String getIdCard() {
                if (idCard == null) {
                    return "";
                } else {
                    return idCard;
                }
            }

            public String getName() {
                if (name == null) {
                    return "";
                } else {
                    return name;
                }
            }

            public String getPhone() {
                if (phone == null) {
                    return "";
                } else {
                    return phone;
                }
            }

            public String getRemark() {
                if (remark == null) {
                    return "";
                } else {
                    return remark;
                }
            }

            public String getResidentId() {
                if (residentId == null) {
                    return "";
                } else {
                    return residentId;
                }
            }

            public void setAddressNames(String addressNames) {
                if (addressNames == null) {
                    this.addressNames = "";
                } else {
                    this.addressNames = addressNames;
                }
            }

            /**
             * The setter stores "" for null, so getIcId() afterwards returns either the given
             * String or "".
             */
            public void setIcId(String icId) {
                if (icId == null) {
                    this.icId = "";
                } else {
                    this.icId = icId;
                }
            }

            public void setIdCard(String idCard) {
                if (idCard == null) {
                    this.idCard = "";
                } else {
                    this.idCard = idCard;
                }
            }

            public void setName(String name) {
                if (name == null) {
                    this.name = "";
                } else {
                    this.name = name;
                }
            }

            public void setPhone(String phone) {
                if (phone == null) {
                    this.phone = "";
                } else {
                    this.phone = phone;
                }
            }

            public void setRemark(String remark) {
                if (remark == null) {
                    this.remark = "";
                } else {
                    this.remark = remark;
                }
            }

            /**
             * Every setter in InfoBean follows this null-to-"" rule, so an InfoBean filled only
             * through setters never holds a null String field.
             */
            public void setResidentId(String residentId) {
                if (residentId == null) {
                    this.residentId = "";
                } else {
                    this.residentId = residentId;
                }
            }
        }
    }
}
