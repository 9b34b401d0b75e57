package com.github.melreria.qrscanner.activity;

/**
 * Holds the activity and a string so callSuperShowToast runs later with exactly this text.
 */
class UserInfoShowToastRunnable implements Runnable {
    final UserInfoActivity_ activity;
    final String text;

    UserInfoShowToastRunnable(UserInfoActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        UserInfoActivity_.callSuperShowToast(activity, text);
    }
}
