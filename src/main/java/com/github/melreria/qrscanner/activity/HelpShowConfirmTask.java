/*
 * Runnable that keeps a title, message, two button labels and a button callback in final fields
 * and passes them to the HelpActivity_ instance's callSuperShowConfirmDialog when run. This lets
 * the confirm-dialog request be queued and run later with the values captured at construction.
 */
package com.github.melreria.qrscanner.activity;

class HelpShowConfirmTask
    implements Runnable
{

    final HelpActivity_ activity;
    final String title;
    final String message;
    final String positiveText;
    final String negativeText;
    final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback listener;

    HelpShowConfirmTask(HelpActivity_ activity, String title, String message, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback listener)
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
        activity.callSuperShowConfirmDialog(title, message, positiveText, negativeText, listener);
    }
}
