/*
 * Delays an options dialog on LoginActivity_ by capturing title, message, position, click listener
 * and fill-in callback, then forwarding them in constructor order.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

import com.github.melreria.qrscanner.i.FillInDialog;

class LoginShowOptionsTask
    implements Runnable
{

    LoginShowOptionsTask(LoginActivity_ activity, String title, String message, int position, View.OnClickListener listener, FillInDialog.FillInListener callback)
    {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.position = position;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        activity.callSuperShowOptionsDialog(title, message, position, listener, callback);
    }

    final FillInDialog.FillInListener callback;
    /**
     * Stored as given; this class makes no range check.
     */
    final int position;
    final LoginActivity_ activity;
    final View.OnClickListener listener;
    final String message;
    final String title;
}
