/*
 * Carries the user's reports: data.opinionList holds the entries, and data.pageTotal is an int
 * sent alongside them. The list getter never returns null, while getData() can. Each entry's
 * status and times stay as the text the answer sends.
 */
package com.cyvidex.coow.model;

import java.util.ArrayList;
import java.util.List;

/** The user's public-opinion reports (isFeedback "0": no answer yet, "1": answered). */
public class MqmyRecordActModel extends BaseActModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<OpinionListBean> opinionList;
        /**
         * A primitive int, so it reads 0 when the answer leaves it out.
         */
        private int pageTotal;

        public List<OpinionListBean> getOpinionList() {
            // A null field becomes a fresh empty list that is not stored, so an answer without
            // entries reads as an empty list.
            return opinionList == null ? new ArrayList<>() : opinionList;
        }

        public void setOpinionList(List<OpinionListBean> opinionList) {
            this.opinionList = opinionList;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public static class OpinionListBean {
            private String icId;
            private String voteId;
            /**
             * type, appeal and reporterTime stay as sent text; reporterTime needs parsing before
             * any ordering by time.
             */
            private String type;
            private String appeal;
            private String reporterTime;
            /**
             * A string flag, so checks use "0".equals or "1".equals; null matches neither.
             */
            private String isFeedback;

            public String getIcId() {
                return icId;
            }

            public void setIcId(String icId) {
                this.icId = icId;
            }

            public String getVoteId() {
                return voteId;
            }

            public void setVoteId(String voteId) {
                this.voteId = voteId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAppeal() {
                return appeal;
            }

            public void setAppeal(String appeal) {
                this.appeal = appeal;
            }

            public String getReporterTime() {
                return reporterTime;
            }

            public void setReporterTime(String reporterTime) {
                this.reporterTime = reporterTime;
            }

            public String getIsFeedback() {
                return isFeedback;
            }

            public void setIsFeedback(String isFeedback) {
                this.isFeedback = isFeedback;
            }
        }
    }
}
