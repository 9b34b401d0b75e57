/*
 * Runnable that, when run, closes the activity's loading dialog through
 * callSuperDismissLoadingDialog; it holds no other state.
 */
package com.github.melreria.qrscanner.activity;

class DismissLoadingTask implements Runnable {

    final ResultActivity_ activity;

    DismissLoadingTask(ResultActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.callSuperDismissLoadingDialog();
    }
}
