/*
 * Click handler that forwards any click to onForgotPasswordClick on the LoginActivity_ it was
 * built with; the clicked view is ignored.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener {

    final LoginActivity_ activity;

    ForgotPasswordClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onForgotPasswordClick();
    }
}
