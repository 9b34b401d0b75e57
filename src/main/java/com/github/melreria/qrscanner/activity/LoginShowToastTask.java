/*
 * Delays a toast on LoginActivity_; the message is fixed when the task is built.
 */
package com.github.melreria.qrscanner.activity;

class LoginShowToastTask
    implements Runnable
{

    LoginShowToastTask(LoginActivity_ activity, String message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run()
    {
        activity.callSuperShowToast(message);
    }

    final LoginActivity_ activity;
    final String message;
}
