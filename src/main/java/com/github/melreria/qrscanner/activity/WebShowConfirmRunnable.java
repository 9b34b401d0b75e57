/*
 * Defers showing a confirm dialog on a WebViewActivity_ until some thread runs it, passing
 * everything through the static callSuperShowConfirmDialog.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Captures the dialog texts, both button labels and the callback, so callSuperShowConfirmDialog gets exactly
 * these when it runs.
 */
class WebShowConfirmRunnable implements Runnable {
    final WebViewActivity_ activity;
    final String title;
    final String message;
    final String positiveText;
    final String negativeText;
    /**
     * MaterialDialog's SingleButtonCallback is given the dialog and the DialogAction of the
     * pressed button, so one callback can serve both buttons.
     */
    final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback dialogCallback;

    WebShowConfirmRunnable(WebViewActivity_ activity, String title, String message, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback dialogCallback) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void run() {
        // The fields are final and set only in the constructor, so the dialog gets the values from
        // when this Runnable was built.
        WebViewActivity_.callSuperShowConfirmDialog(activity, title, message,
                positiveText, negativeText, dialogCallback);
    }
}
