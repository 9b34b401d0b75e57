package com.github.melreria.qrscanner.activity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Holds the confirm dialog arguments, the callback included, so callSuperShowConfirmDialog runs
 * later with them.
 */
class UserInfoShowConfirmRunnable implements Runnable {
    final UserInfoActivity_ activity;
    final String title;
    final String message;
    final String titlePositive;
    final String titleNegative;
    final MaterialDialog.SingleButtonCallback callback;

    UserInfoShowConfirmRunnable(UserInfoActivity_ activity, String title, String message, String titlePositive, String titleNegative, MaterialDialog.SingleButtonCallback callback) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.titlePositive = titlePositive;
        this.titleNegative = titleNegative;
        this.callback = callback;
    }

    @Override
    public void run() {
        UserInfoActivity_.callSuperShowConfirmDialog(activity, title, message, titlePositive, titleNegative, callback);
    }
}
