/*
 * Delays a loading dialog on HotShareActivity_. run passes title and message first, then the two
 * cancel flags, in constructor order; the field order below does not affect the call.
 */
package com.github.melreria.qrscanner.activity;

class HotShareShowLoadingTask
    implements Runnable
{

    HotShareShowLoadingTask(HotShareActivity_ activity, String title, String message, boolean cancelable, boolean canceledOnTouchOutside)
    {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void run()
    {
        HotShareActivity_.callSuperShowLoadingDialog(activity, title, message, cancelable, canceledOnTouchOutside);
    }

    final HotShareActivity_ activity;
    final boolean cancelable;
    final boolean canceledOnTouchOutside;
    final String message;
    final String title;
}
