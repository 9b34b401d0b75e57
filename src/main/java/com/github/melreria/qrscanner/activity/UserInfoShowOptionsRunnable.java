/*
 * Captures an options-dialog request so it can run later, then passes the title, message, item
 * position, click listener and fill-in callback unchanged to
 * UserInfoActivity_.callSuperShowOptionsDialog.
 */
package com.github.melreria.qrscanner.activity;

import com.github.melreria.qrscanner.i.FillInDialog;

class UserInfoShowOptionsRunnable implements Runnable {
    final UserInfoActivity_ activity;
    final String title;
    final String message;
    final int position;
    final android.view.View.OnClickListener listener;
    final FillInDialog.FillInListener callback;

    UserInfoShowOptionsRunnable(UserInfoActivity_ activity, String title, String message, int position, android.view.View.OnClickListener listener, FillInDialog.FillInListener callback) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.position = position;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Runs on whichever thread executes this Runnable, with the arguments as they were when it
        // was built.
        UserInfoActivity_.callSuperShowOptionsDialog(activity, title, message, position, listener, callback);
    }
}
