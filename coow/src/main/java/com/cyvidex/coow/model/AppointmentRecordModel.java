/*
 * Holds one page of booking records: DataBean carries pageTotal and visitBookingList, and each
 * VisitBookingListBean is one visit. A visit has visitor fields (visitName, visitSex, visitTel,
 * visitorId), receptionist fields, an address, a time window, several status strings, a qrCode and
 * a visitCode. Reads go from the outer model through getData and getVisitBookingList to the bean
 * getters, and only getData can return null. Every string getter returns "" for null, every string
 * setter stores "" for null, and the list getter falls back to an empty list. All the types
 * implement Serializable.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppointmentRecordModel extends BaseActModel implements Serializable {

    /**
     * Null until set, because getData has no fallback, so check it before reading the page.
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
         * Primitive int, 0 until set; nothing ties it to visitBookingList, so a page can report a
         * total while holding an empty list, or the other way round.
         */
        private int pageTotal;
        private List<VisitBookingListBean> visitBookingList;

        public int getPageTotal() {
            return pageTotal;
        }

        /**
         * Returns a new empty ArrayList on each call while the field is null, and items added to
         * that list are lost; store a list with setVisitBookingList before adding.
         */
        public List<VisitBookingListBean> getVisitBookingList() {
            return visitBookingList == null ? new ArrayList<>() : visitBookingList;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        /**
         * No null guard: a null argument is stored, and only getVisitBookingList shields readers
         * from it.
         */
        public void setVisitBookingList(List<VisitBookingListBean> visitBookingList) {
            this.visitBookingList = visitBookingList;
        }

        /**
         * One booking. The class is static, so it needs no enclosing DataBean instance to be
         * created, and Serializable, so lists of bookings can be serialized along with the page.
         */
        public static class VisitBookingListBean implements Serializable {

            private String addressId;
            private String addressInfo;
            private String appointRecordId;
            /**
             * codeStatus, status, verifyStatus and isSignOff are four separate strings; this class
             * neither relates them nor limits their values.
             */
            private String codeStatus;
            private String createTime;
            /**
             * startTime and endTime are plain strings with no parsing, ordering or range check, so
             * an endTime earlier than startTime is stored as given.
             */
            private String endTime;
            private String icId;
            private String isSignOff;
            private String orderId;
            /**
             * Primitive int, read as 0 when absent, unlike the string fields, which read as "".
             */
            private int partnerId;
            /**
             * qrCode and visitCode are stored as text only; this class builds nothing from them.
             */
            private String qrCode;
            private String receptionistId;
            private String receptionistName;
            private String receptionistYfzgx;
            private String startTime;
            private String status;
            private String type;
            private String updateTime;
            private String verifyStatus;
            private String visitCode;
            private String visitName;
            private String visitPurpose;
            private String visitSex;
            private String visitTel;
            private String visitorId;

            /**
             * Getters repeat the setters' null check because a field never passed through its
             * setter is still null; for example, a newly constructed booking returns "" from
             * getAddressInfo and 0 from getPartnerId.
             */
            public String getAddressId() {
                return addressId == null ? "" : addressId;
            }

            public String getAddressInfo() {
                return addressInfo == null ? "" : addressInfo;
            }

            public String getAppointRecordId() {
                return appointRecordId == null ? "" : appointRecordId;
            }

            public String getCodeStatus() {
                return codeStatus == null ? "" : codeStatus;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public String getEndTime() {
                return endTime == null ? "" : endTime;
            }

            public String getIcId() {
                return icId == null ? "" : icId;
            }

            public String getIsSignOff() {
                return isSignOff == null ? "" : isSignOff;
            }

            public String getOrderId() {
                return orderId == null ? "" : orderId;
            }

            public int getPartnerId() {
                return partnerId;
            }

            public String getQrCode() {
                return qrCode == null ? "" : qrCode;
            }

            public String getReceptionistId() {
                return receptionistId == null ? "" : receptionistId;
            }

            public String getReceptionistName() {
                return receptionistName == null ? "" : receptionistName;
            }

            public String getReceptionistYfzgx() {
                return receptionistYfzgx == null ? "" : receptionistYfzgx;
            }

            public String getStartTime() {
                return startTime == null ? "" : startTime;
            }

            public String getStatus() {
                return status == null ? "" : status;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public String getUpdateTime() {
                return updateTime == null ? "" : updateTime;
            }

            public String getVerifyStatus() {
                return verifyStatus == null ? "" : verifyStatus;
            }

            public String getVisitCode() {
                return visitCode == null ? "" : visitCode;
            }

            public String getVisitName() {
                return visitName == null ? "" : visitName;
            }

            public String getVisitPurpose() {
                return visitPurpose == null ? "" : visitPurpose;
            }

            public String getVisitSex() {
                return visitSex == null ? "" : visitSex;
            }

            public String getVisitTel() {
                return visitTel == null ? "" : visitTel;
            }

            public String getVisitorId() {
                return visitorId == null ? "" : visitorId;
            }

            /**
             * Each string setter swaps null for "" before storing, so clearing a value to null
             * through a setter reads back as "", not null; non-null input, whitespace included, is
             * stored unchanged.
             */
            public void setAddressId(String addressId) {
                if (addressId == null) {
                    addressId = "";
                }
                this.addressId = addressId;
            }

            public void setAddressInfo(String addressInfo) {
                if (addressInfo == null) {
                    addressInfo = "";
                }
                this.addressInfo = addressInfo;
            }

            public void setAppointRecordId(String appointRecordId) {
                if (appointRecordId == null) {
                    appointRecordId = "";
                }
                this.appointRecordId = appointRecordId;
            }

            public void setCodeStatus(String codeStatus) {
                if (codeStatus == null) {
                    codeStatus = "";
                }
                this.codeStatus = codeStatus;
            }

            public void setCreateTime(String createTime) {
                if (createTime == null) {
                    createTime = "";
                }
                this.createTime = createTime;
            }

            public void setEndTime(String endTime) {
                if (endTime == null) {
                    endTime = "";
                }
                this.endTime = endTime;
            }

            public void setIcId(String icId) {
                if (icId == null) {
                    icId = "";
                }
                this.icId = icId;
            }

            public void setIsSignOff(String isSignOff) {
                if (isSignOff == null) {
                    isSignOff = "";
                }
                this.isSignOff = isSignOff;
            }

            public void setOrderId(String orderId) {
                if (orderId == null) {
                    orderId = "";
                }
                this.orderId = orderId;
            }

            /**
             * No null handling is needed for a primitive, and any int, negative included, is
             * stored.
             */
            public void setPartnerId(int partnerId) {
                this.partnerId = partnerId;
            }

            public void setQrCode(String qrCode) {
                if (qrCode == null) {
                    qrCode = "";
                }
                this.qrCode = qrCode;
            }

            public void setReceptionistId(String receptionistId) {
                if (receptionistId == null) {
                    receptionistId = "";
                }
                this.receptionistId = receptionistId;
            }

            /**
             * receptionistName, receptionistId and receptionistYfzgx are set separately, so
             * changing the receptionist takes all three setters.
             */
            public void setReceptionistName(String receptionistName) {
                if (receptionistName == null) {
                    receptionistName = "";
                }
                this.receptionistName = receptionistName;
            }

            public void setReceptionistYfzgx(String receptionistYfzgx) {
                if (receptionistYfzgx == null) {
                    receptionistYfzgx = "";
                }
                this.receptionistYfzgx = receptionistYfzgx;
            }

            /**
             * Stored without comparison to endTime, so setting the two in either order gives the
             * same result.
             */
            public void setStartTime(String startTime) {
                if (startTime == null) {
                    startTime = "";
                }
                this.startTime = startTime;
            }

            public void setStatus(String status) {
                if (status == null) {
                    status = "";
                }
                this.status = status;
            }

            public void setType(String type) {
                if (type == null) {
                    type = "";
                }
                this.type = type;
            }

            public void setUpdateTime(String updateTime) {
                if (updateTime == null) {
                    updateTime = "";
                }
                this.updateTime = updateTime;
            }

            public void setVerifyStatus(String verifyStatus) {
                if (verifyStatus == null) {
                    verifyStatus = "";
                }
                this.verifyStatus = verifyStatus;
            }

            public void setVisitCode(String visitCode) {
                if (visitCode == null) {
                    visitCode = "";
                }
                this.visitCode = visitCode;
            }

            public void setVisitName(String visitName) {
                if (visitName == null) {
                    visitName = "";
                }
                this.visitName = visitName;
            }

            /**
             * visitPurpose is free text with no length or content check here.
             */
            public void setVisitPurpose(String visitPurpose) {
                if (visitPurpose == null) {
                    visitPurpose = "";
                }
                this.visitPurpose = visitPurpose;
            }

            public void setVisitSex(String visitSex) {
                if (visitSex == null) {
                    visitSex = "";
                }
                this.visitSex = visitSex;
            }

            public void setVisitTel(String visitTel) {
                if (visitTel == null) {
                    visitTel = "";
                }
                this.visitTel = visitTel;
            }

            /**
             * visitorId is independent of visitName and visitTel, so updating one leaves the
             * others untouched.
             */
            public void setVisitorId(String visitorId) {
                if (visitorId == null) {
                    visitorId = "";
                }
                this.visitorId = visitorId;
            }
        }
    }
}
