/*
 * Runnable that captures a title, a message, a position, a click listener and a FillInListener for
 * the options dialog. When run, it passes all five unchanged to callSuperShowOptionsDialog, so the
 * dialog call can be queued and executed later.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;
import com.github.melreria.qrscanner.i.FillInDialog;

class InputDialogTask implements Runnable {

    final ResultActivity_ activity;
    final String title;
    final String message;
    final int position;
    final View.OnClickListener listener;
    final FillInDialog.FillInListener callback;

    InputDialogTask(ResultActivity_ activity, String title, String message, int position, View.OnClickListener listener, FillInDialog.FillInListener callback) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.position = position;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        activity.callSuperShowOptionsDialog(title, message, position, listener, callback);
    }
}
