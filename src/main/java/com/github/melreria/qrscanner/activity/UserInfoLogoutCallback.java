package com.github.melreria.qrscanner.activity;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVUser;

/**
 * Logs the user out once the logout is confirmed, and closes the settings screen.
 */
class UserInfoLogoutCallback implements MaterialDialog.SingleButtonCallback {
    final UserInfoBaseActivity activity;

    UserInfoLogoutCallback(UserInfoBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        AVUser.logOut();
        activity.finish();
    }
}
