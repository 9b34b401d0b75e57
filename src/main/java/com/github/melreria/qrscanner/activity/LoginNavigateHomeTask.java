/*
 * A Runnable that forwards to callSuperNavigateToHome on the captured LoginActivity_ instance.
 */
package com.github.melreria.qrscanner.activity;

class LoginNavigateHomeTask
    implements Runnable
{

    LoginNavigateHomeTask(LoginActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.callSuperNavigateToHome();
    }

    final LoginActivity_ activity;
}
