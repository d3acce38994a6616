package com.cyvidex.ne.new_project_demo.model;

import android.content.Intent;

import com.cyvidex.ne.new_project_demo.activity.LoginActivity;
import com.cyvidex.ne.new_project_demo.app.App;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;

/**
 * The logged-in user, kept on the device by LocalUserModelDao. No stored record means logged out.
 */
public class LocalUserModel {

    private int user_id;
    private String mobile;
    private String user_pwd;
    private String city;
    private int cityId;
    private WxUserInfoModel wxUserInfoModel;

    /**
     * Stores the user of a password login as the logged-in user, replacing any earlier one.
     * Every caller passes false and opens the next screen itself; the flag changes nothing here.
     */
    public static void dealLoginSuccess(AccountLoginActModel.AccountModel.UserData user, boolean flag) {
        saveLogin(user.getId(), user.getMobile());
    }

    /**
     * Stores the user of a registration, quick login or WeChat login as the logged-in user.
     * Every caller passes false; the flag changes nothing here.
     */
    public static void dealLoginSuccess(UserLoginActModel.UserModel user, boolean flag) {
        saveLogin(user.getId(), user.getMobile());
    }

    private static void saveLogin(String id, String mobile) {
        LocalUserModel model = new LocalUserModel();
        model.setUser_id(Integer.parseInt(id.trim()));
        model.setMobile(mobile);
        LocalUserModelDao.insertModel(model);
    }

    public static boolean isLogin() {
        LocalUserModel model = LocalUserModelDao.queryModel();
        return model != null && model.getUser_id() != 0;
    }

    /**
     * @return true when logged in; otherwise opens the login screen and returns false
     */
    public static boolean isLoginWithJump() {
        if (isLogin()) {
            return true;
        }
        Intent intent = new Intent(App.mContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.mContext.startActivity(intent);
        return false;
    }

    /**
     * @return the logged-in user's id, or "" when logged out
     */
    public static String getUser_Id() {
        LocalUserModel model = LocalUserModelDao.queryModel();
        return model != null && model.getUser_id() != 0 ? String.valueOf(model.getUser_id()) : "";
    }

    /**
     * @return the logged-in user's phone number, or "" when logged out or unknown
     */
    public static String getUser_Mobile() {
        LocalUserModel model = LocalUserModelDao.queryModel();
        return model == null || model.getMobile() == null ? "" : model.getMobile();
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUser_pwd() {
        return user_pwd;
    }

    public void setUser_pwd(String user_pwd) {
        this.user_pwd = user_pwd;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public WxUserInfoModel getWxUserInfoModel() {
        return wxUserInfoModel;
    }

    public void setWxUserInfoModel(WxUserInfoModel wxUserInfoModel) {
        this.wxUserInfoModel = wxUserInfoModel;
    }
}
