/*
 * A Runnable that forwards to callSuperHideMessageDialog on the captured LoginActivity_ instance.
 */
package com.github.melreria.qrscanner.activity;

class LoginHideMessageTask
    implements Runnable
{

    LoginHideMessageTask(LoginActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.callSuperHideMessageDialog();
    }

    final LoginActivity_ activity;
}
