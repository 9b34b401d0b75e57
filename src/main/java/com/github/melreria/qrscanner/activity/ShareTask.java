/*
 * Background task that carries a user and a description text to the activity's share logic through
 * callSuperShareResult. The id, delay and serial go unchanged to BackgroundExecutor.Task, which
 * uses them to schedule the task.
 */
package com.github.melreria.qrscanner.activity;

import com.avos.avoscloud.AVUser;

import org.androidannotations.api.BackgroundExecutor;

class ShareTask extends BackgroundExecutor.Task {

    final ResultActivity_ activity;
    final AVUser user;
    final String text;

    ShareTask(ResultActivity_ activity, String id, int delay, String serial, AVUser user, String text) {
        super(id, delay, serial);
        this.activity = activity;
        this.user = user;
        this.text = text;
    }

    @Override
    public void execute() {
        try {
            activity.callSuperShareResult(user, text);
        } catch (Throwable e) {
            // Any throwable goes to the default uncaught exception handler, so a failure is
            // reported rather than lost inside the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
