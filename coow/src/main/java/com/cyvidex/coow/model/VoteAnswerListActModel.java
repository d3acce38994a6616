/*
 * Holds one page of opinions in two levels: data carries the page's answers and the total page
 * count, and each answer carries its author, the opinion text and its time, a support count and a
 * liked flag. getVoteQuestionAnswerList turns a missing list into a new empty one, while getData
 * returns null until setData is called.
 */
package com.cyvidex.coow.model;

import java.util.ArrayList;
import java.util.List;

/** The residents' opinions on one option of a vote question, a page at a time. */
public class VoteAnswerListActModel extends BaseActModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<VoteQuestionAnswerListBean> voteQuestionAnswerList;
        /**
         * An int, so it reads 0 when the total was never set.
         */
        private int pageTotal;

        public List<VoteQuestionAnswerListBean> getVoteQuestionAnswerList() {
            // The empty list given for a missing list is not stored, so adding to it leaves the
            // bean unchanged.
            return voteQuestionAnswerList == null ? new ArrayList<>() : voteQuestionAnswerList;
        }

        public void setVoteQuestionAnswerList(List<VoteQuestionAnswerListBean> voteQuestionAnswerList) {
            this.voteQuestionAnswerList = voteQuestionAnswerList;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public static class VoteQuestionAnswerListBean {
            private String icId;
            private String userId;
            private String userName;
            private String viewpoint;
            /**
             * Kept as the string it was set with; nothing here parses it.
             */
            private String viewpointTime;
            /**
             * supportNum and isLiked are independent fields: setLiked does not change supportNum,
             * so a caller toggling the like has to update both itself.
             */
            private int supportNum;
            private boolean isLiked;

            public String getIcId() {
                return icId;
            }

            public void setIcId(String icId) {
                this.icId = icId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getViewpoint() {
                return viewpoint;
            }

            public void setViewpoint(String viewpoint) {
                this.viewpoint = viewpoint;
            }

            public String getViewpointTime() {
                return viewpointTime;
            }

            public void setViewpointTime(String viewpointTime) {
                this.viewpointTime = viewpointTime;
            }

            public int getSupportNum() {
                return supportNum;
            }

            public void setSupportNum(int supportNum) {
                this.supportNum = supportNum;
            }

            public boolean isLiked() {
                return isLiked;
            }

            public void setLiked(boolean isLiked) {
                this.isLiked = isLiked;
            }
        }
    }
}
