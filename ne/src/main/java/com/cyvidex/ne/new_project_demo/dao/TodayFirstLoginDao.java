/*
 * Persists the model that records the last app start in LocalDbHelper's first-login table. The
 * three static calls share no state; each passes the table name and, when saving, the model to the
 * helper.
 */
package com.cyvidex.ne.new_project_demo.dao;

import com.cyvidex.ne.new_project_demo.model.TodayFirstLoginModel;

/**
 * Keeps the time of the last app start (TodayFirstLoginModel) on the device.
 */
public class TodayFirstLoginDao {

    public static TodayFirstLoginModel queryModel() {
        return LocalDbHelper.query(LocalDbHelper.TABLE_TODAY_FIRST_LOGIN, TodayFirstLoginModel.class);
    }

    public static void insertModel(TodayFirstLoginModel model) {
        LocalDbHelper.replace(LocalDbHelper.TABLE_TODAY_FIRST_LOGIN, model);
    }

    public static void deleteAllModel() {
        LocalDbHelper.deleteAll(LocalDbHelper.TABLE_TODAY_FIRST_LOGIN);
    }
}
