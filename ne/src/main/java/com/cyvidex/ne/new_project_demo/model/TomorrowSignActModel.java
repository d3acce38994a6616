/*
 * Carries two String totals, total_pay and total_user, reached through getData(); data is null
 * until set, and both values are stored and returned exactly as given, with no parsing.
 */
package com.cyvidex.ne.new_project_demo.model;

public class TomorrowSignActModel extends BaseActModel {
    private TomorrowSignData data;

    public TomorrowSignData getData() {
        return data;
    }

    public void setData(TomorrowSignData data) {
        this.data = data;
    }

    public static class TomorrowSignData {
        private String total_pay;
        private String total_user;

        public String getTotal_pay() {
            return total_pay;
        }

        public void setTotal_pay(String total_pay) {
            this.total_pay = total_pay;
        }

        public String getTotal_user() {
            return total_user;
        }

        public void setTotal_user(String total_user) {
            this.total_user = total_user;
        }
    }
}
