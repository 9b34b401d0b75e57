/*
 * Runnable whose run calls callSuperHideMessageDialog on the held activity, so hiding the message
 * dialog can be posted as a task.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Keeps a strong reference to the activity until this Runnable is dropped.
 */
class HelpHideMessageTask
    implements Runnable
{

    final HelpActivity_ activity;

    HelpHideMessageTask(HelpActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.callSuperHideMessageDialog();
    }
}
