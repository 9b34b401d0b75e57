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
        activity.callSuperShowLoginError();
    }

    final LoginActivity_ activity;
}
