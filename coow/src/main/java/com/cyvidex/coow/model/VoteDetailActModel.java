/*
 * Holds one vote's detail in three nested levels: the vote with its texts, times and image fields,
 * then its questions, then for each question the full option entries plus the options the user
 * already chose. Counts are ints, so an absent count reads as 0, while ids, codes and times stay
 * strings that nothing here parses. Three of the four list getters turn a null list into a new
 * empty one; getMyVoteQuestionOptionList returns its field unchanged, so a null there still
 * reaches the caller.
 */
package com.cyvidex.coow.model;

import java.util.ArrayList;
import java.util.List;

/** A vote or questionnaire (status "1" open, "2" ended): its questions (type "0": single choice), their options with counts, the user's own answers (null: not answered yet), and the community's handling result. */
public class VoteDetailActModel extends BaseActModel {
    /**
     * Stays null until setData is called; unlike the list getters, getData puts no empty bean in
     * its place.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String icId;
        private String title;
        /**
         * An int, so it reads 0 when the count was never set.
         */
        private int joinNum;
        /**
         * startTime and endTime are kept as the strings they were set with.
         */
        private String startTime;
        private String endTime;
        /**
         * A string code set as is; it is not worked out from startTime or endTime.
         */
        private String status;
        /** The vote's explanation (lines separated by ";"), shown by VoteDescActivity. */
        private String voteDesc;
        private String imgsOss;
        /**
         * handleResult and handleImgsOss are plain fields with no link to status; they stay null
         * until set.
         */
        private String handleResult;
        private String handleImgsOss;
        /**
         * attachOss and attachName are set separately; nothing keeps one present when the other
         * is.
         */
        private String attachOss;
        private String attachName;
        private List<VoteQuestionListBean> voteQuestionList;

        public String getIcId() {
            return icId;
        }

        public void setIcId(String icId) {
            this.icId = icId;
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

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getVoteDesc() {
            return voteDesc;
        }

        public void setVoteDesc(String voteDesc) {
            this.voteDesc = voteDesc;
        }

        public String getImgsOss() {
            return imgsOss;
        }

        public void setImgsOss(String imgsOss) {
            this.imgsOss = imgsOss;
        }

        public String getHandleResult() {
            return handleResult;
        }

        public void setHandleResult(String handleResult) {
            this.handleResult = handleResult;
        }

        public String getHandleImgsOss() {
            return handleImgsOss;
        }

        public void setHandleImgsOss(String handleImgsOss) {
            this.handleImgsOss = handleImgsOss;
        }

        public String getAttachOss() {
            return attachOss;
        }

        public void setAttachOss(String attachOss) {
            this.attachOss = attachOss;
        }

        public String getAttachName() {
            return attachName;
        }

        public void setAttachName(String attachName) {
            this.attachName = attachName;
        }

        public List<VoteQuestionListBean> getVoteQuestionList() {
            // A missing list gives a new empty list that is not stored, so adding to it leaves the
            // bean unchanged.
            return voteQuestionList == null ? new ArrayList<>() : voteQuestionList;
        }

        public void setVoteQuestionList(List<VoteQuestionListBean> voteQuestionList) {
            this.voteQuestionList = voteQuestionList;
        }

        public static class VoteQuestionListBean {
            private String icId;
            private String type;
            private String name;
            private String imgsOss;
            /**
             * The question's own counts sit beside each option's counts; nothing here keeps them
             * in step, and both read 0 when unset, so a caller dividing by optionTotalNum must
             * check for 0 first.
             */
            private int optionNum;
            private int optionTotalNum;
            private List<VoteQuestionOptionListBean> voteQuestionOptionList;
            private List<MyVoteQuestionOptionBean> myVoteQuestionOptionList;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgsOss() {
                return imgsOss;
            }

            public void setImgsOss(String imgsOss) {
                this.imgsOss = imgsOss;
            }

            public int getOptionNum() {
                return optionNum;
            }

            public void setOptionNum(int optionNum) {
                this.optionNum = optionNum;
            }

            public int getOptionTotalNum() {
                return optionTotalNum;
            }

            public void setOptionTotalNum(int optionTotalNum) {
                this.optionTotalNum = optionTotalNum;
            }

            public List<VoteQuestionOptionListBean> getVoteQuestionOptionList() {
                // Same null handling as getVoteQuestionList: a fresh, unstored empty list.
                return voteQuestionOptionList == null ? new ArrayList<>() : voteQuestionOptionList;
            }

            public void setVoteQuestionOptionList(List<VoteQuestionOptionListBean> voteQuestionOptionList) {
                this.voteQuestionOptionList = voteQuestionOptionList;
            }

            public List<MyVoteQuestionOptionBean> getMyVoteQuestionOptionList() {
                // Returns null as is, unlike the other list getters; wrapping it in an empty list
                // would make an unanswered question look answered with nothing chosen.
                return myVoteQuestionOptionList;
            }

            public void setMyVoteQuestionOptionList(List<MyVoteQuestionOptionBean> myVoteQuestionOptionList) {
                this.myVoteQuestionOptionList = myVoteQuestionOptionList;
            }

            public static class VoteQuestionOptionListBean {
                private String icId;
                private String option;
                private int optionNum;
                private int optionTotalNum;
                /**
                 * Not filled from myVoteQuestionOptionList by anything here; it changes only
                 * through setChecked.
                 */
                private boolean isChecked;

                public String getIcId() {
                    return icId;
                }

                public void setIcId(String icId) {
                    this.icId = icId;
                }

                public String getOption() {
                    return option;
                }

                public void setOption(String option) {
                    this.option = option;
                }

                public int getOptionNum() {
                    return optionNum;
                }

                public void setOptionNum(int optionNum) {
                    this.optionNum = optionNum;
                }

                public int getOptionTotalNum() {
                    return optionTotalNum;
                }

                public void setOptionTotalNum(int optionTotalNum) {
                    this.optionTotalNum = optionTotalNum;
                }

                public boolean isChecked() {
                    return isChecked;
                }

                /**
                 * Changes this option alone; for a single-choice question a caller has to clear
                 * the other options' flags itself.
                 */
                public void setChecked(boolean isChecked) {
                    this.isChecked = isChecked;
                }
            }

            public static class MyVoteQuestionOptionBean {
                private String optionId;
                /**
                 * Carries only an id and text, without the counts or checked flag of a full option
                 * entry.
                 */
                private String option;

                public String getOptionId() {
                    return optionId;
                }

                public void setOptionId(String optionId) {
                    this.optionId = optionId;
                }

                public String getOption() {
                    return option;
                }

                public void setOption(String option) {
                    this.option = option;
                }
            }
        }
    }
}
