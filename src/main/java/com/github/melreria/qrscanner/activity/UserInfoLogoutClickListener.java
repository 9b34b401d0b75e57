/*
 * Forwards a click on its view to UserInfoActivity_.onLogoutClick; the clicked view itself is not
 * used.
 */
package com.github.melreria.qrscanner.activity;

class UserInfoLogoutClickListener implements android.view.View.OnClickListener {
    final UserInfoActivity_ activity;

    UserInfoLogoutClickListener(UserInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.onLogoutClick();
    }
}
