/*
 * Runnable that, when run, calls BaseActivity_.callSuperDismissLoadingDialog on the activity it
 * was built with, so the dismissal can be queued and run later.
 */
package com.github.melreria.qrscanner.activity;

class BaseDismissProgressTask
    implements Runnable
{

    final BaseActivity_ activity;

    BaseDismissProgressTask(BaseActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        BaseActivity_.callSuperDismissLoadingDialog(activity);
    }
}
