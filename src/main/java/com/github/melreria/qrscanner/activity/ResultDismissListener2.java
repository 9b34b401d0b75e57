package com.github.melreria.qrscanner.activity;

import android.view.View;

/**
 * Closes the comment dialog opened by share.
 */
class ResultDismissListener2 implements View.OnClickListener {

    final ResultActivity activity;

    ResultDismissListener2(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog without creating a share.
        activity.dismissOptionsDialog();
    }
}
