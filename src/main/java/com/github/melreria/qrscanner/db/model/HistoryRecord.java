/*
 * A plain holder that RecordManager.getRecords builds from one cursor row; only the marked flag
 * can change after construction.
 */
package com.github.melreria.qrscanner.db.model;

/**
 * One scan of the local history: its row id, the scanned text and the scan time in epoch
 * milliseconds. The marked flag is the list's selection and is not stored.
 */
public class HistoryRecord {

    private long id;
    private String content;
    private long time;
    /**
     * Starts false for every record read from the database.
     */
    private boolean marked;

    public HistoryRecord(long id, String content, long time) {
        this.id = id;
        this.content = content;
        this.time = time;
    }

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }
}
