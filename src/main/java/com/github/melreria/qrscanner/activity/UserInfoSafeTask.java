package com.github.melreria.qrscanner.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task for the activity. Tag, id and comment go unchanged to BackgroundExecutor.Task.
 */
class UserInfoSafeTask extends BackgroundExecutor.Task {
    final UserInfoActivity_ activity;

    UserInfoSafeTask(UserInfoActivity_ activity, String tag, int id, String comment) {
        super(tag, id, comment);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            UserInfoActivity_.callSuperLoadUserInfo(activity);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }
}
