/*
 * Holds one process-wide SQLiteDatabase for the scan history. openDatabase builds a
 * RecordOpenHelper on the application context and stores its writable database. SQLiteOpenHelper
 * runs onCreate to build the record table the first time the file is opened.
 */
package com.github.melreria.qrscanner.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.github.melreria.qrscanner.QRApplication;

/**
 * Opens the local history database (Android SQLite) with the application context. Called from
 * QRApplication.onCreate; RecordManager reads the database opened by the latest call.
 */
public class RecordDatabase {

    static final String DATABASE_NAME = "records.db";
    static final int DATABASE_VERSION = 1;

    public static final String TABLE_RECORD = "record";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_TIME = "time";

    /**
     * Stays null until openDatabase has run, and getDatabase returns it as it is.
     */
    private static SQLiteDatabase database;

    public static void openDatabase() {
        database = new RecordOpenHelper(QRApplication.getAppContext()).getWritableDatabase();
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }

    private static class RecordOpenHelper extends SQLiteOpenHelper {

        RecordOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT keeps the ids of deleted rows from being reused, and time is NOT NULL
            // so every row can be sorted by it.
            db.execSQL("CREATE TABLE " + TABLE_RECORD + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_CONTENT + " TEXT, " + COLUMN_TIME + " INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
