/*
 * Delays opening an options dialog on HistoryActivity_ until run, and forwards every captured
 * value unchanged through the static helper.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Options dialog of HistoryActivity_: title, message, position, click listener and fill-in
 * callback are captured once and forwarded together.
 */
class HistoryShowOptionsTask
    implements Runnable
{

    final HistoryActivity_ activity;
    final String title;
    final String message;
    /**
     * Stored as given; this class does not check its range.
     */
    final int position;
    /**
     * The listener and callback are held by reference and stay reachable for as long as this task
     * is.
     */
    final android.view.View.OnClickListener listener;
    final com.github.melreria.qrscanner.i.FillInDialog.FillInListener callback;

    HistoryShowOptionsTask(HistoryActivity_ activity, String title, String message, int position, android.view.View.OnClickListener listener, com.github.melreria.qrscanner.i.FillInDialog.FillInListener callback)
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
        HistoryActivity_.callSuperShowOptionsDialog(activity, title, message, position, listener, callback);
    }
}
