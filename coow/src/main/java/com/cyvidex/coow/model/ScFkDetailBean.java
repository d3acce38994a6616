/*
 * Nests a single appointment record inside a DataBean, and the appointment holds a list of
 * PersonListBean entries for the persons listed on it. Reading goes from data to
 * visitorAppointment to personList. The first two links are returned raw and may be null, while a
 * missing person list is replaced by a fresh empty list. All String fields at both levels map null
 * to the empty string on read and write, and the int fields default to 0.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 访客详情
 */
public class ScFkDetailBean extends BaseActModel implements Serializable {
    /**
     * Null until setData is called; check it before descending to the appointment.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private VisitorAppointmentBean visitorAppointment;

        /**
         * Not guarded: returns null when no appointment was supplied, unlike the String fields
         * below.
         */
        public VisitorAppointmentBean getVisitorAppointment() {
            return visitorAppointment;
        }

        public void setVisitorAppointment(VisitorAppointmentBean visitorAppointment) {
            this.visitorAppointment = visitorAppointment;
        }

        /**
         * One appointment. Its String getters never return null and its setters never store null,
         * so after any sequence of calls each String field reads as either a real value or "".
         */
        public static class VisitorAppointmentBean implements Serializable {
            private String cid;
            private String codeStatus;
            private String createTime;
            /**
             * Plain int with no unit or range check here, so 0 means either unset or zero.
             */
            private int duration;
            private String intervieweeId;
            private String intervieweeName;
            private String intervieweeTel;
            /**
             * The only collection in the appointment. It is not normalised on write, so
             * setPersonList(null) leaves it null and only the getter masks that.
             */
            private List<PersonListBean> personList;
            /**
             * schoolId and userId are primitive ints, so both read 0 when absent.
             */
            private int schoolId;
            private String schoolName;
            private String source;
            private String startTime;
            private String type;
            private int userId;
            private String verifyStatus;
            private String visitPurpose;

            public String getCid() {
                return cid == null ? "" : cid;
            }

            public String getCodeStatus() {
                return codeStatus == null ? "" : codeStatus;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public int getDuration() {
                return duration;
            }

            public String getIntervieweeId() {
                return intervieweeId == null ? "" : intervieweeId;
            }

            public String getIntervieweeName() {
                return intervieweeName == null ? "" : intervieweeName;
            }

            public String getIntervieweeTel() {
                return intervieweeTel == null ? "" : intervieweeTel;
            }

            /**
             * While personList is null, each call builds a new ArrayList that is never stored; for
             * example, getPersonList().add(p) then getPersonList().size() still gives 0. Once a
             * list is set, that same list is returned and edits to it persist.
             */
            public List<PersonListBean> getPersonList() {
                return personList == null ? new ArrayList<>() : personList;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public String getSchoolName() {
                return schoolName == null ? "" : schoolName;
            }

            public String getSource() {
                return source == null ? "" : source;
            }

            /**
             * startTime and createTime are kept as text, and nothing here parses them or relates
             * startTime to duration.
             */
            public String getStartTime() {
                return startTime == null ? "" : startTime;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public int getUserId() {
                return userId;
            }

            public String getVerifyStatus() {
                return verifyStatus == null ? "" : verifyStatus;
            }

            public String getVisitPurpose() {
                return visitPurpose == null ? "" : visitPurpose;
            }

            public void setCid(String cid) {
                this.cid = cid == null ? "" : cid;
            }

            public void setCodeStatus(String codeStatus) {
                this.codeStatus = codeStatus == null ? "" : codeStatus;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime == null ? "" : createTime;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setIntervieweeId(String intervieweeId) {
                this.intervieweeId = intervieweeId == null ? "" : intervieweeId;
            }

            public void setIntervieweeName(String intervieweeName) {
                this.intervieweeName = intervieweeName == null ? "" : intervieweeName;
            }

            public void setIntervieweeTel(String intervieweeTel) {
                this.intervieweeTel = intervieweeTel == null ? "" : intervieweeTel;
            }

            /**
             * Stores the reference as given, including null, so afterwards the caller's list and
             * this field are the same object.
             */
            public void setPersonList(List<PersonListBean> personList) {
                this.personList = personList;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName == null ? "" : schoolName;
            }

            public void setSource(String source) {
                this.source = source == null ? "" : source;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime == null ? "" : startTime;
            }

            public void setType(String type) {
                this.type = type == null ? "" : type;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setVerifyStatus(String verifyStatus) {
                this.verifyStatus = verifyStatus == null ? "" : verifyStatus;
            }

            public void setVisitPurpose(String visitPurpose) {
                this.visitPurpose = visitPurpose == null ? "" : visitPurpose;
            }

            /**
             * One person entry. Its schoolId is a separate int from the appointment's schoolId,
             * and nothing here checks that the two agree.
             */
            public static class PersonListBean  implements Serializable {
                private String appointmentId;
                private String carNum;
                private String cid;
                private String createTime;
                private String idCard;
                private String isEntourage;
                private String name;
                private int schoolId;
                private String sex;
                private String tel;

                public String getAppointmentId() {
                    return appointmentId == null ? "" : appointmentId;
                }

                public String getCarNum() {
                    return carNum == null ? "" : carNum;
                }

                public String getCid() {
                    return cid == null ? "" : cid;
                }

                public String getCreateTime() {
                    return createTime == null ? "" : createTime;
                }

                public String getIdCard() {
                    return idCard == null ? "" : idCard;
                }

                /**
                 * Kept as a String, not a boolean, and any value is passed on unchanged, including
                 * "" for a missing one, so checks must compare the text.
                 */
                public String getIsEntourage() {
                    return isEntourage == null ? "" : isEntourage;
                }

                public String getName() {
                    return name == null ? "" : name;
                }

                public int getSchoolId() {
                    return schoolId;
                }

                public String getSex() {
                    return sex == null ? "" : sex;
                }

                public String getTel() {
                    return tel == null ? "" : tel;
                }

                public void setAppointmentId(String appointmentId) {
                    // Same null-to-empty rule as the appointment setters; every String setter of
                    // this entry applies it.
                    this.appointmentId = appointmentId == null ? "" : appointmentId;
                }

                public void setCarNum(String carNum) {
                    this.carNum = carNum == null ? "" : carNum;
                }

                public void setCid(String cid) {
                    this.cid = cid == null ? "" : cid;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime == null ? "" : createTime;
                }

                public void setIdCard(String idCard) {
                    this.idCard = idCard == null ? "" : idCard;
                }

                public void setIsEntourage(String isEntourage) {
                    this.isEntourage = isEntourage == null ? "" : isEntourage;
                }

                public void setName(String name) {
                    this.name = name == null ? "" : name;
                }

                /**
                 * Stored unchecked, so 0 cannot be told apart from unset.
                 */
                public void setSchoolId(int schoolId) {
                    this.schoolId = schoolId;
                }

                public void setSex(String sex) {
                    this.sex = sex == null ? "" : sex;
                }

                public void setTel(String tel) {
                    this.tel = tel == null ? "" : tel;
                }
            }
        }
    }
}
