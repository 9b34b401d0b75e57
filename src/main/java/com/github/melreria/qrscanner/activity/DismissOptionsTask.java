/*
 * Runnable that, when run, closes the activity's options dialog through
 * callSuperDismissOptionsDialog; it holds no other state.
 */
package com.github.melreria.qrscanner.activity;

class DismissOptionsTask implements Runnable {

    final ResultActivity_ activity;

    DismissOptionsTask(ResultActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.callSuperDismissOptionsDialog();
    }
}
