package com.github.melreria.qrscanner.activity;

/**
 * Defers callSuperDismissLoadingDialog on the activity.
 */
class UserInfoDismissLoadingRunnable implements Runnable {
    final UserInfoActivity_ activity;

    UserInfoDismissLoadingRunnable(UserInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UserInfoActivity_.callSuperDismissLoadingDialog(activity);
    }
}
