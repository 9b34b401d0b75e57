package com.github.melreria.qrscanner.activity;

/**
 * Holds the activity and a string so callSuperUpdateTitle can run later with that text, on whatever thread
 * runs this.
 */
class UserInfoUpdateTitleRunnable implements Runnable {
    final UserInfoActivity_ activity;
    final String text;

    UserInfoUpdateTitleRunnable(UserInfoActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        UserInfoActivity_.callSuperUpdateTitle(activity, text);
    }
}
