/*
 * Click handler that calls loginWithSina on its LoginActivity_ for any click, without inspecting
 * the clicked view.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

class SinaLoginClickListener implements View.OnClickListener {

    final LoginActivity_ activity;

    SinaLoginClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loginWithSina();
    }
}
