package com.github.melreria.qrscanner.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task like the others, but it also carries the name passed to callSuperUpdateNickname.
 */
class UserInfoNamedSafeTask extends BackgroundExecutor.Task {
    final UserInfoActivity_ activity;

    UserInfoNamedSafeTask(UserInfoActivity_ activity, String tag, int id, String comment, java.lang.String name) {
        super(tag, id, comment);
        this.activity = activity;
        this.name = name;
    }

    final java.lang.String name;

    @Override
    public void execute() {
        try {
            UserInfoActivity_.callSuperUpdateNickname(activity, name);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }
}
