package com.github.melreria.qrscanner.activity;

/**
 * Defers callSuperDismissOptionsDialog on the activity. It captures no other state.
 */
class UserInfoDismissOptionsRunnable implements Runnable {
    final UserInfoActivity_ activity;

    UserInfoDismissOptionsRunnable(UserInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UserInfoActivity_.callSuperDismissOptionsDialog(activity);
    }
}
