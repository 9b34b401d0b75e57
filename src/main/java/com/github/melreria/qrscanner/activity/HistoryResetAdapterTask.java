/*
 * Wraps HistoryActivity_'s adapter reset in a Runnable, so the reset is delayed until run is
 * called, possibly more than once.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Holds only the activity; each run forwards one no-argument call to HistoryActivity_.
 */
class HistoryResetAdapterTask
    implements Runnable
{

    final HistoryActivity_ activity;

    HistoryResetAdapterTask(HistoryActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        HistoryActivity_.callSuperResetAdapter(activity);
    }
}
