package com.github.melreria.qrscanner.activity;

class HotShareDismissTask
    implements Runnable
{

    HotShareDismissTask(HotShareActivity_ activity)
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
