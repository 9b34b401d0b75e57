package com.github.melreria.qrscanner.activity;

class LoginHideProgressTask
    implements Runnable
{

    LoginHideProgressTask(LoginActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        LoginActivity_.hideProgress(activity);
    }

    final LoginActivity_ activity;
}
