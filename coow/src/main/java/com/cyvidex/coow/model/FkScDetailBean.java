/*
 * Models the answer for one visit booking: the code and msg come from BaseActModel, data holds a
 * single visitBooking, and that booking carries its own fields plus the list of people on it. Each
 * level is a plain holder with one getter and one setter per field. Status and flag values stay as
 * the strings the answer sends. Callers check isOk() first, then walk data, visitBooking and
 * visitPersonList in that order.
 */
package com.cyvidex.coow.model;

import java.util.ArrayList;
import java.util.List;

/** A visit booked with a community: the booking and its visitors (isEntourage "0": the main visitor). */
public class FkScDetailBean extends BaseActModel {
    /**
     * Null until filled. Callers reading getData().getVisitBooking() must check both levels, since
     * neither getter gives back an empty object in place of null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private VisitBookingBean visitBooking;

        public VisitBookingBean getVisitBooking() {
            return visitBooking;
        }

        public void setVisitBooking(VisitBookingBean visitBooking) {
            this.visitBooking = visitBooking;
        }

        /**
         * Every field except the visitor list is a String, so times such as startTime are kept as
         * sent and must be parsed by whoever needs them as dates.
         */
        public static class VisitBookingBean {
            private String icId;
            private String communityName;
            private String receptionistName;
            private String startTime;
            /**
             * A text status with no fixed set of values in this class, so a null status matches no
             * status string.
             */
            private String verifyStatus;
            private String visitPurpose;
            private List<VisitPersonListBean> visitPersonList;

            public String getIcId() {
                return icId;
            }

            public void setIcId(String icId) {
                this.icId = icId;
            }

            public String getCommunityName() {
                return communityName;
            }

            public void setCommunityName(String communityName) {
                this.communityName = communityName;
            }

            public String getReceptionistName() {
                return receptionistName;
            }

            public void setReceptionistName(String receptionistName) {
                this.receptionistName = receptionistName;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getVerifyStatus() {
                return verifyStatus;
            }

            public void setVerifyStatus(String verifyStatus) {
                this.verifyStatus = verifyStatus;
            }

            public String getVisitPurpose() {
                return visitPurpose;
            }

            public void setVisitPurpose(String visitPurpose) {
                this.visitPurpose = visitPurpose;
            }

            public List<VisitPersonListBean> getVisitPersonList() {
                // Gives a fresh empty list when the field is null, so loops over the visitors need
                // no null check. That fresh list is not stored, so adding to it while the field is
                // null leaves the booking unchanged; use setVisitPersonList to change it.
                return visitPersonList == null ? new ArrayList<>() : visitPersonList;
            }

            public void setVisitPersonList(List<VisitPersonListBean> visitPersonList) {
                this.visitPersonList = visitPersonList;
            }

            /**
             * One person on the booking. sex, tel, idCard and carNum pass through as text, and any
             * of them can be null when the answer leaves it out.
             */
            public static class VisitPersonListBean {
                private String name;
                private String sex;
                private String tel;
                private String idCard;
                private String carNum;
                /**
                 * Compared as a string, so a check for the main visitor must use
                 * "0".equals(isEntourage) rather than a numeric test. A null value matches neither
                 * the main visitor nor any other flag.
                 */
                private String isEntourage;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getSex() {
                    return sex;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public String getTel() {
                    return tel;
                }

                public void setTel(String tel) {
                    this.tel = tel;
                }

                public String getIdCard() {
                    return idCard;
                }

                public void setIdCard(String idCard) {
                    this.idCard = idCard;
                }

                public String getCarNum() {
                    return carNum;
                }

                public void setCarNum(String carNum) {
                    this.carNum = carNum;
                }

                public String getIsEntourage() {
                    return isEntourage;
                }

                public void setIsEntourage(String isEntourage) {
                    this.isEntourage = isEntourage;
                }
            }
        }
    }
}
