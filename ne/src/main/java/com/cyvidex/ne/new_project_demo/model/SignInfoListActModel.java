/*
 * Carries one page of sign-in records plus running totals at data. SignInfoListData pairs a list
 * of SInfo rows with four summary strings, and each SInfo holds a date, a marker and an amount.
 * All values are stored as received with no defaults, so callers null-check data, list and each
 * string.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * A page of the user's sign-ins with the totals.
 */
public class SignInfoListActModel extends BaseActModel {

    private SignInfoListData data;

    public SignInfoListData getData() {
        return data;
    }

    public void setData(SignInfoListData data) {
        this.data = data;
    }

    public static class SignInfoListData {

        private List<SInfo> list;
        /**
         * totalPage and the three totals are strings, so comparing pages or summing money needs
         * parsing first. Compared as text, "10" sorts before "9".
         */
        private String totalPage;
        private String success_sum;
        private String total_get;
        private String total_input;

        public List<SInfo> getList() {
            return list;
        }

        public void setList(List<SInfo> list) {
            this.list = list;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public String getSuccess_sum() {
            return success_sum;
        }

        public void setSuccess_sum(String success_sum) {
            this.success_sum = success_sum;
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

        /**
         * SInfo is nested inside SignInfoListData, so outside code names it
         * SignInfoListActModel.SignInfoListData.SInfo. Its money field stays text, like the
         * totals.
         */
        public static class SInfo {

            private String create_date;
            private String sign_bj;
            private String money;

            public String getCreate_date() {
                return create_date;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }

            public String getSign_bj() {
                return sign_bj;
            }

            public void setSign_bj(String sign_bj) {
                this.sign_bj = sign_bj;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
