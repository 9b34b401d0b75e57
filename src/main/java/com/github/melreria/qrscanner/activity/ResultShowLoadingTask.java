/*
 * Runnable that stores the loading dialog's title, text and its two cancel flags. When run, it
 * passes them unchanged to callSuperShowLoadingDialog, so showing the dialog can be queued and run
 * later.
 */
package com.github.melreria.qrscanner.activity;

class ResultShowLoadingTask implements Runnable {

    final ResultActivity_ activity;
    final String title;
    final String text;
    final boolean cancelable;
    final boolean canceledOnTouchOutside;

    ResultShowLoadingTask(ResultActivity_ activity, String title, String text, boolean cancelable, boolean canceledOnTouchOutside) {
        this.activity = activity;
        this.title = title;
        this.text = text;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void run() {
        activity.callSuperShowLoadingDialog(title, text, cancelable, canceledOnTouchOutside);
    }
}
