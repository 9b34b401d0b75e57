/*
 * Runnable that passes a record list and a boolean to HistoryActivity_.callSuperShowRecords, so
 * fetched records can be queued for display from a background load; the boolean is passed through
 * as given.
 */
package com.github.melreria.qrscanner.activity;

import java.util.List;

class HistoryShowRecordsTask
    implements Runnable
{

    final HistoryActivity_ activity;
    final List records;
    final boolean refreshing;

    HistoryShowRecordsTask(HistoryActivity_ activity, List records, boolean refreshing)
    {
        this.activity = activity;
        this.records = records;
        this.refreshing = refreshing;
    }

    @Override
    public void run()
    {
        HistoryActivity_.callSuperShowRecords(activity, records, refreshing);
    }
}
