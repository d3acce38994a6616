/*
 * Holds a list of visit bookings plus three counts. The outer model extends BaseActModel and adds
 * a data field, whose DataBean carries bookingNum, pageTotal, starNum and a visitBookingList of
 * VisitBookingListBean entries. The counts are ints that read 0 when absent, and the list reads as
 * a fresh empty list when absent. Each booking's String fields read and store "" in place of null.
 * A caller gets getData(), checks it for null, then iterates getVisitBookingList() with no further
 * null check.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VisitorManagerModel extends BaseActModel implements Serializable {


    /**
     * Not defaulted: getData() returns null until setData is called, and this is the one level in
     * the model a caller must null-check.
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
         * bookingNum and starNum are stored as given. Nothing here ties them to visitBookingList,
         * so they can differ from the list's size.
         */
        private int bookingNum;
        /**
         * Reads 0 when absent, so a loop such as for (int p = 1; p <= getPageTotal(); p++) runs
         * zero times rather than failing.
         */
        private int pageTotal;
        private int starNum;
        /**
         * Null until setVisitBookingList receives a list; the getter hides that case on read.
         */
        private List<VisitBookingListBean> visitBookingList;

        public int getBookingNum() {
            return bookingNum;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public int getStarNum() {
            return starNum;
        }

        public List<VisitBookingListBean> getVisitBookingList() {
            // An absent list yields a new ArrayList on each call, which is not stored. On a fresh
            // DataBean, getVisitBookingList().add(x) leaves the bean still without a list, and the
            // next call returns another empty one.
            if (visitBookingList == null) {
                return new ArrayList<>();
            }
            return visitBookingList;
        }

        public void setBookingNum(int bookingNum) {
            this.bookingNum = bookingNum;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }

        /**
         * Stores the reference given, null included. No copy is made, so later changes to the
         * caller's list show through the getter.
         */
        public void setVisitBookingList(List<VisitBookingListBean> visitBookingList) {
            this.visitBookingList = visitBookingList;
        }

        /**
         * Every field but partnerId is a String, so status-like values such as codeStatus, status,
         * verifyStatus and isSignOff are compared as text, not as numbers.
         */
        public static class VisitBookingListBean implements Serializable {
            private String addressId;
            private String addressInfo;
            private String appointRecordId;
            /**
             * A missing codeStatus reads as "", so an equals test against any non-empty value is
             * false rather than throwing.
             */
            private String codeStatus;
            /**
             * createTime, updateTime, startTime and endTime are Strings. Comparing or sorting them
             * by time needs parsing first, because string order differs from time order for values
             * of different widths.
             */
            private String createTime;
            private String endTime;
            private String icId;
            /**
             * Text rather than a boolean, so callers compare it by value; an absent flag reads as
             * "".
             */
            private String isSignOff;
            private String orderId;
            /**
             * The one int field, so it reads 0 when absent, where the String fields read "".
             */
            private int partnerId;
            private String qrCode;
            private String receptionistId;
            private String receptionistName;
            /**
             * Shares the yfzgx suffix with the field in UserAddBean.HouseInfoAddress. Both are
             * Strings, so a value can be copied between them as is.
             */
            private String receptionistYfzgx;
            private String startTime;
            private String status;
            private String type;
            private String updateTime;
            private String verifyStatus;
            private String visitCode;
            private String visitName;
            private String visitPurpose;
            /**
             * A String here but an int in ResidentBean, so the two need an explicit mapping to be
             * compared.
             */
            private String visitSex;
            private String visitTel;
            /**
             * visitorId and icId are separate Strings with no link enforced here, so setting one
             * leaves the other unchanged.
             */
            private String visitorId;

            public String getAddressId() {
                // Each String getter in this class returns "" when its field is null. A partly
                // filled booking can therefore be read field by field without null checks.
                if (addressId == null) {
                    return "";
                } else {
                    return addressId;
                }
            }

            public String getAddressInfo() {
                if (addressInfo == null) {
                    return "";
                } else {
                    return addressInfo;
                }
            }

            public String getAppointRecordId() {
                if (appointRecordId == null) {
                    return "";
                } else {
                    return appointRecordId;
                }
            }

            public String getCodeStatus() {
                if (codeStatus == null) {
                    return "";
                } else {
                    return codeStatus;
                }
            }

            public String getCreateTime() {
                if (createTime == null) {
                    return "";
                } else {
                    return createTime;
                }
            }

            public String getEndTime() {
                if (endTime == null) {
                    return "";
                } else {
                    return endTime;
                }
            }

            public String getIcId() {
                if (icId == null) {
                    return "";
                } else {
                    return icId;
                }
            }

            /**
             * An absent sign-off flag reads as "", which an equals test treats like any other
             * unmatched value.
             */
            public String getIsSignOff() {
                if (isSignOff == null) {
                    return "";
                } else {
                    return isSignOff;
                }
            }

            public String getOrderId() {
                if (orderId == null) {
                    return "";
                } else {
                    return orderId;
                }
            }

            /**
             * No null case exists for an int; 0 comes back when partnerId was never set.
             */
            public int getPartnerId() {
                return partnerId;
            }

            public String getQrCode() {
                if (qrCode == null) {
                    return "";
                } else {
                    return qrCode;
                }
            }

            public String getReceptionistId() {
                if (receptionistId == null) {
                    return "";
                } else {
                    return receptionistId;
                }
            }

            public String getReceptionistName() {
                if (receptionistName == null) {
                    return "";
                } else {
                    return receptionistName;
                }
            }

            public String getReceptionistYfzgx() {
                if (receptionistYfzgx == null) {
                    return "";
                } else {
                    return receptionistYfzgx;
                }
            }

            public String getStartTime() {
                if (startTime == null) {
                    return "";
                } else {
                    return startTime;
                }
            }

            /**
             * Never null, so getStatus().equals(x) or switch (getStatus()) works directly. A
             * switch on a null String would throw NullPointerException.
             */
            public String getStatus() {
                if (status == null) {
                    return "";
                } else {
                    return status;
                }
            }

            public String getType() {
                if (type == null) {
                    return "";
                } else {
                    return type;
                }
            }

            public String getUpdateTime() {
                if (updateTime == null) {
                    return "";
                } else {
                    return updateTime;
                }
            }

            /**
             * Kept apart from status and codeStatus; each is stored and read on its own with no
             * cross-check.
             */
            public String getVerifyStatus() {
                if (verifyStatus == null) {
                    return "";
                } else {
                    return verifyStatus;
                }
            }

            public String getVisitCode() {
                if (visitCode == null) {
                    return "";
                } else {
                    return visitCode;
                }
            }

            /**
             * Returns "" when unset, so concatenating it into display text adds nothing instead of
             * the word "null".
             */
            public String getVisitName() {
                if (visitName == null) {
                    return "";
                } else {
                    return visitName;
                }
            }

            public String getVisitPurpose() {
                if (visitPurpose == null) {
                    return "";
                } else {
                    return visitPurpose;
                }
            }

            public String getVisitSex() {
                if (visitSex == null) {
                    return "";
                } else {
                    return visitSex;
                }
            }

            public String getVisitTel() {
                if (visitTel == null) {
                    return "";
                } else {
                    return visitTel;
                }
            }

            /**
             * Returns the stored reference unchanged, or "" if the field is still null.
             */
            public String getVisitorId() {
                if (visitorId == null) {
                    return "";
                } else {
                    return visitorId;
                }
            }

            /**
             * The setters mirror the getters: a null argument stores "". After any setter runs,
             * its field is non-null.
             */
            public void setAddressId(String addressId) {
                if (addressId == null) {
                    this.addressId = "";
                } else {
                    this.addressId = addressId;
                }
            }

            public void setAddressInfo(String addressInfo) {
                if (addressInfo == null) {
                    this.addressInfo = "";
                } else {
                    this.addressInfo = addressInfo;
                }
            }

            public void setAppointRecordId(String appointRecordId) {
                if (appointRecordId == null) {
                    this.appointRecordId = "";
                } else {
                    this.appointRecordId = appointRecordId;
                }
            }

            public void setCodeStatus(String codeStatus) {
                if (codeStatus == null) {
                    this.codeStatus = "";
                } else {
                    this.codeStatus = codeStatus;
                }
            }

            public void setCreateTime(String createTime) {
                if (createTime == null) {
                    this.createTime = "";
                } else {
                    this.createTime = createTime;
                }
            }

            public void setEndTime(String endTime) {
                if (endTime == null) {
                    this.endTime = "";
                } else {
                    this.endTime = endTime;
                }
            }

            public void setIcId(String icId) {
                if (icId == null) {
                    this.icId = "";
                } else {
                    this.icId = icId;
                }
            }

            public void setIsSignOff(String isSignOff) {
                if (isSignOff == null) {
                    this.isSignOff = "";
                } else {
                    this.isSignOff = isSignOff;
                }
            }

            public void setOrderId(String orderId) {
                if (orderId == null) {
                    this.orderId = "";
                } else {
                    this.orderId = orderId;
                }
            }

            /**
             * Stored as given with no range check, so zero and negative values pass through.
             */
            public void setPartnerId(int partnerId) {
                this.partnerId = partnerId;
            }

            public void setQrCode(String qrCode) {
                if (qrCode == null) {
                    this.qrCode = "";
                } else {
                    this.qrCode = qrCode;
                }
            }

            public void setReceptionistId(String receptionistId) {
                if (receptionistId == null) {
                    this.receptionistId = "";
                } else {
                    this.receptionistId = receptionistId;
                }
            }

            public void setReceptionistName(String receptionistName) {
                if (receptionistName == null) {
                    this.receptionistName = "";
                } else {
                    this.receptionistName = receptionistName;
                }
            }

            public void setReceptionistYfzgx(String receptionistYfzgx) {
                if (receptionistYfzgx == null) {
                    this.receptionistYfzgx = "";
                } else {
                    this.receptionistYfzgx = receptionistYfzgx;
                }
            }

            public void setStartTime(String startTime) {
                if (startTime == null) {
                    this.startTime = "";
                } else {
                    this.startTime = startTime;
                }
            }

            /**
             * A null status becomes "", keeping the getter's non-null guarantee even when the
             * source omits the value.
             */
            public void setStatus(String status) {
                if (status == null) {
                    this.status = "";
                } else {
                    this.status = status;
                }
            }

            public void setType(String type) {
                if (type == null) {
                    this.type = "";
                } else {
                    this.type = type;
                }
            }

            public void setUpdateTime(String updateTime) {
                if (updateTime == null) {
                    this.updateTime = "";
                } else {
                    this.updateTime = updateTime;
                }
            }

            /**
             * Follows the same null-to-"" rule, so verifyStatus and status can both be compared
             * with equals right after being set.
             */
            public void setVerifyStatus(String verifyStatus) {
                if (verifyStatus == null) {
                    this.verifyStatus = "";
                } else {
                    this.verifyStatus = verifyStatus;
                }
            }

            public void setVisitCode(String visitCode) {
                if (visitCode == null) {
                    this.visitCode = "";
                } else {
                    this.visitCode = visitCode;
                }
            }

            public void setVisitName(String visitName) {
                if (visitName == null) {
                    this.visitName = "";
                } else {
                    this.visitName = visitName;
                }
            }

            public void setVisitPurpose(String visitPurpose) {
                if (visitPurpose == null) {
                    this.visitPurpose = "";
                } else {
                    this.visitPurpose = visitPurpose;
                }
            }

            public void setVisitSex(String visitSex) {
                if (visitSex == null) {
                    this.visitSex = "";
                } else {
                    this.visitSex = visitSex;
                }
            }

            public void setVisitTel(String visitTel) {
                if (visitTel == null) {
                    this.visitTel = "";
                } else {
                    this.visitTel = visitTel;
                }
            }

            /**
             * After this call, getVisitorId() returns the same String passed in, or "" when null
             * was passed.
             */
            public void setVisitorId(String visitorId) {
                if (visitorId == null) {
                    this.visitorId = "";
                } else {
                    this.visitorId = visitorId;
                }
            }
        }
    }
}
