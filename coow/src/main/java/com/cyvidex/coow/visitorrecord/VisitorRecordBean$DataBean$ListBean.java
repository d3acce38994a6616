/*
 * Holds one row of the visit record list: the visit id, duration, visit and leave times, visitor
 * name, sex, phone, type and visit purpose. Every String getter returns "" where the field is
 * null, and every String setter stores "" in place of null. This lets VisitorRecordAdapter call
 * length and equals on the values without null checks. duration is a plain int that reads 0 until
 * it is set.
 */
package com.cyvidex.coow.visitorrecord;

import java.io.Serializable;

public class VisitorRecordBean$DataBean$ListBean implements Serializable {

        /**
         * Id of the visit; VisitorRecordActivity passes it as the "cid" extra to the detail
         * screen.
         */
        private String cid;
        /**
         * Primitive, so it needs no null handling and reads 0 until set.
         */
        private int duration;
        private String leaveTime;
        private String name;
        private String sex;
        private String tel;
        /**
         * Numeric string: "0" shows as an invitation by me, and any other number as started by the
         * visitor.
         */
        private String type;
        /**
         * Numeric string used by the adapter as an index into the VISITOR_REASON array.
         */
        private String visitPurpose;
        private String visitTime;

        public String getCid() {
            return cid == null ? "" : cid;
        }

        public void setCid(String cid) {
            if (cid == null) {
                cid = "";
            }
            this.cid = cid;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getLeaveTime() {
            return leaveTime == null ? "" : leaveTime;
        }

        public void setLeaveTime(String leaveTime) {
            if (leaveTime == null) {
                leaveTime = "";
            }
            this.leaveTime = leaveTime;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            if (name == null) {
                name = "";
            }
            this.name = name;
        }

        public String getSex() {
            return sex == null ? "" : sex;
        }

        public void setSex(String sex) {
            if (sex == null) {
                sex = "";
            }
            this.sex = sex;
        }

        public String getTel() {
            return tel == null ? "" : tel;
        }

        public void setTel(String tel) {
            if (tel == null) {
                tel = "";
            }
            this.tel = tel;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public void setType(String type) {
            if (type == null) {
                type = "";
            }
            this.type = type;
        }

        public String getVisitPurpose() {
            return visitPurpose == null ? "" : visitPurpose;
        }

        public void setVisitPurpose(String visitPurpose) {
            if (visitPurpose == null) {
                visitPurpose = "";
            }
            this.visitPurpose = visitPurpose;
        }

        /**
         * The adapter shows "" from here as "- -", and it treats getLeaveTime the same way.
         */
        public String getVisitTime() {
            return visitTime == null ? "" : visitTime;
        }

        public void setVisitTime(String visitTime) {
            if (visitTime == null) {
                visitTime = "";
            }
            this.visitTime = visitTime;
        }
    }
