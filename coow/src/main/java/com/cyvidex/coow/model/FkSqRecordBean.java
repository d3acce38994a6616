/*
 * Carries a list answer: data.visitBookings holds one entry per booking. Each entry has the same
 * booking fields as FkScDetailBean's visitBooking, plus createTime but without the visitor list.
 * Callers check isOk() on the envelope first, then iterate getData().getVisitBookings(); getData()
 * itself can still be null.
 */
package com.cyvidex.coow.model;

import java.util.ArrayList;
import java.util.List;

/** The user's visit bookings with communities. */
public class FkSqRecordBean extends BaseActModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<VisitBookingsBean> visitBookings;

        public List<VisitBookingsBean> getVisitBookings() {
            // A null field becomes a fresh empty list, so an answer without bookings shows as an
            // empty list. That fresh list is not stored, so adding to it does not change this
            // bean.
            return visitBookings == null ? new ArrayList<>() : visitBookings;
        }

        public void setVisitBookings(List<VisitBookingsBean> visitBookings) {
            this.visitBookings = visitBookings;
        }

        /**
         * One row of the list. icId is a string here, just as in the detail model. startTime and
         * createTime stay as sent text, so sorting on them compares strings, not instants, unless
         * they are parsed first.
         */
        public static class VisitBookingsBean {
            private String icId;
            private String communityName;
            private String receptionistName;
            private String startTime;
            private String createTime;
            private String visitPurpose;
            /**
             * Plain text with no fixed set of values in this class; a null here matches no status
             * string.
             */
            private String verifyStatus;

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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getVisitPurpose() {
                return visitPurpose;
            }

            public void setVisitPurpose(String visitPurpose) {
                this.visitPurpose = visitPurpose;
            }

            public String getVerifyStatus() {
                return verifyStatus;
            }

            public void setVerifyStatus(String verifyStatus) {
                this.verifyStatus = verifyStatus;
            }
        }
    }
}
