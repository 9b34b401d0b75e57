package com.github.melreria.qrscanner.activity;

/**
 * Holds the three message dialog texts so callSuperShowMessageDialog runs later with them.
 */
class UserInfoShowMessageRunnable implements Runnable {
    final UserInfoActivity_ activity;
    final String title;
    final String message;
    final String titlePositive;

    UserInfoShowMessageRunnable(UserInfoActivity_ activity, String title, String message, String titlePositive) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.titlePositive = titlePositive;
    }

    @Override
    public void run() {
        UserInfoActivity_.callSuperShowMessageDialog(activity, title, message, titlePositive);
    }
}
