/*
 * BackgroundExecutor task that calls HistoryActivity_.callSuperDeleteRecords with the stored
 * activity and record list; id, delay and serial go to the library's Task base.
 */
package com.github.melreria.qrscanner.activity;

import org.androidannotations.api.BackgroundExecutor;

import java.util.List;

class HistoryDeleteTask extends BackgroundExecutor.Task
{

    final HistoryActivity_ activity;
    final List records;

    HistoryDeleteTask(HistoryActivity_ activity, String id, int delay, String serial, List records)
    {
        super(id, delay, serial);
        this.activity = activity;
        this.records = records;
    }

    @Override
    public void execute()
    {
        try
        {
            HistoryActivity_.callSuperDeleteRecords(activity, records);
        }
        catch(Throwable throwable)
        {
            // Throwables from the deletion are not rethrown; each one goes to the default
            // uncaught-exception handler along with the current thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
