/*
 * Stores the general search history as a single model in LocalDbHelper's search history table;
 * queryModel reads it back, insertModel goes through replace, and deleteAllModel empties the
 * table.
 */
package com.cyvidex.ne.new_project_demo.dao;

import com.cyvidex.ne.new_project_demo.model.SearchHistoryModel;

/**
 * Keeps the search history (SearchHistoryModel) on the device.
 */
public class SearchHistoryDao {

    public static SearchHistoryModel queryModel() {
        return LocalDbHelper.query(LocalDbHelper.TABLE_SEARCH_HISTORY, SearchHistoryModel.class);
    }

    public static void insertModel(SearchHistoryModel model) {
        LocalDbHelper.replace(LocalDbHelper.TABLE_SEARCH_HISTORY, model);
    }

    public static void deleteAllModel() {
        LocalDbHelper.deleteAll(LocalDbHelper.TABLE_SEARCH_HISTORY);
    }
}
