/*
 * Wraps a toast on HistoryActivity_ in a Runnable, so whoever runs it chooses the thread and the
 * time of the call.
 */
package com.github.melreria.qrscanner.activity;

/**
 * The message is fixed at construction and passed to HistoryActivity_ on each run.
 */
class HistoryShowToastTask
    implements Runnable
{

    final HistoryActivity_ activity;
    final String message;

    HistoryShowToastTask(HistoryActivity_ activity, String message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run()
    {
        HistoryActivity_.callSuperShowToast(activity, message);
    }
}
