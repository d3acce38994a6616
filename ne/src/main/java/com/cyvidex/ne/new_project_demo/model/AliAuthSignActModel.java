/*
 * Holds a response whose data part carries one string, signStr; it extends BaseActModel and adds
 * only this nested holder with plain getters and setters.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * Ali AuthSignInfo
 */

public class AliAuthSignActModel extends BaseActModel {

    private AliAuthData data;

    public AliAuthData getData() {
        return data;
    }

    public void setData(AliAuthData data) {
        this.data = data;
    }

    public static class AliAuthData {

        private String signStr;

        public String getSignStr() {
            return signStr;
        }

        public void setSignStr(String signStr) {
            this.signStr = signStr;
        }
    }
}
