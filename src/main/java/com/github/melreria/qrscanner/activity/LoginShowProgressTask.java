package com.github.melreria.qrscanner.activity;

class LoginShowProgressTask
    implements Runnable
{

    LoginShowProgressTask(LoginActivity_ activity)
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
