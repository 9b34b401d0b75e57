package com.github.melreria.qrscanner.activity;

class HotShareTask
    implements Runnable
{

    HotShareTask(HotShareActivity_ activity, String title, String message, boolean cancelable, boolean indeterminate)
    {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.indeterminate = indeterminate;
    }

    @Override
    public void run()
    {
        HotShareActivity_.callSuperShowLoadingDialog(activity, title, message, cancelable, indeterminate);
    }

    final HotShareActivity_ activity;
    final boolean cancelable;
    final boolean indeterminate;
    final String message;
    final String title;
}
