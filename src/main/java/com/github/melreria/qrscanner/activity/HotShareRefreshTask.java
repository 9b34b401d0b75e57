package com.github.melreria.qrscanner.activity;

class HotShareRefreshTask
    implements Runnable
{

    HotShareRefreshTask(HotShareActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        HotShareActivity_.callSuperGoToLogin(activity);
    }

    final HotShareActivity_ activity;
}
