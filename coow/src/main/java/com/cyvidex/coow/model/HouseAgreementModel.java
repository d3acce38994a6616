/*
 * Holds one lease under data.info. Every getter of InfoBean turns a missing value into an empty
 * string, so fields can go straight into text or string checks. Only data and info themselves can
 * still be null.
 */
package com.cyvidex.coow.model;

/**
 * A tenant's lease: {"data":{"info":{leaseContractImgOss, residentId, name, yfzgx, leaseDate, phone, sex}}}.
 */
public class HouseAgreementModel extends BaseActModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String leaseContractImgOss;
            /**
             * Text, not a number, and "" stands for both an absent and an empty id.
             */
            private String residentId;
            private String name;
            private String yfzgx;
            private String leaseDate;
            private String phone;
            private String sex;

            public String getLeaseContractImgOss() {
                // Example: an answer with no leaseContractImgOss gives "" here, so a caller
                // testing isEmpty() learns there is no picture without a null check.
                return leaseContractImgOss == null ? "" : leaseContractImgOss;
            }

            public String getResidentId() {
                return residentId == null ? "" : residentId;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public String getYfzgx() {
                return yfzgx == null ? "" : yfzgx;
            }

            public String getLeaseDate() {
                return leaseDate == null ? "" : leaseDate;
            }

            public String getPhone() {
                return phone == null ? "" : phone;
            }

            public String getSex() {
                return sex == null ? "" : sex;
            }
        }
    }
}
