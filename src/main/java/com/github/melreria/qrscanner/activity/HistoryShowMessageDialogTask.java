/*
 * Delays a message dialog on HistoryActivity_. The fields are final, so the strings seen by the
 * dialog are the ones given when the task was built.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Captures three strings, title, message and text, and passes them in that order to
 * HistoryActivity_ when run.
 */
class HistoryShowMessageDialogTask
    implements Runnable
{

    final HistoryActivity_ activity;
    final String title;
    final String message;
    final String text;

    HistoryShowMessageDialogTask(HistoryActivity_ activity, String title, String message, String text)
    {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.text = text;
    }

    @Override
    public void run()
    {
        HistoryActivity_.callSuperShowMessageDialog(activity, title, message, text);
    }
}
