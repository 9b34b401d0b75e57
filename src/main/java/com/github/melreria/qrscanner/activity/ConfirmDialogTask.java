/*
 * Runnable that holds the arguments of a confirmation dialog and hands them unchanged to
 * callSuperShowConfirmDialog when run. Those arguments are the title, body text, positive and
 * negative button labels, and the Material Dialogs button callback. This lets the dialog call be
 * queued and executed later.
 */
package com.github.melreria.qrscanner.activity;

class ConfirmDialogTask implements Runnable {

    final ResultActivity_ activity;
    final String title;
    final String text;
    final String positiveText;
    final String negativeText;
    final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback;

    ConfirmDialogTask(ResultActivity_ activity, String title, String text, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        this.activity = activity;
        this.title = title;
        this.text = text;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.callback = callback;
    }

    @Override
    public void run() {
        activity.callSuperShowConfirmDialog(title, text, positiveText, negativeText, callback);
    }
}
