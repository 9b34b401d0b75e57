/*
 * Wraps HistoryActivity_'s go-to-login step in a Runnable; nothing happens at construction, only
 * when run is called.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Keeps a strong reference to the activity until this Runnable is dropped.
 */
class HistoryGoToLoginTask
    implements Runnable
{

    final HistoryActivity_ activity;

    HistoryGoToLoginTask(HistoryActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        HistoryActivity_.callSuperGoToLogin(activity);
    }
}
