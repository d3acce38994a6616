/*
 * Holds the answer for one visitor pass under data.info, behind the code and msg check that
 * BaseActModel provides. Only the info level carries values; DataBean just wraps it. Both levels
 * are null when the answer lacks them, so callers check each before reading.
 */
package com.cyvidex.coow.model;

/** A visitor appointment's pass: who, when, for how many hours, and its code (codeStatus "0": in use). */
public class FkScResultBean extends BaseActModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            private String visitorName;
            private String intervieweeName;
            private String startTime;
            /**
             * A primitive int, so an absent duration reads as 0 rather than null, and a missing
             * value cannot be told apart from zero hours.
             */
            private int duration;
            /**
             * qrCode and visitCode are separate strings; this class derives neither from the
             * other.
             */
            private String qrCode;
            private String visitCode;
            /**
             * Kept as text, so a check for the in-use state compares with "0".equals(codeStatus).
             * A null status matches no value.
             */
            private String codeStatus;

            public String getVisitorName() {
                return visitorName;
            }

            public void setVisitorName(String visitorName) {
                this.visitorName = visitorName;
            }

            public String getIntervieweeName() {
                return intervieweeName;
            }

            public void setIntervieweeName(String intervieweeName) {
                this.intervieweeName = intervieweeName;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public String getQrCode() {
                return qrCode;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }

            public String getVisitCode() {
                return visitCode;
            }

            public void setVisitCode(String visitCode) {
                this.visitCode = visitCode;
            }

            public String getCodeStatus() {
                return codeStatus;
            }

            public void setCodeStatus(String codeStatus) {
                this.codeStatus = codeStatus;
            }
        }
    }
}
