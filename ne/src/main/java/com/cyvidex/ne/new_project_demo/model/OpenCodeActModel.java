/*
 * Nests the door code three levels deep under data.res.code, as a String. Each level is null until
 * set, so reading the code means checking getData and getRes first.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * Open-door code
 */

public class OpenCodeActModel extends BaseActModel {

    private OpenCodeData data;

    public OpenCodeData getData() {
        return data;
    }

    public void setData(OpenCodeData data) {
        this.data = data;
    }

    public static class OpenCodeData {
        private OpenCodeRes res;

        public OpenCodeRes getRes() {
            return res;
        }

        public void setRes(OpenCodeRes res) {
            this.res = res;
        }

        public static class OpenCodeRes {
            private String code;//开门码

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }
}
