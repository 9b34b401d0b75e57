package com.github.melreria.qrscanner.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task for the activity. Tag, id and comment go unchanged to BackgroundExecutor.Task.
 */
class UserInfoAltSafeTask extends BackgroundExecutor.Task {
    final UserInfoActivity_ activity;

    UserInfoAltSafeTask(UserInfoActivity_ activity, String tag, int id, String comment) {
        super(tag, id, comment);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            UserInfoActivity_.callSuperRefreshAccount(activity);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }
}
