package com.github.melreria.qrscanner.activity;

/**
 * Hides the message dialog of CollectActivity_.
 */
class RefreshRunnable implements Runnable {
    final CollectActivity_ activity;

    RefreshRunnable(CollectActivity_ activity) {
        this.activity = activity;
    }

    public void run() {
        CollectActivity_.callSuperHideMessageDialog(activity);
    }
}
