/*
 * Delays closing the options dialog of HotShareActivity_ until run; the activity stays referenced
 * until then.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Holds only the activity; running it forwards a no-argument call to HotShareActivity_.
 */
class HotShareDismissOptionsTask
    implements Runnable
{

    final HotShareActivity_ activity;

    HotShareDismissOptionsTask(HotShareActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        HotShareActivity_.callSuperDismissOptionsDialog(activity);
    }
}
