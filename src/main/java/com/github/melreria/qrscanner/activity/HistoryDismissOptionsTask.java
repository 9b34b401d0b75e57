/*
 * Wraps HistoryActivity_'s options-dialog dismissal in a Runnable, so the call happens only when
 * and where the task is later run.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Holds only the activity; a run forwards one no-argument call to HistoryActivity_.
 */
class HistoryDismissOptionsTask
    implements Runnable
{

    final HistoryActivity_ activity;

    HistoryDismissOptionsTask(HistoryActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        HistoryActivity_.callSuperDismissOptionsDialog(activity);
    }
}
