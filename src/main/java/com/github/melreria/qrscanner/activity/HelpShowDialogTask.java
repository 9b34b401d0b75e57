package com.github.melreria.qrscanner.activity;

/**
 * Captures every argument of a dialog call in final fields so the call to HelpActivity_ can run
 * later with exactly these values.
 */
class HelpShowDialogTask
    implements Runnable
{

    final HelpActivity_ activity;
    final String title;
    final String message;
    final int resId;
    final android.view.View.OnClickListener listener;
    final com.github.melreria.qrscanner.i.FillInDialog.FillInListener callback;

    HelpShowDialogTask(HelpActivity_ activity, String title, String message, int resId, android.view.View.OnClickListener listener, com.github.melreria.qrscanner.i.FillInDialog.FillInListener callback)
    {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.resId = resId;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        activity.callSuperShowOptionsDialog(title, message, resId, listener, callback);
    }
}
