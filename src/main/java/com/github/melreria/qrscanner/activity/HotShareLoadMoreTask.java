/*
 * Wraps HotShareActivity_'s load-more call as a BackgroundExecutor job. The id, delay and serial
 * given to the constructor go unchanged to the BackgroundExecutor.Task superclass.
 */
package com.github.melreria.qrscanner.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Executor job with its own id, delay and serial, forwarding a separate no-argument call to
 * HotShareActivity_.
 */
class HotShareLoadMoreTask extends BackgroundExecutor.Task
{

    final HotShareActivity_ activity;

    HotShareLoadMoreTask(HotShareActivity_ activity, String id, int delay, String serial)
    {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute()
    {
        try
        {
            // Runs on whatever executor thread calls execute, so the forwarded method does its
            // work off the UI thread.
            HotShareActivity_.callSuperLoadMore(activity);
        }
        catch(Throwable throwable)
        {
            // Any Throwable goes to the default uncaught-exception handler instead of escaping
            // execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
