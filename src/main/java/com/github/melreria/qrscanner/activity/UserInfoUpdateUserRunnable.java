package com.github.melreria.qrscanner.activity;

import com.avos.avoscloud.AVUser;

/**
 * Holds the activity and an AVUser so callSuperUpdateUserInfo runs later with that same user.
 */
class UserInfoUpdateUserRunnable implements Runnable {
    final UserInfoActivity_ activity;
    final AVUser user;

    UserInfoUpdateUserRunnable(UserInfoActivity_ activity, AVUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void run() {
        UserInfoActivity_.callSuperUpdateUserInfo(activity, user);
    }
}
