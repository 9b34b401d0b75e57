/*
 * Runnable that stores a dialog title, message, two button labels and a button callback, then
 * hands them unchanged to BaseActivity_.callSuperShowConfirmDialog when run. Because every
 * argument is kept in a final field, the confirm-dialog request can be queued and run later with
 * the values given at construction.
 */
package com.github.melreria.qrscanner.activity;

class BaseShowConfirmTask
    implements Runnable
{

    final BaseActivity_ activity;
    final String title;
    final String message;
    final String positiveText;
    final String negativeText;
    final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback listener;

    BaseShowConfirmTask(BaseActivity_ activity, String title, String message, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback listener)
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
        BaseActivity_.callSuperShowConfirmDialog(activity, title, message, positiveText, negativeText, listener);
    }
}
