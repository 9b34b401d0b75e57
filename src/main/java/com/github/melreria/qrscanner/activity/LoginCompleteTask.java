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
        activity.callSuperDismissLoadingDialog();
    }

    final LoginActivity_ activity;
}
