/*
 * Gathers the answers to submit: a user id, a partner id, a type that starts as "0", and a list of
 * question-and-option id pairs. Nothing is null-guarded, so unset fields and the list read as
 * null.
 */
package com.cyvidex.coow.model;

import java.util.List;

public class SendVoteModel {

    private String userId;
    /**
     * The only field with a default; setType(null) replaces it with null.
     */
    private String type = "0";
    private String icPartnerId;

    public String getIcPartnerId() {
        return icPartnerId;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public List<VoteAnswerDtoListBean> getVoteAnswerDtoList() {
        return voteAnswerDtoList;
    }

    public void setIcPartnerId(String icPartnerId) {
        this.icPartnerId = icPartnerId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVoteAnswerDtoList(List<VoteAnswerDtoListBean> voteAnswerDtoList) {
        this.voteAnswerDtoList = voteAnswerDtoList;
    }

    private List<VoteAnswerDtoListBean> voteAnswerDtoList;

    /**
     * Pairs one questionId with one optionId, and nothing stops two entries from sharing a
     * questionId.
     */
    public static class VoteAnswerDtoListBean {

        private String optionId;
        private String questionId;

        public String getOptionId() {
            return optionId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setOptionId(String optionId) {
            this.optionId = optionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }
    }
}
