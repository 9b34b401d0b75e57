/*
 * Runnable whose run passes the held activity to the static callSuperHideMessageDialog. It can run
 * any number of times.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Hides the message dialog of CollectActivity_.
 */
class CollectHideMessageRunnable implements Runnable {
    final CollectActivity_ activity;

    CollectHideMessageRunnable(CollectActivity_ activity) {
        this.activity = activity;
    }

    public void run() {
        CollectActivity_.callSuperHideMessageDialog(activity);
    }
}
