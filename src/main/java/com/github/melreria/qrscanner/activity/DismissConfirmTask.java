package com.github.melreria.qrscanner.activity;

/**
 * Runnable that closes the confirm dialog when posted.
 */
class DismissConfirmTask implements Runnable {

    final ResultActivity_ activity;

    DismissConfirmTask(ResultActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.callSuperHideMessageDialog();
    }
}
