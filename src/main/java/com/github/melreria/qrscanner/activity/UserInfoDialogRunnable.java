package com.github.melreria.qrscanner.activity;

import com.github.melreria.qrscanner.i.FillInDialog;

/**
 * Captures all five dialog arguments when it is built, so the deferred call sees these values. The
 * listener and the FillInListener are passed through untouched.
 */
class UserInfoDialogRunnable implements Runnable {
    final UserInfoActivity_ activity;
    final String title;
    final String message;
    final int iconRes;
    final android.view.View.OnClickListener listener;
    final FillInDialog.FillInListener callback;

    UserInfoDialogRunnable(UserInfoActivity_ activity, String title, String message, int iconRes, android.view.View.OnClickListener listener, FillInDialog.FillInListener callback) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        UserInfoActivity_.callSuperShowOptionsDialog(activity, title, message, iconRes, listener, callback);
    }
}
