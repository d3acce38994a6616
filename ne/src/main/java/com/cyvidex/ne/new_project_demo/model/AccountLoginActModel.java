/*
 * Filled by Gson from the login answer, which nests the records twice: the outer data object holds
 * an inner data list of UserData. Field names must match the JSON keys exactly, since the default
 * Gson maps keys to field names.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * Answer to a login with phone and password: the matching user records.
 */
public class AccountLoginActModel extends BaseActModel {

    private AccountModel data;

    public AccountModel getData() {
        return data;
    }

    public void setData(AccountModel data) {
        this.data = data;
    }

    public static class AccountModel {

        /**
         * Null, not empty, when the key is absent; check it before taking the first record.
         */
        private List<UserData> data;

        public List<UserData> getData() {
            return data;
        }

        public void setData(List<UserData> data) {
            this.data = data;
        }

        /**
         * One user record; LocalUserModel.dealLoginSuccess keeps it.
         */
        public static class UserData {

            private String id;
            private String mobile;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
