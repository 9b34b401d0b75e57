/*
 * Forwards a click on its view to UserInfoActivity_.onEmailClick; the clicked view itself is not
 * used.
 */
package com.github.melreria.qrscanner.activity;

class UserInfoEmailClickListener implements android.view.View.OnClickListener {
    final UserInfoActivity_ activity;

    UserInfoEmailClickListener(UserInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.onEmailClick();
    }
}
