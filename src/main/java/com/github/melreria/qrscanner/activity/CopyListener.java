/*
 * Click listener that sends every click to the activity's copyResult method, whichever view was
 * clicked.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

class CopyListener implements View.OnClickListener {

    final ResultActivity_ activity;

    CopyListener(ResultActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.copyResult();
    }
}
