/*
 * Holds data.list, the visit requests in whichever state was asked for, plus three counters for
 * the unchecked, agreed and refused states. Only getters exist, so nothing in this code changes
 * the object once it is filled. The list getter never returns null, but the counters can be null.
 */
package com.cyvidex.coow.model;

import java.util.ArrayList;
import java.util.List;

/** The visit requests to the user in one state, and the count of each state. */
public class MyVisitorBean extends BaseActModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Counts arrive as strings, so they can be shown directly. Arithmetic needs
         * Integer.parseInt, which throws on null or non-numeric text.
         */
        private String unCheckCount;
        private String agreeCount;
        private String refuseCount;

        public List<ListBean> getList() {
            // Gives a fresh, unstored empty list when the field is null.
            return list == null ? new ArrayList<>() : list;
        }

        public String getUnCheckCount() {
            return unCheckCount;
        }

        public String getAgreeCount() {
            return agreeCount;
        }

        public String getRefuseCount() {
            return refuseCount;
        }

        public static class ListBean {
            private String icId;
            private String name;
            private String sex;
            private String tel;
            private String verifyStatus;
            private String createTime;
            /**
             * All three times are unparsed text.
             */
            private String startTime;
            private String endTime;
            private String visitPurpose;

            public String getIcId() {
                return icId;
            }

            public String getName() {
                return name;
            }

            public String getSex() {
                return sex;
            }

            public String getTel() {
                return tel;
            }

            public String getVerifyStatus() {
                return verifyStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getVisitPurpose() {
                return visitPurpose;
            }
        }
    }
}
