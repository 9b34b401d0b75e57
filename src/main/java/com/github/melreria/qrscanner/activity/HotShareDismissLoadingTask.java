/*
 * Wraps closing the loading dialog of HotShareActivity_ in a Runnable that holds the activity
 * until the task is dropped.
 */
package com.github.melreria.qrscanner.activity;

class HotShareDismissLoadingTask
    implements Runnable
{

    HotShareDismissLoadingTask(HotShareActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        HotShareActivity_.callSuperDismissLoadingDialog(activity);
    }

    final HotShareActivity_ activity;
}
