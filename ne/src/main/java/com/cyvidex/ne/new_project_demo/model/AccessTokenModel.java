package com.cyvidex.ne.new_project_demo.model;

/**
 * WeChat's answer to an OAuth code: the access token and the user's openid.
 */
public class AccessTokenModel extends BaseActModel {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
