/*
 * Holds a list of visitor appointment records: FkRecordBean carries a DataBean whose
 * visitorAppointments list holds VisitorAppointmentsBean entries with status, interviewee, timing,
 * purpose, source and school fields. Reading goes getData, then getVisitorAppointments, then the
 * field getters; getData returns null when unset, while the list getter falls back to a fresh
 * empty list. String fields map null to an empty string in both getters and setters, and duration,
 * userId and schoolId are ints that default to 0.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FkRecordBean extends BaseActModel implements Serializable {
    private DataBean data;

    /**
     * No null guard here, so a caller that reads getVisitorAppointments right away must check the
     * result of this call first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<VisitorAppointmentsBean> visitorAppointments;

        /**
         * The fallback list is created on each call and never stored, so items added to it are
         * dropped until setVisitorAppointments supplies a real list.
         */
        public List<VisitorAppointmentsBean> getVisitorAppointments() {
            return visitorAppointments == null ? new ArrayList<>() : visitorAppointments;
        }

        /**
         * Keeps the caller's list reference without copying it, so later edits to that list show
         * up in this bean.
         */
        public void setVisitorAppointments(List<VisitorAppointmentsBean> visitorAppointments) {
            this.visitorAppointments = visitorAppointments;
        }

        public static class VisitorAppointmentsBean implements Serializable {

            /**
             * codeStatus and verifyStatus are free text; code comparing them uses equals on the
             * getter result, which is never null.
             */
            private String codeStatus;
            private String intervieweeName;
            /**
             * duration is an int while startTime is text, so any end time has to be worked out by
             * the caller after parsing startTime; this class does no such arithmetic and states no
             * unit for duration.
             */
            private int duration;
            private String cid;
            private String source;
            private String intervieweeId;
            private String intervieweeTel;
            private String startTime;
            private String verifyStatus;
            private String visitPurpose;
            /**
             * userId and schoolId are ints while intervieweeId and cid are Strings, so matching
             * one kind of identifier against the other needs a conversion by the caller.
             */
            private int userId;
            private String schoolName;
            private String type;
            private int schoolId;
            private String createTime;

            public String getCodeStatus() {
                return codeStatus == null ? "" : codeStatus;
            }

            public String getIntervieweeName() {
                return intervieweeName == null ? "" : intervieweeName;
            }

            public int getDuration() {
                return duration;
            }

            public String getCid() {
                return cid == null ? "" : cid;
            }

            public String getSource() {
                return source == null ? "" : source;
            }

            public String getIntervieweeId() {
                return intervieweeId == null ? "" : intervieweeId;
            }

            public String getIntervieweeTel() {
                return intervieweeTel == null ? "" : intervieweeTel;
            }

            public String getStartTime() {
                return startTime == null ? "" : startTime;
            }

            public String getVerifyStatus() {
                return verifyStatus == null ? "" : verifyStatus;
            }

            public String getVisitPurpose() {
                return visitPurpose == null ? "" : visitPurpose;
            }

            public int getUserId() {
                return userId;
            }

            public String getSchoolName() {
                return schoolName == null ? "" : schoolName;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public void setCodeStatus(String codeStatus) {
                this.codeStatus = codeStatus == null ? "" : codeStatus;
            }

            public void setIntervieweeName(String intervieweeName) {
                this.intervieweeName = intervieweeName == null ? "" : intervieweeName;
            }

            /**
             * Int setters store any value, negatives and zero included, with no checks.
             */
            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setCid(String cid) {
                this.cid = cid == null ? "" : cid;
            }

            public void setSource(String source) {
                this.source = source == null ? "" : source;
            }

            public void setIntervieweeId(String intervieweeId) {
                this.intervieweeId = intervieweeId == null ? "" : intervieweeId;
            }

            public void setIntervieweeTel(String intervieweeTel) {
                this.intervieweeTel = intervieweeTel == null ? "" : intervieweeTel;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime == null ? "" : startTime;
            }

            public void setVerifyStatus(String verifyStatus) {
                this.verifyStatus = verifyStatus == null ? "" : verifyStatus;
            }

            public void setVisitPurpose(String visitPurpose) {
                this.visitPurpose = visitPurpose == null ? "" : visitPurpose;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName == null ? "" : schoolName;
            }

            public void setType(String type) {
                this.type = type == null ? "" : type;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            /**
             * Like every String setter here, a null argument replaces the stored value with an
             * empty string.
             */
            public void setCreateTime(String createTime) {
                this.createTime = createTime == null ? "" : createTime;
            }
        }
    }
}
