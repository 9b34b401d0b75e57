package com.github.melreria.qrscanner.activity;

class HotShareUpdateTask
    implements Runnable
{

    HotShareUpdateTask(HotShareActivity_ activity)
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
