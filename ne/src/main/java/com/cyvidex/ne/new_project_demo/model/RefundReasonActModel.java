/*
 * Response wrapper whose data holds a res list of RefundReason items, each an int id with a
 * description string; RefundReason is declared beside RefundReasonData rather than inside it.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * The reasons a ticket refund can give.
 */
public class RefundReasonActModel extends BaseActModel {

    private RefundReasonData data;

    public RefundReasonData getData() {
        return data;
    }

    public void setData(RefundReasonData data) {
        this.data = data;
    }

    public static class RefundReasonData {

        private List<RefundReason> res;

        public List<RefundReason> getRes() {
            return res;
        }

        public void setRes(List<RefundReason> res) {
            this.res = res;
        }
    }

    public static class RefundReason {

        /**
         * An int id reads as 0 when unset, so a 0 here cannot be told apart from a missing value.
         */
        private int id;
        private String description;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
