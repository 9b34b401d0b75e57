package com.github.melreria.qrscanner.activity;

import android.view.View;

/**
 * Closes the nickname dialog without saving.
 */
class UserInfoDismissListener implements View.OnClickListener {
    final UserInfoBaseActivity activity;

    UserInfoDismissListener(UserInfoBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissOptionsDialog();
    }
}
