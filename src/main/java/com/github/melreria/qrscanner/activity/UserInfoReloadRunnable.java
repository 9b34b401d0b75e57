package com.github.melreria.qrscanner.activity;

/**
 * Defers access$2500 on the activity. It captures no other state.
 */
class UserInfoReloadRunnable implements Runnable {
    final UserInfoActivity_ activity;

    UserInfoReloadRunnable(UserInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UserInfoActivity_.access$2500(activity);
    }
}
