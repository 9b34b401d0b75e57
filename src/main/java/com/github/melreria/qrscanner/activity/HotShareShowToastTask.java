/*
 * Wraps a toast on HotShareActivity_ in a Runnable; the thread and the time of the call are
 * decided by whoever runs it.
 */
package com.github.melreria.qrscanner.activity;

/**
 * The message is fixed at construction and passed to HotShareActivity_ each time this runs.
 */
class HotShareShowToastTask
    implements Runnable
{

    final HotShareActivity_ activity;
    final String message;

    HotShareShowToastTask(HotShareActivity_ activity, String message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run()
    {
        HotShareActivity_.callSuperShowToast(activity, message);
    }
}
