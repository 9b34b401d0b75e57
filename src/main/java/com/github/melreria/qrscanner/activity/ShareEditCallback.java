package com.github.melreria.qrscanner.activity;

import com.github.melreria.qrscanner.i.FillInDialog;

/**
 * Confirm of the password dialog: saves the typed password on the share at the dialog's position.
 */
class ShareEditCallback implements FillInDialog.FillInListener {
    final ShareActivity activity;

    ShareEditCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(int itemPosition, String text) {
        activity.editShare(itemPosition, activity.adapter.getItems().get(itemPosition), text);
    }
}
