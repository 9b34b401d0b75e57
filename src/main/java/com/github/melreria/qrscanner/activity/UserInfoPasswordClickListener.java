/*
 * Forwards a click on its view to UserInfoActivity_.onPasswordClick; the clicked view itself is
 * not used.
 */
package com.github.melreria.qrscanner.activity;

class UserInfoPasswordClickListener implements android.view.View.OnClickListener {
    final UserInfoActivity_ activity;

    UserInfoPasswordClickListener(UserInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.onPasswordClick();
    }
}
