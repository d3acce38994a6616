/*
 * Reads, saves and clears the parking lot search history as one model object, forwarding to
 * LocalDbHelper with the parking history table's name. Saving goes through replace, the same call
 * the other stores here use.
 */
package com.cyvidex.ne.new_project_demo.dao;

import com.cyvidex.ne.new_project_demo.model.ParkingSearchHistoryModel;

/**
 * Keeps the parking lot search history (ParkingSearchHistoryModel) on the device.
 */
public class ParkingSearchHistoryDao {

    public static ParkingSearchHistoryModel queryModel() {
        return LocalDbHelper.query(LocalDbHelper.TABLE_PARKING_SEARCH_HISTORY, ParkingSearchHistoryModel.class);
    }

    public static void insertModel(ParkingSearchHistoryModel model) {
        LocalDbHelper.replace(LocalDbHelper.TABLE_PARKING_SEARCH_HISTORY, model);
    }

    public static void deleteAllModel() {
        LocalDbHelper.deleteAll(LocalDbHelper.TABLE_PARKING_SEARCH_HISTORY);
    }
}
