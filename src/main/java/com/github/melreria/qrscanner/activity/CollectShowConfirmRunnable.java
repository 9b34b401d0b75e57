/*
 * Runnable that hands the stored confirm-dialog arguments, in constructor order, to the static
 * callSuperShowConfirmDialog. The four Strings share one type, so swapping title, message or
 * button texts at a call site still compiles. The callback and the activity stay reachable as long
 * as this Runnable is queued.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Shows the confirm dialog with both button texts and the callback, calling the base
 * implementation directly.
 */
class CollectShowConfirmRunnable implements Runnable {
    final CollectActivity_ activity;
    final String title;
    final String message;
    final String positiveText;
    final String negativeText;
    final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback;

    CollectShowConfirmRunnable(CollectActivity_ activity, String title, String message,
                       String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.callback = callback;
    }

    public void run() {
        CollectActivity_.callSuperShowConfirmDialog(activity, title, message, positiveText, negativeText, callback);
    }
}
