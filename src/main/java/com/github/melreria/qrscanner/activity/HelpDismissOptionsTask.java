/*
 * Runnable form of callSuperDismissOptionsDialog, so dismissing the options dialog can be posted
 * as a task instead of called directly.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Holds only the activity; each run makes one no-argument call on HelpActivity_.
 */
class HelpDismissOptionsTask
    implements Runnable
{

    final HelpActivity_ activity;

    HelpDismissOptionsTask(HelpActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.callSuperDismissOptionsDialog();
    }
}
