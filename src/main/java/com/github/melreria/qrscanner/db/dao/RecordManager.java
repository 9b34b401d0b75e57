/*
 * Reads and writes the scan history table that RecordDatabase creates. saveRecord adds a row
 * stamped with the current time, getRecords returns every row as a HistoryRecord with the newest
 * first, and removeRecords deletes rows by id. All three fetch the handle from
 * RecordDatabase.getDatabase on each call, so openDatabase must have run before any of them.
 */
package com.github.melreria.qrscanner.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.github.melreria.qrscanner.db.RecordDatabase;
import com.github.melreria.qrscanner.db.model.HistoryRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Local history of scans in the database RecordDatabase opened. Each call takes the database of the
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
        values.put(RecordDatabase.COLUMN_CONTENT, content);
        // The wall-clock milliseconds at save time fill the NOT NULL time column, and SQLite
        // assigns the id.
        values.put(RecordDatabase.COLUMN_TIME, System.currentTimeMillis());
        RecordDatabase.getDatabase().insert(RecordDatabase.TABLE_RECORD, null, values);
    }

    // newest first
    public List<HistoryRecord> getRecords() {
        List<HistoryRecord> records = new ArrayList<>();
        Cursor cursor = RecordDatabase.getDatabase().query(RecordDatabase.TABLE_RECORD,
                new String[]{RecordDatabase.COLUMN_ID, RecordDatabase.COLUMN_CONTENT, RecordDatabase.COLUMN_TIME},
                null, null, null, null, RecordDatabase.COLUMN_TIME + " DESC, " + RecordDatabase.COLUMN_ID + " DESC");
        try {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 is the id, 1 the content and 2 the
                // time.
                records.add(new HistoryRecord(cursor.getLong(0), cursor.getString(1), cursor.getLong(2)));
            }
        } finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            cursor.close();
        }

        return records;
    }

    public void removeRecords(List<HistoryRecord> records) {
        SQLiteDatabase database = RecordDatabase.getDatabase();
        // All deletes share one transaction. If any delete throws, setTransactionSuccessful is
        // skipped and endTransaction rolls every delete back. An empty list commits nothing.
        database.beginTransaction();
        try {
            for (HistoryRecord record : records) {
                // Matches by id only, so an id no longer in the table deletes zero rows without an
                // error.
                database.delete(RecordDatabase.TABLE_RECORD, RecordDatabase.COLUMN_ID + " = ?",
                        new String[]{String.valueOf(record.getId())});
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
