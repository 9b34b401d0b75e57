package com.github.melreria.qrscanner.activity;

/**
 * Hot-share counterpart of the dialog task: title, message, resId, click listener and fill-in
 * callback are captured once and forwarded together.
 */
class HotShareShowDialogTask
    implements Runnable
{

    final HotShareActivity_ activity;
    final String title;
    final String message;
    final int resId;
    final android.view.View.OnClickListener listener;
    final com.github.melreria.qrscanner.i.FillInDialog.FillInListener callback;

    HotShareShowDialogTask(HotShareActivity_ activity, String title, String message, int resId, android.view.View.OnClickListener listener, com.github.melreria.qrscanner.i.FillInDialog.FillInListener callback)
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
        HotShareActivity_.callSuperShowOptionsDialog(activity, title, message, resId, listener, callback);
    }
}
