/*
 * Forwards a click on its view to UserInfoActivity_.onNicknameClick; the clicked view itself is
 * not used.
 */
package com.github.melreria.qrscanner.activity;

class UserInfoNicknameClickListener implements android.view.View.OnClickListener {
    final UserInfoActivity_ activity;

    UserInfoNicknameClickListener(UserInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.onNicknameClick();
    }
}
