/*
 * Runnable that passes the held activity, position and record to the static
 * callSuperReplaceRecord. Both values are fixed at construction and not rechecked, so a position
 * taken from a list that changes before run still points at the old index.
 */
package com.github.melreria.qrscanner.activity;

import com.github.melreria.qrscanner.model.lean.Record;

/**
 * Hands a position and record to the base replaceRecord when the post runs.
 */
class CollectReplaceRecordRunnable implements Runnable {
    final CollectActivity_ activity;
    final int position;
    final Record record;

    CollectReplaceRecordRunnable(CollectActivity_ activity, int position, Record record) {
        this.activity = activity;
        this.position = position;
        this.record = record;
    }

    public void run() {
        CollectActivity_.callSuperReplaceRecord(activity, position, record);
    }
}
