package com.github.melreria.qrscanner.activity;

import android.view.View;

import com.github.melreria.qrscanner.i.FillInDialog;

class LoginButtonTask
    implements Runnable
{

    LoginButtonTask(LoginActivity_ activity, String title, String message, int iconRes, View.OnClickListener listener, FillInDialog.FillInListener callback)
    {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        activity.callSuperShowOptionsDialog(title, message, iconRes, listener, callback);
    }

    final FillInDialog.FillInListener callback;
    final int iconRes;
    final LoginActivity_ activity;
    final View.OnClickListener listener;
    final String message;
    final String title;
}
