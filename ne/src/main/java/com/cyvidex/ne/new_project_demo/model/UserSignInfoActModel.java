/*
 * Holds one user's sign-in totals reached through getData(), which is null until set; the top
 * object extends BaseActModel. All five fields, user_id included, are Strings, stored and returned
 * exactly as given.
 */
package com.cyvidex.ne.new_project_demo.model;

public class UserSignInfoActModel extends BaseActModel {
    private UserSignData data;

    public UserSignData getData() {
        return data;
    }

    public void setData(UserSignData data) {
        this.data = data;
    }

    public static class UserSignData {
        /**
         * Because total_input, total_get, success_sum and amount are Strings, any arithmetic on
         * them needs parsing first, and nothing here checks that the text is numeric.
         */
        private String total_input;
        private String total_get;
        private String success_sum;
        private String amount;
        private String user_id;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getSuccess_sum() {
            return success_sum;
        }

        public void setSuccess_sum(String success_sum) {
            this.success_sum = success_sum;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getTotal_get() {
            return total_get;
        }

        public void setTotal_get(String total_get) {
            this.total_get = total_get;
        }

        public String getTotal_input() {
            return total_input;
        }

        public void setTotal_input(String total_input) {
            this.total_input = total_input;
        }
    }
}
