/*
 * Carries a single String, prinumber, in data; both classes are plain holders, and PrivateCallData
 * is static, so it needs no enclosing instance.
 */
package com.cyvidex.ne.new_project_demo.model;

public class PrivateCallActModel extends BaseActModel {

    private PrivateCallData data;

    public PrivateCallData getData() {
        return data;
    }

    public void setData(PrivateCallData data) {
        this.data = data;
    }

    public static class PrivateCallData{

        private String prinumber;

        public String getPrinumber() {
            return prinumber;
        }

        public void setPrinumber(String prinumber) {
            this.prinumber = prinumber;
        }
    }
}
