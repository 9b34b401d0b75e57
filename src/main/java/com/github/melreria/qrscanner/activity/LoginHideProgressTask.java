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
        activity.callSuperHideMessageDialog();
    }

    final LoginActivity_ activity;
}
