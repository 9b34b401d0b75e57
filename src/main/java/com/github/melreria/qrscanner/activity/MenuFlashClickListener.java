/*
 * Routes a view click to MainActivity_.menuFlash; the listener keeps the activity reachable while
 * it stays registered.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

/**
 * Click handler that turns the torch on or off.
 */
class MenuFlashClickListener implements View.OnClickListener {

    final MainActivity_ activity;

    MenuFlashClickListener(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.menuFlash();
    }
}
