/*
 * Wraps HotShareActivity_'s record-loading call as a BackgroundExecutor job; the id, delay and
 * serial pass unchanged to the Task superclass.
 */
package com.github.melreria.qrscanner.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Executor job forwarding a no-argument call to HotShareActivity_.
 */
class HotShareLoadRecordsTask extends BackgroundExecutor.Task
{

    final HotShareActivity_ activity;

    HotShareLoadRecordsTask(HotShareActivity_ activity, String id, int delay, String serial)
    {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute()
    {
        try
        {
            // Runs on the executor thread that calls execute, so the blocking queries it leads to
            // stay off the UI thread.
            HotShareActivity_.callSuperLoadRecords(activity);
        }
        catch(Throwable throwable)
        {
            // Errors too are caught and handed to the thread's default uncaught-exception handler.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
