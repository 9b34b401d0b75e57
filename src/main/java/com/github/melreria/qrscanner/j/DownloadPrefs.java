/*
 * Stores one long, a last download reference, in the private settings preferences through a lazily
 * created shared instance.
 */
package com.github.melreria.qrscanner.j;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.melreria.qrscanner.QRApplication;

public class DownloadPrefs {

    private SharedPreferences preferences;
    private static final String PREFS_NAME = "settings";
    private static final String KEY_LAST_DOWNLOAD_REFERENCE = "last_download_reference";

    private long lastReference;
    private static DownloadPrefs instance;

    public static DownloadPrefs getInstance() {
        if (instance == null)
            instance = new DownloadPrefs();
        return instance;
    }

    public DownloadPrefs() {
        preferences = QRApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setLastReference(long lastReference) {
        // apply updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putLong(KEY_LAST_DOWNLOAD_REFERENCE, lastReference).apply();
    }

    public long getLastReference() {
        // Returns -1 when nothing has been stored yet.
        return preferences.getLong(KEY_LAST_DOWNLOAD_REFERENCE, -1);
    }

}
