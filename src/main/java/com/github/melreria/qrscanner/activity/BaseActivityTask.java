package com.github.melreria.qrscanner.activity;

class BaseActivityTask
    implements Runnable
{

    BaseActivityTask(BaseActivity_ activity, String title, String message, boolean cancelable, boolean indeterminate)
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
        BaseActivity_.callSuperShowLoadingDialog(activity, title, message, cancelable, indeterminate);
    }

    final BaseActivity_ activity;
    final boolean cancelable;
    final boolean indeterminate;
    final String message;
    final String title;
}
