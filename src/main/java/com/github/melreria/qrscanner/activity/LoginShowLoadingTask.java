/*
 * Delays a loading dialog on LoginActivity_; run passes title, message and the two cancel flags in
 * constructor order.
 */
package com.github.melreria.qrscanner.activity;

class LoginShowLoadingTask
    implements Runnable
{

    LoginShowLoadingTask(LoginActivity_ activity, String title, String message, boolean cancelable, boolean canceledOnTouchOutside)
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
        // The field declaration order below does not affect the order of arguments in this call.
        activity.callSuperShowLoadingDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    final LoginActivity_ activity;
    final boolean cancelable;
    final boolean canceledOnTouchOutside;
    final String message;
    final String title;
}
