/*
 * A Runnable that forwards to callSuperNavigateToMain on the captured LoginActivity_ instance.
 */
package com.github.melreria.qrscanner.activity;

class LoginNavigateMainTask
    implements Runnable
{

    LoginNavigateMainTask(LoginActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.callSuperNavigateToMain();
    }

    final LoginActivity_ activity;
}
