/*
 * Forwards every click on its view to loginWithQq on the LoginActivity_ passed at construction,
 * ignoring the view argument.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

class QqLoginClickListener implements View.OnClickListener {

    final LoginActivity_ loginActivity;

    QqLoginClickListener(LoginActivity_ loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        loginActivity.loginWithQq();
    }
}
