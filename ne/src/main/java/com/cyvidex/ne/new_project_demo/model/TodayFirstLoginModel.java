package com.cyvidex.ne.new_project_demo.model;

/**
 * When the app was last opened; Utils.isTodaysFirstLogin reads it.
 */
public class TodayFirstLoginModel {

    private long login_time;

    public long getLogin_time() {
        return login_time;
    }

    public void setLogin_time(long login_time) {
        this.login_time = login_time;
    }
}
