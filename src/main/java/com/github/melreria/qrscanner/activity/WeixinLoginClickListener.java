/*
 * Forwards any click to loginWithWeixin on the LoginActivity_ supplied at construction; the view
 * argument is not used.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

class WeixinLoginClickListener implements View.OnClickListener {

    final LoginActivity_ activity;

    WeixinLoginClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loginWithWeixin();
    }
}
