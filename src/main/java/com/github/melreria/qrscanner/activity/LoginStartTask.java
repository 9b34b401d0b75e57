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
        activity.callSuperNavigateToMain();
    }

    final LoginActivity_ activity;
}
