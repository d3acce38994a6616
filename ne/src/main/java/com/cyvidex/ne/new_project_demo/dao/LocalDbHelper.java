/*
 * Keeps one JSON record per table in a SQLite file. Callers in the package use query, replace and
 * deleteAll, which share one lazily created helper. replace always writes row id 1 after clearing
 * the table, so query, which reads the newest row, returns that model parsed by Gson.
 */
package com.cyvidex.ne.new_project_demo.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyvidex.ne.new_project_demo.app.App;
import com.google.gson.Gson;

/**
 * The app's local database. Each table keeps one record: a model stored as JSON text.
 */
public class LocalDbHelper extends SQLiteOpenHelper {

    static final String TABLE_LOCAL_USER = "local_user";
    static final String TABLE_SEARCH_HISTORY = "search_history";
    static final String TABLE_PARKING_SEARCH_HISTORY = "parking_search_history";
    static final String TABLE_TODAY_FIRST_LOGIN = "today_first_login";

    private static final String[] TABLES = {TABLE_LOCAL_USER, TABLE_SEARCH_HISTORY,
            TABLE_PARKING_SEARCH_HISTORY, TABLE_TODAY_FIRST_LOGIN};
    private static final String DB_NAME = "ne_local.db";
    private static final int DB_VERSION = 1;
    private static final Gson GSON = new Gson();

    /**
     * One helper for the process, so every caller shares the same database connection.
     */
    private static LocalDbHelper instance;

    private LocalDbHelper() {
        // Uses App.mContext, so the first call must come after App.onCreate has run.
        super(App.mContext, DB_NAME, null, DB_VERSION);
    }

    /**
     * Synchronized so that two threads making the first call still create only one helper.
     */
    private static synchronized LocalDbHelper get() {
        if (instance == null) {
            instance = new LocalDbHelper();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            // Runs once, when the database file is first created; all tables share the same id and
            // json columns.
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, json TEXT NOT NULL)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The table's record, or null when it holds none. */
    static <T> T query(String table, Class<T> type) {
        // Newest row first, limited to one; replace keeps at most one row anyway.
        Cursor cursor = get().getReadableDatabase().query(table, new String[]{"json"},
                null, null, null, null, "_id DESC", "1");
        try {
            // An empty table fails moveToFirst and gives null; otherwise Gson builds a new object
            // of the given type.
            return cursor.moveToFirst() ? GSON.fromJson(cursor.getString(0), type) : null;
        } finally {
            cursor.close();
        }
    }

    /** Makes model the table's only record. */
    static void replace(String table, Object model) {
        SQLiteDatabase db = get().getWritableDatabase();
        ContentValues values = new ContentValues();
        // A fixed id makes every write take the same single row.
        values.put("_id", 1);
        values.put("json", GSON.toJson(model));
        // Delete and insert happen in one transaction, so a reader never sees the table empty in
        // between.
        db.beginTransaction();
        try {
            db.delete(table, null, null);
            db.insert(table, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Leaves the table empty, so the next query returns null.
     */
    static void deleteAll(String table) {
        get().getWritableDatabase().delete(table, null, null);
    }
}
