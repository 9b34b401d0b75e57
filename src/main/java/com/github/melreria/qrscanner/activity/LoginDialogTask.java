package com.github.melreria.qrscanner.activity;

class LoginDialogTask
    implements Runnable
{

    LoginDialogTask(LoginActivity_ activity, String title, String message, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback)
    {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        dialog = callback;
    }

    @Override
    public void run()
    {
        activity.callSuperShowConfirmDialog(title, message, positiveText, negativeText, dialog);
    }

    final LoginActivity_ activity;
    final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback dialog;
    final String message;
    final String negativeText;
    final String positiveText;
    final String title;
}
