/*
 * Runnable that calls HistoryActivity_.callSuperDismissLoadingDialog on its stored activity, so
 * the history screen's progress dialog can be closed from a queued task.
 */
package com.github.melreria.qrscanner.activity;

class HistoryDismissProgressTask
    implements Runnable
{

    final HistoryActivity_ activity;

    HistoryDismissProgressTask(HistoryActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        HistoryActivity_.callSuperDismissLoadingDialog(activity);
    }
}
