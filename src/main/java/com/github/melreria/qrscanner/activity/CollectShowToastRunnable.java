/*
 * Runnable that passes the stored text and the held activity to the static callSuperShowToast.
 * Running it again repeats the call with the same text.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Shows a toast on CollectActivity_ through the base implementation.
 */
class CollectShowToastRunnable implements Runnable {
    final CollectActivity_ activity;
    final String text;

    CollectShowToastRunnable(CollectActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public void run() {
        CollectActivity_.callSuperShowToast(activity, text);
    }
}
