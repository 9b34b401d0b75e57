package com.github.melreria.qrscanner.activity;

/**
 * Defers callSuperDismissOptionsDialog on the activity. It captures no other state.
 */
class UserInfoReloadRunnable implements Runnable {
    final UserInfoActivity_ activity;

    UserInfoReloadRunnable(UserInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UserInfoActivity_.callSuperDismissOptionsDialog(activity);
    }
}
