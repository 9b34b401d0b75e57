/*
 * Forwards a click on its view to UserInfoActivity_.onAvatarClick; the clicked view itself is not
 * used.
 */
package com.github.melreria.qrscanner.activity;

class UserInfoAvatarClickListener implements android.view.View.OnClickListener {
    final UserInfoActivity_ activity;

    UserInfoAvatarClickListener(UserInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.onAvatarClick();
    }
}
