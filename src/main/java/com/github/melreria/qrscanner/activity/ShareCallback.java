/*
 * Handles confirmation of the share dialog: the entered text becomes the description passed with
 * the captured user to shareResult, and the options dialog is then closed.
 */
package com.github.melreria.qrscanner.activity;

import com.avos.avoscloud.AVUser;
import com.github.melreria.qrscanner.i.FillInDialog;

class ShareCallback implements FillInDialog.FillInListener {

    final ResultActivity activity;
    final AVUser user;

    ShareCallback(ResultActivity activity, AVUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onConfirm(int requestCode, String content) {
        activity.shareResult(user, content);
        activity.dismissOptionsDialog();
    }
}
