/*
 * Carries a like request's outcome as one string at data.res. Both data and res may be null, and
 * res must be compared as text.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * The result of a like request.
 */
public class ThumbUpActModel extends BaseActModel {

    private ThumbUpModel data;

    public ThumbUpModel getData() {
        return data;
    }

    public void setData(ThumbUpModel data) {
        this.data = data;
    }

    public static class ThumbUpModel {

        private String res;

        public String getRes() {
            return res;
        }

        public void setRes(String res) {
            this.res = res;
        }
    }
}
