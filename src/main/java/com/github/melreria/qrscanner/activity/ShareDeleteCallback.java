package com.github.melreria.qrscanner.activity;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.melreria.qrscanner.model.lean.Share;

import java.util.List;

/**
 * Confirm button of the delete dialog: deletes the shares selected when the menu item was chosen.
 */
class ShareDeleteCallback implements MaterialDialog.SingleButtonCallback {
    final ShareActivity activity;
    final List<Share> shares;

    ShareDeleteCallback(ShareActivity activity, List<Share> shares) {
        this.activity = activity;
        this.shares = shares;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        activity.deleteShares(shares);
    }
}
