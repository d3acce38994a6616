/*
 * Treats the first row of a Sugar ORM user table as the signed-in user and answers session
 * questions from it: id, name, account, a masked account, and whether anyone is logged in. Every
 * static reader fetches the first row afresh and returns "" when there is no row or the field is
 * empty. Login status depends only on a non-empty user_id. isLoginWithJump additionally opens the
 * account-login screen when that check fails.
 */
package com.cyvidex.coow.dbmodel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.orm.SugarRecord;
import com.orm.dsl.Table;
import com.orm.dsl.Unique;
import com.cyvidex.coow.actloginbyac.LoginByAccountActivity;

@Table
public class UserDbModel {
    /**
     * Declares user_id as a unique column to the ORM, so two rows cannot share the same id.
     */
    @Unique
    private String user_id;

    private String user_name;
    private String account;

    public static String getUserId() {
        UserDbModel result = SugarRecord.first(UserDbModel.class);
        if (result == null || TextUtils.isEmpty(result.getUser_id())) {
            return "";
        }
        return result.getUser_id();
    }

    public static String getUserName() {
        UserDbModel result = SugarRecord.first(UserDbModel.class);
        if (result == null || TextUtils.isEmpty(result.getUser_name())) {
            return "";
        }
        return result.getUser_name();
    }

    public static String getmAccount() {
        UserDbModel result = SugarRecord.first(UserDbModel.class);
        if (result == null || TextUtils.isEmpty(result.getAccount())) {
            return "";
        }
        return result.getAccount();
    }

    /**
     * Masks an 11-character account by keeping characters 0–2 and 7–10 around four asterisks. For
     * example, "12345678901" becomes "123****8901". Accounts of any other length are returned
     * unmasked.
     */
    public static String getmSecAccount() {
        UserDbModel result = SugarRecord.first(UserDbModel.class);
        if (result == null || TextUtils.isEmpty(result.getAccount())) {
            return "";
        }

        if (result.getAccount().length()==11){
           return result.getAccount().substring(0,3)+"****"+result.getAccount().substring(7,11);
        }else
        return result.getAccount();
    }


    public static boolean isLogin() {
        UserDbModel result = SugarRecord.first(UserDbModel.class);
        // A row without a user_id counts as logged out, the same as having no row at all.
        return result != null && !TextUtils.isEmpty(result.getUser_id());
    }

    public static boolean isLoginWithJump(Context context) {
        UserDbModel result = SugarRecord.first(UserDbModel.class);
        if (result == null || TextUtils.isEmpty(result.getUser_id())) {
            // Opening the login screen is a side effect that happens before false is returned. The
            // caller still has to stop its own flow when it gets false.
            context.startActivity(new Intent(context, LoginByAccountActivity.class));
            return false;
        }
        return true;
    }

    public String getAccount() {
        return account;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
