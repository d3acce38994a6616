/*
 * Holds a WeChat user profile: openid, nickname, sex, city, province and head image URL, all as
 * strings. It extends BaseActModel and is Serializable, so it can be passed whole as an Intent or
 * Bundle extra.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.io.Serializable;

/**
 * A WeChat user's profile, as WeChat's userinfo answer gives it.
 */
public class WxUserInfoModel extends BaseActModel implements Serializable {

    /**
     * The fixed serialVersionUID lets a copy written by one build be read by another without an
     * InvalidClassException, as long as the field changes stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String openid;
    private String nickname;
    private String sex;
    private String city;
    private String province;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
