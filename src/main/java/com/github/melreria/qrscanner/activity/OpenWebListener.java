/*
 * Click listener that sends every click to the activity's openWebView method, whichever view was
 * clicked.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

class OpenWebListener implements View.OnClickListener {

    final ResultActivity_ activity;

    OpenWebListener(ResultActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openWebView();
    }
}
