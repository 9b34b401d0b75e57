/*
 * A Runnable that forwards to callSuperDismissLoadingDialog on the captured LoginActivity_
 * instance.
 */
package com.github.melreria.qrscanner.activity;

class LoginDismissLoadingTask
    implements Runnable
{

    LoginDismissLoadingTask(LoginActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.callSuperDismissLoadingDialog();
    }

    final LoginActivity_ activity;
}
