package com.github.melreria.qrscanner.activity;

/**
 * Holds the activity and a string so access$2700 runs later with exactly this text.
 */
class UserInfoNamedRunnable implements Runnable {
    final UserInfoActivity_ activity;
    final String text;

    UserInfoNamedRunnable(UserInfoActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        UserInfoActivity_.access$2700(activity, text);
    }
}
