package com.github.melreria.qrscanner.activity;

class LoginUiResetTask
    implements Runnable
{

    LoginUiResetTask(LoginActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        LoginActivity_.resetLoginUi(activity);
    }

    final LoginActivity_ activity;
}
