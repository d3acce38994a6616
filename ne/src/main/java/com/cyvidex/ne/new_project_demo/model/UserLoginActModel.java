/*
 * Holds the user returned by a register or quick-login reply, on top of whatever BaseActModel
 * carries. The payload sits in data and stays null until set.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * Answer to a register or quick login: the user.
 */
public class UserLoginActModel extends BaseActModel {

    private UserModel data;

    public UserModel getData() {
        return data;
    }

    public void setData(UserModel data) {
        this.data = data;
    }

    public static class UserModel {

        /**
         * The id and the mobile number are both kept as strings, as received.
         */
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
