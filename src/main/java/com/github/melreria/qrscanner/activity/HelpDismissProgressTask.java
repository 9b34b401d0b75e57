/*
 * Runnable that calls callSuperDismissLoadingDialog on the HelpActivity_ it was built with, so the
 * dismissal can be queued and run later.
 */
package com.github.melreria.qrscanner.activity;

class HelpDismissProgressTask
    implements Runnable
{

    final HelpActivity_ activity;

    HelpDismissProgressTask(HelpActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.callSuperDismissLoadingDialog();
    }
}
