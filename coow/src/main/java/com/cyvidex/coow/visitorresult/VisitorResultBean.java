/*
 * Models the visitor booking response: a wrapper whose data object carries one booking record and
 * a list of visitor records. Every class here is Serializable, so whole instances can be passed
 * wherever a Serializable is accepted. The String getters and setters in the two inner record
 * classes turn null into an empty string, and the list getter turns null into an empty list. That
 * lets the activity call equals, length and size on the results without null checks. getData and
 * getVisitBooking return their fields as stored and can return null.
 */
package com.cyvidex.coow.visitorresult;

import com.cyvidex.coow.model.BaseActModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VisitorResultBean extends BaseActModel implements Serializable {

    /**
     * Stays null until setData is called.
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
         * Returned as stored, so getVisitBooking gives null when no booking was set, unlike the
         * list below.
         */
        private VisitBookingBean visitBooking;
        private List<VisitPersonListBean> visitPersonList;

        public VisitBookingBean getVisitBooking() {
            return visitBooking;
        }

        public List<VisitPersonListBean> getVisitPersonList() {
            // When unset, a new empty ArrayList is returned on each call, so items added to that
            // list are not kept in this object.
            return visitPersonList == null ? new ArrayList<>() : visitPersonList;
        }

        public void setVisitBooking(VisitBookingBean visitBooking) {
            this.visitBooking = visitBooking;
        }

        public void setVisitPersonList(List<VisitPersonListBean> visitPersonList) {
            // Stores the argument as given, null included; the getter deals with null on read.
            this.visitPersonList = visitPersonList;
        }

        /**
         * One booking record; every field is text except the int partnerId.
         */
        public static class VisitBookingBean implements Serializable {

            private String orderId;
            private String appointRecordId;
            private String addressId;
            /**
             * Primitive, so an unset value reads as 0 rather than null.
             */
            private int partnerId;
            private String visitorId;
            private String type;
            /**
             * Start and end times are kept as text, and the activity displays them exactly as
             * stored without parsing.
             */
            private String startTime;
            private String endTime;
            /**
             * The activity treats only the value "0" as one state and every other value, empty
             * included, as the other.
             */
            private String codeStatus;
            /**
             * Text that the activity encodes into the QR image; an empty value leads to no bitmap
             * being produced.
             */
            private String qrCode;
            private String icId;
            private String visitCode;
            private String visitPurpose;
            private String receptionistId;
            private String receptionistName;
            private String receptionistYfzgx;
            private String addressInfo;
            private String status;
            private String isSignOff;
            private String verifyStatus;
            private String createTime;
            private String updateTime;

            public String getOrderId() {
                // Each String getter in this class returns an empty string for null, which covers
                // fields whose setter was never called and so still hold their default null.
                return orderId == null ? "" : orderId;
            }

            public String getAppointRecordId() {
                return appointRecordId == null ? "" : appointRecordId;
            }

            public String getAddressId() {
                return addressId == null ? "" : addressId;
            }

            public int getPartnerId() {
                return partnerId;
            }

            public String getVisitorId() {
                return visitorId == null ? "" : visitorId;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public String getStartTime() {
                return startTime == null ? "" : startTime;
            }

            public String getEndTime() {
                return endTime == null ? "" : endTime;
            }

            public String getCodeStatus() {
                // Feeds the equals("0") check in the activity, which cannot meet null because this
                // getter never returns it.
                return codeStatus == null ? "" : codeStatus;
            }

            public String getQrCode() {
                return qrCode == null ? "" : qrCode;
            }

            public String getIcId() {
                return icId == null ? "" : icId;
            }

            public String getVisitCode() {
                return visitCode == null ? "" : visitCode;
            }

            public String getVisitPurpose() {
                return visitPurpose == null ? "" : visitPurpose;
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

            public String getAddressInfo() {
                return addressInfo == null ? "" : addressInfo;
            }

            public String getStatus() {
                return status == null ? "" : status;
            }

            public String getIsSignOff() {
                return isSignOff == null ? "" : isSignOff;
            }

            public String getVerifyStatus() {
                return verifyStatus == null ? "" : verifyStatus;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public String getUpdateTime() {
                return updateTime == null ? "" : updateTime;
            }

            public void setOrderId(String orderId) {
                // Each String setter in this class stores an empty string for a null argument, so
                // a field written through its setter is never null afterwards.
                this.orderId = orderId == null ? "" : orderId;
            }

            public void setAppointRecordId(String appointRecordId) {
                this.appointRecordId = appointRecordId == null ? "" : appointRecordId;
            }

            public void setAddressId(String addressId) {
                this.addressId = addressId == null ? "" : addressId;
            }

            public void setPartnerId(int partnerId) {
                // A primitive needs no null handling; 0 stays a valid stored value.
                this.partnerId = partnerId;
            }

            public void setVisitorId(String visitorId) {
                this.visitorId = visitorId == null ? "" : visitorId;
            }

            public void setType(String type) {
                this.type = type == null ? "" : type;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime == null ? "" : startTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime == null ? "" : endTime;
            }

            public void setCodeStatus(String codeStatus) {
                this.codeStatus = codeStatus == null ? "" : codeStatus;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode == null ? "" : qrCode;
            }

            public void setIcId(String icId) {
                this.icId = icId == null ? "" : icId;
            }

            public void setVisitCode(String visitCode) {
                this.visitCode = visitCode == null ? "" : visitCode;
            }

            public void setVisitPurpose(String visitPurpose) {
                this.visitPurpose = visitPurpose == null ? "" : visitPurpose;
            }

            public void setReceptionistId(String receptionistId) {
                this.receptionistId = receptionistId == null ? "" : receptionistId;
            }

            public void setReceptionistName(String receptionistName) {
                this.receptionistName = receptionistName == null ? "" : receptionistName;
            }

            public void setReceptionistYfzgx(String receptionistYfzgx) {
                this.receptionistYfzgx = receptionistYfzgx == null ? "" : receptionistYfzgx;
            }

            public void setAddressInfo(String addressInfo) {
                this.addressInfo = addressInfo == null ? "" : addressInfo;
            }

            public void setStatus(String status) {
                this.status = status == null ? "" : status;
            }

            public void setIsSignOff(String isSignOff) {
                this.isSignOff = isSignOff == null ? "" : isSignOff;
            }

            public void setVerifyStatus(String verifyStatus) {
                this.verifyStatus = verifyStatus == null ? "" : verifyStatus;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime == null ? "" : createTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime == null ? "" : updateTime;
            }
        }

        /**
         * One visitor attached to the booking; the activity reads only the name of the first entry
         * in the list.
         */
        public static class VisitPersonListBean implements Serializable {

            private String bookingId;
            /**
             * Primitive like the booking's partnerId, so an unset value reads as 0.
             */
            private int partnerId;
            private String name;
            private String sex;
            private String idType;
            private String idCard;
            private String tel;
            private String carNum;
            private String isEntourage;
            private String icId;
            private String createTime;

            public String getBookingId() {
                return bookingId == null ? "" : bookingId;
            }

            public int getPartnerId() {
                return partnerId;
            }

            public String getName() {
                // Empty for null, so the activity's length and substring calls never see null; an
                // empty name is displayed as empty text rather than as the no-visitor placeholder.
                return name == null ? "" : name;
            }

            public String getSex() {
                return sex == null ? "" : sex;
            }

            public String getIdType() {
                return idType == null ? "" : idType;
            }

            public String getIdCard() {
                return idCard == null ? "" : idCard;
            }

            public String getTel() {
                return tel == null ? "" : tel;
            }

            public String getCarNum() {
                return carNum == null ? "" : carNum;
            }

            public String getIsEntourage() {
                return isEntourage == null ? "" : isEntourage;
            }

            public String getIcId() {
                return icId == null ? "" : icId;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            /**
             * Setters in this class follow the same rule as in the booking class: a null argument
             * is stored as an empty string.
             */
            public void setBookingId(String bookingId) {
                this.bookingId = bookingId == null ? "" : bookingId;
            }

            /**
             * Stored directly since a primitive cannot be null.
             */
            public void setPartnerId(int partnerId) {
                this.partnerId = partnerId;
            }

            public void setName(String name) {
                this.name = name == null ? "" : name;
            }

            public void setSex(String sex) {
                this.sex = sex == null ? "" : sex;
            }

            public void setIdType(String idType) {
                this.idType = idType == null ? "" : idType;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard == null ? "" : idCard;
            }

            public void setTel(String tel) {
                this.tel = tel == null ? "" : tel;
            }

            public void setCarNum(String carNum) {
                this.carNum = carNum == null ? "" : carNum;
            }

            public void setIsEntourage(String isEntourage) {
                this.isEntourage = isEntourage == null ? "" : isEntourage;
            }

            public void setIcId(String icId) {
                this.icId = icId == null ? "" : icId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime == null ? "" : createTime;
            }
        }
    }
}
