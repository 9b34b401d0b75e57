package com.github.melreria.qrscanner.activity;

/**
 * Defers callSuperHideMessageDialog on the activity.
 */
class UserInfoHideMessageRunnable implements Runnable {
    final UserInfoActivity_ activity;

    UserInfoHideMessageRunnable(UserInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UserInfoActivity_.callSuperHideMessageDialog(activity);
    }
}
