/*
 * Runnable that forwards the stored title, message and two cancel flags, in constructor order, to
 * the static callSuperShowLoadingDialog. Title and message are both Strings and the flags are both
 * booleans, so only their order at the call site keeps each pair apart.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Carries the loading-dialog arguments to the base implementation. The cancel flags take effect
 * only if that dialog is not yet built.
 */
class CollectShowLoadingRunnable implements Runnable {
    final CollectActivity_ activity;
    final String title;
    final String message;
    final boolean cancelable;
    final boolean canceledOnTouchOutside;

    CollectShowLoadingRunnable(CollectActivity_ activity, String title, String message,
                        boolean cancelable, boolean canceledOnTouchOutside) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void run() {
        CollectActivity_.callSuperShowLoadingDialog(activity, title, message, cancelable, canceledOnTouchOutside);
    }
}
