/*
 * Wraps hiding the message dialog of HotShareActivity_ in a Runnable bound to one activity.
 */
package com.github.melreria.qrscanner.activity;

class HotShareHideMessageTask
    implements Runnable
{

    HotShareHideMessageTask(HotShareActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        HotShareActivity_.callSuperHideMessageDialog(activity);
    }

    final HotShareActivity_ activity;
}
