/*
 * Runnable that stores a title, message, two button labels and a button callback, then passes them
 * unchanged to HistoryActivity_.callSuperShowConfirmDialog when run. Keeping every argument in
 * final fields lets the confirm dialog be queued and shown later with the values given at
 * construction.
 */
package com.github.melreria.qrscanner.activity;

class HistoryShowConfirmTask
    implements Runnable
{

    final HistoryActivity_ activity;
    final String title;
    final String message;
    final String positiveText;
    final String negativeText;
    final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback listener;

    HistoryShowConfirmTask(HistoryActivity_ activity, String title, String message, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback listener)
    {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        HistoryActivity_.callSuperShowConfirmDialog(activity, title, message, positiveText, negativeText, listener);
    }
}
