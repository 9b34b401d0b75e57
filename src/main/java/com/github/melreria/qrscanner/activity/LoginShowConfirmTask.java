/*
 * Delays a confirm dialog on LoginActivity_. Title, message, the two button texts and the button
 * callback are captured and passed in constructor order.
 */
package com.github.melreria.qrscanner.activity;

class LoginShowConfirmTask
    implements Runnable
{

    LoginShowConfirmTask(LoginActivity_ activity, String title, String message, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback)
    {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        activity.callSuperShowConfirmDialog(title, message, positiveText, negativeText, callback);
    }

    final LoginActivity_ activity;
    /**
     * Held by reference until the task is dropped, so whatever the callback captures stays
     * reachable too.
     */
    final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback;
    final String message;
    final String negativeText;
    final String positiveText;
    final String title;
}
