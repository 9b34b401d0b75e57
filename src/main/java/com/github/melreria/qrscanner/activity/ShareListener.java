/*
 * Click listener that sends every click to the activity's share method, whichever view was
 * clicked.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

class ShareListener implements View.OnClickListener {

    final ResultActivity_ activity;

    ShareListener(ResultActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.share();
    }
}
