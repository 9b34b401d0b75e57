package com.github.melreria.qrscanner.activity;

/**
 * Keeps a strong reference to the activity until this Runnable is dropped.
 */
class HelpFinishTask
    implements Runnable
{

    final HelpActivity_ activity;

    HelpFinishTask(HelpActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.callSuperHideMessageDialog();
    }
}
