/*
 * Wraps a single String result: the outer model holds a FollowModel whose res value is kept
 * exactly as set, with no parsing or checks.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * The result of follow, comment and like requests.
 */
public class FollowActModel extends BaseActModel {

    private FollowModel data;

    public FollowModel getData() {
        return data;
    }

    public void setData(FollowModel data) {
        this.data = data;
    }

    public static class FollowModel {

        private String res;

        public String getRes() {
            return res;
        }

        public void setRes(String res) {
            this.res = res;
        }
    }
}
