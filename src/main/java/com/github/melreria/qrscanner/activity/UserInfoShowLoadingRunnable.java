package com.github.melreria.qrscanner.activity;

/**
 * Holds the loading dialog arguments so callSuperShowLoadingDialog runs later with them.
 */
class UserInfoShowLoadingRunnable implements Runnable {
    final UserInfoActivity_ activity;
    final String title;
    final String message;
    final boolean cancelable;
    final boolean canceledOnTouchOutside;

    UserInfoShowLoadingRunnable(UserInfoActivity_ activity, String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void run() {
        UserInfoActivity_.callSuperShowLoadingDialog(activity, title, message, cancelable, canceledOnTouchOutside);
    }
}
