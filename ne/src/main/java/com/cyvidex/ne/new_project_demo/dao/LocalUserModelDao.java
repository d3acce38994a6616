/*
 * Reads, replaces and clears the stored logged-in user by passing the user table's name to
 * LocalDbHelper; the three static methods keep no state of their own and just forward each call.
 */
package com.cyvidex.ne.new_project_demo.dao;

import com.cyvidex.ne.new_project_demo.model.LocalUserModel;

/**
 * Keeps the logged-in user (LocalUserModel) on the device.
 */
public class LocalUserModelDao {

    public static LocalUserModel queryModel() {
        return LocalDbHelper.query(LocalDbHelper.TABLE_LOCAL_USER, LocalUserModel.class);
    }

    public static void insertModel(LocalUserModel model) {
        LocalDbHelper.replace(LocalDbHelper.TABLE_LOCAL_USER, model);
    }

    public static void deleteAllModel() {
        LocalDbHelper.deleteAll(LocalDbHelper.TABLE_LOCAL_USER);
    }
}
