package com.github.melreria.qrscanner.activity;

class LoginUiTask
    implements Runnable
{

    LoginUiTask(LoginActivity_ activity, String title, String message, boolean cancelable, boolean indeterminate)
    {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.indeterminate = indeterminate;
    }

    @Override
    public void run()
    {
        activity.callSuperShowLoadingDialog(title, message, cancelable, indeterminate);
    }

    final LoginActivity_ activity;
    final boolean cancelable;
    final boolean indeterminate;
    final String message;
    final String title;
}
