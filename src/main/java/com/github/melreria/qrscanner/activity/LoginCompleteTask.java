package com.github.melreria.qrscanner.activity;

class LoginCompleteTask
    implements Runnable
{

    LoginCompleteTask(LoginActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        LoginActivity_.dismissLoadingDialog(activity);
    }

    final LoginActivity_ activity;
}
