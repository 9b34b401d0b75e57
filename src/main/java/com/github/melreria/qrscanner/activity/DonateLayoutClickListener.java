/*
 * Click listener that calls UserInfoActivity_.onDonateClick with no arguments, so the same action
 * runs whichever view it is attached to.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Forwards every tap to onDonateClick. The clicked view is ignored.
 */
class DonateLayoutClickListener implements android.view.View.OnClickListener {
    final UserInfoActivity_ activity;

    DonateLayoutClickListener(UserInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.onDonateClick();
    }
}
