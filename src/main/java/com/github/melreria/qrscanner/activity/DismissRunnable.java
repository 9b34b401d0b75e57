package com.github.melreria.qrscanner.activity;

/**
 * Dismisses the loading dialog of CollectActivity_.
 */
class DismissRunnable implements Runnable {
    final CollectActivity_ activity;

    DismissRunnable(CollectActivity_ activity) {
        this.activity = activity;
    }

    public void run() {
        CollectActivity_.callSuperDismissLoadingDialog(activity);
    }
}
