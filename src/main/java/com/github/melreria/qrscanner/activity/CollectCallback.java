/*
 * Handles confirmation of the collect dialog: the entered text becomes the description passed with
 * the captured user to collectResult, and the options dialog is then closed.
 */
package com.github.melreria.qrscanner.activity;

import com.avos.avoscloud.AVUser;
import com.github.melreria.qrscanner.i.FillInDialog;

class CollectCallback implements FillInDialog.FillInListener {

    final ResultActivity activity;
    final AVUser user;

    CollectCallback(ResultActivity activity, AVUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onConfirm(int requestCode, String content) {
        activity.collectResult(user, content);
        activity.dismissOptionsDialog();
    }
}
