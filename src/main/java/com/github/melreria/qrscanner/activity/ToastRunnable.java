package com.github.melreria.qrscanner.activity;

/**
 * Shows a toast on CollectActivity_ through the base implementation.
 */
class ToastRunnable implements Runnable {
    final CollectActivity_ activity;
    final String text;

    ToastRunnable(CollectActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public void run() {
        CollectActivity_.callSuperShowToast(activity, text);
    }
}
