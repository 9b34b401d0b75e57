/*
 * A Runnable bound to one ResultActivity_ that forwards to its callSuperHideMessageDialog when
 * run.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Runnable that closes the confirm dialog when posted.
 */
class ResultHideMessageTask implements Runnable {

    final ResultActivity_ activity;

    ResultHideMessageTask(ResultActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.callSuperHideMessageDialog();
    }
}
