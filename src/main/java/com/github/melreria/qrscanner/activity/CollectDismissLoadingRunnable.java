/*
 * Runnable whose run passes the held activity to the static callSuperDismissLoadingDialog. It can
 * run any number of times.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Dismisses the loading dialog of CollectActivity_.
 */
class CollectDismissLoadingRunnable implements Runnable {
    final CollectActivity_ activity;

    CollectDismissLoadingRunnable(CollectActivity_ activity) {
        this.activity = activity;
    }

    public void run() {
        CollectActivity_.callSuperDismissLoadingDialog(activity);
    }
}
