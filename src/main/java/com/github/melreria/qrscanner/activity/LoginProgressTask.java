package com.github.melreria.qrscanner.activity;

class LoginProgressTask
    implements Runnable
{

    LoginProgressTask(LoginActivity_ activity, String message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run()
    {
        activity.callSuperShowToast(message);
    }

    final LoginActivity_ activity;
    final String message;
}
