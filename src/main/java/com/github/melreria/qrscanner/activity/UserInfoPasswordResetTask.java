/*
 * Runs UserInfoActivity_.callSuperSendPasswordReset as an AndroidAnnotations BackgroundExecutor
 * task, on the executor's thread rather than the caller's.
 */
package com.github.melreria.qrscanner.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task for the activity. Id, delay and serial go unchanged to BackgroundExecutor.Task.
 */
class UserInfoPasswordResetTask extends BackgroundExecutor.Task {
    final UserInfoActivity_ activity;

    UserInfoPasswordResetTask(UserInfoActivity_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            UserInfoActivity_.callSuperSendPasswordReset(activity);
        } catch (Throwable t) {
            // Any Throwable from the call, checked or not, goes to the default uncaught-exception
            // handler instead of escaping execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }
}
