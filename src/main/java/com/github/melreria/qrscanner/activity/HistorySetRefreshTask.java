/*
 * Runnable that carries one boolean and passes it to HistoryActivity_.callSuperShowRefresh, so the
 * refresh spinner can be switched on or off from a queued task.
 */
package com.github.melreria.qrscanner.activity;

class HistorySetRefreshTask
    implements Runnable
{

    final HistoryActivity_ activity;
    final boolean refreshing;

    HistorySetRefreshTask(HistoryActivity_ activity, boolean refreshing)
    {
        this.activity = activity;
        this.refreshing = refreshing;
    }

    @Override
    public void run()
    {
        HistoryActivity_.callSuperShowRefresh(activity, refreshing);
    }
}
