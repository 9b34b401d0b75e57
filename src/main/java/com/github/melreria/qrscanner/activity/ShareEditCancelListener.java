package com.github.melreria.qrscanner.activity;

/**
 * Cancel only closes the password dialog. The share is left unchanged.
 */
class ShareEditCancelListener implements android.view.View.OnClickListener {
    final ShareActivity activity;

    ShareEditCancelListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.dismissOptionsDialog();
    }
}
