package com.github.melreria.qrscanner.activity;

import com.github.melreria.qrscanner.i.FillInDialog;

/**
 * Receives the nickname typed in the dialog and starts the save.
 */
class UserInfoNicknameCallback implements FillInDialog.FillInListener {
    final UserInfoBaseActivity activity;

    UserInfoNicknameCallback(UserInfoBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(int index, String content) {
        activity.updateNickname(content);
        activity.dismissOptionsDialog();
    }
}
