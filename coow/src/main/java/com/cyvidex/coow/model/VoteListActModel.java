/*
 * Holds one page of the vote list: data wraps the entries and the page total, and each entry
 * carries an id, the type and status codes, a title, the joinNum count and an end time.
 * getVoteList turns a missing list into a new empty one, so a caller can loop over an empty page
 * without a null check; data itself stays null until setData is called.
 */
package com.cyvidex.coow.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of votes and questionnaires of a community.
 */
public class VoteListActModel extends BaseActModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<VoteListBean> voteList;
        /**
         * An int, so it reads 0 when the total was never set.
         */
        private int pageTotal;

        public List<VoteListBean> getVoteList() {
            // The empty list given for a missing list is not stored, so adding to it leaves the
            // bean unchanged.
            return voteList == null ? new ArrayList<>() : voteList;
        }

        public void setVoteList(List<VoteListBean> voteList) {
            this.voteList = voteList;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        /** type: "0" fund application, "1" public opinion, "2" plan selection; status: "1" open, "2" ended. */
        public static class VoteListBean {
            private String icId;
            private String type;
            private String title;
            private int joinNum;
            private String status;
            /**
             * Kept as the string it was set with; nothing here parses or compares it.
             */
            private String endTime;

            public String getIcId() {
                return icId;
            }

            public void setIcId(String icId) {
                this.icId = icId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getJoinNum() {
                return joinNum;
            }

            public void setJoinNum(int joinNum) {
                this.joinNum = joinNum;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }
}
