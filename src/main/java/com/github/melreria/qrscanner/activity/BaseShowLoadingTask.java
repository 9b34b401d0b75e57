/*
 * Runnable that calls BaseActivity_'s static callSuperShowLoadingDialog with the activity and the
 * arguments captured at construction, so the loading dialog can be shown from a posted task. Both
 * flags are passed on in constructor order.
 */
package com.github.melreria.qrscanner.activity;

class BaseShowLoadingTask
    implements Runnable
{

    BaseShowLoadingTask(BaseActivity_ activity, String title, String message, boolean cancelable, boolean canceledOnTouchOutside)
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
        BaseActivity_.callSuperShowLoadingDialog(activity, title, message, cancelable, canceledOnTouchOutside);
    }

    final BaseActivity_ activity;
    final boolean cancelable;
    final boolean canceledOnTouchOutside;
    final String message;
    final String title;
}
