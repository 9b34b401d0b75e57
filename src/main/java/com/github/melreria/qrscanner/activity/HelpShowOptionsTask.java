/*
 * Runnable whose run calls callSuperShowOptionsDialog on the held activity with the stored
 * arguments. The position goes through unchecked, and the listener and callback are held by
 * reference, so they stay reachable while the task waits. Any state they capture is read only when
 * they are invoked.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Captures every argument of a dialog call in final fields so the call to HelpActivity_ can run
 * later with exactly these values.
 */
class HelpShowOptionsTask
    implements Runnable
{

    final HelpActivity_ activity;
    final String title;
    final String message;
    final int position;
    final android.view.View.OnClickListener listener;
    final com.github.melreria.qrscanner.i.FillInDialog.FillInListener callback;

    HelpShowOptionsTask(HelpActivity_ activity, String title, String message, int position, android.view.View.OnClickListener listener, com.github.melreria.qrscanner.i.FillInDialog.FillInListener callback)
    {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.position = position;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        activity.callSuperShowOptionsDialog(title, message, position, listener, callback);
    }
}
