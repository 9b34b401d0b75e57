package com.github.melreria.qrscanner.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.github.melreria.qrscanner.db.RealmConfig;
import com.github.melreria.qrscanner.db.model.Record2;

import java.util.ArrayList;
import java.util.List;

/**
 * Local history of scans in the database RealmConfig opened. Each call takes the database of the
 * current application, so a new Application (and openDatabase) is seen by the singleton.
 */
public class RecordManager {

    private static RecordManager instance;

    public static RecordManager getInstance() {
        if (instance == null) {
            instance = new RecordManager();
        }

        return instance;
    }

    public void saveRecord(String content) {
        ContentValues values = new ContentValues();
        values.put(RealmConfig.COLUMN_CONTENT, content);
        values.put(RealmConfig.COLUMN_TIME, System.currentTimeMillis());
        RealmConfig.getDatabase().insert(RealmConfig.TABLE_RECORD, null, values);
    }

    // newest first
    public List<Record2> getRecords() {
        List<Record2> records = new ArrayList<>();
        Cursor cursor = RealmConfig.getDatabase().query(RealmConfig.TABLE_RECORD,
                new String[]{RealmConfig.COLUMN_ID, RealmConfig.COLUMN_CONTENT, RealmConfig.COLUMN_TIME},
                null, null, null, null, RealmConfig.COLUMN_TIME + " DESC, " + RealmConfig.COLUMN_ID + " DESC");
        try {
            while (cursor.moveToNext()) {
                records.add(new Record2(cursor.getLong(0), cursor.getString(1), cursor.getLong(2)));
            }
        } finally {
            cursor.close();
        }

        return records;
    }

    public void removeRecords(List<Record2> records) {
        SQLiteDatabase database = RealmConfig.getDatabase();
        database.beginTransaction();
        try {
            for (Record2 record : records) {
                database.delete(RealmConfig.TABLE_RECORD, RealmConfig.COLUMN_ID + " = ?",
                        new String[]{String.valueOf(record.getId())});
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
