/*
 * Forwards every click, whichever view was clicked, to onLoginClick on the LoginActivity_ held
 * since construction.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

    final LoginActivity_ activity;

    LoginClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onLoginClick();
    }
}
