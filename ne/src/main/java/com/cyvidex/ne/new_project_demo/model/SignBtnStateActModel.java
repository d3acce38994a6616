/*
 * Carries the sign-in button's server reply as one string at data.msg. Neither level gives a
 * default, so both data and msg may be null.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * The state of the sign-in button.
 */
public class SignBtnStateActModel extends BaseActModel {

    private SignBtnData data;

    public SignBtnData getData() {
        return data;
    }

    public void setData(SignBtnData data) {
        this.data = data;
    }

    public static class SignBtnData {

        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
