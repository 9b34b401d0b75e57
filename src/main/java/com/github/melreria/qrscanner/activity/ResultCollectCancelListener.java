/*
 * Click listener bound to one ResultActivity; each click calls its dismissOptionsDialog.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

/**
 * Closes the describe dialog opened by collect.
 */
class ResultCollectCancelListener implements View.OnClickListener {

    /**
     * Strong reference, held as long as the dialog keeps this listener.
     */
    final ResultActivity activity;

    ResultCollectCancelListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog without saving anything.
        activity.dismissOptionsDialog();
    }
}
