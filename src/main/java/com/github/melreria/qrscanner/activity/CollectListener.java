/*
 * Click listener that sends every click to the activity's collect method, whichever view was
 * clicked.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

class CollectListener implements View.OnClickListener {

    final ResultActivity_ activity;

    CollectListener(ResultActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.collect();
    }
}
