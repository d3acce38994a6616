/*
 * Holds the result under data.res as plain text. Nothing here interprets it, so a caller compares
 * the string itself, and a missing value reads as null.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * Whether a door opened for a scanned code.
 */
public class OpenResultActModel extends BaseActModel {

    private OpenResultData data;

    public OpenResultData getData() {
        return data;
    }

    public void setData(OpenResultData data) {
        this.data = data;
    }

    public static class OpenResultData {

        private String res;

        public String getRes() {
            return res;
        }

        public void setRes(String res) {
            this.res = res;
        }
    }
}
