/*
 * Runnable whose run calls callSuperShowToast on the held activity. The activity is held strongly,
 * so it stays reachable while the task is queued.
 */
package com.github.melreria.qrscanner.activity;

/**
 * The message is fixed at construction and handed to HelpActivity_ on each run.
 */
class HelpShowToastTask
    implements Runnable
{

    final HelpActivity_ activity;
    final String message;

    HelpShowToastTask(HelpActivity_ activity, String message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run()
    {
        activity.callSuperShowToast(message);
    }
}
