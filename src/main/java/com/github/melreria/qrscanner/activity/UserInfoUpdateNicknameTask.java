/*
 * Runs UserInfoActivity_.callSuperUpdateNickname on the executor's thread with the name stored
 * when the task was created.
 */
package com.github.melreria.qrscanner.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task like the others, but it also carries the name passed to callSuperUpdateNickname.
 */
class UserInfoUpdateNicknameTask extends BackgroundExecutor.Task {
    final UserInfoActivity_ activity;

    UserInfoUpdateNicknameTask(UserInfoActivity_ activity, String id, int delay, String serial, java.lang.String name) {
        super(id, delay, serial);
        this.activity = activity;
        this.name = name;
    }

    final java.lang.String name;

    @Override
    public void execute() {
        try {
            UserInfoActivity_.callSuperUpdateNickname(activity, name);
        } catch (Throwable t) {
            // Any Throwable from the call, checked or not, goes to the default uncaught-exception
            // handler instead of escaping execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }
}
