/*
 * Click listener bound to one ResultActivity; each click calls its dismissOptionsDialog.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

/**
 * Closes the comment dialog opened by share.
 */
class ResultShareCancelListener implements View.OnClickListener {

    /**
     * Strong reference, held as long as the dialog keeps this listener.
     */
    final ResultActivity activity;

    ResultShareCancelListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog without creating a share.
        activity.dismissOptionsDialog();
    }
}
