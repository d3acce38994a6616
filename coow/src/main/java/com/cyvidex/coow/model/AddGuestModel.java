/*
 * Describes a guest visit: address, receptionist, interviewee, visit times, purpose and two lists
 * of visiting people, each person a VisitPersonListBean. Null handling differs by field: userId,
 * intervieweeId, intervieweeName, leaveTime and intervieweeTel turn null into an empty string on
 * both set and get, and getPersonList substitutes an empty list. Every other accessor passes null
 * through, so callers reading the remaining strings or visitPersonList must check for null
 * themselves.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddGuestModel {

    private String addressId;
    private String addressInfo;
    private String receptionistName;
    private String userId;
    private String intervieweeId;
    private String intervieweeName;
    private String receptionistYfzgx;
    private String startTime;
    private String leaveTime;
    private String receptionistId;
    private String visitPurpose;
    private String partnerId;
    private String type;

    /**
     * personList and visitPersonList are separate lists of the same bean type; setting one never
     * changes the other.
     */
    private List<VisitPersonListBean> personList;

    private List<VisitPersonListBean> visitPersonList;
    private String intervieweeTel;
    private String icId;
    private String editType;


    public String getAddressId() {
        return addressId;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public String getEditType() {
        return editType;
    }

    /**
     * endTime is declared below this getter and is independent of leaveTime, so the two can hold
     * different values.
     */
    public String getEndTime() {
        return endTime;
    }

    private String endTime;

    public String getIcId() {
        return icId;
    }

    public String getReceptionistName() {
        return receptionistName;
    }

    /**
     * Returns "" for a null id, so an unset user cannot be told apart from one set to an empty
     * string.
     */
    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getIntervieweeId() {
        return intervieweeId == null ? "" : intervieweeId;
    }

    public String getIntervieweeName() {
        return intervieweeName == null ? "" : intervieweeName;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getType() {
        return type;
    }

    /**
     * When personList is null this returns a new empty list that is not stored, so anything added
     * to it is lost; call setPersonList to keep entries.
     */
    public List<VisitPersonListBean> getPersonList() {
        return personList == null ? new ArrayList<>() : personList;
    }

    public String getReceptionistYfzgx() {
        return receptionistYfzgx;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getLeaveTime() {
        return leaveTime == null ? "" : leaveTime;
    }

    public String getReceptionistId() {
        return receptionistId;
    }

    public String getVisitPurpose() {
        return visitPurpose;
    }

    /**
     * Unlike getPersonList, this can return null.
     */
    public List<VisitPersonListBean> getVisitPersonList() {
        return visitPersonList;
    }

    public String getIntervieweeTel() {
        return intervieweeTel == null ? "" : intervieweeTel;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIcId(String icId) {
        this.icId = icId;
    }

    public void setReceptionistName(String receptionistName) {
        this.receptionistName = receptionistName;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public void setIntervieweeId(String intervieweeId) {
        this.intervieweeId = intervieweeId == null ? "" : intervieweeId;
    }

    public void setIntervieweeName(String intervieweeName) {
        this.intervieweeName = intervieweeName == null ? "" : intervieweeName;
    }

    public void setReceptionistYfzgx(String receptionistYfzgx) {
        this.receptionistYfzgx = receptionistYfzgx;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Null becomes "", matching getLeaveTime, whereas setEndTime stores null unchanged.
     */
    public void setLeaveTime(String value) {
        this.leaveTime = value == null ? "" : value;
    }

    public void setReceptionistId(String receptionistId) {
        this.receptionistId = receptionistId;
    }

    public void setVisitPurpose(String visitPurpose) {
        this.visitPurpose = visitPurpose;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through this
     * model.
     */
    public void setPersonList(List<VisitPersonListBean> personList) {
        this.personList = personList;
    }

    public void setVisitPersonList(List<VisitPersonListBean> visitPersonList) {
        this.visitPersonList = visitPersonList;
    }

    public void setIntervieweeTel(String value) {
        this.intervieweeTel = value == null ? "" : value;
    }

    /**
     * One visiting person. It implements Serializable so it can go through Java serialization, for
     * example as an intent extra; the enclosing AddGuestModel does not. All its accessors pass
     * null through unchanged.
     */
    public static class VisitPersonListBean implements Serializable {
        private String icId;
        private String idCard;
        private String name;
        private String carNum;
        private String tel;
        /**
         * isEntourage, idType and sex are strings, so their allowed values are not checked here.
         */
        private String isEntourage;
        private String idType;
        private String sex;

        public String getIcId() {
            return icId;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getName() {
            return name;
        }

        public String getCarNum() {
            return carNum;
        }

        public String getTel() {
            return tel;
        }

        public String getIsEntourage() {
            return isEntourage;
        }

        public String getIdType() {
            return idType;
        }

        public String getSex() {
            return sex;
        }

        public void setIcId(String icId) {
            this.icId = icId;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setIsEntourage(String isEntourage) {
            this.isEntourage = isEntourage;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
