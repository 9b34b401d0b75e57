/*
 * Background task that carries one text to the activity's share-link parsing through
 * callSuperParseShareUrl. The id, delay and serial go to BackgroundExecutor.Task for scheduling.
 */
package com.github.melreria.qrscanner.activity;

import org.androidannotations.api.BackgroundExecutor;

class ParseShareTask extends BackgroundExecutor.Task {

    final ResultActivity_ activity;
    final String text;

    ParseShareTask(ResultActivity_ activity, String id, int delay, String serial, String text) {
        super(id, delay, serial);
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void execute() {
        try {
            activity.callSuperParseShareUrl(text);
        } catch (Throwable e) {
            // Any throwable goes to the default uncaught exception handler, so it is reported
            // rather than lost inside the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
