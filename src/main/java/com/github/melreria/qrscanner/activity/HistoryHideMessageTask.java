/*
 * Wraps hiding the message dialog of HistoryActivity_ in a Runnable; every call to run repeats the
 * same forwarded call.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Keeps the activity until run, then forwards a call without arguments.
 */
class HistoryHideMessageTask
    implements Runnable
{

    final HistoryActivity_ activity;

    HistoryHideMessageTask(HistoryActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        HistoryActivity_.callSuperHideMessageDialog(activity);
    }
}
