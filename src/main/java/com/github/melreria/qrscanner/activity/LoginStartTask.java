package com.github.melreria.qrscanner.activity;

class LoginStartTask
    implements Runnable
{

    LoginStartTask(LoginActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        LoginActivity_.startLogin(activity);
    }

    final LoginActivity_ activity;
}
